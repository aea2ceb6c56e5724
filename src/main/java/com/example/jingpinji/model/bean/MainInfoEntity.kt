/*
 * Models one home-page payload as a tree of nested classes: icon, channel and banner lists, a
 * notice, a rush-sale block, keys, four tile lists, and an optional Template whose nested param
 * holds one string per section plus optional channel images.
 */
package com.example.jingpinji.model.bean

/**
 * The four tile lists can be null at two levels, because both the list and each element in it are
 * nullable. Readers must check both levels. template can be null as well.
 */
class MainInfoEntity(
    var focus_icon: List<FocusItem>,
    var notice: Notice,
    var channel: List<ChannelItem>,
    var rotate: List<BannerItem>,
    var exchange_credit: List<TileItem?>?,
    var low_price: List<TileItem?>?,
    var hot_sale: List<TileItem?>?,
    var new_goods: List<TileItem?>?,
    var rush_sale: RushSale,
    var keys: Keys,
    var template: Template?
) {
    class FocusItem(
        var way: Int,
        var type: Int,
        var url: String,
        var name: String,
        var pic: String
    )

    class Notice(
        var message_roll_status: Int,
        var message_roll: String
    )

    class ChannelItem(
        var title: String,
        var pic: String,
        var param: ChannelParam
    )

    class ChannelParam(
        var id: String
    )

    /**
     * Inside this class, rotate's element type resolves to this nested BannerItem and not the
     * package-level BannerItem, because a nested name shadows a same-package one.
     */
    class BannerItem(
        var pic: String,
        var type: Int,
        var url: String,
        var param: BannerParam
    )

    class BannerParam(
        var source: String,
        var merchant_id: String,
        var coupon_id: String
    )

    class TileItem(
        var pic: String
    )

    class RushSale(
        var status: Boolean,
        var list: List<RushItem>
    )

    /**
     * surplus_ts and reduce_price are strings, so any arithmetic on them needs an explicit parse
     * first.
     */
    class RushItem(
        var pic: String,
        var status: String,
        var surplus_ts: String,
        var reduce_price: String
    )

    class Keys(
        var track: String
    )

    class Template(
        var type: Int,
        var param: TemplateParam?
    )

    /**
     * In this class only channel is nullable. Every other section field is a non-null string.
     */
    class TemplateParam(
        var bg_colour: String,
        var bg_img2: String,
        var channel: TemplateChannel?,
        var rush_sale: String,
        var exchange_credit: String,
        var low_price: String,
        var hot_sale: String,
        var new_goods: String
    )

    class TemplateChannel(
        var channel_img1: String,
        var channel_img2: String,
        var channel_img3: String
    )
}
