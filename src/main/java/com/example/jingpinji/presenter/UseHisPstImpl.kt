/*
 * Requests one page of records with page and count as text, such as 3 and 15 becoming "3" and
 * "15", and passes the result and isMore to getKaUseJl. No wait dialog is shown.
 */
package com.example.jingpinji.presenter

import com.example.jingpinji.model.contract.UseHisContract

class UseHisPstImpl : UseHisContract.UseHisPresenter() {
    override fun reqKaUseJl(page: Int, count: Int, isMore: Boolean) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["count"] = count.toString()
        launchRequest({ requestKaUseJl(map) }, onSuccess = {
            view?.getKaUseJl(it!!, isMore)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }
}
