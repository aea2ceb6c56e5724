/*
 * Declares the store listing screen's presenter, with location, category, banner and two paged
 * store requests, and the MtStoreView callbacks that take each result.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.MtBanEntity
import com.example.jingpinji.model.bean.MtDdEntity
import com.example.jingpinji.model.bean.MtStoreEntity
import com.example.jingpinji.model.bean.MtWmEntity
import com.example.jingpinji.model.bean.ThirdTypeEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MtStoreContract {

    abstract class MtStorePresenter : KotlinPresenter<MtStoreView>() {
        internal abstract fun reqLocation()
        internal abstract fun reqMtTypeList()
        internal abstract fun reqMtWmBan()
        internal abstract fun reqMtBan()
        /**
         * lat and lng are Strings here while getLocationInfo reports Doubles, so a caller feeding
         * a located position into this request must convert it first.
         */
        internal abstract fun reqMtDdStores(
            page: Int,
            count: Int,
            lat: String,
            lng: String,
            category_id: String,
            key_word: String,
            isMore: Boolean
        )

        internal abstract fun reqMtStores(
            page: Int,
            count: Int,
            lat: String,
            lng: String,
            isMore: Boolean
        )
    }


    interface MtStoreView : BaseMvpView {
        fun getMtTypeList(data: List<ThirdTypeEntity>)
        fun getMtWmBans(data: MtWmEntity)
        fun getMtBans(data: MtBanEntity)
        fun getMtDdStores(data: MtDdEntity, isMore: Boolean)
        fun getMtStores(data: MtStoreEntity, isMore: Boolean)
        /**
         * Takes two numbers rather than an entity, unlike the other callbacks. Because reqLocation
         * returns nothing, a position can reach the view only through a call like this.
         */
        fun getLocationInfo(lat: Double, lon: Double)
    }
}
