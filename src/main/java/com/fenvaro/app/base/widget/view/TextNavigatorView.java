package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * A scrolling strip of page titles for a ViewPager2: a tap on a title turns to its page, and the
 * current page's title is selected.
 */
public class TextNavigatorView extends TabLayout {

    private ViewPager2 mViewPager;
    private TabLayoutMediator mMediator;

    public TextNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        mViewPager = viewPager;
    }

    /** One title a page of the pager given to setupWithViewPager, whose adapter is set. */
    public void setTitleArray(List<String> titles) {
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(this, mViewPager, (tab, position) -> tab.setText(titles.get(position)));
        mMediator.attach();
    }
}
