/*
 * Draws a filled center circle, a full background ring around it, and a colored arc over the ring.
 * The arc's sweep is a value's share of a maximum, scaled to 360 degrees, starting at the bottom
 * of the ring and growing clockwise. setValueWithAnim animates the value up from 0 and writes each
 * step into a supplied TextView. setValueDoBigger jumps straight to the value and thickens the
 * arc. onLayout computes the center and the arc bounds that onDraw relies on.
 */
package com.fenvaro.weather.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

public class CirclePieView extends View {


    public final String TAG= "CirclePieView";

    public Paint mPaint;
    public int mViewCenterX;
    public int mViewCenterY;
    public int viewWidth;
    public int viewHeight;

    public float mMinRadio;
    public float mRingWidth;
    public int mMinCircleColor;
    public int mRingNormalColor;

    /**
     * Sweep of the colored arc in degrees, not the raw value; 0 draws no arc.
     */
    public int mSelectRing = 0;

    /**
     * Value that maps to a full 360 degree sweep; defaults to 400.
     */
    public int mMaxValue;


    public RectF mRectF;

    /**
     * Set true by setValueDoBigger and false by setValueWithAnim; when true, the colored arc is
     * 10px wider.
     */
    public boolean isChoose = false;
    /**
     * Color resource id, resolved on every draw.
     */
    public int mRingAirColor = R.color.colorRipple;//圆环颜色

    public ValueAnimator valueAnimator;

    public CirclePieView(Context context) {
        this(context, null);
    }

    public CirclePieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs);
    }


    /**
     * 初始化属性
     */
    private void initParams(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePieView);
        // Attribute indexes into CirclePieView: 0 center color, 1 maximum, 3 center radius, 4
        // initial sweep, 5 ring color, 6 ring width. The ring width is read as a plain float, so
        // it is in pixels, not dp.
        mMinRadio = typedArray.getDimension(3, WeatherUtils.dp2px(30));
        mRingWidth = typedArray.getFloat(6, 40);
        mMinCircleColor = typedArray.getColor(0, context.getResources().getColor(R.color.z_transparent));
        mRingNormalColor = typedArray
                .getColor(5, context.getResources().getColor(R.color.bezier_out_line));
        mSelectRing = typedArray.getInt(4, 0);
        mMaxValue = typedArray.getInt(1, 400);

        typedArray.recycle();


        // Fallback size for WRAP_CONTENT: the full screen width and 3/8 of the screen height,
        // integer-divided, so a 1920px tall screen gives 720px.
        viewWidth = WeatherUtils.getScreenMetrics(getContext()).x;
        viewHeight = WeatherUtils.getScreenMetrics(getContext()).y;
        viewHeight = viewHeight * 3 / 8;//控件高度占屏幕高度的3/8

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);

        setWillNotDraw(false);
    }


    /**
     * 测量控件大小
     * 宽或高为wrap_content时，使用屏幕宽度或屏幕高度的3/8。
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // getLayoutParams() must be non-null here. A side set to WRAP_CONTENT ignores the parent's
        // limit. When neither side is WRAP_CONTENT, the sizes from super.onMeasure stand.
        if (getLayoutParams().width == LinearLayout.LayoutParams.WRAP_CONTENT && getLayoutParams().height == LinearLayout.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else if (getLayoutParams().width == LinearLayout.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(viewWidth, heightSize);
        } else if (getLayoutParams().height == LinearLayout.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSize, viewHeight);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        mViewCenterX = measuredWidth / 2;
        mViewCenterY = measuredHeight / 2;

        // The arc radius is mMinRadio plus half the ring width because a stroke is centered on its
        // path. With a 90px center radius and a 40px ring, the arc runs at 110px and the stroke
        // covers 90 to 130px, touching the center circle.
        mRectF = new RectF(mViewCenterX - mMinRadio - mRingWidth / 2, mViewCenterY - mMinRadio - mRingWidth / 2,
                mViewCenterX + mMinRadio + mRingWidth / 2, mViewCenterY + mMinRadio + mRingWidth / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制中心圆
        mPaint.setColor(mMinCircleColor);
        // Uses mMinRadio as the radius, matching the inner edge of the ring stroke.
        canvas.drawCircle(mViewCenterX, mViewCenterY, mMinRadio, mPaint);
        //绘制圆环
        drawNormalRing(canvas);
        drawColorRing(canvas);
    }

    /**
     * 绘制背景圆环
     */
    private void drawNormalRing(Canvas canvas) {
        Paint paint = new Paint(mPaint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mRingWidth);
        paint.setColor(mRingNormalColor);
        // A start of 360 equals 0 degrees, and a 360 degree sweep closes the ring.
        canvas.drawArc(mRectF, 360, 360, false, paint);
    }


    /**
     * 绘制绘制彩色扫描圆环
     */
    private void drawColorRing(Canvas canvas) {
        Paint colorRingPaint = new Paint(mPaint);
        colorRingPaint.setStyle(Paint.Style.STROKE);
        if (isChoose) {
            colorRingPaint.setStrokeWidth(mRingWidth + 10);
        } else {
            colorRingPaint.setStrokeWidth(mRingWidth);
        }
        colorRingPaint.setColor(getResources().getColor(mRingAirColor));
        // 旋转画布
        canvas.rotate(90, mViewCenterX, mViewCenterY);
        // The rotation above turns the canvas 90 degrees clockwise about the center, moving the
        // arc's 0 degree start from 3 o'clock to 6 o'clock. It is not undone, and this arc is the
        // last thing drawn.
        canvas.drawArc(mRectF, 360, mSelectRing, false, colorRingPaint);
    }

    /**
     * 选中圆环，不需要动画，直接刷新
     */

    public void setValueDoBigger(int selectRing, int outMaxValue, int ringAirColor, TextView textView) {
        // Passing -1 keeps the current maximum.
        if (outMaxValue != -1){
            this.mMaxValue = outMaxValue;

        }
        isChoose = true;
        mRingAirColor = ringAirColor;
        if (valueAnimator != null) valueAnimator.cancel();
        // Any running animation was cancelled just above, so its next update cannot overwrite this
        // sweep. Example: 100 with a maximum of 400 gives 90 degrees.
        mSelectRing = (int) (selectRing / (mMaxValue * 1.0F) * 360);
        textView.setText(selectRing + "");
        invalidate();
    }

    /**
     * 带动画的圆形初始化操作
     */
    public void setValueWithAnim(int selectRing, int outMaxValue, int ringAirColor, TextView textView) {
        if (outMaxValue != -1){
            this.mMaxValue = outMaxValue;

        }
        isChoose = false;
        mRingAirColor = ringAirColor;
        // Runs from 0 to the value over 1000 ms.
        startAnimator(0, selectRing, 1000, textView);
    }


    /**
     * 执行动画
     */
    private void startAnimator(int start, int end, long duration, TextView textView) {
        // Cancelling the previous animator keeps two animators from writing the sweep and text at
        // the same time.
        if (valueAnimator != null) valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.i(TAG, "onAnimationUpdate: animation.getAnimatedValue()::"+animation.getAnimatedValue());
                // For ofInt the animated value is an Integer; here it is turned into an int
                // through its string form.
                int value = Integer.valueOf(String.valueOf(animation.getAnimatedValue()));
                String str = value+"";
                textView.setText(str);
                // Same scaling as setValueDoBigger, using whatever maximum is set at each frame.
                mSelectRing = (int) (value / (mMaxValue * 1.0F) * 360);
                Log.i(TAG, "onAnimationUpdate: mSelectRing::"+mSelectRing);
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public int getMaxValue() {
        return mMaxValue;
    }
}
