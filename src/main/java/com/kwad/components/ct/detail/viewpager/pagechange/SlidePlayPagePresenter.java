/*
 * Wires page-change handling into the slide-play view pager taken from the caller context. When a
 * page is selected, the presenter records it, works out whether the move was forward or back,
 * tells the adapter the page is selected with false, updates the pager's target bound and marks
 * the current template selected. When scrolling ends, the adapter is told again with true, at most
 * once per newly settled page.
 */
package com.kwad.components.ct.detail.viewpager.pagechange;

import androidx.viewpager.widget.ViewPager;

import com.kwad.components.ct.detail.viewpager.SlidePlayTouchViewPager;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager;
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPagerListeners;
import com.kwad.components.ct.detail.viewpager.SlidePlayBasePresenter;
import com.kwad.components.ct.response.model.CtAdTemplate;

public final class SlidePlayPagePresenter extends SlidePlayBasePresenter {
    private int lastScrollEndIndex = -1;
    /**
     * Starts at 0, so a first selection of position 0 counts as a move to the previous page.
     */
    private int selectedPage;
    private SlidePlayViewPager viewPager;

    @Override
    public final void onBind() {
        super.onBind();
        // callerContext.slidePlayViewPager must be non-null by now, or registering the listener
        // throws.
        this.viewPager = this.callerContext.slidePlayViewPager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // Direction is decided against the previously selected page
                SlidePlayTouchViewPager.TargetBoundUpdatedType targetBoundUpdatedType = SlidePlayTouchViewPager.TargetBoundUpdatedType.ON_MOVE_TO_PRE;
                // Example: from page 3, position 4 gives next, while 3 or 2 give previous.
                if (position > SlidePlayPagePresenter.this.selectedPage) {
                    targetBoundUpdatedType = SlidePlayTouchViewPager.TargetBoundUpdatedType.ON_MOVE_TO_NEXT;
                }
                SlidePlayPagePresenter.this.selectedPage = position;
                // Without an adapter only the notification is skipped; the bound update and flag
                // still run.
                if (SlidePlayPagePresenter.this.viewPager.getAdapter() != null) {
                    SlidePlayPagePresenter.this.viewPager.getAdapter().notifyPageSelected(position, false);
                }
                SlidePlayPagePresenter.this.viewPager.updateTargetBound(targetBoundUpdatedType);
                CtAdTemplate currentData = SlidePlayPagePresenter.this.viewPager.getCurrentData();
                if (currentData == null) {
                    return;
                }
                // The flag is set only when the pager reports current data.
                currentData.mHasSelected = true;
            }
        });
        this.viewPager.setOnPageScrollEndListener(new SlidePlayViewPagerListeners.PageScrollEndListener() {
            @Override
            public final void onPageScrollEnd() {
                int currentItem = SlidePlayPagePresenter.this.callerContext.slidePlayViewPager.getCurrentItem();
                // Each page notifies once per arrival. lastScrollEndIndex starts at -1, so the first
                // settling notifies whichever page it is.
                if (SlidePlayPagePresenter.this.lastScrollEndIndex == currentItem) {
                    return;
                }
                // Recorded before notifying, so repeated scroll-end callbacks on the same item
                // stay silent.
                SlidePlayPagePresenter.this.lastScrollEndIndex = currentItem;
                if (SlidePlayPagePresenter.this.viewPager.getAdapter() != null) {
                    SlidePlayPagePresenter.this.viewPager.getAdapter().notifyPageSelected(currentItem, true);
                }
            }
        });
    }
}
