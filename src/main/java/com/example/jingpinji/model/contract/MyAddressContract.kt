/*
 * Pairs the address screen's presenter with MyAddressView. The fetch returns a MyAddressEntity,
 * while deletion and the order address request both come back as an AddressEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AddressEntity
import com.example.jingpinji.model.bean.MyAddressEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MyAddressContract {

    abstract class MyAddressPresenter : KotlinPresenter<MyAddressView>() {
        internal abstract fun reqAddress(orderId: String)
        internal abstract fun reqAddressDel(addressId: String)
        /**
         * Takes addressId and then orderAddressId, both Strings, so swapping them still compiles
         * because the types match.
         */
        internal abstract fun reqOrderAddress(
            addressId:String,
            orderAddressId:String
        )
    }


    interface MyAddressView : BaseMvpView {
        fun getAddressInfo(addressEntity: MyAddressEntity)
        fun getAddressInfoDel(addressEntity: AddressEntity)
        fun getOrderAddress(addressEntity: AddressEntity)
    }
}
