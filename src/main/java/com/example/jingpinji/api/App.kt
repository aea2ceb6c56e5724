/*
 * Application entry point that stores the application Context in a process-wide lateinit field,
 * initialises the utilcode Utils, and sets the default SmartRefreshLayout header
 * (CustomRefreshHeader) and footer (ClassicsFooter); reading appContext before onCreate throws.
 */
package com.example.jingpinji.api

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.example.jingpinji.api.widget.CustomRefreshHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        Utils.init(this)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> CustomRefreshHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    companion object {
        lateinit var appContext: Context
    }
}
