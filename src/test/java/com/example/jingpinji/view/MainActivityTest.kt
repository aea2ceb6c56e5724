/*
 * Opens MainActivity against a three-item goods answer. Checks that the adapter lists the items in
 * answer order by name, and that exactly one goods request was sent, for page 1 with count 20.
 */
package com.example.jingpinji.view

import androidx.recyclerview.widget.RecyclerView
import com.example.jingpinji.FakeBackend
import com.example.jingpinji.R
import com.example.jingpinji.goodsJson
import com.example.jingpinji.model.bean.GoodItem
import com.example.jingpinji.view.adapter.ShopAdapter
import com.example.jingpinji.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsFirstGoodsPageInGrid() {
        val backend = FakeBackend(mapOf("api/goods" to goodsJson("g1", "g2", "g3")))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.ref_recyclerivew)
        val adapter = list.adapter as ShopAdapter
        // datas starts empty, hence firstOrNull; seeing g1 first means the answer has been
        // applied.
        waitUntil { adapter.datas.firstOrNull()?.goods_id == "g1" }
        assertEquals(listOf("商品g1", "商品g2", "商品g3"), adapter.datas.map { (it as GoodItem).name })
        assertEquals(listOf(mapOf("page" to "1", "count" to "20")), backend.forms("api/goods"))
    }
}
