/*
 * Declares three parallel detail requests, reqThirdPddActInfo, reqThirdJdActInfo and
 * reqThirdTbActInfo, each taking a goods_sign and each with its own callback receiving
 * ThirdGoodDetail. reqPddUrl also takes a goods_sign, while reqShareContent takes a goods id,
 * type, name and zb_version.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.PddUrlEntity
import com.example.jingpinji.model.bean.ShereCEntity
import com.example.jingpinji.model.bean.ThirdGoodDetail
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface ThirdActContract {

    interface ThirdActView : BaseMvpView {
        fun getThirdPddActInfo(data: ThirdGoodDetail?)
        fun getShareContent(data: ShereCEntity?)
        fun getPddUrl(data: PddUrlEntity?)
        /**
         * The three detail callbacks share ThirdGoodDetail, so the view tells them apart only by
         * which one is called.
         */
        fun getThirdJdActInfo(data: ThirdGoodDetail?)
        fun getThirdTbActInfo(data: ThirdGoodDetail?)
    }

    abstract class ThirdActPresenter : KotlinPresenter<ThirdActView>() {

        internal abstract fun reqThirdPddActInfo(goods_sign: String)
        /**
         * type is an Int here, while every other request argument in this contract is a String.
         */
        internal abstract fun reqShareContent(
            goods_id: String,
            type: Int,
            goods_name: String,
            zb_version: String
        )

        internal abstract fun reqPddUrl(goods_sign: String)
        internal abstract fun reqThirdJdActInfo(goods_sign: String)
        internal abstract fun reqThirdTbActInfo(goods_sign: String)

    }
}
