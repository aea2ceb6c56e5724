/*
 * Binds MainMinPresenter to MainMinView. reqMyInfo has its counterpart in getMyInfo with a
 * MyMainEntity, and reqMainTj, repeated with the same signature in other contracts here, has its
 * counterpart in getMainTj.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.MyMainEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MainMinContract {

    abstract class MainMinPresenter : KotlinPresenter<MainMinView>() {
        internal abstract fun reqMyInfo()
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface MainMinView : BaseMvpView {
        fun getMyInfo(data: MyMainEntity)
        fun getMainTj(data: EmptyEntity)
    }
}
