/*
 * Links ZhLogView, which receives a LoginEntity, to ZhLogPresenter, whose only request reqZhLog
 * takes mobile and password.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.LoginEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ZhContract {
    interface ZhLogView : BaseMvpView {
        fun getZhLogInfo(data:LoginEntity?)
    }

    abstract class ZhLogPresenter : KotlinPresenter<ZhLogView>() {
        internal abstract fun reqZhLog(mobile:String,password:String)
    }
}
