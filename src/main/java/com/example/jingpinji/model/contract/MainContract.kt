/*
 * Declares the main screen's pairing of MainPresenter, an abstract KotlinPresenter typed on
 * MainView, with MainView, which extends BaseMvpView and has one method per kind of result. Every
 * request method returns Unit, so a concrete presenter can hand data back only through the
 * MainView methods, such as getGoodDetail for the four detail lookups.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AppEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.EmptyIntEntity
import com.example.jingpinji.model.bean.RefrushTokenEntity
import com.example.jingpinji.model.bean.ShareGoodEntity
import com.example.jingpinji.model.bean.UrlEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MainContract {

    /**
     * All members are internal and abstract, so only a subclass in the same module can implement
     * them, and it must implement every one.
     */
    abstract class MainPresenter : KotlinPresenter<MainView>() {
        internal abstract fun reqThirdTbActInfo(goods_sign: String, type: Int)
        internal abstract fun reqThirdPddActInfo(goods_sign: String, type: Int)
        internal abstract fun reqThirdJdActInfo(goods_sign: String, type: Int)
        internal abstract fun reqOwnGoodDetail(goods_id: String, type: Int)
        internal abstract fun reqJdH5()
        internal abstract fun reqPushToken(refrush_token: String)
        internal abstract fun reqClickDialog(merchant_id: String)
        internal abstract fun reqUpdateInfo()
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface MainView : BaseMvpView {
        fun getGoodDetail(data: ShareGoodEntity, type: Int)
        fun getJdUrl(data: UrlEntity)
        fun getPushToken(data: RefrushTokenEntity)
        fun getStoreDialog(data: EmptyIntEntity)
        fun getUpdateInfo(appEntity: AppEntity)
        fun getMainTj(data: EmptyEntity)
    }
}
