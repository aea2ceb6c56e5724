/*
 * Pairs YqFriendView with YqFriendPresenter, which has three requests: the YqFriendEntity data, a
 * paged YqFriendJlEntity list and share content.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ShereCEntity
import com.example.jingpinji.model.bean.YqFriendEntity
import com.example.jingpinji.model.bean.YqFriendJlEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface YqFriendContract {
    interface YqFriendView : BaseMvpView {
        fun getYqFriend(data: YqFriendEntity?)
        fun getYqFriendList(data: YqFriendJlEntity?,isMore:Boolean)
        /**
         * shareFlag matches the shareFlag argument of reqShareContent.
         */
        fun getShareContent(data: ShereCEntity?,shareFlag: Int)
    }

    abstract class YqFriendPresenter : KotlinPresenter<YqFriendView>() {
        internal abstract fun reqYqFriend()
        internal abstract fun reqYqFriendList(page: Int, count: Int,isMore:Boolean)
        internal abstract fun reqShareContent(goods_id: String,type:Int,goods_name: String,zb_version:String,shareFlag: Int)

    }
}
