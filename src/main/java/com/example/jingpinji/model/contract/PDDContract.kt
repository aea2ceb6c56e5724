/*
 * Declares a presenter for the Pdd, Jd and Tb sources, with a parallel set of requests per source:
 * activities, a paged goods list and a type list. It also has one task request, and PDDView has
 * one callback per request.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ComTaskEntity
import com.example.jingpinji.model.bean.PDDEntity
import com.example.jingpinji.model.bean.PddJdActEntity
import com.example.jingpinji.model.bean.TbActEntity
import com.example.jingpinji.model.bean.ThirdTypeEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface PDDContract {

    abstract class PDDPresenter : KotlinPresenter<PDDView>() {
        internal abstract fun reqPddAct()
        internal abstract fun reqJdAct()
        internal abstract fun reqTbActs()
        /**
         * Each of the three goods list requests takes page, count, type and isMore. All three list
         * callbacks take PDDEntity and receive isMore back.
         */
        internal abstract fun reqJdGoosList(page: Int, count: Int,type: Int, isMore: Boolean)
        internal abstract fun reqPddGoosList(page: Int, count: Int, type:Int,isMore: Boolean)
        internal abstract fun reqTbGoosList(page: Int, count: Int,type:Int, isMore: Boolean)
        internal abstract fun reqPddTypeList()
        internal abstract fun reqJdTypeList()
        internal abstract fun reqTbTypeList()
        internal abstract fun reqComTask(task_id:String)
    }


    interface PDDView : BaseMvpView {
        fun getPddActs(data: PddJdActEntity)
        fun getJdActs(data: PddJdActEntity)
        /**
         * Tb activities use TbActEntity, whereas Pdd and Jd share PddJdActEntity.
         */
        fun getTbActs(data: TbActEntity)
        fun getJdGoods(data: PDDEntity, isMore: Boolean)
        fun getPddGoods(data: PDDEntity, isMore: Boolean)
        fun getTbGoods(data: PDDEntity, isMore: Boolean)
        fun getPddTypeList(data: List<ThirdTypeEntity>)
        fun getJdTypeList(data: List<ThirdTypeEntity>)
        fun getTbTypeList(data: List<ThirdTypeEntity>)
        fun getTaskRes(data:ComTaskEntity)
    }
}
