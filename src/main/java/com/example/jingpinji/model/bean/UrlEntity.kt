/*
 * Wraps a single non-null url string in one mutable property.
 */
package com.example.jingpinji.model.bean

class UrlEntity(
    var url: String
)
