/*
 * Opens DialogActivity with a TYPE and GOODSID, then checks which detail endpoint it asks, what it
 * shows and where tvLookDetail leads. Type 0 reads own_good_detail and, after a main_tj report,
 * opens X5WebViewActivity. Types 1, 2 and 4 read third-party act info and open
 * ThirdActGoodDetailActivity with ACTFLAG 1, 2 and 3, and type 3 is only closed. Each test
 * instance gets one backend built at construction, which reads the shared data map.
 */
package com.example.jingpinji.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.example.jingpinji.FakeBackend
import com.example.jingpinji.R
import com.example.jingpinji.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogActivityTest {
    /**
     * Filled by each test after the backend exists; FakeBackend looks this same map up on every
     * request.
     */
    private val data = HashMap<String, String>()
    private val backend = FakeBackend(data)

    private fun open(type: Int, id: String): DialogActivity = Robolectric.buildActivity(
        DialogActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DialogActivity::class.java).putExtra("TYPE", type).putExtra("GOODSID", id)
    ).setup().get()

    private fun DialogActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Paths of all requests in order, including image loads served by the same server.
     */
    private fun paths() = backend.requests.map { it.first }

    @Test
    fun ownGoodsShowsDetailAndOpensItsPage() {
        // The image URL points at the fake server, so loading the image shows up as a request for
        // img/g1.png.
        data["api/own_good_detail"] = """{"goods_img":["${backend.server.url("img/g1.png")}"],"goods":{"name":"坚果礼盒","price":"5.00"}}"""
        data["api/main_tj"] = "{}"
        // TOKEN ends up in the opened URL, and TRACKKEY is sent as access_token in the main_tj
        // form.
        SPStaticUtils.put("TOKEN", "t1")
        SPStaticUtils.put("TRACKKEY", "k1")
        val activity = open(0, "g1")
        waitUntil { activity.text(R.id.tvTitle) == "坚果礼盒" && "img/g1.png" in paths() }
        assertEquals("5.00", activity.text(R.id.tvPrice))
        assertEquals(listOf(mapOf("goods_id" to "g1", "type" to "0")), backend.forms("api/own_good_detail"))
        activity.findViewById<View>(R.id.tvLookDetail).performClick()
        waitUntil { backend.forms("api/main_tj").isNotEmpty() }
        // position 123 is sent in the form and also stored under POSITION.
        assertEquals(listOf(mapOf("access_token" to "k1", "is_quit" to "0", "position" to "123")), backend.forms("api/main_tj"))
        assertEquals("123", SPStaticUtils.getString("POSITION"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(X5WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://m.goods-portal.example/goodsDetail?token=t1&goods_id=g1", started.getStringExtra("URL"))
        // Opening the detail finishes the dialog.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachTypeAsksItsSourceAndOpensItsDetail() {
        // Type 3 issues no api request; the final path check confirms that only the three typed
        // sources were asked.
        val other = open(3, "x3")
        other.findViewById<View>(R.id.imgClose).performClick()
        assertTrue(other.isFinishing)
        for ((type, path, flag) in listOf(Triple(1, "api/third_tb_act_info", 1), Triple(2, "api/third_pdd_act_info", 2), Triple(4, "api/third_jd_act_info", 3))) {
            // Each type gets its own path, title and image, so matching both the title and the
            // image request confirms that the right source answered.
            data[path] = """{"goods_lunbo_urls":["${backend.server.url("img/s$type.png")}"],"goods_name":"商品$type","min_price":"$type.90"}"""
            val activity = open(type, "s$type")
            waitUntil { activity.text(R.id.tvTitle) == "商品$type" && "img/s$type.png" in paths() }
            assertEquals("$type.90", activity.text(R.id.tvPrice))
            // Third-party requests send goods_sign together with TYPE as type.
            assertEquals(listOf(mapOf("goods_sign" to "s$type", "type" to "$type")), backend.forms(path))
            activity.findViewById<View>(R.id.tvLookDetail).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ThirdActGoodDetailActivity::class.java.name, started.component!!.className)
            // ACTFLAG equals TYPE for types 1 and 2, but type 4 maps to 3.
            assertEquals("s$type" to flag, started.getStringExtra("GOODSIGN") to started.getIntExtra("ACTFLAG", 0))
            assertTrue(activity.isFinishing)
        }
        assertEquals(listOf("api/third_tb_act_info", "api/third_pdd_act_info", "api/third_jd_act_info"), paths().filter { it.startsWith("api/") })
    }

    @Test
    fun failedAnswerToastsBackendMessage() {
        open(0, "g9")
        // No own_good_detail entry is mapped, so the msg of the 404 envelope is toasted.
        waitUntil { ShadowToast.getTextOfLatestToast() == "no api/own_good_detail" }
    }
}
