/*
 * Checks DhHisActivity's paged record list against a mutable ka_use_jl answer. The first request
 * asks for page 1 with count 20, and rows show the name, the time and a ¥-prefixed price. Refresh
 * replaces the rows, load-more appends them, and the tvNoKa hint changes only on loads from page
 * 1.
 */
package com.example.jingpinji.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jingpinji.FakeBackend
import com.example.jingpinji.R
import com.example.jingpinji.view.adapter.KaDhJlAdapter
import com.example.jingpinji.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DhHisActivityTest {
    private fun records(vararg names: String) =
        """{"list":[${names.joinToString(",") { """{"name":"$it","pic":"","price":"10.00","create_ts":"2026-07-01 10:00"}""" }}]}"""

    /**
     * The backend is built first, as the left side of to, so ApiClient points at it before setup()
     * sends the first request.
     */
    private fun open(data: Map<String, String>) = FakeBackend(data) to Robolectric.buildActivity(DhHisActivity::class.java).setup().get()
    private val DhHisActivity.list get() = findViewById<RecyclerView>(R.id.recycleList)
    private val DhHisActivity.names get() = (list.adapter as KaDhJlAdapter).datas.map { it.name }
    private val DhHisActivity.hint get() = findViewById<View>(R.id.tvNoKa).visibility

    @Test
    fun openingListsTheFirstTwentyRecords() {
        val (backend, activity) = open(mapOf("api/ka_use_jl" to records("话费卡", "外卖卡")))
        waitUntil { activity.names == listOf("话费卡", "外卖卡") }
        val row = activity.list.findViewHolderForAdapterPosition(0)!!.itemView
        // The price string from the answer is shown with a ¥ prefix.
        assertEquals(listOf("话费卡", "2026-07-01 10:00", "¥10.00"),
            listOf(R.id.tvKaName, R.id.tvKaTime, R.id.tvKaPrice).map { row.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(mapOf("page" to "1", "count" to "20")), backend.forms("api/ka_use_jl"))
        activity.findViewById<View>(R.id.img_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refreshReplacesLoadMoreAppendsAndOnlyFreshLoadsSetTheHint() {
        val data = mutableMapOf("api/ka_use_jl" to records())
        val (backend, activity) = open(data)
        // An empty first page makes the hint visible.
        waitUntil { activity.hint == View.VISIBLE }
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDhJl)
        // Swaps in the answer, starts a refresh or load-more (asserting that it started), and
        // waits for the result. It then advances looper time so the layout is idle before the next
        // pull.
        fun pull(more: Boolean, answer: String, until: () -> Boolean) {
            data["api/ka_use_jl"] = answer
            assertTrue(if (more) refresh.autoLoadMore() else refresh.autoRefresh())
            waitUntil(condition = until)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // A non-empty refresh replaces the rows and hides the hint with GONE.
        pull(false, records("a", "b")) { activity.names == listOf("a", "b") && activity.hint == View.GONE }
        pull(true, records("c")) { activity.names == listOf("a", "b", "c") }
        // An empty load-more does not change the rows, so the wait is on the fourth recorded
        // request instead.
        pull(true, records()) { backend.forms("api/ka_use_jl").size == 4 }
        // Gives the empty answer wall-clock time to arrive and be handled before asserting that
        // nothing changed.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // An empty appended page keeps the earlier rows and does not bring the hint back.
        assertEquals(listOf("a", "b", "c") to View.GONE, activity.names to activity.hint)
        // Pages in order: open 1, refresh 1, then load-more 2 and 3.
        assertEquals(listOf("1", "1", "2", "3"), backend.forms("api/ka_use_jl").map { it["page"] })
    }
}
