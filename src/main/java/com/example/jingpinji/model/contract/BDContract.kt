/*
 * Pairs BDView with BDPresenter: two paged requests and two requests without parameters, with
 * results returned as BdEntity or MyBdEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.BdEntity
import com.example.jingpinji.model.bean.MyBdEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface BDContract {
    interface BDView : BaseMvpView{
        fun getTotBd(data: BdEntity, isMore: Boolean)
        fun getMonBd(data: BdEntity, isMore: Boolean)
        fun getMyBd(data: MyBdEntity)
    }

    abstract class BDPresenter:KotlinPresenter<BDView>(){
        /**
         * Paged requests take page, count and isMore. The matching callbacks also receive isMore,
         * so an implementation can return the caller's flag with the data.
         */
        internal abstract fun reqGxzBdTot(page:Int,count:Int,isMore: Boolean)
        internal abstract fun reqGxzBdMon(page:Int,count:Int,isMore: Boolean)
        internal abstract fun reqMyTotBd()
        internal abstract fun reqMyMonBd()
    }
}
