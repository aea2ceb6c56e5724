/*
 * Holds a category list and a goods list. Each item in them has only string fields, ids and prices
 * included.
 */
package com.example.jingpinji.model.bean

class DZGoodEntity(
    var category: List<CategoryItem>,
    var list: List<DZGoodItem>
) {
    class CategoryItem(
        var id: String,
        var name: String
    )

    class DZGoodItem(
        var goods_id: String,
        var name: String,
        var pic: String,
        var price: String
    )
}
