/*
 * Declares the contract between X5WebViewView and X5WebViewPresenter, where each req method has a
 * matching view callback: reqSec with getSec, reqShareContent with getShareContent, reqMainTj with
 * getMainTj, reqStsToken with getStsInfo and reqUploadVideo with getUploadVideoRes.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.ShereCEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface X5WebViewContract {
    interface X5WebViewView : BaseMvpView {
        /**
         * jsonStr here matches the jsonStr argument of reqShareContent.
         */
        fun getShareContent(data:ShereCEntity?,jsonStr:String?)
        fun getStsInfo(stsTokenEntity:StsTokenEntity?)
        fun getMainTj(data: EmptyEntity?)
        /**
         * getSec receives a StsTokenEntity, the same type getStsInfo receives.
         */
        fun getSec(data:StsTokenEntity?)
        fun getUploadVideoRes(data:EmptyEntity?)
    }

    abstract class X5WebViewPresenter : KotlinPresenter<X5WebViewView>() {
        internal abstract fun reqSec()
        internal abstract fun reqShareContent(goods_id: String,type:Int,goods_name: String,zb_version:String,jsonStr:String)
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
        internal abstract fun reqStsToken()
        internal abstract fun reqUploadVideo(vid:String)
    }
}
