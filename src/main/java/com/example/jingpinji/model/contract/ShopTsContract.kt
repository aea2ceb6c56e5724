/*
 * Declares one request, reqTsList, that takes a merchant_id, out_order_id and order_item_id. Its
 * result reaches the view through getTsList as a nullable ShopTsEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ShopTsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopTsContract {

    interface ShopTsView : BaseMvpView {
        fun getTsList(data: ShopTsEntity?)
    }

    abstract class ShopTsPresenter : KotlinPresenter<ShopTsView>() {

        internal abstract fun reqTsList(merchant_id: String, out_order_id: String, order_item_id: String)

    }
}
