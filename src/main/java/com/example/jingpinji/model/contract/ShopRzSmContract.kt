/*
 * Pairs one parameterless request, reqShopRzSmInfo, with one view callback that receives a
 * nullable ShopRzSmInfoEntity. The presenter is bound to ShopRzSmView through KotlinPresenter.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ShopRzSmInfoEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopRzSmContract {

    interface ShopRzSmView : BaseMvpView {
        fun getShopRzSmInfo(data: ShopRzSmInfoEntity?)

    }

    abstract class ShopRzSmPresenter : KotlinPresenter<ShopRzSmView>() {
        internal abstract fun reqShopRzSmInfo()

    }
}
