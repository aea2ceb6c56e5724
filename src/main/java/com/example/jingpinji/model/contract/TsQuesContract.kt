/*
 * Declares the contract for one screen: TsQuesView receives goods info, an StsTokenEntity and a
 * SubTsEntity result, and TsQuesPresenter, bound to that view through KotlinPresenter, declares
 * the three matching requests.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.GoodEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.example.jingpinji.model.bean.SubTsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface TsQuesContract {
    interface TsQuesView : BaseMvpView {
        fun getTsGoodInfo(data:GoodEntity?)
        fun getStsInfo(stsTokenEntity:StsTokenEntity?)
        fun getTsRes(data:SubTsEntity?)
    }

    abstract class TsQuesPresenter : KotlinPresenter<TsQuesView>() {
        internal abstract fun reqTsGoodInfo(merchant_id:String,out_order_id: String,order_item_id: String)
        internal abstract fun reqStsToken()
        /**
         * harass_type is the only Int argument, and images and info are passed as plain strings.
         */
        internal abstract fun reqTsSub(merchant_id:String,complaint_type:String,reason_id:String,out_order_id:String,order_item_id:String,images:String,info:String,harass_type: Int)
    }
}
