/*
 * Holds a list of items, each with goods_sign, goods_name, thumbnail URL and min_price strings.
 */
package com.example.jingpinji.model.bean

class PDDEntity(
    var list: List<PDDItem>
) {
    class PDDItem(
        var goods_sign: String,
        var goods_name: String,
        var goods_thumbnail_url: String,
        var min_price: String
    )
}
