/*
 * Drives DZActivity against FakeBackend, where one goods_list answer carries both the category
 * list and the goods. Each category becomes a custom tab and a DZGoodsFragment page, and every
 * page lists the goods. The tests check tab labels, the category and page sent in each request,
 * selected-tab styling, and that refresh replaces a page's goods while load-more appends to them.
 */
package com.example.jingpinji.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.jingpinji.FakeBackend
import com.example.jingpinji.R
import com.example.jingpinji.goodJson
import com.example.jingpinji.model.bean.GoodItem
import com.example.jingpinji.view.adapter.ShopAdapter
import com.example.jingpinji.view.fragment.DZGoodsFragment
import com.example.jingpinji.waitUntil
import com.google.android.material.tabs.TabLayout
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
class DZActivityTest {
    /**
     * Every answer holds the same two categories, ids 7 and 9, plus goods built from the given
     * ids.
     */
    private fun goods(vararg ids: String) =
        """{"category":[{"id":"7","name":"食品"},{"id":"9","name":"日用"}],"list":[${ids.joinToString(",") { goodJson(it, "商品$it") }}]}"""

    /**
     * Creates the backend before the activity so that ApiClient already points at it. Returns once
     * both category pages exist as fragments.
     */
    private fun open(data: Map<String, String>): Pair<FakeBackend, DZActivity> {
        val backend = FakeBackend(data)
        val activity = Robolectric.buildActivity(DZActivity::class.java).setup().get()
        waitUntil { activity.pages.size == 2 }
        return backend to activity
    }

    private val DZActivity.pages get() = supportFragmentManager.fragments.filterIsInstance<DZGoodsFragment>()
    private val DZGoodsFragment.list get() = requireView().findViewById<RecyclerView>(R.id.dzRecyclerView)
    /**
     * Casts every adapter item to GoodItem; any other item type would throw here.
     */
    private val DZGoodsFragment.ids get() = (list.adapter as ShopAdapter).datas.map { (it as GoodItem).goods_id }

    @Test
    fun categoriesBecomeTabsWhosePagesListAndOpenGoods() {
        val (backend, activity) = open(mapOf("api/goods_list" to goods("g1", "g2"), "api/main_tj" to "{}"))
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("食品", "日用"), (0..1).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() })
        assertEquals(listOf("7", "9"), activity.pages.map { it.requireArguments().getString("ID") })
        waitUntil { activity.pages.all { it.ids == listOf("g1", "g2") } }
        // Expects three requests: one with an empty category_id and page 0, then page 1 for each
        // of categories 7 and 9.
        assertEquals(setOf("" to "0", "7" to "1", "9" to "1"), backend.forms("api/goods_list").map { it["category_id"] to it["page"] }.toSet())
        // The page-0 request sends count 0, while page requests ask for 20; price_type is 0 on all
        // of them.
        assertTrue(backend.forms("api/goods_list").all { it["price_type"] == "0" && it["count"] == if (it["page"] == "0") "0" else "20" })

        Thread.sleep(1000)
        activity.pages[0].list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the first good starts an activity whose URL ends with that good's id.
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("URL")!!.endsWith("&goods_id=g1"))
        activity.findViewById<View>(R.id.img_backts).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun selectedTabCarriesStyleAndUnderline() {
        // goods() with no ids still carries both categories, so two tabs exist while their pages
        // stay empty.
        val activity = open(mapOf("api/goods_list" to goods())).second
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val red = activity.getColor(R.color.color_FA4338)
        val grey = activity.getColor(R.color.color_666666)
        // For each tab, returns whether its label is selected, its text colour, and the visibility
        // of its underline.
        fun styles() = (0..1).map { tabs.getTabAt(it)!!.customView!! }.map {
            val tv = it.findViewById<TextView>(R.id.tv_tab)
            Triple(tv.isSelected, tv.currentTextColor, it.findViewById<View>(R.id.img_line).visibility)
        }
        // At first the first tab is selected, with red text and a visible line. The other tab is
        // grey with its line INVISIBLE rather than GONE.
        assertEquals(listOf(Triple(true, red, View.VISIBLE), Triple(false, grey, View.INVISIBLE)), styles())
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf(Triple(false, grey, View.INVISIBLE), Triple(true, red, View.VISIBLE)), styles())
        // Selecting tab 1 also moves the pager to page 1.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.vp_MainPager).currentItem)
    }

    @Test
    fun refreshReplacesAndLoadMoreAppendsACategorysGoods() {
        // Mutable, so the next answer can be swapped in before each pull.
        val data = mutableMapOf("api/goods_list" to goods("g1", "g2"))
        val (backend, activity) = open(data)
        val page = activity.pages[0]
        waitUntil { page.ids == listOf("g1", "g2") }
        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutDz)
        data["api/goods_list"] = goods("g3")
        // autoLoadMore returns true when it starts. The next answer, g3, is appended after g1 and
        // g2.
        assertTrue(refresh.autoLoadMore())
        waitUntil { page.ids == listOf("g1", "g2", "g3") }
        // Advances looper time so the load-more finish completes and autoRefresh can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(refresh.autoRefresh())
        waitUntil { page.ids == listOf("g3") }
        // Only category 7's requests are counted: page 1 on open, 2 for load-more, then 1 again
        // for refresh.
        assertEquals(listOf("1", "2", "1"), backend.forms("api/goods_list").filter { it["category_id"] == "7" }.map { it["page"] })
    }
}
