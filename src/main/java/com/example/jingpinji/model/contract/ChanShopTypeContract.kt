/*
 * Pairs ChanShopTypeView with a presenter whose two requests take no arguments. The fetch returns
 * a ShopTypeEntity, and the change returns an EmptyEntity through getShopTypeChan.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.ShopTypeEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ChanShopTypeContract {
    interface ChanShopTypeView : BaseMvpView{
        fun getShopType(data:ShopTypeEntity)
        fun getShopTypeChan(data: EmptyEntity)
    }

    abstract class ChanShopTypePresenter:KotlinPresenter<ChanShopTypeView>(){
        internal abstract fun reqShopType()
        internal abstract fun reqShopTypeChan()
    }
}
