/*
 * Binds ScPresenter to ScView. reqScGoodsList takes no paging arguments and its ScGoodsEntity goes
 * to getScGoodsList, reqCancleGoods takes one goods_id and answers through getCancleRes, and
 * reqMainTj keeps the signature shared across these contracts.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.ScGoodsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ScContract {

    abstract class ScPresenter : KotlinPresenter<ScView>() {
        internal abstract fun reqScGoodsList()
        internal abstract fun reqCancleGoods(goods_id:String)
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface ScView : BaseMvpView {
        fun getScGoodsList(data: ScGoodsEntity)
        fun getCancleRes(data:EmptyEntity)
        fun getMainTj(data: EmptyEntity)
    }
}
