/*
 * Holds a list of search result items plus suggestions. The suggestions use their own nested
 * CategoryItem, which is a different type from DZGoodEntity's.
 */
package com.example.jingpinji.model.bean

class SearchListEntity(
    var list: List<SearchListItem>,
    var suggest: List<CategoryItem>
) {
    class CategoryItem(
        var id: String,
        var type: String,
        var name: String
    )
}
