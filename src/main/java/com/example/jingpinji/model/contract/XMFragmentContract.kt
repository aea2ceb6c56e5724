/*
 * Links XMView, which takes a YhjUseEntity result, to XMPresenter, whose only request reqYhjUseHis
 * takes an Int status.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.YhjUseEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface XMFragmentContract {
    interface XMView : BaseMvpView {
        fun getYhjUseRes(data:YhjUseEntity?)
    }

    abstract class XMPresenter : KotlinPresenter<XMView>() {
        internal abstract fun reqYhjUseHis(status: Int)
    }
}
