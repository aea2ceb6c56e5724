/*
 * Pairs AppraiseView with AppraisePresenter. The presenter submits an appraisal and fetches
 * StsTokenEntity and OrderPJNrEntity data, and the view has one callback for each of these result
 * types.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AddressEntity
import com.example.jingpinji.model.bean.OrderPJNrEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface AppraiseContract {
    interface AppraiseView:BaseMvpView{
        fun getAppraiseInfo(addressEntity: AddressEntity)
        fun getPjNrInfo(orderPJNrEntity: OrderPJNrEntity)
        fun getStsInfo(stsTokenEntity: StsTokenEntity)
    }

    abstract class AppraisePresenter:KotlinPresenter<AppraiseView>(){
        /**
         * All nine parameters are Strings, so arguments in the wrong order still compile. Callers
         * must follow the declared order exactly.
         */
        internal abstract fun reqAppraise(outOrderId:String,skuId:String,score:String,intro:String,packScore:String,speedScore:String,serviceScore:String,content:String,pic:String)
        internal abstract fun reqStsToken()
        internal abstract fun reqPjNrInfo()
    }
}
