/*
 * Rate-limits taps: returns false within 1000 ms of the last accepted tap, shared by all
 * instances.
 */
package com.whr.baseui.utils

class ToolsUtil {
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime in 0L until 1000L) {
            return false
        }
        lastClickTime = now
        return true
    }

    companion object {
        private var lastClickTime = 0L
    }
}
