/*
 * Builds a HashMap<String, String> for each of two requests and hands it to launchRequest. On
 * success the payload goes to the view. On failure a non-null errMsg becomes a toast and a
 * non-null status goes to operate.
 */
package com.example.jingpinji.presenter

import com.example.jingpinji.model.contract.DZContract

class DZPstImpl : DZContract.DZPresenter() {
    override fun reqGoodsList(category_id: String, price_type: Int, page: Int, count: Int, isMore: Boolean) {
        val map = HashMap<String, String>()
        map["category_id"] = category_id
        map["price_type"] = price_type.toString()
        map["page"] = page.toString()
        map["count"] = count.toString()
        // isMore is never put in the map; it only travels to getGoodsList. Int values are
        // stringified, so page 2 and count 20 are stored as "2" and "20".
        launchRequest({ requestGoodsList(map) }, onSuccess = {
            view?.getGoodsList(it!!, isMore)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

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
