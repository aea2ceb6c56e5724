/*
 * Declares one paged search request taking a keyword, page, count and an Int type. getSearchGoods
 * receives a nullable PDDEntity and the same isMore flag.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.PDDEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ThirdSearchContract {

    interface ThirdSearchView : BaseMvpView {
        fun getSearchGoods(data: PDDEntity?, isMore: Boolean)

    }

    abstract class ThirdSearchPresenter : KotlinPresenter<ThirdSearchView>() {
        internal abstract fun reqSearchGoods(
            key_word: String,
            page: Int,
            count: Int,
            type: Int,
            isMore: Boolean
        )
    }
}
