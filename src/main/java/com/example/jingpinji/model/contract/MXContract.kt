/*
 * Pairs MXView with MXPresenter: one paged goods fetch by page and count, whose GoodsEntity
 * callback also takes isMore, plus the reqMainTj token request that getMainTj answers.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MXContract {
    interface MXView : BaseMvpView{
        fun getMxGoodsList(goodEntity: GoodsEntity,isMore:Boolean)
        fun getMainTj(data: EmptyEntity)
    }

    abstract class MXPresenter: KotlinPresenter<MXView>(){
        internal abstract fun reqMxGoodsList(page:Int,count:Int,isMore:Boolean)
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
    }
}
