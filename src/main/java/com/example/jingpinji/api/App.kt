package com.example.jingpinji.api

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        Utils.init(this)
    }

    companion object {
        lateinit var appContext: Context
    }
}
