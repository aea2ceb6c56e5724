/*
 * Pairs XRKTView with XRKTPresenter, whose reqXRKTList takes page, count, type, video_type and the
 * isMore flag that getXRKTList also has.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.VideoEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface XRKTContract {
    interface XRKTView : BaseMvpView {
        fun getXRKTList(entity:VideoEntity?,isMore:Boolean)
    }

    abstract class XRKTPresenter : KotlinPresenter<XRKTView>() {
        internal abstract fun reqXRKTList(page: Int, count: Int, type: Int,video_type:Int,isMore:Boolean)
    }
}
