/*
 * Draws one day's air-quality reading as a vertical bar: a grey track, a coloured fill rising from
 * the bottom in proportion to the value, the number above and week and date labels below. setData
 * sets the reading at once, while setDataDoAnim starts a one-second ValueAnimator that steps value
 * from 0 to the target and redraws on every frame. setData cancels any running animation so it
 * cannot later overwrite the value. init derives the sizes from dp constants and a third of the
 * screen height. When a touch is released, the view shows a reused popup with the value, schedules
 * its dismissal and reports its position to the registered listener.
 */
package com.fenvaro.weather.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvaro.weather.R;
import com.fenvaro.weather.dialog.AirValuePopupWindow;
import com.fenvaro.weather.utils.WeatherUtils;

public class AirStripLineView extends View {

    public static final String TAG = AirStripLineView.class.getSimpleName();
    public int viewWidth;
    public int viewHeight;
    public float lineMargin;
    public float lineW;
    public float lineWW;
    public float lineWidth;
    public float lineHeight;
    public float valueHeight;
    public float startX;
    public float startY;
    public float valueTextSize;
    public float dateTextSize;
    public Paint mainPaint;
    public Paint textPaint;
    /**
     * Upper reference for the fill; the fill is scaled against valueMax + 50 rather than valueMax
     * itself.
     */
    public int valueMax;
    public static final int LINE_MARGIN = 22;
    public static final int LINE_WIDTH = 25;
    public static final int VALUE_TEXT_SZIE = 15;
    public static final int DATE_TEXT_SZIE = 13;
    public String dateText;
    public String weekText;
    public boolean isSelect;

    public int position;
    public int value;
    /**
     * Index of the chosen day; when it equals position, the week and date labels use the selected
     * text colour.
     */
    public int choosePosition;
    public ValueAnimator valueAnimator;
    public IOnStripClickListener onStripClickListener;
    public int pos = -1;
    public AirValuePopupWindow airValuePopupWindow;
    /**
     * Pending popup dismissal, kept so that the next tap can cancel it before scheduling a new
     * one.
     */
    private Runnable dismissRunnable;

    public AirStripLineView(Context context) {
        super(context);
        init();

    }

    public AirStripLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AirStripLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AirStripLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        Point screenMetrics = WeatherUtils.getScreenMetrics(getContext());

        viewWidth = (int) WeatherUtils.dp2px(50);
        // The height is a third of the screen height. lineHeight below is that height minus 80 dp,
        // which leaves room for the value text above the track and the two label lines beneath it.
        viewHeight = screenMetrics.y / 3;

        lineMargin = WeatherUtils.dp2px(LINE_MARGIN);
        lineWidth = WeatherUtils.dp2px(LINE_WIDTH);
        lineHeight = viewHeight - (int) WeatherUtils.dp2px(80);
        lineW = WeatherUtils.dp2px(LINE_WIDTH);
        lineWW = WeatherUtils.dp2px(30);
        dateTextSize = WeatherUtils.dp2px(DATE_TEXT_SZIE);
        valueTextSize = WeatherUtils.dp2px(VALUE_TEXT_SZIE);

        // The track is drawn at half of viewWidth while the texts are centred on getWidth() / 2,
        // so they line up only when the measured width is viewWidth, as with a wrap_content width.
        startX = viewWidth / 2f;
        // The track begins one value-text height plus 10 dp down, leaving the band where onDraw
        // puts the number with its baseline at valueTextSize.
        startY = valueTextSize + WeatherUtils.dp2px(10);


        mainPaint = new Paint();
        mainPaint.setColor(Color.WHITE);
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(lineW);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);


    }
    /**
     * The popup is created on first use and then reused, placed at the given x and 20 dp below y.
     * The previous runnable is removed before a new one is posted, so repeated taps keep the popup
     * up until one second after the latest tap rather than letting an earlier timer close it.
     */
    private void showAirDescView(int x, int y, int value){
        if(airValuePopupWindow==null){
            airValuePopupWindow = new AirValuePopupWindow(getContext());
        }
        airValuePopupWindow.setData(x,(int)(y + WeatherUtils.dp2px(20)),value);

        getHandler().removeCallbacks(dismissRunnable);
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                if(airValuePopupWindow !=null){
                    airValuePopupWindow.dismiss();
                }
            }
        };
        getHandler().postDelayed(dismissRunnable,1000);

    }

    /**
     * Cancelling first keeps two animators from writing value at once. Each frame copies the
     * animated integer into value and invalidates, so onDraw recomputes the fill height, colour
     * and number from it.
     */
    private void startAnimator(int start, int end, long duration) {
        if (valueAnimator != null) valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                AirStripLineView.this.value = Integer.valueOf(String.valueOf(valueAnimator.getAnimatedValue()));
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the touch is released, the parent is allowed to intercept touches again.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The popup is anchored at the view's horizontal centre in its parent's coordinates and at
        // the touch's screen y. A listener must be registered before the first tap, since it is
        // called on every release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d(TAG, "onTouchEvent:   " + position);
            int centerX = (getLeft()+getRight())/2;
            showAirDescView(centerX,(int)event.getRawY(),value);
            onStripClickListener.onStripClick(position);
        }
        // Returning true for every event consumes ACTION_DOWN, which Android requires before it
        // sends this view the later ACTION_UP.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);
        mainPaint.setStrokeWidth(lineW);
        mainPaint.setColor(getResources().getColor(R.color.item_view_bot_divi_bg1));
        // The grey track runs from startY down to startY + lineHeight; the coloured fill is drawn
        // over its lower part afterwards.
        canvas.drawLine(startX, startY, startX, startY + lineHeight, mainPaint);
        // The fill colour is picked from the current value on every draw, so it follows the
        // animated value too.
        mainPaint.setColor(getResources().getColor(WeatherUtils.getAirBackgroundColor(value)));
        // Both operands go through dp2px, so with a proportional conversion the ratio is value /
        // (valueMax + 50). For example, value 100 with valueMax 150 fills 100 / 200, half the
        // track, and even a value equal to valueMax stops short of the top.
        valueHeight = (WeatherUtils.dp2px(value) / WeatherUtils.dp2px(valueMax + 50)) * lineHeight;
        // The fill is drawn from the track's bottom upward by valueHeight.
        canvas.drawLine(startX, startY + lineHeight, startX, startY + lineHeight - valueHeight, mainPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(valueTextSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(value + "", getWidth() / 2f, valueTextSize, textPaint);

        textPaint.setTextSize(dateTextSize);
        textPaint.setTypeface(Typeface.DEFAULT);
        if (position == choosePosition) {
            textPaint.setColor(getResources().getColor(R.color.textColorSelected));
        } else {
            textPaint.setColor(getResources().getColor(R.color.textColorSixary));
        }
        float padding1 = WeatherUtils.dp2px(10);
        float padding2 = WeatherUtils.dp2px(15);
        // The week label sits dateTextSize plus 10 dp below the track's end, and the date label
        // one more text size plus 5 dp further down, both centred horizontally.
        canvas.drawText(weekText, getWidth() / 2f, startY + lineHeight + dateTextSize + padding1, textPaint);
        canvas.drawText(dateText, getWidth() / 2f, startY + lineHeight + dateTextSize * 2 + padding2, textPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Each wrap_content dimension takes the fixed viewWidth or viewHeight, and the other takes
        // the spec size. When neither is wrap_content, the size measured by super stays.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(viewWidth, heightSpecSize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSpecSize, viewHeight);
        }
    }

    /**
     * Sets the reading at once without animating; cancelling first stops a running animator from
     * overwriting value on its next frame.
     */
    public void setData(int position, int value, int valueMax, int choosePosition, String dateText, String weekText) {
        if (valueAnimator != null) valueAnimator.cancel();
        this.value = value;
        this.valueMax = valueMax;
        this.choosePosition = choosePosition;
        this.position = position;
        this.dateText = dateText;
        this.weekText = weekText;
        invalidate();
    }

    /**
     * choosePosition keeps whatever earlier calls set. value is assigned the target, but
     * startAnimator then restarts it from 0, so the bar grows from empty over 1000 ms.
     */
    public void setDataDoAnim(int position, int value, int valueMax, String dateText, String weekText) {
        this.value = value;
        this.valueMax = valueMax;
        this.position = position;
        this.dateText = dateText;
        this.weekText = weekText;
        startAnimator(0, value, 1000);
    }

    public void setOnStripClickListener(IOnStripClickListener onStripClickListener) {
        this.onStripClickListener = onStripClickListener;
    }

    /**
     * Receives the tapped strip's position each time a touch is released on it.
     */
    public interface IOnStripClickListener {
        void onStripClick(int position);
    }
}
