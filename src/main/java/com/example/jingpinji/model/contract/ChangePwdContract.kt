/*
 * Declares password requests and their callbacks. No callback in ChangePwdView takes an argument,
 * so the view learns only that a call finished and gets no returned value.
 */
package com.example.jingpinji.model.contract

import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ChangePwdContract {
    interface ChangePwdView : BaseMvpView{
        fun getResultInfo()
        fun getPayInfo()
        fun getSetPayInfo()
        fun getForgetLoginInfo()
        fun getForgetPayInfo()
    }

    abstract class ChangePwdPresenter:KotlinPresenter<ChangePwdView>(){
        internal abstract fun reqEditPwd(pwdOne:String,pwdTwo:String)
        internal abstract fun reqPayPwd(pwdOne:String,pwdTwo:String)
        internal abstract fun reqSetPayPwd(pwdOne:String)
        internal abstract fun reqForgetLogin(phone:String,pwd:String,smsCode:String)
        /**
         * Unlike reqForgetLogin, this request takes no phone argument.
         */
        internal abstract fun reqForgetPay(pwd:String,smsCode:String)
    }
}
