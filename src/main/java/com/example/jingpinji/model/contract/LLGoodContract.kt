/*
 * Pairs LLGoodView with LLGoodPresenter. reqLlGoods takes no arguments, and its GoodsEntity
 * callback has no isMore flag, so this list is not paged through the contract. reqComTask returns
 * a ComTaskEntity and reqMainTj returns an EmptyEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ComTaskEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.GoodsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface LLGoodContract {
    interface LLGoodView : BaseMvpView{
        fun getGoods(data: GoodsEntity)
        fun getTaskRes(data: ComTaskEntity)
        fun getMainTj(data: EmptyEntity)
    }

    abstract class LLGoodPresenter:KotlinPresenter<LLGoodView>(){
        internal abstract fun reqLlGoods()
        internal abstract fun reqComTask(task_id:String)
        internal abstract fun reqMainTj(access_token:String,is_quit:Int,position:String)
    }

}
