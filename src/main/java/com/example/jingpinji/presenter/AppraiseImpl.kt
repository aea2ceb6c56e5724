/*
 * Implements AppraisePresenter, where each request builds a String map, shows the wait dialog and
 * passes a request call to launchRequest. On success the result goes to a view callback. On
 * failure errMsg is shown as a toast and status is passed to operate. The onFinally block hides
 * the dialog.
 */
package com.example.jingpinji.presenter

import com.blankj.utilcode.util.SPStaticUtils
import com.example.jingpinji.model.contract.AppraiseContract

class AppraiseImpl : AppraiseContract.AppraisePresenter() {
    override fun reqAppraise(outOrderId: String, skuId: String, score: String, intro: String, packScore: String, speedScore: String, serviceScore: String, content: String, pic: String) {
        // Each argument is stored as a string under its snake_case key, including the three
        // sub-scores pack_score, speed_score and service_score.
        val map = HashMap<String, String>()
        map["out_order_id"] = outOrderId
        map["sku_id"] = skuId
        map["score"] = score
        map["intro"] = intro
        map["pack_score"] = packScore
        map["speed_score"] = speedScore
        map["service_score"] = serviceScore
        map["content"] = content
        map["pic"] = pic
        // All view calls use ?., so when view is null the dialog and callbacks are skipped but
        // launchRequest is still called.
        view?.showWaitDialog()
        launchRequest({ requestAppraise(map) }, onSuccess = {
            view?.getAppraiseInfo(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    override fun reqPjNrInfo() {
        // No entries are added, so this request is sent with an empty map.
        val map = HashMap<String, String>()
        view?.showWaitDialog()
        launchRequest({ requestPjNrInfo(map) }, onSuccess = {
            view?.getPjNrInfo(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    override fun reqStsToken() {
        val map = HashMap<String, String>()
        // The only entry is the value stored under TOKEN, read through SPStaticUtils.
        map["token"] = SPStaticUtils.getString("TOKEN")
        view?.showWaitDialog()
        launchRequest({ requestStsToken(map) }, onSuccess = {
            view?.getStsInfo(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }


}
