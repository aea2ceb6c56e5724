// Stand-in for the ad SDK's feed pager: SDK adapter, current template and a listener for settled scrolls.
package com.kwad.components.ct.detail.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.kwad.components.ct.response.model.CtAdTemplate;

public class SlidePlayViewPager extends SlidePlayTouchViewPager {
    private SlidePlayViewPagerListeners.PageScrollEndListener pageScrollEndListener;

    public SlidePlayViewPager(Context context) {
        this(context, null);
    }

    public SlidePlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && pageScrollEndListener != null) {
                    pageScrollEndListener.onPageScrollEnd();
                }
            }
        });
    }

    @Override
    public SlidePlayPagerAdapter getAdapter() {
        return (SlidePlayPagerAdapter) super.getAdapter();
    }

    public CtAdTemplate getCurrentData() {
        SlidePlayPagerAdapter adapter = getAdapter();
        return adapter == null ? null : adapter.getData(getCurrentItem());
    }

    public void setOnPageScrollEndListener(SlidePlayViewPagerListeners.PageScrollEndListener listener) {
        pageScrollEndListener = listener;
    }
}
