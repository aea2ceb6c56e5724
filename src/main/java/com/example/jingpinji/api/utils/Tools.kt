/*
 * Reports whether a package is installed by asking PackageManager for its info; the not-found
 * exception maps to false.
 */
package com.example.jingpinji.api.utils

import android.content.Context
import android.content.pm.PackageManager

object Tools {
    fun checkHasInstalledApp(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
