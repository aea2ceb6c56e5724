/*
 * Declares one paged request, reqTkList, whose count defaults to 20, with a callback getTkList
 * that receives a nullable TkEntity and the same isMore flag.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.TkEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface TSContract {

    interface TSView : BaseMvpView {
        fun getTkList(data: TkEntity?, isMore: Boolean)
    }

    abstract class TSPresenter : KotlinPresenter<TSView>() {

        /**
         * isMore has no default and follows the defaulted count, so a call that omits count must
         * name it, as in reqTkList(1, isMore = true).
         */
        internal abstract fun reqTkList(page: Int, count: Int = 20, isMore: Boolean)
    }
}
