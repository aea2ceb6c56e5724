// Stand-in for the ad SDK's feed pager listeners: only the scroll-end listener.
package com.kwad.components.ct.detail.viewpager;

public interface SlidePlayViewPagerListeners {
    interface PageScrollEndListener {
        void onPageScrollEnd();
    }
}
