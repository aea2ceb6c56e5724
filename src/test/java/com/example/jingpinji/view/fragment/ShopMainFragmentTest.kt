/*
 * Drives the home screen of MainActivity under Robolectric against a FakeBackend that answers from
 * the mutable answers map, seeded from stubs/server/catalogue.json. Each test starts with launch,
 * which clears the SPStaticUtils preferences, installs a fresh backend and waits for the first
 * load. Tests then rewrite entries of answers and call refresh, which pulls to refresh and waits
 * for the new TRACKKEY; that stored key is how a test knows a given main_info answer has been
 * applied. Checks read header views through hv and vis, started activities through next and
 * opened, and the form fields recorded per request path through forms and sent.
 */
package com.example.jingpinji.view.fragment

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPStaticUtils
import com.example.jingpinji.FakeBackend
import com.example.jingpinji.R
import com.example.jingpinji.goodsJson
import com.example.jingpinji.view.MainActivity
import com.example.jingpinji.view.adapter.ShopAdapter
import com.example.jingpinji.waitUntil
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The tall screen qualifier lets the list and its header lay out many rows at once, so
 * findViewHolderForAdapterPosition finds the rows the tests tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h3000dp")
class ShopMainFragmentTest {
    /**
     * info deep-copies main_info before changing it, so this parsed tree stays as in the file
     * throughout a test.
     */
    private val cat = JsonParser.parseString(File("stubs/server/catalogue.json").readText()).asJsonObject
    /**
     * Keyed by request path; tests overwrite entries between steps and expect the next request on
     * that path to get the new body, while api/main_tj and api/click_tj are checked by what was
     * posted to them.
     */
    private val answers = mutableMapOf("api/goods" to goodsJson("g1", "g2"), "api/main_info" to cat["main_info"].toString(),
        "api/hz_in" to cat["hz"].toString(), "api/main_tj" to "{}", "api/click_tj" to "{}", "api/jd_h5" to """{"url":"https://m.jd.example/"}""")
    private lateinit var backend: FakeBackend
    private lateinit var activity: MainActivity
    private val list get() = activity.findViewById<RecyclerView>(R.id.ref_recyclerivew)
    private val adapter get() = list.adapter as ShopAdapter
    private val srl get() = activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout1)

    /**
     * Searches the adapter's header view rather than the activity, so lookups still work while the
     * header is scrolled off and detached.
     */
    private fun <T : View> hv(id: Int): T = adapter.header.findViewById(id)
    /**
     * One letter per id, in order: V for VISIBLE, G for anything else including INVISIBLE; a
     * visible seek bar then a gone tag row gives "VG".
     */
    private fun vis(vararg ids: Int) = ids.joinToString("") { if (hv<View>(it).visibility == View.VISIBLE) "V" else "G" }
    /**
     * Moves the main looper clock forward by ms and runs every task due in that span, such as
     * countdown ticks.
     */
    private fun pass(ms: Long = 3000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Takes and removes the oldest recorded activity start, or null when none is left, so each
     * check sees only starts made since the last call.
     */
    private fun next(): Intent? = shadowOf(activity).nextStartedActivity
    /**
     * StoreMainActivity with SOURCE=1, STOREID=m1 and an empty COUPONID becomes "StoreMain
     * COUPONID=,SOURCE=1,STOREID=m1"; an intent without extras gives just the name, and no start
     * gives null.
     */
    private fun opened() = next()?.let { i -> i.component!!.shortClassName.substringAfterLast('.').removeSuffix("Activity") +
        (i.extras?.keySet()?.sorted()?.joinToString(",", " ") { "$it=${i.extras!![it]}" } ?: "") }
    /**
     * Sleeps a wall-clock second, not looper time, so the click is not taken as a repeat of the
     * last one; the first test shows an immediate second click being refused with a toast.
     */
    private fun tap(v: View) = Thread.sleep(1000).also { v.performClick() }
    /**
     * One field from each form recorded for the path, in request order; getValue throws if a form
     * lacks the key.
     */
    private fun sent(path: String, key: String) = backend.forms(path).map { it.getValue(key) }
    /**
     * Adapter position 0 is the header, so item(1) is the first good: datas[0] is g1 and tapping
     * item(1) opens goods_id=g1.
     */
    private fun item(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun icon(i: Int) = hv<RecyclerView>(R.id.mainGrideView).findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Indexes the ViewPager's attached children, not its pages; with the default offscreen limit
     * of 1 only the current page and its neighbour are attached, which is why the banner test
     * raises the limit to 4.
     */
    private fun banner(i: Int) = (hv<XBanner>(R.id.banner).getChildAt(0) as ViewPager).getChildAt(i)
    /**
     * Arguments come as key and JSON-text pairs, each replacing or adding one field; an odd count
     * reads past the end of kv.
     */
    private fun info(vararg kv: String) = cat["main_info"].deepCopy().asJsonObject.apply {
        for (i in kv.indices step 2) add(kv[i], JsonParser.parseString(kv[i + 1]))
    }.toString()
    private fun icons(vararg s: String) = s.joinToString(",", "[", "]") {
        val (way, type, url) = it.split(" ")
        """{"way":$way,"type":$type,"url":"$url"}"""
    }
    /**
     * Each spec is "type|url|source|merchant" and coupon_id is c plus the source:
     * "1|/merchant|3|m3" gives coupon_id c3, while "1|/fuli||" leaves source and merchant empty
     * and coupon_id just c.
     */
    private fun rotate(vararg s: String) = s.joinToString(",", "[", "]") {
        val (type, url, source, id) = it.split("|")
        """{"type":$type,"url":"$url","param":{"source":"$source","merchant_id":"$id","coupon_id":"c$source"}}"""
    }

    /**
     * Returns the controller so a test can pause and resume later. Preferences are cleared and the
     * backend installed before setup() creates the activity, so no token or track key from an
     * earlier test is seen and the first requests reach this backend.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).also {
        SPStaticUtils.clear()
        backend = FakeBackend(answers)
        activity = it.setup().get()
        // The first load counts as done once the catalogue's track key is stored and the first
        // list entry has a real goods id.
        waitUntil { SPStaticUtils.getString("TRACKKEY") == "trk-home-1" && adapter.datas[0].goods_id.isNotEmpty() }
        pass(100)
    }

    private fun refresh(track: String = "trk-home-1") {
        srl.autoRefresh()
        pass()
        // With the default key, already stored since launch, this wait passes at once, so the
        // second test waits on the list contents instead.
        waitUntil { SPStaticUtils.getString("TRACKKEY") == track }
    }

    @Test
    fun openingFillsTheHomeScreenAndATapOpensTheGood() {
        launch()
        assertEquals(10, hv<RecyclerView>(R.id.mainGrideView).adapter!!.itemCount)
        assertEquals("新用户首单立减5元，活动截至本月底", hv<TextView>(R.id.myTextView).text.toString())
        // The token is stored only after launch, so the goods URL built on the tap carries tk.
        SPStaticUtils.put("TOKEN", "tk")
        tap(item(1))
        // Form 0 comes from the launch; the tap adds form 1 with position 123 and the stored track
        // key as access_token.
        waitUntil { backend.forms("api/main_tj").size == 2 }
        assertEquals(mapOf("access_token" to "trk-home-1", "is_quit" to "0", "position" to "123"), backend.forms("api/main_tj")[1])
        assertEquals("https://m.mall.example/goodsDetail?token=tk&goods_id=g1", next()!!.getStringExtra("URL"))
        // Clicked straight after the tap, with no wait in between, so it is refused with a toast
        // and starts nothing.
        item(1).performClick()
        assertEquals("请不要重复点击" to null, ShadowToast.getTextOfLatestToast() to next())
        item(1).findViewById<View>(R.id.tvStoreName).performClick()
        assertEquals("StoreMain COUPONID=,SOURCE=1,STOREID=m1", opened())
    }

    @Test
    fun refreshReplacesLoadMoreAppendsAndAnEmptyFirstPageShowsPlaceholders() {
        launch()
        // The refresh answer of only g3 replaces the list; the load-more then gets the same answer
        // as page 2 and appends it, giving two entries.
        answers["api/goods"] = goodsJson("g3")
        refresh()
        waitUntil { adapter.datas.map { it.goods_id } == listOf("g3") }
        srl.autoLoadMore()
        pass()
        waitUntil { adapter.datas.size == 2 }
        // An empty first page on refresh fills the list with six placeholder entries rather than
        // clearing it, and tapping one shows the network toast.
        answers["api/goods"] = """{"list":[]}"""
        srl.autoRefresh()
        pass()
        waitUntil { adapter.datas.size == 6 }
        // In order: launch page 1, refresh page 1, load-more page 2, refresh page 1, each asking
        // for 20.
        assertEquals(listOf("1/20", "1/20", "2/20", "1/20"), backend.forms("api/goods").map { it["page"] + "/" + it["count"] })
        tap(item(1))
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun headerAndServiceTilesFollowEachAnswer() {
        val controller = launch()
        waitUntil { vis(R.id.linearHd) == "V" }
        assertEquals("VVGGV", vis(R.id.seekBar, R.id.linear_tg, R.id.imgEmpJp, R.id.imgEmpDzNewTwo, R.id.viewfg))
        // Closing hides the tag row; the VIP button opens the VIP page through the URL extra.
        hv<View>(R.id.imgClose).performClick()
        hv<View>(R.id.imgVip).performClick()
        assertEquals("G https://m.mall.example/vip", vis(R.id.linear_tg) + " " + next()!!.getStringExtra("URL"))

        // Two focus icons, a rolling notice, track trk-2 and a type 1 template whose bg_colour
        // 123456 becomes the opaque root colour 0xFF123456; hz_in turns the VIP service off,
        // hiding imgVip.
        answers["api/main_info"] = info("focus_icon", icons("1 1 /store", "1 1 /jd"), "notice", """{"message_roll_status":1,"message_roll":"n2"}""",
            "channel", "[]", "keys", """{"track":"trk-2"}""", "template", """{"type":1,"param":{"bg_colour":"123456"}}""")
        answers["api/hz_in"] = """{"fill_service":1,"vip_service":0}"""
        refresh("trk-2")
        waitUntil { vis(R.id.imgVip) == "G" }
        assertEquals("VGVVVG", vis(R.id.mainGrideView, R.id.seekBar, R.id.linear_tg, R.id.imgEmpJp, R.id.linearHd, R.id.viewfg))
        assertEquals(0xFF123456.toInt(), (activity.findViewById<View>(R.id.linearRoot).background as ColorDrawable).color)
        // The tap is reported twice: to click_tj with the track key as type, and to main_tj at
        // position 13 with the same key as access_token.
        hv<View>(R.id.relaDK).performClick()
        waitUntil { backend.forms("api/click_tj").isNotEmpty() && "13" in sent("api/main_tj", "position") }
        assertEquals(mapOf("type" to "trk-2", "name" to "/exchange_credit"), backend.forms("api/click_tj")[0])
        assertEquals("trk-2", backend.forms("api/main_tj").first { it["position"] == "13" }["access_token"])

        // No icons, notice off, both services off and forty goods; the grid, tag row and linearHd
        // hide and the root colour ends at 0xFFF1F2F4.
        answers["api/main_info"] = info("focus_icon", "[]", "notice", """{"message_roll_status":0}""", "keys", """{"track":"trk-3"}""")
        answers["api/hz_in"] = """{"fill_service":0,"vip_service":0}"""
        answers["api/goods"] = goodsJson(*Array(40) { "g$it" })
        refresh("trk-3")
        waitUntil { vis(R.id.imgCz) == "G" }
        assertEquals("GGG", vis(R.id.relaGride, R.id.linear_tg, R.id.linearHd))
        assertEquals(0xFFF1F2F4.toInt(), (activity.findViewById<View>(R.id.linearRoot).background as ColorDrawable).color)

        // Forty goods make the list long enough that scrolling to its end detaches the header even
        // on the tall screen, as the null parent shows.
        list.scrollToPosition(adapter.itemCount - 1)
        pass(100)
        assertEquals(null, adapter.header.parent)
        val asked = backend.forms("api/main_info").size
        answers["api/main_info"] = info("keys", """{"track":"trk-4"}""")
        // With this flag set, a pause and resume makes the fragment ask main_info again; the
        // stored trk-4 and the cleared flag show the answer was applied, and the catalogue's icons
        // bring the grid back.
        SPStaticUtils.put("ISLOODING", true)
        controller.pause().resume()
        waitUntil { backend.forms("api/main_info").size == asked + 1 && SPStaticUtils.getString("TRACKKEY") == "trk-4" }
        assertEquals("VVV", vis(R.id.relaGride, R.id.seekBar, R.id.linear_tg))
        assertEquals(false, SPStaticUtils.getBoolean("ISLOODING"))
    }

    @Test
    fun rushSaleSlotsCountDownThenShowPriceOrShowPriceOrEnd() {
        // Slot one counts down from 2 s, slot two shows its price, slot three has ended and slot
        // four counts down from 3725 s, which is 01:02:05; the regexes allow one tick before
        // reading, and the double space is slot one's empty price.
        answers["api/main_info"] = info("rush_sale", """{"status":false,"list":[{"status":"0","surplus_ts":"2","reduce_price":"9.90"},
            {"status":"1","reduce_price":"19.90"},{"status":"2"},{"status":"0","surplus_ts":"3725"}]}""")
        launch()
        val texts = { listOf(R.id.tvStartTimeOne, R.id.tvPriceOne, R.id.tvPriceTwo, R.id.tvStartTimeFour).joinToString(" ") { hv<TextView>(it).text } }
        assertTrue(texts(), texts().matches(Regex("00:00:0[12]  19.90 01:02:0[45]")))
        assertEquals("GGVVG", vis(R.id.relaMiao, R.id.linearPriceOne, R.id.linearPriceTwo, R.id.tvEndTimeThree, R.id.linearPriceThree))
        // After 2.5 s slot one has run out, so its price 9.90 shows and its start time hides,
        // while slot four is down to 01:02:02 or 01:02:03.
        pass(2500)
        assertTrue(texts(), texts().matches(Regex(".* 9.90 19.90 01:02:0[23]")))
        assertEquals("VG", vis(R.id.linearPriceOne, R.id.tvStartTimeOne))
        answers["api/main_info"] = info("rush_sale", "null", "keys", """{"track":"trk-2"}""")
        refresh("trk-2")
        // A null rush_sale hides the slots; the extra 2 s checks that countdown ticks still
        // pending do not show them again.
        pass(2000)
        assertEquals("GG", vis(R.id.tvStartTimeFour, R.id.linearPriceOne))
    }

    @Test
    fun secToTime2FormatsMillisecondsAsHoursMinutesSeconds() {
        // Input is milliseconds cut to whole seconds: 999 gives 00:00:00, and 3_725_000 is 3725 s,
        // so 01:02:05. The fragment here is never attached.
        assertEquals(listOf("00:00:00", "00:00:00", "00:00:01", "00:00:59", "00:01:00", "01:02:05", "10:00:10"),
            listOf(0L, 999, 1000, 59_999, 60_000, 3_725_000, 36_010_000).map { ShopMainFragment().secToTime2(it) })
    }

    @Test
    fun focusIconsRouteByUrlAndTrackTheirTaps() {
        val urls = listOf("/contribution", "/exchange_credit", "/coupon_zone", "/hot_sale", "/fuli", "/invite", "/store",
            "/taobao", "/travel", "/charge-phone", "/pinduoduo", "/jd")
        // Way 1 type 1 icons route by url to native screens, the type 2 icon opens its url in the
        // web view, /meituan asks for location and way 2 /openapp.jd goes to the JD app.
        answers["api/main_info"] = info("focus_icon",
            icons(*urls.map { "1 1 $it" }.toTypedArray(), "1 2 https://h5.example/a", "1 1 /meituan", "2 1 /openapp.jd"))
        launch()
        SPStaticUtils.put("TOKEN", "tk")
        assertEquals(listOf("BD", "ZkGood", "CoupGood", "HotSale TZFLAG=1", "JPFL", "YqFriend", "ShopDp", "ThirdTbAct ACTFLAG=1",
            "CX", "CZHF", "ThirdAct ACTFLAG=2", "ThirdAct ACTFLAG=4", "X5WebView TYPE=1,URL=https://h5.example/a"),
            (0..12).map { icon(it).performClick(); opened() })
        icon(13).performClick()
        // Drops any start the location icon made, so the JD checks begin from an empty queue.
        next()
        assertEquals(listOf("android.permission-group.LOCATION"), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        icon(14).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先安装京东App" }
        // Without this package the JD icon only shows a toast; once it is installed, the same icon
        // opens the jd_h5 url with ACTION_VIEW.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.jingdong.app.mall" })
        icon(14).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("${Intent.ACTION_VIEW} https://m.jd.example/", next()!!.run { "$action $dataString" })
        // Fifteen reports: the twelve routed urls, with /charge-phone sent as /charge_phone, plus
        // /meituan and one /jd for each JD tap, the toast-only one included.
        waitUntil { backend.forms("api/click_tj").size == 15 }
        assertEquals((urls.map { if (it == "/charge-phone") "/charge_phone" else it } + listOf("/meituan", "/jd", "/jd")).sorted(),
            sent("api/click_tj", "name").sorted())
        // The empty position is the launch's report; three of the taps add positions 13, 14 and
        // 15.
        assertEquals(listOf("", "13", "14", "15"), sent("api/main_tj", "position").sorted())
    }

    @Test
    fun loginOnlyRoutesOpenLoginWithoutToken() {
        // No token is stored, so each login-only icon and both banners open ZhLog, while /store,
        // the sixth icon, still opens ShopDp.
        answers["api/main_info"] = info("focus_icon",
            icons("1 1 /contribution", "1 1 /fuli", "1 1 /invite", "1 1 /travel", "2 1 /openapp.jd", "1 1 /store"),
            "rotate", rotate("1|/fuli||", "1|/invite||"))
        launch()
        assertEquals(List(5) { "ZhLog" } + "ShopDp" + List(2) { "ZhLog" },
            (0..5).map { icon(it).performClick(); opened() } + (0..1).map { tap(banner(it)); opened() })
        waitUntil { backend.forms("api/main_tj").size == 4 }
        assertEquals(listOf("", "14", "15", "16"), sent("api/main_tj", "position").sorted())
    }

    @Test
    fun bannerChannelAndTileTapsRoute() {
        // Source 1 and 3 banners open StoreMain and source 2 opens StoreCarMain, and only source 3
        // passes its coupon id c3; the type 2 banner opens its url in the web view with VALUE 2.
        answers["api/main_info"] = info("rotate", rotate("1|/merchant|1|m1", "1|/merchant|2|m2", "1|/merchant|3|m3", "2|https://h5.example/b||"))
        launch()
        SPStaticUtils.put("TOKEN", "tk")
        (hv<XBanner>(R.id.banner).getChildAt(0) as ViewPager).offscreenPageLimit = 4
        // Lets the layout pass attach all four banner pages under the raised offscreen limit, so
        // banner(0) to banner(3) exist.
        pass(100)
        // The last tile opens the sale page with the stored token tk in its URL.
        val tiles = listOf(R.id.relativeJp, R.id.relativeYx, R.id.relativeDz, R.id.relaDK, R.id.relaDZ, R.id.relaHot, R.id.relaXPSJ, R.id.relaMiao)
        assertEquals(listOf("StoreMain COUPONID=,SOURCE=1,STOREID=m1", "StoreCarMain SOURCE=2,STOREID=m2",
            "StoreMain COUPONID=c3,SOURCE=3,STOREID=m3", "X5WebView URL=https://h5.example/b,VALUE=2", "Good ID=1,TITLE=精品好货,TYPE=0",
            "Good ID=2,TITLE=优选日用,TYPE=1", "Good ID=3,TITLE=低价数码,TYPE=2", "ZkGood", "DZ", "MXGood TITLE=明星商品",
            "Good TITLE=新品上架,TYPE=3", "X5WebView URL=https://m.mall.example/saleGoods?token=tk"),
            (0..3).map { tap(banner(it)); opened() } + tiles.map { tap(hv(it)); opened() })
        waitUntil { backend.forms("api/click_tj").size == 8 }
        // The eight reports are /banner1 to /banner4 plus four of the tiles.
        assertEquals(((1..4).map { "/banner$it" } + listOf("/exchange_credit", "/low_price", "/best_goods", "/new_goods")).sorted(),
            sent("api/click_tj", "name").sorted())
    }
}
