// Stand-in for the ad SDK's feed caller context: hands the pager to the bound presenters.
package com.kwad.components.ct.detail.viewpager;

public class SlidePlayCallerContext {
    public SlidePlayViewPager slidePlayViewPager;

    public SlidePlayCallerContext(SlidePlayViewPager slidePlayViewPager) {
        this.slidePlayViewPager = slidePlayViewPager;
    }
}
