/*
 * Declares how an address-editing view and its presenter work together. AddressEditView receives
 * results as entity objects. AddressEditPresenter is tied to that view through KotlinPresenter's
 * type argument. Add and edit both send an AddressInfoEntity, and the details request returns that
 * same type, so a record that has been loaded can be edited and sent back with the same structure.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AddressEntity
import com.example.jingpinji.model.bean.AddressInfoEntity
import com.example.jingpinji.model.bean.AddressListEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface AddressEditContract {

    interface AddressEditView : BaseMvpView {
        fun getAddressAddInfo(addressEditEntity: AddressEntity)
        fun getAddressEditInfo(addressEditEntity: AddressEntity)
        fun getAddressArea(addressListEntity: AddressListEntity)
        fun getAddressStreet(addressListEntity: AddressListEntity)
        fun getAddressDetailsInfo(addressInfoEntity: AddressInfoEntity)
        fun getAddressInfoDel(addressEntity: AddressEntity)
    }

    abstract class AddressEditPresenter:KotlinPresenter<AddressEditView>(){
        /**
         * These methods are internal abstract, so a concrete subclass must override them, and only
         * code in this module can call them.
         */
        internal abstract fun reqAddressAdd(addressInfoEntity: AddressInfoEntity)
        internal abstract fun reqAddressEdit(addressInfoEntity: AddressInfoEntity)
        internal abstract fun reqAddressStreet(id:String)
        internal abstract fun reqAddressArea()
        internal abstract fun reqAddressDet(addressId:String)
        internal abstract fun reqAddressDel(addressId:String)
    }
}
