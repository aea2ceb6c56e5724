/*
 * Tests StoreMainActivity, which loads store_detail for STOREID and shows store_list pages in a
 * ShopAdapter with a header. close_status chooses among three cases. 0 opens normally. 1 shows a
 * dismissable closing notice with goods still listed. 2 shows the not-open overlay, sends no
 * store_list request and fills six blank placeholder items. The tests also check stars per level,
 * and that refresh replaces, load-more appends and an empty first page shows relaEmpty.
 */
package com.example.jingpinji.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jingpinji.FakeBackend
import com.example.jingpinji.R
import com.example.jingpinji.goodsJson
import com.example.jingpinji.model.bean.GoodItem
import com.example.jingpinji.model.bean.StoreDetailEntity
import com.example.jingpinji.view.adapter.ShopAdapter
import com.example.jingpinji.waitUntil
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoreMainActivityTest {
    /**
     * close_ts is only checked as a substring of the closing notice; level defaults to 3.
     */
    private fun store(status: Int, level: String = "3", act: String = "") =
        """{"store_name":"优选店","level":"$level","close_ts":"9月1日","close_status":$status,"score_info":{"score":"4.8"},"activity_name":"$act"}"""

    /**
     * COUPONID defaults to an empty string, which is sent as coupon_id.
     */
    private fun open(coupon: String = "") = Robolectric.buildActivity(StoreMainActivity::class.java,
        Intent().putExtra("STOREID", "m1").putExtra("SOURCE", 3).putExtra("COUPONID", coupon)).setup().get()

    private val StoreMainActivity.adapter get() = findViewById<RecyclerView>(R.id.storeRecyclerivew).adapter as ShopAdapter
    private val StoreMainActivity.ids get() = adapter.datas.map { (it as GoodItem).goods_id }
    /**
     * Adapter position 1 is the first good, because position 0 holds the header.
     */
    private fun StoreMainActivity.tapFirstGood() =
        findViewById<RecyclerView>(R.id.storeRecyclerivew).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    private fun StoreMainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun storeShowsDetailAndGoodsAndOpensWhatIsTapped() {
        val backend = FakeBackend(mapOf("api/store_detail" to store(0, act = "满50减10"), "api/store_list" to goodsJson("g1", "g2"), "api/main_tj" to "{}"))
        val activity = open("c1")
        waitUntil { activity.ids == listOf("g1", "g2") }
        // The header view holds the activity banner and the link to the store's detail.
        val header = activity.adapter.header
        assertEquals(listOf("优选店", "4.8", "满50减10"), listOf(activity.findViewById<TextView>(R.id.tvStoreListName).text,
            activity.findViewById<TextView>(R.id.tvScore).text, header.findViewById<TextView>(R.id.tvActContent).text).map { it.toString() })
        // linearHd is shown here, with activity_name set; the closing case, which has none, sees
        // it GONE.
        assertTrue(header.findViewById<View>(R.id.linearHd).visibility == View.VISIBLE)
        assertEquals(listOf(mapOf("merchant_id" to "m1")), backend.forms("api/store_detail"))
        // The list request carries coupon_id from COUPONID, SOURCE as source, page 1, size 20 and
        // an empty level.
        assertEquals(listOf(mapOf("coupon_id" to "c1", "source" to "3", "merchant_id" to "m1", "page" to "1", "level" to "", "size" to "20")),
            backend.forms("api/store_list"))

        // Taps in quick succession get a repeat-click toast, as the closed-store case shows, so a
        // wall-clock second passes before tapping.
        Thread.sleep(1000)
        activity.tapFirstGood()
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("URL")!!.endsWith("&goods_id=g1"))
        waitUntil { backend.forms("api/main_tj").isNotEmpty() }
        // Opening a good also reports main_tj with position 123.
        assertEquals("123", backend.forms("api/main_tj")[0]["position"])
        header.findViewById<View>(R.id.relaStoreHeader).performClick()
        val shop = shadowOf(activity).nextStartedActivity
        assertEquals(ShopDetailActivity::class.java.name to "m1", shop.component!!.className to shop.getStringExtra("STOREID"))
        activity.findViewById<View>(R.id.imgStoreback).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeStatusDecidesNoticeOverlayAndGoods() {
        FakeBackend(mapOf("api/store_detail" to store(1), "api/store_list" to goodsJson("g1")))
        val closing = open()
        waitUntil { closing.ids == listOf("g1") }
        // Status 1 shows the notice with the close date while the not-open overlay stays hidden
        // and the goods still load.
        assertTrue(closing.shown(R.id.relaDpDialog) && !closing.shown(R.id.relaNoOpen))
        assertTrue(closing.findViewById<TextView>(R.id.tvHbSm).text.contains("9月1日"))
        assertTrue(closing.adapter.header.findViewById<View>(R.id.linearHd).visibility == View.GONE)
        // tvKnow dismisses the notice.
        closing.findViewById<View>(R.id.tvKnow).performClick()
        assertTrue(!closing.shown(R.id.relaDpDialog))

        val backend = FakeBackend(mapOf("api/store_detail" to store(2), "api/store_list" to goodsJson("g1")))
        val closed = open()
        waitUntil { closed.shown(R.id.relaNoOpen) }
        // Status 2 never asks for store_list and fills six empty placeholder items.
        assertTrue(!closed.shown(R.id.relaDpDialog) && backend.forms("api/store_list").isEmpty())
        assertEquals(List(6) { "" }, closed.ids)
        Thread.sleep(1000)
        closed.tapFirstGood()
        // A placeholder tap toasts one message and an immediate second tap toasts the repeat
        // message; neither starts an activity.
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast())
        closed.tapFirstGood()
        assertEquals("请不要重复点击", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(closed).nextStartedActivity)
    }

    @Test
    fun levelShowsFullHalfAndGreyStars() {
        FakeBackend(mapOf("api/store_detail" to store(2)))
        val activity = open()
        waitUntil { activity.shown(R.id.relaNoOpen) }
        val stars = listOf(R.id.imgStoreOne, R.id.imgStoreTwo, R.id.imgStoreThree, R.id.imgStoreFour, R.id.imgStoreFive)
            .map { activity.findViewById<ImageView>(it) }
        val art = mapOf(R.mipmap.stars to 'F', R.mipmap.stars_ban to 'H', R.mipmap.stars_hui to 'G')
        // Each level maps to five stars, written F for full, H for half and G for grey: 2.5 gives
        // two full, one half and two grey.
        for ((level, expected) in mapOf("0.5" to "HGGGG", "1" to "FGGGG", "1.5" to "FHGGG", "2" to "FFGGG", "2.5" to "FFHGG",
                "3" to "FFFGG", "3.5" to "FFFHG", "4" to "FFFFG", "4.5" to "FFFFH", "5" to "FFFFF")) {
            // Calls the view method directly with the parsed detail, so the stars are drawn again
            // without any network call.
            activity.getStoreDetail(Gson().fromJson(store(2, level), StoreDetailEntity::class.java))
            // The level is the assertion message, so a failure names the level that broke.
            assertEquals(level, expected, stars.map { art[shadowOf(it.drawable).createdFromResId] }.joinToString(""))
        }
    }

    @Test
    fun refreshReplacesLoadMoreAppendsAndEmptyFirstPageShowsEmptyView() {
        val data = mutableMapOf("api/store_detail" to store(0), "api/store_list" to goodsJson("g1", "g2"))
        val backend = FakeBackend(data)
        val activity = open()
        waitUntil { activity.ids == listOf("g1", "g2") }
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.storeRefreshLayout)
        data["api/store_list"] = goodsJson("g3")
        assertTrue(refresh.autoLoadMore())
        waitUntil { activity.ids == listOf("g1", "g2", "g3") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        data["api/store_list"] = goodsJson()
        assertTrue(refresh.autoRefresh())
        // An empty refresh answer clears the list and shows relaEmpty.
        waitUntil { activity.ids.isEmpty() }
        assertTrue(activity.shown(R.id.relaEmpty))
        // Pages: 1 on open, 2 for load-more, 1 for refresh.
        assertEquals(listOf("1", "2", "1"), backend.forms("api/store_list").map { it["page"] })
    }
}
