/*
 * Holds two int service fields, two image strings and one link string.
 */
package com.example.jingpinji.model.bean

class HzEntity(
    var fill_service: Int,
    var fill_img: String,
    var vip_service: Int,
    var vip_img: String,
    var vip_link: String
)
