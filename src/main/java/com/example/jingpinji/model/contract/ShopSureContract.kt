/*
 * Declares a payment contract in which every request except reqSetPayPwd takes an outTradeNo. The
 * presenter loads pay types, sends a type with operatePass and code, and reports a purchase, while
 * the view gets each result as a nullable entity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.PayPwdEntity
import com.example.jingpinji.model.bean.PayResEntity
import com.example.jingpinji.model.bean.PayTypeEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopSureContract {

    interface ShopSureView : BaseMvpView {
        fun getShopPayType(payTypeEntity: PayTypeEntity?)
        fun getShopSureRes(payResEntity: PayResEntity?)
        fun getBuySuccess(payResEntity: PayResEntity?)
        fun getPayPwdInfo(payPwdEntity: PayPwdEntity?)
    }

    abstract class ShopSurePresenter : KotlinPresenter<ShopSureView>() {

        internal abstract fun reqShopPayType(outTradeNo: String)
        internal abstract fun reqShopSureRes(
            outTradeNo: String,
            type: String,
            operatePass: String,
            code: String
        )

        /**
         * getShopSureRes and getBuySuccess both receive PayResEntity, so the view separates them
         * only by which callback is called.
         */
        internal abstract fun reqBuySuccess(
            outTradeNo: String,
            type: String
        )

        internal abstract fun reqSetPayPwd()

    }
}
