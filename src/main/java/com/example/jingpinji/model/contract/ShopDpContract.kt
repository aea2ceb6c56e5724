/*
 * Declares the view callbacks and presenter requests for a store listing screen, with the
 * presenter typed to ShopDpView through KotlinPresenter. Every callback takes a nullable entity
 * that the view must check.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.NewRzEntity
import com.example.jingpinji.model.bean.ShopXlEntity
import com.example.jingpinji.model.bean.StorePhEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopDpContract {

    interface ShopDpView : BaseMvpView {
        fun getDpPh(data: StorePhEntity?, isMore: Boolean)
        fun getGoodInfo(goodEntity: ShopXlEntity?)
        fun getNewShopRes(data: NewRzEntity?)
        fun getMainTj(data: EmptyEntity?)
    }

    abstract class ShopDpPresenter : KotlinPresenter<ShopDpView>() {

        /**
         * This is the only paged request here, and getDpPh has the same isMore parameter, so an
         * implementation can pass the caller's flag through unchanged.
         */
        internal abstract fun reqDpPh(page: Int, pagesize: Int, isMore: Boolean)
        internal abstract fun reqZrXl()
        internal abstract fun reqNewShop()
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }
}
