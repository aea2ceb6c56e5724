/*
 * One request, reqShareContent, takes a type, a version string and an order id, and
 * PayResView.getShareContent receives its ShereCEntity result.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ShereCEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface PayResContract {

    abstract class PayResPresenter : KotlinPresenter<PayResView>() {
        internal abstract fun reqShareContent(type: Int, zb_version: String, out_order_id: String)
    }


    interface PayResView : BaseMvpView {
        fun getShareContent(data: ShereCEntity)
    }
}
