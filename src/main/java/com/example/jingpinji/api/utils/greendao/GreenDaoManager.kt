/*
 * Stores search history in an SQLite table through a plain SQLiteOpenHelper on App.appContext, so
 * App.onCreate must have run first. Tags are unique, and each call opens the database and closes
 * it when done. findUser lists tags newest first by id.
 */
package com.example.jingpinji.api.utils.greendao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.example.jingpinji.api.App

class GreenDaoManager {
    private val helper = object : SQLiteOpenHelper(App.appContext, "search_history.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE search_info (id INTEGER PRIMARY KEY AUTOINCREMENT, result_tag TEXT NOT NULL UNIQUE)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    fun insertUser(info: SearchInfoEntity) {
        helper.writableDatabase.use { db ->
            val values = ContentValues()
            values.put("result_tag", info.resultTag)
            // CONFLICT_IGNORE plus the UNIQUE column makes a repeated tag a no-op, keeping its
            // original id and position.
            db.insertWithOnConflict("search_info", null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    fun searchByWhere(resultTag: String): Boolean {
        // True when at least one row matches; moveToFirst returns false on an empty cursor.
        return helper.readableDatabase.use { db ->
            db.rawQuery("SELECT id FROM search_info WHERE result_tag = ?", arrayOf(resultTag)).use { it.moveToFirst() }
        }
    }

    fun findUser(): MutableList<SearchInfoEntity> {
        val list = ArrayList<SearchInfoEntity>()
        helper.readableDatabase.use { db ->
            db.rawQuery("SELECT result_tag FROM search_info ORDER BY id DESC", null).use {
                while (it.moveToNext()) {
                    list.add(SearchInfoEntity(it.getString(0)))
                }
            }
        }
        return list
    }

    fun delUser() {
        helper.writableDatabase.use { db -> db.delete("search_info", null, null) }
    }
}
