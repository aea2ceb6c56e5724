/*
 * reqTsDetail and reqOptTs take an id, reqCxTs takes nothing, and reqMainTj takes an access_token,
 * an Int is_quit and a position. Each request has a view callback whose entity may be null.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.SubTsEntity
import com.example.jingpinji.model.bean.TsDetailEntity
import com.example.jingpinji.model.bean.TxTsEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface TsDetailContract {

    interface TsDetailView : BaseMvpView {
        fun getTsDetail(data: TsDetailEntity?)
        fun getMainTj(data: EmptyEntity?)
        fun getOptTs(data: SubTsEntity?)
        fun getCxTs(data: TxTsEntity?)
    }

    abstract class TsDetailPresenter : KotlinPresenter<TsDetailView>() {

        internal abstract fun reqTsDetail(id: String)
        internal abstract fun reqOptTs(id: String)
        /**
         * This reqMainTj has the same three parameters as the one in several other contracts, and
         * its view callback also receives EmptyEntity.
         */
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
        internal abstract fun reqCxTs()
    }
}
