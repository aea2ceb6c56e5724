/*
 * reqStoreDetail takes a merchant_id and reqXjSm takes nothing. Their results reach the view as a
 * nullable StoreDetailEntity and a nullable XjSmEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.StoreDetailEntity
import com.example.jingpinji.model.bean.XjSmEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface StoreDetailContract {

    interface StoreDetailView : BaseMvpView {
        fun getStoreDetail(storeDetailEntity: StoreDetailEntity?)
        fun getXjSm(data: XjSmEntity?)
    }

    abstract class StoreDetailPresenter : KotlinPresenter<StoreDetailView>() {

        internal abstract fun reqStoreDetail(merchant_id: String)

        internal abstract fun reqXjSm()

    }
}
