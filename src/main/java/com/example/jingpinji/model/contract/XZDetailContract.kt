/*
 * Declares a view that receives an XZDetailEntity and a ShereCEntity, paired with a presenter that
 * requests detail by medal_id and share content by type and zb_version.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ShereCEntity
import com.example.jingpinji.model.bean.XZDetailEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface XZDetailContract {
    interface XZDetailView : BaseMvpView {
        fun getXzDetail(data: XZDetailEntity?)
        fun getShareContent(data: ShereCEntity?)
    }

    abstract class XZDetailPresenter : KotlinPresenter<XZDetailView>() {
        internal abstract fun reqXzDetail(medal_id: String)
        internal abstract fun reqShareContent(type: Int,zb_version:String)

    }
}
