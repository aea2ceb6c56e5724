/*
 * Pairs CXView with CXPresenter. Four requests take no arguments and the fifth is paged. Results
 * are passed to the view either as lists or as single entities.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.CXEntity
import com.example.jingpinji.model.bean.DDEntity
import com.example.jingpinji.model.bean.FzActEntity
import com.example.jingpinji.model.bean.MtWmEntity
import com.example.jingpinji.model.bean.PDDEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface CXContract {
    interface CXView : BaseMvpView{
        /**
         * Callbacks that take List types receive the whole result in one call rather than page by
         * page.
         */
        fun getDdRes(data: List<DDEntity>)
        fun getMtJdRes(data: MtWmEntity)
        fun getCxControll(data:List<CXEntity>)
        fun getActInfo(data:FzActEntity)
        fun getFzGoods(data: PDDEntity,isMore:Boolean)
    }

    abstract class CXPresenter:KotlinPresenter<CXView>(){
        internal abstract fun reqDdList()
        internal abstract fun reqMtJd()
        internal abstract fun reqCxControll()
        internal abstract fun reqActInfo()
        /**
         * This is the only paged request in this contract, and getFzGoods receives the same isMore
         * flag.
         */
        internal abstract fun reqFzGoosList(page:Int,count:Int,isMore: Boolean)
    }
}
