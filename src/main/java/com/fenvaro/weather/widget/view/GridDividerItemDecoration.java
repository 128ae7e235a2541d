package com.fenvaro.weather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.utils.WeatherUtils;

/**
 * Lines between the cells of a grid: a horizontal line under every row but the last and a
 * vertical line after every column but the last, each inset by a margin from the cell's ends.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final float mMargin;
    private final boolean mHorizontal;
    private final boolean mVertical;
    private int mColumns = 1;

    /** Width and margin in dp; horizontal and vertical pick the lines drawn. */
    public GridDividerItemDecoration(Context context, int widthDp, int marginDp, boolean horizontal, boolean vertical, int color) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(WeatherUtils.dp2px(widthDp));
        mMargin = WeatherUtils.dp2px(marginDp);
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    /** The number of columns of the grid. */
    public void setLow(int columns) {
        mColumns = Math.max(1, columns);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        int total = state.getItemCount();
        int lastRowStart = (total - 1) / mColumns * mColumns;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            if (mHorizontal && position < lastRowStart) {
                c.drawLine(child.getLeft() + mMargin, child.getBottom(), child.getRight() - mMargin, child.getBottom(), mPaint);
            }
            if (mVertical && position % mColumns != mColumns - 1) {
                c.drawLine(child.getRight(), child.getTop() + mMargin, child.getRight(), child.getBottom() - mMargin, mPaint);
            }
        }
    }
}
