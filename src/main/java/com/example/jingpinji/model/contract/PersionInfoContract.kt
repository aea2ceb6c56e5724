/*
 * Declares the personal info presenter, covering the info fetch, area and street lookups, an STS
 * token request, a job list and an edit, with one PersionInfoView callback per request.
 */
package com.example.jingpinji.model.contract

import com.example.jingpinji.model.bean.AddressListEntity
import com.example.jingpinji.model.bean.EmptyIntEntity
import com.example.jingpinji.model.bean.JobEntity
import com.example.jingpinji.model.bean.MyInfoEntity
import com.example.jingpinji.model.bean.StsTokenEntity
import com.whr.baseui.mvp.BaseMvpView
import com.whr.baseui.mvp.KotlinPresenter

interface PersionInfoContract {

    abstract class PersionInfoPresenter : KotlinPresenter<PersionInfoView>() {
        internal abstract fun reqPersionInfo()
        internal abstract fun reqAddressArea()
        /**
         * Area and street results share AddressListEntity and arrive through getAddressArea and
         * getAddressStreet respectively.
         */
        internal abstract fun reqAddressStreet(id: String)
        internal abstract fun reqStsToken()
        internal abstract fun reqJobList()
        /**
         * All seven fields are Strings passed by position, so swapping two of them compiles
         * unnoticed. The result returns through getEditPerInfoRes.
         */
        internal abstract fun reqEditPerInfo(
            nickname: String,
            signature: String,
            sex: String,
            birthday: String,
            job: String,
            head_icon: String,
            address: String
        )
    }


    interface PersionInfoView : BaseMvpView {
        fun getPersionInfo(myInfo: MyInfoEntity)
        fun getAddressArea(addressListEntity: AddressListEntity)
        fun getAddressStreet(addressListEntity: AddressListEntity)
        fun getStsInfo(stsTokenEntity: StsTokenEntity)
        fun getJobList(data: List<JobEntity>)
        fun getEditPerInfoRes(data: EmptyIntEntity)
    }
}
