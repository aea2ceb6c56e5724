/*
 * ImageView that clips its drawing to a rectangle with 8 dp rounded corners, rebuilt from the
 * current size on each draw. Subclasses override radii to give each corner its own x and y radius,
 * in the order Path.addRoundRect reads them.
 */
package com.example.jingpinji.api.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CustomRoundAngleImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val path = Path()
    private val rect = RectF()

    protected open fun radii(r: Float) = floatArrayOf(r, r, r, r, r, r, r, r)

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii(8 * resources.displayMetrics.density), Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
