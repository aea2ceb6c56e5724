/*
 * Declares a contract whose presenter has six requests and whose view has six callbacks with
 * corresponding names, each taking a nullable entity. Only reqRzNotice takes an argument.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.CheckEntity
import com.example.jingpinji.model.bean.RzStateEntity
import com.example.jingpinji.model.bean.RzTjEntity
import com.example.jingpinji.model.bean.ShopMyInfoEntity
import com.example.jingpinji.model.bean.ShopTypeEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopRzInContract {

    interface ShopRzInView : BaseMvpView {
        fun getShopRzState(data: RzStateEntity?)
        fun getShopType(data: ShopTypeEntity?)
        fun getShopRzSucess(data: RzTjEntity?)
        fun getShopRzNotice(data: ShopMyInfoEntity?,type : Int)
        fun getShopRzTip(data: ShopMyInfoEntity?)
        fun getShopCheck(data: CheckEntity?)
    }

    abstract class ShopRzInPresenter : KotlinPresenter<ShopRzInView>() {
        internal abstract fun reqRzState()
        internal abstract fun reqShopType()
        internal abstract fun reqRzSucess()
        /**
         * getShopRzNotice receives an Int type next to its ShopMyInfoEntity, and getShopRzTip
         * takes the same entity type without one.
         */
        internal abstract fun reqRzNotice(type:Int)
        internal abstract fun reqRzTip()
        internal abstract fun reqShopCheck()

    }
}
