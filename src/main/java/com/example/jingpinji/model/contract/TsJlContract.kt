/*
 * Declares one paged request that takes page, count, merchant_id, out_order_id and order_item_id.
 * getTsJl receives a nullable TsJlEntity and the same isMore flag.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.TsJlEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface TsJlContract {

    interface TsJlView : BaseMvpView {
        fun getTsJl(data: TsJlEntity?, isMore: Boolean)
    }

    abstract class TsJlPresenter : KotlinPresenter<TsJlView>() {

        internal abstract fun reqTsJl(
            page: Int,
            count: Int,
            merchant_id: String,
            out_order_id: String,
            order_item_id: String,
            isMore: Boolean
        )
    }
}
