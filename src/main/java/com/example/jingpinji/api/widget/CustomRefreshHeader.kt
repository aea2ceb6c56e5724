/*
 * Default pull-to-refresh header for SmartRefreshLayout, built in code as a centered row of a
 * small progress spinner and a status label. The layout calls onStateChanged as the pull moves
 * through states and onFinish when a refresh ends; the spinner shows only while Refreshing.
 */
package com.example.jingpinji.api.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class CustomRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshHeader {
    private val ll = LinearLayout(context)
    private val progress = ProgressBar(context)
    private val tvState = TextView(context)

    init {
        // Sizes are given in dp and multiplied by density, so 16 dp is 32 px at density 2.
        val density = resources.displayMetrics.density
        ll.gravity = Gravity.CENTER
        ll.setPadding(0, (16 * density).toInt(), 0, (16 * density).toInt())
        progress.visibility = View.GONE
        ll.addView(progress, LinearLayout.LayoutParams((20 * density).toInt(), (20 * density).toInt()))
        tvState.text = "下拉刷新"
        tvState.setPadding((8 * density).toInt(), 0, 0, 0)
        ll.addView(tvState)
        addView(ll, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Takes a color resource ID, not a color value; ContextCompat resolves it against this view's
     * context.
     */
    fun setLlBackgColor(color: Int) {
        ll.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        progress.visibility = if (newState == RefreshState.Refreshing) View.VISIBLE else View.GONE
        // Idle states such as None and PullDownToRefresh fall to the else branch and show the
        // initial label again.
        tvState.text = when (newState) {
            RefreshState.ReleaseToRefresh -> "释放立即刷新"
            RefreshState.RefreshReleased, RefreshState.Refreshing -> "正在刷新..."
            RefreshState.RefreshFinish -> "刷新完成"
            else -> "下拉刷新"
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        progress.visibility = View.GONE
        tvState.text = if (success) "刷新完成" else "刷新失败"
        // The returned 300 is how many milliseconds SmartRefreshLayout keeps the header showing
        // the outcome label before closing it.
        return 300
    }
}
