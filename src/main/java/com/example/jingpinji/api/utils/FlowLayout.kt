/*
 * Tag view whose children come from a TagAdapter, wrap left to right into lines no wider than the
 * available width, and toggle selection on tap. onMeasure stores each child's frame in frames and
 * onLayout applies them, so layout must follow a measure of the same children. Selected adapter
 * positions are rebuilt whenever the adapter is set or reports a data change.
 */
package com.example.jingpinji.api.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zhy.view.flowlayout.TagAdapter
import kotlin.math.max

class FlowLayout(context: Context, attrs: AttributeSet?) : com.zhy.view.flowlayout.FlowLayout(context, attrs) {
    /**
     * One entry per child index: its frame, or null for a GONE child or one past maxLine.
     */
    private val frames = ArrayList<Rect?>()
    private val selected = HashSet<Int>()
    private var onTagClickListener: OnTagClickListener? = null
    private var onSelectListener: OnSelectListener? = null

    /**
     * Values of 0 or below mean no line limit; changing it re-measures.
     */
    var maxLine = -1
        set(value) {
            field = value
            requestLayout()
        }

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            value?.setOnDataChangedListener { changeAdapter() }
            changeAdapter()
        }

    fun setOnTagClickListener(listener: OnTagClickListener) {
        onTagClickListener = listener
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        onSelectListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    private fun changeAdapter() {
        removeAllViews()
        selected.clear()
        // A null adapter leaves the view empty with no selection.
        val a = adapter as TagAdapter<Any?>? ?: return
        selected.addAll(a.getPreCheckedList())
        for (i in 0 until a.getCount()) {
            val view = a.getView(this, i, a.getItem(i)) ?: continue
            view.isSelected = i in selected
            view.setOnClickListener {
                // Tapping toggles: remove succeeds for a selected position, otherwise it is added.
                // The select listener gets a copy, so changing it leaves selected untouched.
                if (!selected.remove(i)) {
                    selected.add(i)
                }
                view.isSelected = i in selected
                onSelectListener?.onSelected(HashSet(selected))
                onTagClickListener?.onTagClick(view, i, this)
            }
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width means no wrapping: every child stays on the first line.
        val maxWidth = if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        frames.clear()
        var x = 0
        var y = 0
        var lineHeight = 0
        var lines = 1
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                frames.add(null)
                continue
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
            val w = child.measuredWidth + (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0)
            val h = child.measuredHeight + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
            if (x > 0 && x + w > maxWidth) {
                lines++
                y += lineHeight
                x = 0
                lineHeight = 0
            }
            // With maxLine 1 that third child gets a null frame, as does every later one, because
            // x stays 0 and lines never drops.
            if (maxLine > 0 && lines > maxLine) {
                frames.add(null)
                continue
            }
            val left = paddingLeft + x + (lp?.leftMargin ?: 0)
            val top = paddingTop + y + (lp?.topMargin ?: 0)
            frames.add(Rect(left, top, left + child.measuredWidth, top + child.measuredHeight))
            x += w
            lineHeight = max(lineHeight, h)
            usedWidth = max(usedWidth, x)
            usedHeight = y + lineHeight
        }
        setMeasuredDimension(
            View.resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            View.resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val f = frames.getOrNull(i)
            // A child without a frame, hidden or added since the last measure, is laid out as an
            // empty rect at the origin.
            if (f == null) {
                getChildAt(i).layout(0, 0, 0, 0)
            } else {
                getChildAt(i).layout(f.left, f.top, f.right, f.bottom)
            }
        }
    }

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }

    interface OnSelectListener {
        fun onSelected(selectSet: MutableSet<Int>?)
    }
}
