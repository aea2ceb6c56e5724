/*
 * Carries a list of strings that AppraiseActivity shows as tappable content options.
 */
package com.example.jingpinji.model.bean

class OrderPJNrEntity(
    var list: List<String>
)
