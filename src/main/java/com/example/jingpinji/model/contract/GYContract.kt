/*
 * Declares one request without parameters on GYPresenter and the GYView callback that receives its
 * AppEntity result.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AppEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface GYContract {
    interface GYView : BaseMvpView{
        fun getUpdateInfo(appEntity: AppEntity)
    }

    abstract class GYPresenter:KotlinPresenter<GYView>(){
        internal abstract fun reqUpdateInfo()
    }
}
