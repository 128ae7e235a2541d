package com.fenvaro.app.base.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one a page of a ViewPager2, the current page's dot white and the others dim.
 * With a located city the first dot is drawn as a ring, the mark of the location page.
 */
public class ViewPager2Indicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mCount;
    private int mCurrent;
    private boolean mHasLocation;

    private final ViewPager2.OnPageChangeCallback mCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    public ViewPager2Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
    }

    public void setupWithViewPager(ViewPager2 viewPager, int count) {
        mCount = count;
        viewPager.unregisterOnPageChangeCallback(mCallback);
        viewPager.registerOnPageChangeCallback(mCallback);
        setCurrentItem(viewPager.getCurrentItem());
        requestLayout();
    }

    public void setCurrentItem(int position) {
        mCurrent = position;
        invalidate();
    }

    public void setHasLocation(boolean hasLocation) {
        mHasLocation = hasLocation;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap;
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? Color.WHITE : 0x80FFFFFF);
            boolean ring = i == 0 && mHasLocation;
            mPaint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
            mPaint.setStrokeWidth(mRadius / 2);
            canvas.drawCircle(x, y, ring ? mRadius * 0.75f : mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
