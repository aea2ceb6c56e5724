// Stand-in for the ad SDK's pager presenter base: only what SlidePlayPagePresenter uses.
package com.kwad.components.ct.detail.viewpager;

public class SlidePlayBasePresenter {
    public SlidePlayCallerContext callerContext;

    public void bind(SlidePlayCallerContext callerContext) {
        this.callerContext = callerContext;
        onBind();
    }

    public void onBind() {
    }
}
