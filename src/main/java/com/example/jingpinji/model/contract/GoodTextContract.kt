/*
 * Pairs GoodTextView with GoodTextPresenter. One request fetches shares page by page, filtered by
 * an Int type, and its callback also receives loadMore. The other fetches banners by a version
 * string and returns a BannerItem list.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.BannerItem
import com.example.jingpinji.model.bean.GoodTextEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface GoodTextContract {
    interface GoodTextView:BaseMvpView{
        fun getGoodShare(goodTextEntity: GoodTextEntity,loadMore:Boolean)
        fun getBanner(bans: List<BannerItem>)
    }

    abstract class GoodTextPresenter:KotlinPresenter<GoodTextView>(){
        internal abstract fun reqGoodShare(page:Int,count:Int,type:Int,loadMore:Boolean)
        internal abstract fun reqBanner(version:String)
    }
}
