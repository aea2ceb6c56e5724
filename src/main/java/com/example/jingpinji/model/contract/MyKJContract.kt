/*
 * Connects MyKJPresenter with MyKJView. It pairs reqMyKaInfo and reqMyKJInfo with getMyKaInfo and
 * getMyKJInfo, reqKaDh with getDhRes, and the shared reqMainTj with getMainTj.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.MyKaEntity
import com.example.jingpinji.model.bean.MyKjEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MyKJContract {

    abstract class MyKJPresenter : KotlinPresenter<MyKJView>() {
        internal abstract fun reqMyKaInfo()
        internal abstract fun reqMyKJInfo()
        /**
         * code is the only input, and the outcome returns through getDhRes.
         */
        internal abstract fun reqKaDh(code: String)
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface MyKJView : BaseMvpView {
        fun getMyKaInfo(data: MyKaEntity)
        fun getMyKJInfo(data: MyKjEntity)
        fun getDhRes(data: EmptyEntity)
        fun getMainTj(data: EmptyEntity)
    }
}
