/*
 * Defines the message screen's presenter requests and the MessageView callbacks that receive their
 * entities, including list paging and read-marking.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.ChatEntity
import com.example.jingpinji.model.bean.EmptyEntity
import com.example.jingpinji.model.bean.MsgHomeEntity
import com.example.jingpinji.model.bean.MsgListEntity
import com.example.jingpinji.model.bean.ReadMessageEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface MessageContract {

    abstract class MessagePresenter : KotlinPresenter<MessageView>() {
        internal abstract fun reqMsgHome()
        /**
         * Kotlin forbids overrides from redeclaring a default, so a call such as reqMsgList(1, 2)
         * always uses count 20 from here. reqChatLists does the same.
         */
        internal abstract fun reqMsgList(type:Int,page:Int,count:Int=20)
        internal abstract fun reqReadMsg(id:String)
        /**
         * type is a String here but an Int in reqMsgList, so a caller holding one must convert it
         * before passing it to the other.
         */
        internal abstract fun reqReadAllMsg(type:String)
        internal abstract fun reqChatLists(page:Int,count:Int=20)
        internal abstract fun reqMainTj(access_token: String, is_quit: Int, position: String)
    }


    interface MessageView : BaseMvpView {
        fun getMsgHome(msg:List<MsgHomeEntity>)
        fun getMsgList(msgList:MsgListEntity)
        fun getReadMsg(readMsg:ReadMessageEntity)
        fun getReadAllMsg(readMsg:ReadMessageEntity)
        fun getChatList(chatEntity:ChatEntity)
        fun getMainTj(data: EmptyEntity)
    }
}
