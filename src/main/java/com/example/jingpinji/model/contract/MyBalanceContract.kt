/*
 * Links the balance screen's presenter to MyBalanceView. reqBalance's data comes back through
 * getBalance, and the paged list through getBalanceInfo.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.MyBalanceEntity
import com.example.jingpinji.model.bean.MyBalanceListEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MyBalanceContract {

    abstract class MyBalancePresenter : KotlinPresenter<MyBalanceView>() {
        internal abstract fun reqBalance()
        /**
         * Overrides inherit count = 20, so reqBalanceList(1) requests page 1 with 20 items.
         */
        internal abstract fun reqBalanceList(page: Int, count: Int = 20)
    }


    interface MyBalanceView : BaseMvpView {
        fun getBalance(myBalanceEntity: MyBalanceEntity)
        fun getBalanceInfo(balanceListEntity: MyBalanceListEntity)
    }
}
