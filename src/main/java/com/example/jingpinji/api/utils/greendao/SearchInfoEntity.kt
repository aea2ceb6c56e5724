/*
 * Holds one search tag; the default makes an empty entity.
 */
package com.example.jingpinji.api.utils.greendao

class SearchInfoEntity(var resultTag: String = "")
