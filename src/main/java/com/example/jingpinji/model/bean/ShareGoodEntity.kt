/*
 * Holds two string lists, a nested Goods with a name and a price, and top-level goods_name and
 * min_price strings.
 */
package com.example.jingpinji.model.bean

class ShareGoodEntity(
    var goods_img: List<String>,
    var goods: Goods,
    var goods_lunbo_urls: List<String>,
    var goods_name: String,
    var min_price: String
) {
    class Goods(
        var name: String,
        var price: String
    )
}
