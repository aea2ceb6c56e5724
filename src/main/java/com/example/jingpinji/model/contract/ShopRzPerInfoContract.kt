/*
 * Declares a presenter with one request, reqRzTip, and a view with one callback, getShopRzTip,
 * whose ShopMyInfoEntity may be null.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ShopMyInfoEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopRzPerInfoContract {

    interface ShopRzPerInfoView : BaseMvpView {
        fun getShopRzTip(data: ShopMyInfoEntity?)
    }

    abstract class ShopRzPerInfoPresenter :
        KotlinPresenter<ShopRzPerInfoView>() {
        internal abstract fun reqRzTip()

    }
}
