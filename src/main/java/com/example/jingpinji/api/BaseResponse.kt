/*
 * Gson target for every reply: status code, optional message, optional payload.
 */
package com.example.jingpinji.api

class BaseResponse<T>(val status: Int, val msg: String?, val data: T?)
