/*
 * Pairs DZView with DZPresenter: a paged goods request filtered by category_id and the Int
 * price_type, plus reqMainTj.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.DZGoodEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface DZContract {
    interface DZView : BaseMvpView{
        /**
         * data is nullable, so the view must accept a missing result together with isMore.
         */
        fun getGoodsList(data: DZGoodEntity?,isMore:Boolean)
        fun getMainTj(data: EmptyEntity)
    }

    abstract class DZPresenter:KotlinPresenter<DZView>(){
        internal abstract fun reqGoodsList(category_id:String,price_type:Int,page:Int,count:Int,isMore:Boolean)
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
    }
}
