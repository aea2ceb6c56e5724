/*
 * Wraps a single non-null list of GoodItem records in the property list.
 */
package com.example.jingpinji.model.bean

class GoodsEntity(
    var list: List<GoodItem>
)
