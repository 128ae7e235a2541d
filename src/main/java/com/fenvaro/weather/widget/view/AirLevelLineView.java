/*
 * Draws an air-quality scale: a left label and a right-aligned label above a horizontal bar split
 * into six equal coloured segments, one per level. init computes every size once from dp constants
 * and the screen width and builds the paints, and onDraw lays out the labels and segments from
 * those fields. setValue maps a reading to a level index through WeatherUtils.getAirLevel and
 * marks the view selected, so the next draw thickens that level's segment. setSelect turns the
 * thickening on or off without changing the index, and onMeasure uses the fixed viewHeight when
 * the height is wrap_content.
 */
package com.fenvaro.weather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

public class AirLevelLineView extends View {

    public static final String TAG = AirLevelLineView.class.getSimpleName();
    public int viewHeight;
    public static final int LINE_MARGIN = 22;
    public static final int LINE_WIDTH = 25;
    public static final int VALUE_TEXT_SZIE = 15;
    public float lineMargin;
    public float lineW;
    /**
     * Stroke width for the selected level's segment, thicker than lineW so that segment stands out
     * from the rest of the bar.
     */
    public float lineWW;
    public float levelWidth;
    public float lineHeight;
    public Paint mainPaint;
    public Paint textPaint;
    public Paint haloPaint;
    public float valueTextSize;
    public int position;
    public int value;
    public boolean isSelect = false;


    public AirLevelLineView(Context context) {
        super(context);
        init();

    }

    public AirLevelLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AirLevelLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AirLevelLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        lineMargin = WeatherUtils.dp2px(LINE_MARGIN);
        // Segment width comes from the full screen width, not the view's own width: with a 1080 px
        // screen and a 66 px margin each segment is (1080 - 132) / 6 = 158 px, so the six segments
        // end at 1014 px, which is one margin from the right edge only when the view spans the
        // screen.
        levelWidth = (outMetrics.widthPixels - 2 * WeatherUtils.dp2px(LINE_MARGIN)) / 6f;
        lineHeight = WeatherUtils.dp2px(LINE_MARGIN);
        lineW = WeatherUtils.dp2px(LINE_WIDTH);
        lineWW = WeatherUtils.dp2px(30);
        valueTextSize = WeatherUtils.dp2px(VALUE_TEXT_SZIE);
        viewHeight = (int) WeatherUtils.dp2px(50);


        mainPaint = new Paint();
        mainPaint.setColor(Color.WHITE);
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(lineW);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(valueTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(lineW);

        haloPaint = new Paint();
        haloPaint.setColor(Color.WHITE);
        haloPaint.setTextSize(valueTextSize);
        haloPaint.setAntiAlias(true);
        haloPaint.setStrokeWidth(lineW);
        haloPaint.setStyle(Paint.Style.STROKE);

        haloPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the stroke for the segment at index: lineWW only when a value has been selected and
     * index equals the level position, otherwise lineW. It is called before every segment so the
     * width used for the previous segment never carries over.
     */
    private void resetStrokeWidth(int index) {

        if (isSelect) {
            if (position == index) {
                mainPaint.setStrokeWidth(lineWW);
            } else {
                mainPaint.setStrokeWidth(lineW);
            }
        } else {
            mainPaint.setStrokeWidth(lineW);
        }
    }

    public float getLevelWidth() {
        return levelWidth;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label baseline sits lineW/2 above the vertical centre while the bar's centre line
        // sits lineW/2 below it, so with the normal stroke the bar's top edge lies on the centre
        // and the text clears it by lineW/2.
        canvas.drawText(getContext().getString(R.string.co_excellent), lineMargin, viewHeight / 2f - lineW / 2f, textPaint);

        String str = getContext().getString(R.string.co_serious_pollution);
        Rect bounds = new Rect();
        // The right label is measured so that its right edge, not its start, lands one margin in
        // from the view's right edge.
        textPaint.getTextBounds(str, 0, str.length(), bounds);
        int width = bounds.width();

        canvas.drawText(str, getWidth() - lineMargin - width, viewHeight / 2f - lineW / 2f, textPaint);

        mainPaint.setColor(Color.BLACK);
        canvas.drawColor(Color.TRANSPARENT);

        //空气质量优
        resetStrokeWidth(0);
        float top = viewHeight / 2f + lineW / 2f;
        mainPaint.setColor(getResources().getColor(R.color.air_level_0));
        // Segment n spans from lineMargin + n * levelWidth to lineMargin + (n + 1) * levelWidth,
        // so adjacent segments share an endpoint and no gap opens between them.
        canvas.drawLine(lineMargin, top, lineMargin + levelWidth, top, mainPaint);
        //良
        resetStrokeWidth(1);
        mainPaint.setColor(getResources().getColor(R.color.air_level_1));
        canvas.drawLine(lineMargin + levelWidth, top, lineMargin + levelWidth * 2, top, mainPaint);
        //轻度污染
        resetStrokeWidth(2);
        mainPaint.setColor(getResources().getColor(R.color.air_level_2));
        canvas.drawLine(lineMargin + levelWidth * 2, top, lineMargin + levelWidth * 3, top, mainPaint);
        //中度污染
        resetStrokeWidth(3);
        mainPaint.setColor(getResources().getColor(R.color.air_level_3));
        canvas.drawLine(lineMargin + levelWidth * 3, top, lineMargin + levelWidth * 4, top, mainPaint);
        //重度污染
        resetStrokeWidth(4);
        mainPaint.setColor(getResources().getColor(R.color.air_level_4));
        canvas.drawLine(lineMargin + levelWidth * 4, top, lineMargin + levelWidth * 5, top, mainPaint);
        //严重污染
        resetStrokeWidth(5);
        mainPaint.setColor(getResources().getColor(R.color.air_level_5));
        canvas.drawLine(lineMargin + levelWidth * 5, top, lineMargin + levelWidth * 6, top, mainPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a default size first; when neither dimension is wrap_content none of the
        // branches runs and that default stands. A wrap_content width still takes the spec size,
        // so the bar keeps the width the parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSpecSize, viewHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSpecSize, viewHeight);
        }
    }

    /**
     * Clearing the selection draws every segment at lineW but keeps position, so setting it true
     * again highlights the same level.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        invalidate();
    }

    /**
     * Any call selects the view and makes position the level index. If getAirLevel yields a number
     * outside 0 to 5, no segment is thickened, because resetStrokeWidth only compares against 0 to
     * 5.
     */
    public void setValue(int value) {
        isSelect = true;

        this.value = value;
        this.position = WeatherUtils.getAirLevel(value);

        invalidate();
    }
}
