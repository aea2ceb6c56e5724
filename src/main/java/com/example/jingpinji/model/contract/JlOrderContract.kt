/*
 * Declares one paged request filtered by the Int values source and type. Its JlOrderEntity
 * callback also receives the caller's isMore flag.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.JlOrderEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface JlOrderContract {
    interface JlOrderView : BaseMvpView{
        fun getJlOrder(data: JlOrderEntity,isMore:Boolean)
    }

    abstract class JlOrderPresenter:KotlinPresenter<JlOrderView>(){
        internal abstract fun reqJlOrder(source:Int,type:Int,page:Int,count:Int,isMore:Boolean)
    }
}
