/*
 * Links the mine fragment's presenter to MineView. reqMineInfo's result type is getMineInfo's
 * MineEntity, and reqMainTj shares the signature used across these contracts, with its EmptyEntity
 * callback.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.MineEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MineFragmentContract {

    abstract class MinePresenter : KotlinPresenter<MineView>() {
        internal abstract fun reqMineInfo()
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface MineView : BaseMvpView {
        fun getMineInfo(mineEntity: MineEntity)
        fun getMainTj(data: EmptyEntity)
    }
}
