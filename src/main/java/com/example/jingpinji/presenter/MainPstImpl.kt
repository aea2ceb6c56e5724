/*
 * Turns each view action into a string map, runs it through launchRequest, and routes the outcome
 * back to the view. Three goods_sign detail requests and one goods_id detail request all report to
 * getGoodDetail, with type handed back alongside the result. These four and reqJdH5 show a wait
 * dialog before launching and hide it in onFinally. The push token, store dialog, update info and
 * reqMainTj requests run without a dialog.
 */
package com.example.jingpinji.presenter

import com.example.jingpinji.model.contract.MainContract

class MainPstImpl : MainContract.MainPresenter() {
    /**
     * onFail handles its two values independently. A non-null errMsg becomes a toast and a
     * non-null status goes to operate, so both can fire for one failure.
     */
    override fun reqThirdTbActInfo(goods_sign: String, type: Int) {
        val map = HashMap<String, String>()
        map["goods_sign"] = goods_sign
        map["type"] = type.toString()
        // The dialog is shown before the request starts and is hidden only in onFinally, so any
        // new call that shows it must also supply onFinally.
        view?.showWaitDialog()
        // it!! throws if the success payload is null. Because of view?., every callback does
        // nothing once the view is null.
        launchRequest({ requestThirdTbActInfo(map) }, onSuccess = {
            view?.getGoodDetail(it!!, type)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * Same shape as reqThirdTbActInfo. Only the request function differs, and the result lands in
     * the same getGoodDetail.
     */
    override fun reqThirdPddActInfo(goods_sign: String, type: Int) {
        val map = HashMap<String, String>()
        map["goods_sign"] = goods_sign
        map["type"] = type.toString()
        view?.showWaitDialog()
        launchRequest({ requestThirdPddActInfo(map) }, onSuccess = {
            view?.getGoodDetail(it!!, type)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * Same shape again with requestThirdJdActInfo. The type parameter, not the callback, is what
     * tells the results apart.
     */
    override fun reqThirdJdActInfo(goods_sign: String, type: Int) {
        val map = HashMap<String, String>()
        map["goods_sign"] = goods_sign
        map["type"] = type.toString()
        view?.showWaitDialog()
        launchRequest({ requestThirdJdActInfo(map) }, onSuccess = {
            view?.getGoodDetail(it!!, type)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * This one keys the request by goods_id instead of goods_sign. type is both sent to the server
     * and passed to getGoodDetail.
     */
    override fun reqOwnGoodDetail(goods_id: String, type: Int) {
        val map = HashMap<String, String>()
        map["goods_id"] = goods_id
        map["type"] = type.toString()
        view?.showWaitDialog()
        launchRequest({ requestOwnGoodDetail(map) }, onSuccess = {
            view?.getGoodDetail(it!!, type)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * Sends an empty map, because this request takes no parameters.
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

    /**
     * Runs with no wait dialog, but a failure still toasts errMsg when it is present.
     */
    override fun reqPushToken(refrush_token: String) {
        val map = HashMap<String, String>()
        map["refrush_token"] = refrush_token
        launchRequest({ requestPushToken(map) }, onSuccess = {
            view?.getPushToken(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Sends only merchant_id and delivers the result to getStoreDialog, with no dialog of its own
     * around the request.
     */
    override fun reqClickDialog(merchant_id: String) {
        val map = HashMap<String, String>()
        map["merchant_id"] = merchant_id
        launchRequest({ requestClickDialog(map) }, onSuccess = {
            view?.getStoreDialog(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Sends an empty map and shows no wait dialog.
     */
    override fun reqUpdateInfo() {
        val map = HashMap<String, String>()
        launchRequest({ requestUpdateInfo(map) }, onSuccess = {
            view?.getUpdateInfo(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * is_quit is stringified (1 becomes "1"), and position is already a String, so it goes in
     * unchanged. DZPstImpl, SearchImpl, ShopFragmentImpl and StoreMainImpl build the same map.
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
}
