// Stand-in for the ad SDK's touch pager: keeps the last target-bound update so it can be observed.
package com.kwad.components.ct.detail.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SlidePlayTouchViewPager extends ViewPager {
    public enum TargetBoundUpdatedType {
        ON_MOVE_TO_NEXT, ON_MOVE_TO_PRE
    }

    private TargetBoundUpdatedType lastTargetBoundUpdatedType;

    public SlidePlayTouchViewPager(Context context) {
        this(context, null);
    }

    public SlidePlayTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTargetBound(TargetBoundUpdatedType type) {
        lastTargetBoundUpdatedType = type;
    }

    public TargetBoundUpdatedType getLastTargetBoundUpdatedType() {
        return lastTargetBoundUpdatedType;
    }
}
