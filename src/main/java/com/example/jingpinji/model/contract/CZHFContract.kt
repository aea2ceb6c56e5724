/*
 * Declares one request without parameters on CZHFPresenter and the one CZHFView callback that
 * receives its CZHFEntity result.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.CZHFEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface CZHFContract {
    interface CZHFView : BaseMvpView{
        fun getCzHfInfo(data:CZHFEntity)
    }

    abstract class CZHFPresenter:KotlinPresenter<CZHFView>(){
        internal abstract fun reqCzHfInfo()
    }
}
