/*
 * Maps search actions onto launchRequest calls: a type list, two keyword searches, a filtered list
 * search, and reqMainTj. None of them shows a wait dialog. Each paging call keeps isMore out of
 * the map and hands it only to its view callback.
 */
package com.example.jingpinji.presenter

import com.example.jingpinji.model.contract.SearchContract

class SearchImpl : SearchContract.SearchPresenter() {
    /**
     * Sends an empty map; the result goes to getSearchType.
     */
    override fun reqSearchType() {
        val map = HashMap<String, String>()
        launchRequest({ requestSearchType(map) }, onSuccess = {
            view?.getSearchType(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * page and count are stringified, so page 1 and count 10 become "1" and "10". key_word goes in
     * as given, even when it is empty.
     */
    override fun reqSearchPdd(page: Int, count: Int, key_word: String, isMore: Boolean) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["count"] = count.toString()
        map["key_word"] = key_word
        launchRequest({ requestSearchPdd(map) }, onSuccess = {
            view?.getPddSearchInfo(it!!, isMore)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Builds the same three-key map as the other presenters' reqMainTj.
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
     * Builds the same page, count and key_word map as reqSearchPdd. It differs only in the request
     * function and in reporting to getTbSearchInfo.
     */
    override fun reqSearchTb(page: Int, count: Int, key_word: String, isMore: Boolean) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["count"] = count.toString()
        map["key_word"] = key_word
        launchRequest({ requestSearchTb(map) }, onSuccess = {
            view?.getTbSearchInfo(it!!, isMore)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Maps ten parameters onto snake_case keys, for example labelId to label_id and categoryId to
     * category_id.
     */
    override fun reqSearchList(word: Int, word_type: Int, page: Int, size: Int, name: String, labelId: String,
                               categoryId: String, level: String, coupon: String, attr: String, isMore: Boolean) {
        // Int values are stringified, so word 1 becomes "1". Strings go in unchanged, which means
        // an empty filter is stored as an empty value and not left out of the map.
        val map = HashMap<String, String>()
        map["word"] = word.toString()
        map["word_type"] = word_type.toString()
        map["page"] = page.toString()
        map["size"] = size.toString()
        map["name"] = name
        map["label_id"] = labelId
        map["category_id"] = categoryId
        map["level"] = level
        map["coupon"] = coupon
        map["attr"] = attr
        launchRequest({ requestSearchList(map) }, onSuccess = {
            view?.getSearchInfo(it!!, isMore)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }
}
