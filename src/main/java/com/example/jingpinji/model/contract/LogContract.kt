/*
 * Pairs LogView with LogPresenter. Three requests return a LoginEntity, each through its own
 * callback: one takes mobile and sms_code, one takes mobile and password, and one takes
 * login_token. reqYzm returns EmptyEntry, which is not EmptyEntity.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.EmptyEntry
import com.example.jingpinji.model.bean.LoginEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface LogContract {
    interface LogView:BaseMvpView{
        fun getLogInfo(data:LoginEntity)
        fun getYzm(entity: EmptyEntry)
        fun getZhLogInfo(data:LoginEntity)
        fun getJGLogInfo(data: LoginEntity)
    }

    abstract class LogPresenter:KotlinPresenter<LogView>(){
        internal abstract fun reqLog(mobile:String,sms_code:String)
        internal abstract fun reqYzm(phone:String)
        internal abstract fun reqZhLog(mobile:String,password:String)
        internal abstract fun reqJGLog(login_token:String)
    }
}
