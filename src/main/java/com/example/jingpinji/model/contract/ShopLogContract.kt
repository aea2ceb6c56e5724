/*
 * Declares two login requests, one taking an auth_code and one a login_token. The view receives
 * their results through getSmLogRes and getSmLogSucRes, and both take nullable entities.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ResultStrEntity
import com.example.jingpinji.model.bean.SmLogEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopLogContract {

    interface ShopLogView : BaseMvpView {
        fun getSmLogRes(data: SmLogEntity?)
        fun getSmLogSucRes(data: ResultStrEntity?)
    }

    abstract class ShopLogPresenter : KotlinPresenter<ShopLogView>() {

        internal abstract fun reqSmLogin(auth_code: String)
        internal abstract fun reqSmLoginRes(login_token: String)
    }
}
