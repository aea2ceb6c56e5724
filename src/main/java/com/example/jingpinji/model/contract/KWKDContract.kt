/*
 * Declares one request paged by page alone, without a count argument. Its callback receives the
 * KWKDEntity and the same isLoadMore flag.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.KWKDEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface KWKDContract {
    interface KWKDView : BaseMvpView{
        fun getList(entity: KWKDEntity,isLoadMore:Boolean)
    }

    abstract class KWKDPresenter:KotlinPresenter<KWKDView>(){
        internal abstract fun reqList(page:Int,isLoadMore:Boolean)
    }
}
