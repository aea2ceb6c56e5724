/*
 * Checks SlidePlayPagePresenter against the stub pager: bind installs a recording SDK adapter,
 * sets the start page, shows the pager and binds the presenter through a caller context. Every
 * page notice is kept in notices as "position scrollEnd", while lastTargetBoundUpdatedType and
 * each template's mHasSelected show the rest of the presenter's work. Page moves are smooth
 * scrolls that only progress while frames draws.
 */
package com.kwad.components.ct.detail.viewpager.pagechange

import android.app.Activity
import android.graphics.Canvas
import android.os.Looper
import com.kwad.components.ct.detail.viewpager.SlidePlayCallerContext
import com.kwad.components.ct.detail.viewpager.SlidePlayPagerAdapter
import com.kwad.components.ct.detail.viewpager.SlidePlayTouchViewPager.TargetBoundUpdatedType.ON_MOVE_TO_NEXT
import com.kwad.components.ct.detail.viewpager.SlidePlayTouchViewPager.TargetBoundUpdatedType.ON_MOVE_TO_PRE
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager
import com.kwad.components.ct.response.model.CtAdTemplate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SlidePlayPagePresenterTest {
    private val templates = List(3) { CtAdTemplate() }
    private val notices = mutableListOf<String>()
    private val pager = SlidePlayViewPager(Robolectric.buildActivity(Activity::class.java).setup().get())

    private fun bind(startPage: Int = 0) {
        pager.adapter = object : SlidePlayPagerAdapter(templates) {
            override fun onPageSelected(position: Int, scrollEnd: Boolean) {
                notices += "$position $scrollEnd"
            }
        }
        // Set before the presenter is bound, so the start page arrives with no selection notice.
        pager.currentItem = startPage
        (pager.context as Activity).setContentView(pager)
        SlidePlayPagePresenter().bind(SlidePlayCallerContext(pager))
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Robolectric lays the window out but never draws it, so the test draws a frame as the screen would.
    private fun frames() = repeat(60) {
        // Sixty frames of 16 ms, about a second; ViewPager advances a smooth scroll in
        // computeScroll, which runs during draw, and reports SCROLL_STATE_IDLE only once the
        // scroll ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        pager.rootView.draw(Canvas())
    }

    private fun select(page: Int) {
        pager.setCurrentItem(page, true)
        frames()
    }

    private fun swipeBack() {
        pager.beginFakeDrag()
        // Twenty pixels is too short a drag to change page, so the pager settles back on the
        // current one.
        pager.fakeDragBy(-20f)
        pager.endFakeDrag()
        frames()
    }

    @Test
    fun selectingAndSettlingNotifiesTheSdkAdapter() {
        bind()
        select(2)
        assertEquals(listOf("2 false", "2 true"), notices)
        assertEquals(ON_MOVE_TO_NEXT, pager.lastTargetBoundUpdatedType)
        select(1)
        assertEquals(listOf("2 false", "2 true", "1 false", "1 true"), notices)
        assertEquals(ON_MOVE_TO_PRE, pager.lastTargetBoundUpdatedType)
        // Page 0 was only the start page and never selected, so its flag stays false.
        assertEquals(listOf(false, true, true), templates.map { it.mHasSelected })
    }

    @Test
    fun directionIsNextOnlyForALaterPage() {
        bind(startPage = 1)
        for ((page, type) in listOf(0 to ON_MOVE_TO_PRE, 2 to ON_MOVE_TO_NEXT, 1 to ON_MOVE_TO_PRE)) {
            select(page)
            assertEquals(type, pager.lastTargetBoundUpdatedType)
        }
    }

    @Test
    fun settlingNotifiesOncePerArrival() {
        bind()
        swipeBack()
        select(1)
        swipeBack()
        select(0)
        // Settling on start page 0 reports "0 true" once; page 1 has already reported "1 true" on
        // arrival, so the later drag and settle there add nothing.
        assertEquals(listOf("0 true", "1 false", "1 true", "0 false", "0 true"), notices)
    }
}
