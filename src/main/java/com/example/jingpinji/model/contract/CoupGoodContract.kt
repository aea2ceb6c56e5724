/*
 * Pairs CoupGoodView with CoupGoodPresenter: a category fetch, a paged goods fetch by category_id,
 * and reqMainTj. Their results come back as CategoryEntity, GoodsEntity and EmptyEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.CategoryEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface CoupGoodContract {
    interface CoupGoodView:BaseMvpView{
        fun getGoodInfo(goodEntity: GoodsEntity,isMore:Boolean)
        fun getGoodsCouponCategory(data: CategoryEntity)
        fun getMainTj(data: EmptyEntity)
    }

    abstract class CoupGoodPresenter:KotlinPresenter<CoupGoodView>(){
        internal abstract fun reqGoodsCouponCategory()
        /**
         * getGoodInfo also receives isMore, so the caller's value can come back with each page.
         */
        internal abstract fun reqGoodInfo(category_id:String,page:Int,count:Int,isMore:Boolean)
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
    }
}
