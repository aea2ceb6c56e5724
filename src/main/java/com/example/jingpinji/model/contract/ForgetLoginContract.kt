/*
 * Declares a code request and a login-reset request. getYzm receives EmptyEntry, which is a
 * different type from EmptyEntity. getForgetLoginInfo takes no arguments.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntry
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ForgetLoginContract {
    interface ForgetLoginView : BaseMvpView{
        fun getYzm(entity: EmptyEntry)
        fun getForgetLoginInfo()
    }

    abstract class ForgetLoginPresenter:KotlinPresenter<ForgetLoginView>(){
        /**
         * Has the same signature as ChangePwdPresenter.reqForgetLogin.
         */
        internal abstract fun reqForgetLogin(phone:String,pwd:String,smsCode:String)
        internal abstract fun reqYzm(phone:String)
    }
}
