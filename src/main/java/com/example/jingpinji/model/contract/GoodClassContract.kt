/*
 * Declares one request without parameters on GoodClassPresenter and the callback that receives its
 * GoodsTypeBN result.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.GoodsTypeBN
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface GoodClassContract {
    interface GoodClassView : BaseMvpView{
        fun getGoodsType(data: GoodsTypeBN)
    }

    abstract class GoodClassPresenter:KotlinPresenter<GoodClassView>(){
        internal abstract fun reqGoodsType()
    }
}
