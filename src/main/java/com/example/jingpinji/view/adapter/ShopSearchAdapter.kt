/*
 * Shows SearchListItem results in the same item_shop_good rows as ShopAdapter, reusing its
 * ViewHolder. A tap on the store name goes to OnHzSClickListener and a tap elsewhere on the row
 * goes to OnGoodClickListener. The store name's visibility is never changed, so the name shows as
 * the layout defines it.
 */
package com.example.jingpinji.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.SearchListItem
import com.whr.baseui.adapter.BaseRecyclerAdapter

class ShopSearchAdapter(
    private val context: Context,
    private val goodClickListener: OnGoodClickListener,
    private val hzSClickListener: OnHzSClickListener
) : BaseRecyclerAdapter<SearchListItem>() {

    interface OnGoodClickListener {
        fun onOperate(goodItem: SearchListItem)
    }

    interface OnHzSClickListener {
        fun onHzsClick(goodItem: SearchListItem)
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast in onBind depends on this holder type; both must change together.
        return ShopAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_good, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, realPosition: Int, data: SearchListItem) {
        val viewHolder = holder as ShopAdapter.ViewHolder
        Glide.with(context).load(data.pic).into(viewHolder.imgGood)
        viewHolder.tvGoodName.text = data.name
        viewHolder.tvGoodPrice.text = "¥" + data.price
        viewHolder.tvStoreName.text = data.merchant_info.store_name
        viewHolder.tvStoreName.setOnClickListener { hzSClickListener.onHzsClick(data) }
        viewHolder.itemView.setOnClickListener { goodClickListener.onOperate(data) }
    }
}
