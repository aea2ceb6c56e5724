/*
 * Pairs GoodView with GoodPresenter: two goods fetches whose callbacks also receive isMore, plus
 * reqMainTj.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface GoodContract {
    interface GoodView:BaseMvpView{
        fun getGoodInfo(goodEntity: GoodsEntity,isMore:Boolean)
        fun getNewGoodInfo(goodEntity: GoodsEntity,isMore:Boolean)
        fun getMainTj(data: EmptyEntity)
    }

    abstract class GoodPresenter:KotlinPresenter<GoodView>(){
        /**
         * Uses last_key in place of the page and size arguments that reqGoodInfo takes.
         */
        internal abstract fun reqNewGoods(last_key:Int,isMore: Boolean)
        /**
         * Takes seven parameters, four of them Strings. label_id, name, category_id and level must
         * be passed in the declared order, because swapping them still compiles.
         */
        internal abstract fun reqGoodInfo(label_id:String,name:String,category_id:String,page:Int,size:Int,level:String,isMore:Boolean)
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
    }
}
