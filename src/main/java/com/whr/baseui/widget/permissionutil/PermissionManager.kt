/*
 * Checks the given permissions and requests only those not yet granted, using request code 1001.
 * When all are granted, including when none are given, it calls onPermissionGranted at once. The
 * answer to a request arrives in the activity's onRequestPermissionsResult, not in the callback.
 */
package com.whr.baseui.widget.permissionutil

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionManager {
    private const val REQUEST_CODE = 1001

    fun permission(activity: Activity, callback: OnPermissionGrantCallback, vararg permissions: String) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            callback.onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(activity, denied.toTypedArray(), REQUEST_CODE)
        }
    }

    interface OnPermissionGrantCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }
}
