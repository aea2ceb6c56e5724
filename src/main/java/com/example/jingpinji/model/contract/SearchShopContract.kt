/*
 * Pairs a shop search view with its presenter: reqSearchShopInfo takes a keyword, page and page
 * size. getSearchShopInfo receives a nullable StorePhEntity, so the view has to handle a missing
 * result.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.StorePhEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface SearchShopContract {

    interface SearchShopView : BaseMvpView {
        fun getSearchShopInfo(data: StorePhEntity?, isMore: Boolean)
        fun getMainTj(data: EmptyEntity?)
    }

    abstract class SearchShopPresenter : KotlinPresenter<SearchShopView>() {

        internal abstract fun reqSearchShopInfo(keywords: String, page: Int, pagesize: Int, isMore: Boolean)
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }
}
