/*
 * Binds the contribution value presenter to its view, with one request for the current value and
 * one paged list, each with its own callback entity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.MyContributeEntity
import com.example.jingpinji.model.bean.MyContributeListEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MyContributeValueContract {

    abstract class MyContributePresenter : KotlinPresenter<MyContributeView>() {
        internal abstract fun reqContributeValue()
        /**
         * The default page size here is 10, not the 20 used by the balance list.
         */
        internal abstract fun reqContributeList(page: Int, count: Int = 10)
    }


    interface MyContributeView : BaseMvpView {
        fun getContributeValue(myContributeEntity: MyContributeEntity)
        fun getContributeInfo(myContributeListEntity: MyContributeListEntity)
    }
}
