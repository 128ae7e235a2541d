package com.fenvaro.weather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvaro.weather.R;

/**
 * One dot per page of the city pager, the current page's dot opaque. When the first city is the
 * located one its dot is the location mark.
 */
public class TabIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float gap;
    private ViewPager viewPager;
    protected boolean firstLocated;
    protected int count;
    protected int current;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        gap = 6 * density;
        paint.setColor(0xFFFFFFFF);
    }

    public void setupViewPager(ViewPager viewPager, boolean firstLocated) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(this);
        this.viewPager = viewPager;
        this.firstLocated = firstLocated;
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * dotSize + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * dotSize + Math.max(0, count - 1) * gap;
        float x = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            int alpha = i == current ? 255 : 110;
            if (i == 0 && firstLocated) {
                Drawable mark = ContextCompat.getDrawable(getContext(), R.mipmap.ic_home_gps);
                if (mark != null) {
                    mark.setBounds((int) (x - dotSize / 2), (int) (cy - dotSize), (int) (x + dotSize * 1.5f), (int) (cy + dotSize));
                    mark.setAlpha(alpha);
                    mark.draw(canvas);
                }
            } else {
                paint.setAlpha(alpha);
                canvas.drawCircle(x + dotSize / 2, cy, dotSize / 2, paint);
            }
            x += dotSize + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
