/*
 * Pairs UseHisView, which receives MyKaEntity data, with UseHisPresenter, whose reqKaUseJl takes
 * page, count and an isMore flag that the view callback also has.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.MyKaEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface UseHisContract {
    interface UseHisView : BaseMvpView {
        fun getKaUseJl(data:MyKaEntity,isMore:Boolean)
    }

    abstract class UseHisPresenter : KotlinPresenter<UseHisView>() {
        internal abstract fun reqKaUseJl(page: Int, count: Int,isMore:Boolean)
    }
}
