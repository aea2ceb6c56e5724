/*
 * Pairs the settings presenter with MySetView, covering logout, a pay password lookup and the
 * shared reqMainTj.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.PayPwdEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MySetContract {

    abstract class MySetPresenter : KotlinPresenter<MySetView>() {
        internal abstract fun reqExitLogin()
        internal abstract fun reqPayPwd()
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface MySetView : BaseMvpView {
        /**
         * Takes no argument, so the logout outcome carries no data to the view.
         */
        fun getExitLoginInfo()
        fun getPayPwdInfo(payPwdEntity: PayPwdEntity)
        fun getMainTj(data: EmptyEntity)
    }
}
