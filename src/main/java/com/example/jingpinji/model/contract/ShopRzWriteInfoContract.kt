/*
 * Declares a contract whose presenter loads address areas and streets, fetches STS tokens, loads
 * ShopRzXqEntity details and submits a ShopRzXqEntity. The view receives each result as a nullable
 * entity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AddressListEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.RzTjEntity
import com.example.jingpinji.model.bean.ShopRzXqEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ShopRzWriteInfoContract {

    interface ShopRzWriteInfoView : BaseMvpView {
        fun getRzTj(data: RzTjEntity?)
        fun getAddressArea(addressListEntity: AddressListEntity?)
        fun getAddressStreet(addressListEntity: AddressListEntity?)
        /**
         * url and type mirror reqStsToken's arguments, so an implementation can hand them back and
         * the view can pair a token with its request.
         */
        fun getStsInfo(stsTokenEntity: StsTokenEntity?, url: String, type: String)
        fun getShopInfo(shopRzXqEntity: ShopRzXqEntity?)
        fun getShopRzSq(data: EmptyEntity?)
    }

    abstract class ShopRzWriteInfoPresenter : KotlinPresenter<ShopRzWriteInfoView>() {

        internal abstract fun reqRzTj(type: String)

        internal abstract fun reqAddressArea()
        /**
         * Both address callbacks take AddressListEntity, so the view tells area and street results
         * apart by which callback is called, not by type.
         */
        internal abstract fun reqAddressStreet(id: String)
        internal abstract fun reqStsToken(url: String, type: String)
        internal abstract fun reqShopBgXq()
        internal abstract fun reqShopRzXq(type: String)
        /**
         * The submission takes a full ShopRzXqEntity, which is the same type getShopInfo delivers
         * to the view.
         */
        internal abstract fun reqShopRzSq(shopRzXqEntity: ShopRzXqEntity)


    }
}
