/*
 * Holds one page of orders: a list of orders, each with its own list of line items, plus the
 * paging values for that page. The classes are plain mutable holders with no logic beyond
 * toString. The nested classes are not inner, so an OrderItem or OrderItemItem can be built
 * without an enclosing instance. Amounts, counts and statuses are kept as nullable strings, and
 * timestamps as nullable Longs.
 */
package com.example.jingpinji.model.bean

class OrderEntity(
    var list: List<OrderItem>,
    var pageinfo: PageInfo
) {
    /**
     * The text shows only the order list and leaves pageinfo out.
     */
    override fun toString(): String {
        return "OrderEntity(list=$list)"
    }
    class OrderItem(
        var id: String?,
        var out_order_id: String?,
        var user_id: String?,
        var total_money: String?,
        var items_money: String?,
        var order_status: String?,
        var create_ts: Long?,
        var order_expire_time: Long?,
        var order_id_encry: String?,
        var out_order_id_encry: String?,
        var up_address_status: String?,
        var all_delivery_status: String?,
        var evaluate_show_status: String?,
        var order_item: List<OrderItemItem>
    ) {
        /**
         * Prints the order's main fields and its items, but leaves out out_order_id_encry,
         * up_address_status, all_delivery_status and evaluate_show_status.
         */
        override fun toString(): String {
            return "OrderItem(id=$id, out_order_id=$out_order_id, user_id=$user_id, total_money=$total_money, " +
                    "items_money=$items_money, order_status=$order_status, create_ts=$create_ts, order_expire_time=$order_expire_time, " +
                    "order_id_encry=$order_id_encry, order_item=$order_item)"
        }
        class OrderItemItem(
            var goods_id:String?,
            var goods_name:String?,
            var goods_url:String?,
            var norms_name:String?,
            var prime_price:String?,
            var num:String?,
            var order_id:String?,
            var out_order_id:String?,
            var item_status:String?,
            var remarks:String?
        ){
            override fun toString(): String {
                return "OrderItemItem(goods_id=$goods_id, goods_name=$goods_name, goods_url=$goods_url, norms_name=$norms_name, " +
                        "prime_price=$prime_price, num=$num, order_id=$order_id, out_order_id=$out_order_id, item_status=$item_status, remarks=$remarks)"
            }
        }
    }
    /**
     * Every paging value may be null, so a caller reading nextAble has to handle null separately
     * from false.
     */
    class PageInfo(
        var page:Int?, //当前页数
        var pageSize:Int?, //每页数据量
        var nextPage:Int?, //下一页
        var nextAble:Boolean? //状态
    ){
        override fun toString(): String {
            return "PageInfo(page=$page, pageSize=$pageSize, nextPage=$nextPage, nextAble=$nextAble)"
        }
    }
}
