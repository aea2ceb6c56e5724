/*
 * Pairs MGoodsClassView with MGoodsClassPresenter: a paged goods fetch by category_id and level,
 * both Strings, plus reqMainTj. The goods callback receives the caller's isMore flag.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MGoodsClassContract {
    interface MGoodsClassView:BaseMvpView {
        fun getGoodInfo(goodEntity: GoodsEntity,isMore:Boolean)
        fun getMainTj(data: EmptyEntity)
    }

    abstract class MGoodsClassPresenter:KotlinPresenter<MGoodsClassView>(){
        internal abstract fun reqGoodInfo(category_id:String,page:Int,size:Int,level:String,isMore:Boolean)
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
    }
}
