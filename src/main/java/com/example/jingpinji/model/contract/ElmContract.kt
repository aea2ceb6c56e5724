/*
 * Pairs ElmView with ElmPresenter. reqLocation takes no arguments, and its callback receives a
 * city_code String. reqElmTjGoods needs that same value, so a location result can be passed on to
 * the paged store fetch.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ElmBanEntity
import com.example.jingpinji.model.bean.ElmGoodEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ElmContract {
    interface ElmView : BaseMvpView{
        fun getElmStores(data: ElmGoodEntity,isMore:Boolean)
        fun getElmBanRes(data:ElmBanEntity)
        fun getLocationInfo(city_code:String)
    }

    abstract class ElmPresenter:KotlinPresenter<ElmView>(){
        internal abstract fun reqElmTjGoods(page:Int,count:Int,city_code:String,isMore: Boolean)
        internal abstract fun reqElmBanner()
        internal abstract fun reqLocation()
    }
}
