package com.fenvaro.app.base.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.widget.view.TabIndicator;

/**
 * The city pager's dots (TabIndicator) for a ViewPager2: one a page, the current page's opaque,
 * the first the location mark when the located city is saved.
 */
public class ViewPager2Indicator extends TabIndicator {

    private final ViewPager2.OnPageChangeCallback mCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    public ViewPager2Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager2 viewPager, int count) {
        this.count = count;
        viewPager.unregisterOnPageChangeCallback(mCallback);
        viewPager.registerOnPageChangeCallback(mCallback);
        setCurrentItem(viewPager.getCurrentItem());
        requestLayout();
    }

    public void setCurrentItem(int position) {
        onPageSelected(position);
    }

    public void setHasLocation(boolean hasLocation) {
        firstLocated = hasLocation;
        invalidate();
    }
}
