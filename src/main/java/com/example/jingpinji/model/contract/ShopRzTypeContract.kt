/*
 * Pairs one parameterless request, reqShopTypeInfo, with one view callback that receives a
 * nullable ShopTypeModel. The presenter is bound to ShopRzTypeView through KotlinPresenter.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ShopTypeModel
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopRzTypeContract {

    interface ShopRzTypeView : BaseMvpView {
        fun getShopTypeInfo(data: ShopTypeModel?)

    }

    abstract class ShopRzTypePresenter : KotlinPresenter<ShopRzTypeView>() {
        internal abstract fun reqShopTypeInfo()

    }
}
