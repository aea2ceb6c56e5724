/*
 * Binds MyKaItem records into item_ka_dhjl rows, each showing a picture loaded through Glide, a
 * name, the create_ts text and a price with a ¥ sign in front. Rows reach onBind only through the
 * base adapter's onBindViewHolder, which has already skipped any header or footer.
 */
package com.example.jingpinji.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.MyKaEntity
import com.whr.baseui.adapter.BaseRecyclerAdapter

class KaDhJlAdapter(private val context: Context) : BaseRecyclerAdapter<MyKaEntity.MyKaItem>() {

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ka_dhjl, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, realPosition: Int, data: MyKaEntity.MyKaItem) {
        val viewHolder = holder as ViewHolder
        Glide.with(context).load(data.pic).into(viewHolder.imgKa)
        viewHolder.tvKaName.text = data.name
        viewHolder.tvKaTime.text = data.create_ts
        viewHolder.tvKaPrice.text = "¥" + data.price
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so each rebind only sets values on them.
         */
        val imgKa: ImageView = itemView.findViewById(R.id.imgKa)
        val tvKaName: TextView = itemView.findViewById(R.id.tvKaName)
        val tvKaTime: TextView = itemView.findViewById(R.id.tvKaTime)
        val tvKaPrice: TextView = itemView.findViewById(R.id.tvKaPrice)
    }
}
