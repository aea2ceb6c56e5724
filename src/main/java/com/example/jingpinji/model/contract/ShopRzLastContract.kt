/*
 * Declares a contract whose presenter sends a ShopRzXqEntity through reqShopChanSq or reqShopRzSq,
 * asks for an STS token for a url and type, and loads ShopLbEntity data. Each view callback takes
 * a nullable entity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.ShopLbEntity
import com.example.jingpinji.model.bean.ShopMyInfoEntity
import com.example.jingpinji.model.bean.ShopRzXqEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopRzLastContract {

    interface ShopRzLastView : BaseMvpView {
        fun getShopRzLast(data: ShopLbEntity?)
        fun getShopChanSq(data: EmptyEntity?)
        /**
         * url and type have the same names as reqStsToken's arguments, so an implementation can
         * hand them back and the view can match a token to the request that asked for it.
         */
        fun getStsInfo(
            stsTokenEntity: StsTokenEntity?,
            url: String,
            type: String
        )
        /**
         * getJyLmInfo and getShopRzLast both receive ShopLbEntity, so the view tells the two
         * results apart only by which callback is called.
         */
        fun getJyLmInfo(data: ShopLbEntity?)
        fun getShopRzSq(data: EmptyEntity?)
        fun getShopPlTip(data: ShopMyInfoEntity?)
    }

    abstract class ShopRzLastPresenter :
        KotlinPresenter<ShopRzLastView>() {
        internal abstract fun reqRzLast()
        internal abstract fun reqShopChanSq(shopRzXqEntity: ShopRzXqEntity)
        internal abstract fun reqStsToken(url: String, type: String)
        internal abstract fun reqJyLmInfo(entity_type: String)
        internal abstract fun reqShopRzSq(shopRzXqEntity: ShopRzXqEntity)
        /**
         * type is a String here, while ShopRzInContract's reqRzNotice takes an Int type.
         */
        internal abstract fun reqShopRzBrandNotice(type: String)

    }
}
