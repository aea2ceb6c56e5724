/*
 * A one-request contract: OrderPJPresenter.reqOrderPJ takes a String id, and getOrderPJInfo
 * receives its OrderPJEntity result.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.OrderPJEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface OrderPJContract {

    abstract class OrderPJPresenter : KotlinPresenter<OrderPJView>() {
        internal abstract fun reqOrderPJ(addressId: String)
    }


    interface OrderPJView : BaseMvpView {
        fun getOrderPJInfo(orderPJEntity: OrderPJEntity)
    }
}
