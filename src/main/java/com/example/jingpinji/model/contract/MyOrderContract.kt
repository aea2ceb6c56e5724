/*
 * Declares the order list presenter, covering cancel, confirm, paged listing and search listing,
 * along with the MyOrderView callbacks for each result.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AddressEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.OrderEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MyOrderContract {

    abstract class MyOrderPresenter : KotlinPresenter<MyOrderView>() {
        internal abstract fun reqOrderCancel(outOrderId: String)
        internal abstract fun reqOrderSure(outOrderId: String)
        /**
         * status, page and pagesize are nullable, so an implementation must handle null for each.
         * isMore is not nullable, and getOrderList takes it back beside the OrderEntity.
         */
        internal abstract fun reqOrderList(
            status: Int?,
            page: Int?,
            pagesize: Int?,
            isMore: Boolean
        )

        internal abstract fun reqSearchOrderList(
            name: String,
            page: Int?,
            pagesize: Int?,
            isMore: Boolean
        )

        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface MyOrderView : BaseMvpView {
        /**
         * Cancel and confirm results both arrive as AddressEntity, so the view tells them apart
         * only by which callback fires.
         */
        fun getCancelOrderInfo(addressEntity: AddressEntity)
        fun getSureOrderInfo(addressEntity: AddressEntity)
        fun getOrderList(data: OrderEntity, isMore: Boolean)
        fun getSearchOrderList(data: OrderEntity, isMore: Boolean)
        fun getMainTj(data: EmptyEntity)
    }
}
