/*
 * Holds a store's profile and its rating breakdown. Every value is a non-null String except
 * close_status, which is an Int, and score_info, which is a ScoreInfo.
 */
package com.example.jingpinji.model.bean

class StoreDetailEntity (
    var store_pic:String,
    var create_ts:String,
    var store_name:String,
    var location:String,
    var intro:String,
    var level:String,
    var close_ts:String,
    var close_status:Int,
    var score_info:ScoreInfo,
    var activity_name:String,
    var merchant_id:String
        ){
    /**
     * Leaves out close_ts, close_status and activity_name.
     */
    override fun toString(): String {
        return "StoreDetailEntity(store_pic='$store_pic', create_ts='$create_ts', store_name='$store_name', location='$location', intro='$intro', level='$level', score_info=$score_info, merchant_id='$merchant_id')"
    }
    /**
     * As an inner class, each ScoreInfo keeps a reference to a StoreDetailEntity and can only be
     * created through one.
     */
    inner class ScoreInfo(
        var score:String,
        var review_score:String,
        var support_score:String,
        var deliver_score:String,
        var deduct_score:String){
        override fun toString(): String {
            return "ScoreInfo(score='$score', review_score='$review_score', support_score='$support_score', deliver_score='$deliver_score', deduct_score='$deduct_score')"
        }
    }
}
