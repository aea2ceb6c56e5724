/*
 * Pairs the home fragment's abstract presenter with its view callbacks. The presenter is typed on
 * MainFragmentView, and its Unit-returning requests can deliver results only through that view's
 * methods.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.BannerBean
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.MainInfoEntity
import com.example.jingpinji.model.bean.ShopEntity
import com.example.jingpinji.model.bean.TJNumEntity
import com.example.jingpinji.model.bean.TipsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MainFragmentContract {

    abstract class MainFragmentPresenter : KotlinPresenter<MainFragmentView>() {
        internal abstract fun reqMainInfo()
        internal abstract fun reqBannerPics()
        /**
         * isMore is also a parameter of getShopList, so the flag given here can be handed back
         * with the ShopEntity. page and count set the slice requested, and lng and lat are whole
         * Long values.
         */
        internal abstract fun reqShopList(
            lng: Long,
            lat: Long,
            type: Int,
            range: String,
            city: String,
            search: String,
            page: Int,
            count: Int,
            isMore: Boolean
        )
        internal abstract fun reqMsgTip()
        internal abstract fun reqTJNum()
        internal abstract fun reqClickTj(merId: String, name: String)
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface MainFragmentView : BaseMvpView {
        fun getMainInfo(data: MainInfoEntity)
        fun getBannerPics(flag: Int, bans: BannerBean)
        fun getShopList(entity: ShopEntity, isMore: Boolean)
        fun getTipsInfo(tipsEntity: TipsEntity)
        fun getTJNum(entity: TJNumEntity)
        fun getClickNum(data: EmptyEntity)
        fun getMainTj(data: EmptyEntity)
    }
}
