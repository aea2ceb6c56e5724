/*
 * Binds GoodItem rows into item_shop_good and routes taps to two listeners: the store name goes to
 * OnHzSClickListener and the rest of the row to OnGoodClickListener. Its ViewHolder is also used
 * by ShopSearchAdapter and ThirdActAdapter, which inflate the same layout.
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
import com.example.jingpinji.model.bean.GoodItem
import com.whr.baseui.adapter.BaseRecyclerAdapter

/**
 * type 1 shows each good's shop name, which opens the shop; type 2 is a single shop's own list and
 * hides it.
 */
class ShopAdapter(
    private val context: Context,
    private val goodClickListener: OnGoodClickListener,
    private val hzSClickListener: OnHzSClickListener,
    private val type: Int
) : BaseRecyclerAdapter<GoodItem>() {

    interface OnGoodClickListener {
        fun onOperate(goodItem: GoodItem)
    }

    interface OnHzSClickListener {
        fun onHzsClick(goodItem: GoodItem)
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_good, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, realPosition: Int, data: GoodItem) {
        val viewHolder = holder as ViewHolder
        Glide.with(context).load(data.pic).into(viewHolder.imgGood)
        viewHolder.tvGoodName.text = data.name
        viewHolder.tvGoodPrice.text = "¥" + data.price
        viewHolder.tvStoreName.text = data.merchant_info.store_name
        // Only the value 2 hides the store name; any other type, not just 1, shows it.
        viewHolder.tvStoreName.visibility = if (type == 2) View.GONE else View.VISIBLE
        // The listener is attached even when type 2 hides the name, but a gone view takes no taps.
        viewHolder.tvStoreName.setOnClickListener { hzSClickListener.onHzsClick(data) }
        // Set after the base adapter's optional item click, so this replaces it; a long click set
        // there still applies.
        viewHolder.itemView.setOnClickListener { goodClickListener.onOperate(data) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgGood: ImageView = itemView.findViewById(R.id.imgGood)
        val tvGoodName: TextView = itemView.findViewById(R.id.tvGoodName)
        val tvGoodPrice: TextView = itemView.findViewById(R.id.tvGoodPrice)
        val tvStoreName: TextView = itemView.findViewById(R.id.tvStoreName)
    }
}
