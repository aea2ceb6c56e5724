/*
 * Drives the shop fragment through launchRequest: a paged goods list, the main info payload, click
 * reporting, reqHzIn, reqMainTj and reqJdH5. Only reqJdH5 shows a wait dialog and hides it in
 * onFinally. The other requests update the view without one, and every failure path toasts errMsg
 * and passes status to operate.
 */
package com.example.jingpinji.presenter

import com.example.jingpinji.model.contract.ShopFragmentContract

class ShopFragmentImpl : ShopFragmentContract.ShopFragmentPresenter() {
    /**
     * page and count are stringified, so page 1 and count 10 become "1" and "10". isMore only
     * reaches getGoods.
     */
    override fun reqGoods(page: Int, count: Int, isMore: Boolean) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["count"] = count.toString()
        launchRequest({ requestGoods(map) }, onSuccess = {
            view?.getGoods(it!!, isMore)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Sends an empty map; the payload goes to getMainInfo.
     */
    override fun reqMainInfo() {
        val map = HashMap<String, String>()
        launchRequest({ requestMainInfo(map) }, onSuccess = {
            view?.getMainInfo(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * type and name are already strings and are stored unchanged; the result goes to getClickNum.
     */
    override fun reqClickTj(type: String, name: String) {
        val map = HashMap<String, String>()
        map["type"] = type
        map["name"] = name
        launchRequest({ requestClickTj(map) }, onSuccess = {
            view?.getClickNum(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Sends an empty map and shows no wait dialog.
     */
    override fun reqHzIn() {
        val map = HashMap<String, String>()
        launchRequest({ requestHzIn(map) }, onSuccess = {
            view?.getHzInfo(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Builds the same three-key map as MainPstImpl's reqMainTj.
     */
    override fun reqMainTj(access_token: String, is_quit: Int, position: String) {
        val map = HashMap<String, String>()
        map["access_token"] = access_token
        map["is_quit"] = is_quit.toString()
        map["position"] = position
        launchRequest({ requestMainTj(map) }, onSuccess = {
            view?.getMainTj(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * The wait dialog is shown first and hidden in onFinally, whether the request succeeds or
     * fails.
     */
    override fun reqJdH5() {
        val map = HashMap<String, String>()
        view?.showWaitDialog()
        launchRequest({ requestJdH5(map) }, onSuccess = {
            view?.getJdUrl(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }
}
