/*
 * Declares one parameterless request, reqUpdateInfo, and one view callback, getUpdateInfo, that
 * receives a nullable AppEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AppEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface SplashContract {
    interface SplashView : BaseMvpView {
        fun getUpdateInfo(appEntity: AppEntity?)
    }

    abstract class SplashPresenter : KotlinPresenter<SplashView>() {
        internal abstract  fun reqUpdateInfo()
    }
}
