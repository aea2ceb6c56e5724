/*
 * Holds one goods record. Prices and ids are strings, while status, sales and stock are ints. It
 * also has four string lists and its own nested MerchantInfo with a merchant id and a store name.
 */
package com.example.jingpinji.model.bean

class GoodItem(
    var name: String,
    var goods_id: String,
    var price: String,
    var pic: String,
    var merchant_info: MerchantInfo,
    var status: Int,
    var sales: Int,
    var goods_img: List<String>,
    var labels: List<String>,
    var coupon_tags: List<String>,
    var service_tags: List<String>,
    var stock: Int,
    var market_price: String,
    var coupon_price: String,
    var sku_id: String,
    var category_id: String
) {
    class MerchantInfo(
        var merchant_id: String,
        var store_name: String
    )
}
