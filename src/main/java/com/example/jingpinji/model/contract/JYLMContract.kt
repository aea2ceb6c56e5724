/*
 * Pairs JYLMView with JYLMPresenter. A fetch by entity_type returns a ShopLbEntity. Two
 * submissions each take a complete ShopRzXqEntity and return EmptyEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.ShopLbEntity
import com.example.jingpinji.model.bean.ShopRzXqEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface JYLMContract {
    interface JYLMView : BaseMvpView{
        fun getJyLmInfo(data: ShopLbEntity)
        fun getShopRzSq(data:EmptyEntity)
        fun getShopChanSq(data: EmptyEntity)
    }

    abstract class JYLMPresenter:KotlinPresenter<JYLMView>(){
        internal abstract fun reqJyLmInfo(entity_type:String)
        /**
         * Both submissions take a ShopRzXqEntity, so one filled object can be used for either
         * call.
         */
        internal abstract fun reqShopRzSq(shopRzXqEntity: ShopRzXqEntity)
        internal abstract fun reqShopChanSq(shopRzXqEntity: ShopRzXqEntity)
    }
}
