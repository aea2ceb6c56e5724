/*
 * Binds PDDItem results into ShopAdapter's item_shop_good rows, using the thumbnail, goods name
 * and min_price, with the store-name slot holding a source label. No click listener is set here,
 * so row taps reach a caller only through the base adapter's onItemClickListener.
 */
package com.example.jingpinji.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.PDDEntity
import com.whr.baseui.adapter.BaseRecyclerAdapter

/**
 * flag is the search source (1 PDD, 2 Taobao); the row names it where the shop name would be.
 */
class ThirdActAdapter(
    private val context: Context,
    private val flag: Int
) : BaseRecyclerAdapter<PDDEntity.PDDItem>() {

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_good, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, realPosition: Int, data: PDDEntity.PDDItem) {
        val viewHolder = holder as ShopAdapter.ViewHolder
        Glide.with(context).load(data.goods_thumbnail_url).into(viewHolder.imgGood)
        viewHolder.tvGoodName.text = data.goods_name
        viewHolder.tvGoodPrice.text = "¥" + data.min_price
        // flag is fixed per adapter; any value other than 1 or 2 leaves the label blank.
        viewHolder.tvStoreName.text = when (flag) {
            1 -> "拼多多"
            2 -> "淘宝"
            else -> ""
        }
    }
}
