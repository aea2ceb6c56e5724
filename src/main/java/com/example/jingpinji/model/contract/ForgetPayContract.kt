/*
 * Declares only reqYzm and its getYzm callback, which receives EmptyEntry. ChangePwdPresenter
 * declares reqForgetPay, which is not part of this contract.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntry
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ForgetPayContract {
    interface ForgetPayView : BaseMvpView{
        fun getYzm(entity: EmptyEntry)
    }

    abstract class ForgetPayPresenter:KotlinPresenter<ForgetPayView>(){
        internal abstract fun reqYzm(phone:String)
    }
}
