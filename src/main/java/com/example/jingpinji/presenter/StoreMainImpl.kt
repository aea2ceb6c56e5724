/*
 * Drives a store screen and its cart through launchRequest: store detail and list, sku lookups,
 * adding to the cart, cart list and count, sku change, quantity change, deletion, and reqMainTj.
 * Detail, sku, add, change, quantity and delete calls show a wait dialog and hide it in onFinally.
 * The store list, cart list, cart count and reqMainTj run without one. Several methods take UI
 * state (isFirst, isMore, carItem, holder, position, lx) that is never put in the map and is
 * handed back unchanged with the result.
 */
package com.example.jingpinji.presenter

import com.example.jingpinji.model.bean.CarEntity
import com.example.jingpinji.model.contract.StoreMainContract
import com.example.jingpinji.view.adapter.CarAdapter

class StoreMainImpl : StoreMainContract.StoreMainPresenter() {
    /**
     * Sends only merchant_id. The dialog shown here is hidden in onFinally.
     */
    override fun reqStoreDetail(merchant_id: String) {
        val map = HashMap<String, String>()
        map["merchant_id"] = merchant_id
        view?.showWaitDialog()
        launchRequest({ requestStoreDetail(map) }, onSuccess = {
            view?.getStoreDetail(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * source and size are stringified, so source 1 and size 20 become "1" and "20". coupon_id and
     * level go in as given, and isMore only reaches getStoreList.
     */
    override fun reqStoreList(coupon_id: String, source: Int, merchant_id: String, page: Int, level: String, size: Int, isMore: Boolean) {
        val map = HashMap<String, String>()
        map["coupon_id"] = coupon_id
        map["source"] = source.toString()
        map["merchant_id"] = merchant_id
        map["page"] = page.toString()
        map["level"] = level
        map["size"] = size.toString()
        launchRequest({ requestStoreList(map) }, onSuccess = {
            view?.getStoreList(it!!, isMore)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Sends both goods_id and sku_id. reqGoodSkuList below sends only goods_id and reports to
     * getGoodSkuList instead.
     */
    override fun reqSkuList(goods_id: String, sku_id: String) {
        val map = HashMap<String, String>()
        map["goods_id"] = goods_id
        map["sku_id"] = sku_id
        view?.showWaitDialog()
        launchRequest({ requestSkuList(map) }, onSuccess = {
            view?.getSkuList(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    override fun reqGoodSkuList(goods_id: String) {
        val map = HashMap<String, String>()
        map["goods_id"] = goods_id
        view?.showWaitDialog()
        launchRequest({ requestGoodSkuList(map) }, onSuccess = {
            view?.getGoodSkuList(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * The Kotlin parameter goodsId is sent under the key goods_id, and num is sent as text, so 2
     * becomes "2".
     */
    override fun reqAddCar(goodsId: String, num: Int) {
        val map = HashMap<String, String>()
        map["goods_id"] = goodsId
        map["num"] = num.toString()
        view?.showWaitDialog()
        launchRequest({ requestAddCar(map) }, onSuccess = {
            view?.getAddCarRes(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * isFirst and isMore stay out of the map. They come back through getCarList in the order
     * payload, isMore, isFirst, which is not this method's parameter order. last_sku_id is
     * stringified.
     */
    override fun reqCarList(isFirst: Boolean, merchant_id: String, type: Int, last_sku_id: Int, isMore: Boolean) {
        val map = HashMap<String, String>()
        map["merchant_id"] = merchant_id
        map["type"] = type.toString()
        map["last_sku_id"] = last_sku_id.toString()
        launchRequest({ requestCarList(map) }, onSuccess = {
            view?.getCarList(it!!, isMore, isFirst)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * Sends only merchant_id and shows no dialog, so the count updates without interrupting the
     * screen.
     */
    override fun reqCarNum(merchant_id: String) {
        val map = HashMap<String, String>()
        map["merchant_id"] = merchant_id
        launchRequest({ requestCarNum(map) }, onSuccess = {
            view?.getCarNum(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        })
    }

    /**
     * before_sku_id and after_sku_id are sent as a pair, and source is stringified.
     */
    override fun reqChangeSku(source: Int, before_sku_id: String, after_sku_id: String) {
        val map = HashMap<String, String>()
        map["source"] = source.toString()
        map["before_sku_id"] = before_sku_id
        map["after_sku_id"] = after_sku_id
        view?.showWaitDialog()
        launchRequest({ requestChangeSku(map) }, onSuccess = {
            view?.getChangeSkuRes(it!!)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * num arrives already as a String. type is both sent and passed to getAddNumInfo, while
     * carItem, holder and position are only passed back.
     */
    override fun reqAddNum(source: Int, into: String, num: String, sku_id: String, type: String, carItem: CarEntity.CarItem, holder: CarAdapter.ViewHolder, position: Int) {
        val map = HashMap<String, String>()
        map["source"] = source.toString()
        map["into"] = into
        map["num"] = num
        map["sku_id"] = sku_id
        map["type"] = type
        view?.showWaitDialog()
        launchRequest({ requestAddNum(map) }, onSuccess = {
            view?.getAddNumInfo(it!!, carItem, holder, type, position)
        }, onFail = { status, errMsg ->
            errMsg?.let { view?.showToast(it) }
            status?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * type and status are stringified, so type 1 and status 0 become "1" and "0". sku_ids goes in
     * as one string, exactly as given. position, lx and holder only reach getDelGoodInfo.
     */
    override fun reqDelCarGood(merchant_id: String, sku_ids: String, type: Int, status: Int, position: Int, lx: Int, holder: CarAdapter.ViewHolder) {
        val map = HashMap<String, String>()
        map["merchant_id"] = merchant_id
        map["sku_ids"] = sku_ids
        map["type"] = type.toString()
        map["status"] = status.toString()
        view?.showWaitDialog()
        // The onFail parameter is named code because status is already a parameter of this method,
        // and reusing that name in the lambda would shadow it.
        launchRequest({ requestDelCarGood(map) }, onSuccess = {
            view?.getDelGoodInfo(it!!, position, lx, holder)
        }, onFail = { code, errMsg ->
            errMsg?.let { view?.showToast(it) }
            code?.let { view?.operate(it) }
        }, onFinally = {
            view?.hideWaitDialog()
        })
    }

    /**
     * Builds the same map as the other reqMainTj methods. Here position is a String sent to the
     * server, unlike the Int position that reqAddNum and reqDelCarGood only pass back.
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
