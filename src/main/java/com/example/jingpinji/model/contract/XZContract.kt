/*
 * Declares the contract for a view with four results (a list of XzListEntity, a paged XzPhEntity,
 * an XZDetailEntity and share content) and a presenter with one request for each.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ShereCEntity
import com.example.jingpinji.model.bean.XZDetailEntity
import com.example.jingpinji.model.bean.XzListEntity
import com.example.jingpinji.model.bean.XzPhEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface XZContract {
    interface XZView : BaseMvpView {
        fun getXzList(data: MutableList<XzListEntity>?)
        fun getXzPh(data: XzPhEntity?,isMore:Boolean)
        fun getXzDetail(data: XZDetailEntity?)
        fun getShareContent(data: ShereCEntity?)
    }

    abstract class XZPresenter : KotlinPresenter<XZView>() {
        internal abstract fun reqXzList()
        /**
         * Only this paged request has an isMore flag, and getXzPh is the only callback with one.
         */
        internal abstract fun reqXzPh(page: Int, count: Int,isMore:Boolean)
        internal abstract fun reqXzDetail(medal_id: String)
        /**
         * reqXzDetail and reqShareContent have the same signatures as in XZDetailContract.
         */
        internal abstract fun reqShareContent(type: Int,zb_version:String)

    }
}
