/*
 * True for a null or zero-length string; whitespace counts as content.
 */
package com.example.jingpinji.api.utils

object IsNullOrEmpty {
    fun isEmptyString(s: String?): Boolean = s.isNullOrEmpty()
}
