// Stand-in for the ad SDK's feed pager adapter: one blank page per template, page notices forwarded to onPageSelected.
package com.kwad.components.ct.detail.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.kwad.components.ct.response.model.CtAdTemplate;

import java.util.List;

public class SlidePlayPagerAdapter extends PagerAdapter {
    private final List<CtAdTemplate> templates;

    public SlidePlayPagerAdapter(List<CtAdTemplate> templates) {
        this.templates = templates;
    }

    public CtAdTemplate getData(int position) {
        return position >= 0 && position < templates.size() ? templates.get(position) : null;
    }

    public void notifyPageSelected(int position, boolean scrollEnd) {
        onPageSelected(position, scrollEnd);
    }

    protected void onPageSelected(int position, boolean scrollEnd) {
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
