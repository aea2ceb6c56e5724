/*
 * Pairs RegPresenter with RegView. reqYzm takes a phone number, while reqLog and reqJGLog both
 * yield a LoginEntity but through separate callbacks, so the view knows which of the two answered.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntry
import com.example.jingpinji.model.bean.LoginEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface RegContract {

    abstract class RegPresenter : KotlinPresenter<RegView>() {
        internal abstract fun reqYzm(phone: String)
        internal abstract fun reqLog(mobile: String, sms_code: String, password: String, invitation_mobile: String)
        internal abstract fun reqJGLog(login_token: String)
    }


    interface RegView : BaseMvpView {
        fun getYzm(entity: EmptyEntry)
        fun getLogInfo(data: LoginEntity)
        fun getJGLogInfo(data: LoginEntity)
    }
}
