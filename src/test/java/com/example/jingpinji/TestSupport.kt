/*
 * FakeBackend serves canned JSON wrapped in the status/msg/data envelope and records the path and
 * body of every request; forms() turns those bodies back into maps. Building a FakeBackend starts
 * its server and repoints ApiClient.baseUrl, so it must come before any activity that issues
 * requests. waitUntil pumps Robolectric's main looper until a condition holds, and goodJson and
 * goodsJson build product payloads.
 */
package com.example.jingpinji

import android.os.Looper
import com.example.jingpinji.api.ApiClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A MockWebServer that answers each API path with the data given for it (status 200), or with the
 * backend's failure answer for any other path, and keeps every request's path and form.
 */
class FakeBackend(private val data: Map<String, String>) {
    val server = MockWebServer()
    /**
     * Copy-on-write list, because the dispatcher appends on MockWebServer's thread while tests
     * read it on the main thread.
     */
    val requests = CopyOnWriteArrayList<Pair<String, String>>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Dropping the leading slash makes keys match entries such as "api/goods". Any
                // query string stays part of the key.
                val path = request.path!!.trimStart('/')
                requests.add(path to request.body.readUtf8())
                // A mapped path splices its raw data into a 200 envelope: data {"list":[]} answers
                // {"status":200,"msg":"ok","data":{"list":[]}}. An unmapped path still gets HTTP
                // 200, but with status 404 and msg "no <path>", which tests expect to see toasted.
                val body = data[path]?.let { "{\"status\":200,\"msg\":\"ok\",\"data\":$it}" }
                    ?: "{\"status\":404,\"msg\":\"no $path\",\"data\":null}"
                return MockResponse().setBody(body)
            }
        }
        server.start()
        ApiClient.baseUrl = server.url("/").toString()
    }

    /**
     * Returns one map per recorded request to this path, in arrival order. For example,
     * "a=1&b=x%20y" gives {a=1, b=x y}. An empty body gives an empty map, and only values are
     * URL-decoded.
     */
    fun forms(path: String): List<Map<String, String>> = requests.filter { it.first == path }.map { request ->
        request.second.split("&").filter { it.isNotEmpty() }.associate {
            val (key, value) = it.split("=", limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
    }
}

/**
 * Polls the condition, idling the main looper between tries so that delivered responses and posted
 * work can run. It fails with "timed out" after timeoutMs (5 s by default) and idles once more
 * after success.
 */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * One product with fixed price and empty images and tags. The store_name is derived from the
 * merchant id, so m2 gives a store named from m2.
 */
fun goodJson(id: String, name: String, merchant: String = "m1") =
    """{"name":"$name","goods_id":"$id","price":"9.9","pic":"","merchant_info":{"merchant_id":"$merchant","store_name":"店$merchant"},"goods_img":[],"labels":[],"coupon_tags":[],"service_tags":[]}"""

fun goodsJson(vararg ids: String) = """{"list":[${ids.joinToString(",") { goodJson(it, "商品$it") }}]}"""
