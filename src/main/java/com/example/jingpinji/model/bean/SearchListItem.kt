/*
 * Holds one search result's id, name, pic and price strings, along with its own nested
 * MerchantInfo type.
 */
package com.example.jingpinji.model.bean

class SearchListItem(
    var goods_id: String,
    var name: String,
    var pic: String,
    var price: String,
    var merchant_info: MerchantInfo
) {
    class MerchantInfo(
        var merchant_id: String,
        var store_name: String
    )
}
