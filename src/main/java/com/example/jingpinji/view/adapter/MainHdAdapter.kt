/*
 * Binds MainInfoEntity focus items into item_main_hd rows, each with a Glide-loaded picture and a
 * name. The activity passed in serves both as the inflater source and as the Glide context, so
 * image loads follow that activity's lifecycle.
 */
package com.example.jingpinji.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.MainInfoEntity
import com.whr.baseui.adapter.BaseRecyclerAdapter

class MainHdAdapter(private val activity: Activity) : BaseRecyclerAdapter<MainInfoEntity.FocusItem>() {

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(activity.layoutInflater.inflate(R.layout.item_main_hd, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, realPosition: Int, data: MainInfoEntity.FocusItem) {
        val viewHolder = holder as ViewHolder
        // Loading into the same ImageView again cancels its earlier request, so a recycled row
        // does not show a stale picture.
        Glide.with(activity).load(data.pic).into(viewHolder.imgHd)
        viewHolder.tvHdName.text = data.name
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgHd: ImageView = itemView.findViewById(R.id.imgHd)
        val tvHdName: TextView = itemView.findViewById(R.id.tvHdName)
    }
}
