/*
 * Pairs ZKGoodView with ZKGoodPresenter for a paged GoodsEntity list, fetched by reqDkList, and a
 * reqMainTj call whose result arrives as an EmptyEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ZKGoodContract {
    interface ZKGoodView : BaseMvpView {
        fun getDkGoodsList(data:GoodsEntity?,isMore:Boolean)
        fun getMainTj(data: EmptyEntity?)
    }

    abstract class ZKGoodPresenter : KotlinPresenter<ZKGoodView>() {
        internal abstract fun reqDkList(page: Int, count: Int,isMore:Boolean)
        /**
         * Same parameters as reqMainTj in X5WebViewContract.
         */
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
    }
}
