/*
 * Defines a single-line TextView that scrolls overflowing text as a marquee. Each entry point sets
 * isSelected, because TextView runs a marquee only while the view is selected or focused.
 */
package com.example.jingpinji.api.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MyTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 makes the marquee repeat indefinitely.
        marqueeRepeatLimit = -1
        isSelected = true
    }

    fun setScrollMode(mode: Int) {
        // Mode 2 keeps the text scrolling forever; any other value scrolls it once.
        marqueeRepeatLimit = if (mode == 2) -1 else 1
        isSelected = true
    }

    /**
     * A String argument resolves to this overload instead of TextView's setText(CharSequence), so
     * callers that pass a String also re-select the view.
     */
    fun setText(text: String) {
        super.setText(text)
        isSelected = true
    }
}
