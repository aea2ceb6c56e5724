/*
 * Renders category chips for a RecyclerView and tracks one chosen chip by its position in the
 * list. Binding picks the text and background colours from whether the row's position equals
 * selectPosition. A tap first rewrites that position and redraws the whole list, and only then
 * reports to the caller.
 */
package com.example.jingpinji.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.jingpinji.R
import com.example.jingpinji.model.bean.SearchListEntity
import com.whr.baseui.adapter.BaseRecyclerAdapter

/**
 * Single-choice chips. onChoice gets the tapped chip and whether it was already the chosen one; a
 * second tap on the chosen chip unselects it. The choice is kept by position across setDatas.
 */
class CoupAdapter(
    private val context: Context,
    private val onChoice: (SearchListEntity.CategoryItem, Boolean) -> Unit
) : BaseRecyclerAdapter<SearchListEntity.CategoryItem>() {

    /**
     * -1 means no chip is chosen; it is compared against realPosition, so a header row in the base
     * adapter does not shift it.
     */
    private var selectPosition = -1

    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coup, parent, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, realPosition: Int, data: SearchListEntity.CategoryItem) {
        val tvCoup = (holder as ViewHolder).tvCoup
        val selected = realPosition == selectPosition
        tvCoup.text = data.name
        tvCoup.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.color_666666))
        tvCoup.setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.color_FA4338 else R.color.color_f1f2f4))
        tvCoup.setOnClickListener {
            // selected is the state before this tap: with selectPosition -1, tapping row 2 sets it
            // to 2 and passes false; tapping row 2 again resets it to -1 and passes true.
            setSelectPosition(if (selected) -1 else realPosition)
            onChoice(data, selected)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCoup: TextView = itemView.findViewById(R.id.tvCoup)
    }
}
