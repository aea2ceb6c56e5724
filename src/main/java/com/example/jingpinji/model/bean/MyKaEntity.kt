/*
 * Holds a list of items, each with name, pic, price and create_ts strings.
 */
package com.example.jingpinji.model.bean

class MyKaEntity(
    var list: List<MyKaItem>
) {
    class MyKaItem(
        var name: String,
        var pic: String,
        var price: String,
        var create_ts: String
    )
}
