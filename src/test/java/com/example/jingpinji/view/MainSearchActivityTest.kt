/*
 * Exercises MainSearchActivity, where TZFLAG selects the source: 1 sends search_pdd, 2 search_tb,
 * and 3 and 4 search_list, with 4 also searching at once on a TYPENAME extra. The tests follow the
 * search_list form fields as sort columns, suggestion chips, refresh, load-more and back are used.
 * They also check that history tags persist across launches and can be cleared. sent() is the
 * shared step, run before each form check.
 */
package com.example.jingpinji.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jingpinji.FakeBackend
import com.example.jingpinji.R
import com.example.jingpinji.goodJson
import com.example.jingpinji.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.whr.baseui.adapter.BaseRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainSearchActivityTest {
    /**
     * Two goods from merchants m1 and m2, plus suggestions of types 2, 1 and 3. The chips turn
     * these into the coupon, category_id with level, and attr filters respectively.
     */
    private val searchList = """{"list":[${goodJson("g1", "牛奶", "m1")},${goodJson("g2", "奶酪", "m2")}],
        "suggest":[{"id":"c1","type":"2","name":"券"},{"id":"7","type":"1","name":"食品"},{"id":"a1","type":"3","name":"包邮"}]}"""

    private fun launch(flag: Int, typeName: String? = null): MainSearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainSearchActivity::class.java).putExtra("TZFLAG", flag)
        // TYPENAME is only put when given, so launches without it carry no such extra.
        typeName?.let { intent.putExtra("TYPENAME", it) }
        return Robolectric.buildActivity(MainSearchActivity::class.java, intent).setup().get()
    }

    private fun search(activity: MainSearchActivity, keyWord: String) {
        activity.findViewById<EditText>(R.id.et_search_key).setText(keyWord)
        // tvMsg acts as the search button for whatever key is in the field.
        activity.findViewById<View>(R.id.tvMsg).performClick()
    }

    // Runs the action, waits until its search_list answer is shown and returns the form it sent.
    private fun sent(backend: FakeBackend, activity: MainSearchActivity, action: () -> Unit): Map<String, String> {
        // Keeps the live datas list and a copy of it. The wait ends only once a new request is
        // recorded and the shown items differ from the copy, so an action whose answer leaves the
        // list unchanged times out.
        val sentBefore = backend.forms("api/search_list").size
        val shown = (activity.findViewById<RecyclerView>(R.id.search_recyclerivew).adapter as BaseRecyclerAdapter<*>).datas
        val shownBefore = shown.toList()
        action()
        waitUntil { backend.forms("api/search_list").size > sentBefore && shown.isNotEmpty() && shown.toList() != shownBefore }
        return backend.forms("api/search_list").last()
    }

    /**
     * Advances the main looper's clock without real sleeping, letting refresh and load-more
     * finish.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pddSearchShowsFirstPageAndOpensGoodDetail() {
        val backend = FakeBackend(mapOf("api/search_pdd" to
                """{"list":[{"goods_sign":"p1","goods_name":"拼牛奶","goods_thumbnail_url":"","min_price":"1.00"}]}"""))
        val activity = launch(1)
        search(activity, "牛奶")
        val list = activity.findViewById<RecyclerView>(R.id.search_recyclerivew)
        waitUntil { list.childCount == 1 }
        // search_pdd sends page 1, count 10 and the keyword.
        assertEquals(listOf(mapOf("page" to "1", "count" to "10", "key_word" to "牛奶")), backend.forms("api/search_pdd"))
        assertEquals("拼牛奶", list.getChildAt(0).findViewById<TextView>(R.id.tvGoodName).text.toString())
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThirdActGoodDetailActivity::class.java.name, started.component!!.className)
        // Tapping a search_pdd result opens the third-party detail with its goods_sign and ACTFLAG
        // 1.
        assertEquals("p1" to 1, started.getStringExtra("GOODSIGN") to started.getIntExtra("ACTFLAG", 0))
    }

    @Test
    fun typeNameSearchesAtOnceAndSortColumnsToggleTheirArrow() {
        val backend = FakeBackend(mapOf("api/search_list" to searchList, "api/main_tj" to "{}"))
        val activity = launch(4, "牛奶")
        val list = activity.findViewById<RecyclerView>(R.id.search_recyclerivew)
        waitUntil { list.childCount == 2 }
        val first = backend.forms("api/search_list")[0]
        // The launch-time search sends TYPENAME as name, word 0, word_type 0, page 1 and size 10.
        assertEquals(listOf("牛奶", "0", "0", "1", "10"), listOf("name", "word", "word_type", "page", "size").map { first[it] })
        val arrows = listOf(R.id.imgZh, R.id.imgTopXl, R.id.imgBotXl, R.id.imgTopJg, R.id.imgBotJg,
                R.id.imgTopPj, R.id.imgBotPj, R.id.imgTopDk, R.id.imgBotDk)
        // Arrows currently drawn from the black resources; after each click exactly one may be
        // dark.
        fun dark() = arrows.filter {
            shadowOf(activity.findViewById<ImageView>(it).drawable).createdFromResId in listOf(R.mipmap.xia_black, R.mipmap.shang_black)
        }
        // Each entry gives the clicked column and the expected word, word_type and single dark
        // arrow. Price (relaJg) first sends word_type 1 with its top arrow, and a repeat click
        // toggles to 2. relaDk starts at 2 and toggles to 1. Switching columns resets, so
        // returning to price starts at 1 again. relaXl and relaPj start at 2, and relaZh sends 0
        // and 0.
        listOf(
            R.id.relaJg to Triple("2", "1", R.id.imgTopJg), R.id.relaDk to Triple("4", "2", R.id.imgBotDk),
            R.id.relaJg to Triple("2", "1", R.id.imgTopJg), R.id.relaJg to Triple("2", "2", R.id.imgBotJg),
            R.id.relaDk to Triple("4", "2", R.id.imgBotDk), R.id.relaDk to Triple("4", "1", R.id.imgTopDk),
            R.id.relaXl to Triple("1", "2", R.id.imgBotXl), R.id.relaPj to Triple("3", "2", R.id.imgBotPj),
            R.id.relaZh to Triple("0", "0", R.id.imgZh)
        ).forEach { (column, expected) ->
            val form = sent(backend, activity) { activity.findViewById<View>(column).performClick() }
            assertEquals(expected, Triple(form["word"], form["word_type"], dark().single()))
        }
        // Waits until both rows are laid out again after the last sort.
        waitUntil { list.childCount == 2 }
        list.getChildAt(0).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("URL")!!.endsWith("goods_id=g1"))
        // The store-name tap opens StoreMainActivity for that row's merchant, m2, with SOURCE 1.
        list.getChildAt(1).findViewById<View>(R.id.tvStoreName).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(StoreMainActivity::class.java.name, store.component!!.className)
        assertEquals("m2" to 1, store.getStringExtra("STOREID") to store.getIntExtra("SOURCE", 0))
        // A new keyword typed on the results screen becomes name in the next form.
        assertEquals("奶酪", sent(backend, activity) { search(activity, "奶酪") }["name"])
    }

    @Test
    fun chipsSetOneFilterThatPagingKeepsAndBackResetsIt() {
        val backend = FakeBackend(mapOf("api/search_list" to searchList))
        val activity = launch(3)
        val chips = activity.findViewById<RecyclerView>(R.id.couponRecycler)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayoutSearch)
        // Chips come from the suggest list, one per entry.
        sent(backend, activity) { search(activity, "奶") }
        waitUntil { chips.childCount == 3 }
        fun chip(i: Int) = sent(backend, activity) { chips.getChildAt(i).findViewById<View>(R.id.tvCoup).performClick() }
        fun Map<String, String>.filters() = listOf("page", "coupon", "category_id", "level", "attr").map { this[it] }
        // Each chip sets only its own filter and clears the others, always on page 1: chip 1 sends
        // category_id 7 with level 3.
        assertEquals(listOf("1", "c1", "", "", ""), chip(0).filters())
        assertEquals(listOf("1", "", "7", "3", ""), chip(1).filters())
        assertEquals(listOf("1", "", "", "", "a1"), chip(2).filters())
        // Refresh keeps the active attr filter and stays on page 1.
        assertEquals(listOf("1", "", "", "", "a1"), sent(backend, activity) { refresh.autoRefresh(); idle(2000) }.filters())
        // Load-more keeps the filter and asks for page 2.
        assertEquals(listOf("2", "", "", "", "a1"), sent(backend, activity) { refresh.autoLoadMore(); idle(2000) }.filters())
        // Tapping the active chip again clears its filter.
        assertEquals(listOf("1", "", "", "", ""), chip(2).filters())
        // Re-selects attr so that the back step below can be shown to reset it.
        chip(2)
        // Back from the results returns to the search panel instead of finishing.
        activity.findViewById<View>(R.id.img_back).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear_search).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.relaContent).visibility)
        sent(backend, activity) { search(activity, "奶") }
        val sorted = sent(backend, activity) { activity.findViewById<View>(R.id.relaXl).performClick() }
        // After back and a new search, sorting sends no chip filter, so back has cleared it.
        assertEquals(listOf("1", "", "", "", ""), sorted.filters())
        activity.findViewById<View>(R.id.img_back).performClick()
        // A second back, now on the search panel, finishes the activity.
        activity.findViewById<View>(R.id.img_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun historyKeepsEachKeywordOnceAcrossRestartsUntilDeleted() {
        val backend = FakeBackend(mapOf("api/search_tb" to """{"list":[]}"""))
        val activity = launch(2)
        activity.findViewById<View>(R.id.tvMsg).performClick()
        // An empty key toasts a prompt.
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast())
        val field = activity.findViewById<EditText>(R.id.et_search_key)
        field.setText("a b")
        // Spaces are stripped from the field: "a b" reads back as "ab".
        assertEquals("ab", field.text.toString())
        activity.findViewById<View>(R.id.tvMsg).performClick()
        // search_tb answers an empty list, which shows the no-results view.
        waitUntil { activity.findViewById<View>(R.id.ll_no_search_info).visibility == View.VISIBLE }
        search(activity, "cd")
        search(activity, "ab")
        fun tags(a: MainSearchActivity) = a.findViewById<ViewGroup>(R.id.tag_history).let { tags ->
            (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() }
        }
        // History holds each keyword once. Searching ab, then cd, then ab again leaves cd followed
        // by ab, so a repeated keyword moves to the end.
        assertEquals(listOf("cd", "ab"), tags(activity))
        val again = launch(2)
        // A fresh launch reads the same stored history.
        assertEquals(listOf("cd", "ab"), tags(again))
        again.findViewById<ViewGroup>(R.id.tag_history).getChildAt(1).performClick()
        // Tapping a tag fills the field with its text.
        assertEquals("ab", again.findViewById<EditText>(R.id.et_search_key).text.toString())
        again.findViewById<View>(R.id.img_del).performClick()
        // img_del removes every tag.
        assertEquals(emptyList<String>(), tags(again))
    }
}
