/*
 * Pairs reqOrderPJList and a paged goods list with OrderPJSucessView. The presenter shares the
 * simple name OrderPJPresenter with the one in OrderPJContract, so code that imports both must
 * qualify each by its enclosing interface.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.example.jingpinji.model.bean.OrderPJEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface OrderPJSucessContract {

    abstract class OrderPJPresenter : KotlinPresenter<OrderPJSucessView>() {
        internal abstract fun reqOrderPJList(addressId: String)
        /**
         * isMore returns in getCarTjList beside the GoodsEntity.
         */
        internal abstract fun reqTjGoodList(page: Int, size: Int, isMore: Boolean)
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface OrderPJSucessView : BaseMvpView {
        fun getOrderPJInfoList(orderPJEntity: OrderPJEntity)
        fun getCarTjList(data: GoodsEntity, isMore: Boolean)
        fun getMainTj(data: EmptyEntity)
    }
}
