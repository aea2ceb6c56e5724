/*
 * Defines a RecyclerView that drops the height constraint it gets from its parent and measures
 * against a very large AT_MOST height, so it takes its full content height.
 */
package com.example.jingpinji.api.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyNoScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The incoming heightSpec is ignored. Int.MAX_VALUE shr 2 (536870911) fits below the two
        // mode bits that MeasureSpec packs into the top of the int.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
