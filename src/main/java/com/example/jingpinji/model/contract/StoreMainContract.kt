/*
 * Declares the contract for a merchant's store page with a cart: the presenter loads store details
 * and paged goods, reads SKUs, adds to and changes the cart, and deletes cart goods. The view
 * receives each result as a non-null entity. reqAddNum and reqDelCarGood also take a
 * CarAdapter.ViewHolder and a position, and the matching callbacks take them back, which ties this
 * contract to the cart adapter's row type.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.CarEntity
import com.example.jingpinji.model.bean.CountEntity
import com.example.jingpinji.model.bean.DelEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.EmptyIntEntity
import com.example.jingpinji.model.bean.GoodSkuEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.example.jingpinji.model.bean.SkuEntity
import com.example.jingpinji.model.bean.StoreDetailEntity
import com.example.jingpinji.model.bean.SucEntity
import com.example.jingpinji.view.adapter.CarAdapter
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface StoreMainContract {

    interface StoreMainView : BaseMvpView {
        fun getStoreDetail(storeDetailEntity: StoreDetailEntity)

        /**
         * isMore is the same flag that reqStoreList takes last, so the view receives it together
         * with the GoodsEntity.
         */
        fun getStoreList(goods: GoodsEntity, isMore: Boolean)
        fun getAddCarRes(data: EmptyIntEntity)
        fun getSkuList(data: SkuEntity)
        fun getGoodSkuList(data: GoodSkuEntity)
        /**
         * isFirst and isMore have the same names as reqCarList's flags, so an implementation can
         * hand the caller's values back with the CarEntity.
         */
        fun getCarList(data: CarEntity, isMore: Boolean, isFirst: Boolean)
        fun getCarNum(data: CountEntity)
        fun getChangeSkuRes(data: SucEntity)
        /**
         * carItem, holder, type and position repeat arguments of reqAddNum, so the view can update
         * the same cart row the request came from.
         */
        fun getAddNumInfo(
            data: DelEntity,
            carItem: CarEntity.CarItem,
            holder: CarAdapter.ViewHolder,
            type: String,
            position: Int
        )

        /**
         * position, lx and holder repeat reqDelCarGood's arguments, but holder is nullable here
         * while the request requires one. A view must therefore handle a call that comes without a
         * row holder.
         */
        fun getDelGoodInfo(
            data: DelEntity,
            position: Int,
            lx: Int,
            holder: CarAdapter.ViewHolder?
        )

        fun getMainTj(data: EmptyEntity)
    }

    abstract class StoreMainPresenter : KotlinPresenter<StoreMainView>() {

        internal abstract fun reqStoreDetail(merchant_id: String)
        /**
         * Unlike reqGoods elsewhere, size has no default here, so every caller must pass it.
         */
        internal abstract fun reqStoreList(
            coupon_id: String,
            source: Int,
            merchant_id: String,
            page: Int,
            level: String,
            size: Int,
            isMore: Boolean
        )

        internal abstract fun reqSkuList(goods_id: String, sku_id: String)
        internal abstract fun reqGoodSkuList(goods_id: String)
        internal abstract fun reqAddCar(goodsId: String, num: Int)
        /**
         * last_sku_id is an Int, while every other SKU id in this contract is a String.
         */
        internal abstract fun reqCarList(
            isFirst: Boolean,
            merchant_id: String,
            type: Int,
            last_sku_id: Int,
            isMore: Boolean
        )

        internal abstract fun reqCarNum(merchant_id: String)
        internal abstract fun reqChangeSku(source: Int, before_sku_id: String, after_sku_id: String)
        /**
         * into, num and type are Strings even where they look numeric. carItem, holder and
         * position are the values that getAddNumInfo repeats alongside the DelEntity.
         */
        internal abstract fun reqAddNum(
            source: Int,
            into: String,
            num: String,
            sku_id: String,
            type: String,
            carItem: CarEntity.CarItem,
            holder: CarAdapter.ViewHolder,
            position: Int
        )

        /**
         * sku_ids is a single String. The deletion result reaches getDelGoodInfo together with
         * position, lx and holder.
         */
        internal abstract fun reqDelCarGood(
            merchant_id: String,
            sku_ids: String,
            type: Int,
            status: Int,
            position: Int,
            lx: Int,
            holder: CarAdapter.ViewHolder
        )

        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }
}
