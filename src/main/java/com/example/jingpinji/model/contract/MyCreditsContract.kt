/*
 * Declares the credits presenter and view. The summary callback getCreditys receives a
 * MyBalanceEntity, the same type the balance screen uses, while the paged list arrives as
 * MyCreditsEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.MyBalanceEntity
import com.example.jingpinji.model.bean.MyCreditsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MyCreditsContract {

    abstract class MyCreditsPresenter : KotlinPresenter<MyCreditsView>() {
        internal abstract fun reqCreditys()
        /**
         * Called with only a page, this sends count 10.
         */
        internal abstract fun reqCredits(page: Int, count: Int = 10)
    }


    interface MyCreditsView : BaseMvpView {
        fun getCreditys(myBalanceEntity: MyBalanceEntity)
        fun getCreditsInfo(creditsEntity: MyCreditsEntity)
    }
}
