/*
 * Pairs JPFLView with JPFLPresenter. The view has five callbacks, one for each result type of the
 * five requests. None of the requests is paged.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AdStateEmtity
import com.example.jingpinji.model.bean.ComTaskEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.JpInfoEntity
import com.example.jingpinji.model.bean.LqTaskEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface JPFLContract {
    interface JPFLView : BaseMvpView{
        fun getFlInfo(data: JpInfoEntity)
        fun getTaskRes(data: ComTaskEntity)
        fun getAdState(data: AdStateEmtity)
        fun getErrorRes(data:EmptyEntity)
        fun getLqRes(data: LqTaskEntity)
    }

    abstract class JPFLPresenter:KotlinPresenter<JPFLView>(){
        internal abstract fun reqJPINfo()
        internal abstract fun reqComTask(task_id:String)
        /**
         * is_fail is an Int, not a Boolean.
         */
        internal abstract fun reqAdChange(is_fail:Int)
        /**
         * Takes four Strings followed by an Int source, and the Strings must be passed in the
         * declared order. getErrorRes receives only an EmptyEntity.
         */
        internal abstract fun reqSjErrorInfo(url:String,post_data:String,error_code:String,error_msg:String,source:Int)
        internal abstract fun reqLQTask(task_id:String)
    }
}
