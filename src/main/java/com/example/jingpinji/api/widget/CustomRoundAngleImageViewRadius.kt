/*
 * Declares a CustomRoundAngleImageView subclass whose radii(r) puts r in the first four of eight
 * entries and 0 in the last four, so r = 8 gives [8,8,8,8,0,0,0,0].
 */
package com.example.jingpinji.api.widget

import android.content.Context
import android.util.AttributeSet

class CustomRoundAngleImageViewRadius(context: Context, attrs: AttributeSet?) : CustomRoundAngleImageView(context, attrs) {
    override fun radii(r: Float) = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
}
