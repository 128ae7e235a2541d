/*
 * Draws a compact half-ellipse chart of sun or moon progress: a faint upper semicircle, a brighter
 * arc over the elapsed part with the icon at its tip, and the rise and set times at its ends. The
 * four-date setDate fills both sun and moon data. The sun-only overload forces moon progress off
 * and sets the evening flag, so the view then shows only sun states. onDraw recomputes the bounds
 * from the view size on each pass and hands off to the overloaded drawSun methods or to drawMoon;
 * sch scales every sweep.
 */
package com.fenvaro.weather.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SunriseChartSmall extends View {
    public static final String TAG = SunriseChartSmall.class.getSimpleName();

    public static final int SIZE_LINE_WIDTH = 2;
    public static final int SIZE_TEXT = 12;
    public static final int SIZE_BITMAP_SIZE = 16;
    public static final int SIZE_PADDING = 20;

    /**
     * sunPaint and moonPaint stroke the elapsed arc. textPaint draws both the labels, as outlines
     * because its style is STROKE, and the icons.
     */
    public Paint arcPaint = new Paint();
    public Paint textPaint = new Paint(), sunPaint = new Paint(), moonPaint = new Paint();

    public int padding = 40;
    public int textHeight = 24;
    public int bitmapSize = 16;

    public float sunPer = 0f;
    public float moonPer = 0f;

    public String sunriseTi = "00:00";

    public Bitmap sunBitmap, moonBitmap;
    public RectF rectF;
    public boolean isEvening = false;
    public boolean isDawn = false;
    public String sunsetTi = "00:00";
    public String moonriseTi = "00:00";
    public String moonsetTi = "00:00";

    public SunriseChartSmall(Context context) {
        super(context);
        init();
    }

    public SunriseChartSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunriseChartSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunriseChartSmall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Converts the dp and sp constants to pixels once; the bounds and icon sizes use these
        // values.
        padding = DisplayUtil.dip2px(getContext(), SIZE_PADDING);
        textHeight = DisplayUtil.sp2px(getContext(), SIZE_TEXT);
        int lineWidth = DisplayUtil.dip2px(getContext(), SIZE_LINE_WIDTH);
        bitmapSize = DisplayUtil.dip2px(getContext(), SIZE_BITMAP_SIZE);
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(0x44FFFFFF);
        arcPaint.setStrokeWidth(lineWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        sunPaint.setAntiAlias(true);
        sunPaint.setColor(0xAAFFFFFF);
        sunPaint.setStrokeWidth(lineWidth);
        sunPaint.setStyle(Paint.Style.STROKE);
        moonPaint.setAntiAlias(true);
        moonPaint.setColor(0xAAFFFFFF);
        moonPaint.setStrokeWidth(lineWidth);
        moonPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textHeight);


        // Icons are rasterized at 60 px, then scaled to bitmapSize, and the 60 px copies are
        // recycled.
        sunBitmap = getBitmap(getContext(), R.drawable.ic_sunrise_sun);
        sunBitmap = getResizedBitmap(sunBitmap, bitmapSize, bitmapSize);
        moonBitmap = getBitmap(getContext(), R.drawable.ic_sunrise_moon);
        moonBitmap = getResizedBitmap(moonBitmap, bitmapSize, bitmapSize);

        debugPaint.setAntiAlias(true);
        debugPaint.setColor(0xffff0000);
        debugPaint.setStrokeWidth(3);
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setTextAlign(Paint.Align.CENTER);
        debugPaint.setTextSize(textHeight);
    }

    public Paint debugPaint = new Paint();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(); // 控件宽度
        int height = getHeight(); // 控件高度

        // The radius is the smaller of half the width and the full height, so the shape fits
        // whichever limit is tighter; 400×150 gives 150.
        int radius = width / 2 < height ? width / 2 : height; // 半径大小

        if (rectF == null) rectF = new RectF();
        // With width 400, height 150, padding 60 and bitmapSize 48, the box spans 110..290 by
        // 24..180: 180 wide, 156 tall, with the arc's ends at y 102.
        rectF.set(width / 2 - radius + padding, height - radius + bitmapSize / 2, width / 2 + radius - padding, height + radius - 2 * padding);
        // Starting at -180° with a 180° sweep traces the upper half from the left end over the top
        // to the right end.
        canvas.drawArc(rectF, -180f, 180f, false, arcPaint); // 半圆的外轮廓

        String riseTi, setTi;
        // Precedence: a running sun first, then a running moon, then the parked states in the
        // inner chain.
        if (sunPer > 0) {
            drawSun(canvas, sunPer);
            riseTi = sunriseTi;
            setTi = sunsetTi;
        } else if (moonPer > 0) {
            drawMoon(canvas, moonPer);
            riseTi = moonriseTi;
            setTi = moonsetTi;
        } else {
            if (isDawn) {
                // The integer literals here select drawSun(Canvas, int), which places the sun at
                // an end with no arc. drawSun(canvas, sunPer) above uses the float overload.
                drawSun(canvas, 0);
                riseTi = sunriseTi;
                setTi = sunsetTi;
            } else if (isEvening()) {
                drawSun(canvas, 1);
                riseTi = sunriseTi;
                setTi = sunsetTi;
            } else {
                // 1f selects the full sweep, so the whole upper half is stroked, with the moon at
                // the right end.
                drawMoon(canvas, 1f);   // 黑夜

                riseTi = moonriseTi;
                setTi = moonsetTi;
            }
        }

        // Labels are centred on the box's left and right edges, with the baseline at half the box
        // bottom plus one padding; bottom 180 and padding 60 give 150.
        canvas.drawText(riseTi, rectF.left, rectF.bottom / 2 + padding, textPaint); // 日出时间
        canvas.drawText(setTi, rectF.right, rectF.bottom / 2 + padding, textPaint); // 日落时间
    }

    private boolean isEvening() {
        return isEvening;
    }


    /**
     * 0 puts the sun at the left end and 1 at the right end; any other value draws nothing. The
     * icon is centred on the box's vertical middle, where the semicircle ends.
     */
    private void drawSun(Canvas canvas, int day) { // day 0 晨 1 晚
        float centerX;
        if (day == 0)
            centerX = rectF.left;
        else if (day == 1)
            centerX = rectF.right;
        else
            return;
        float centerY = (rectF.bottom - rectF.top) / 2f + rectF.top;
        canvas.drawBitmap(sunBitmap, centerX - sunBitmap.getWidth() / 2, centerY - sunBitmap.getHeight() / 2, textPaint);
    }

    private void drawMoon(Canvas canvas, float per) {
        // This guard keeps tan away from 0: with per 0 the angle is 0°, and y/tan would be 0/0.
        if (per > 0) {
            // Here θ equals the sweep with no offset, because the arc starts at -180°, the left
            // horizontal; per 0.25 with sch 1 gives 45°.
            float arc = per * 180f * sch;
            double rad = Math.toRadians(arc);
            double tan = Math.tan(rad);
            canvas.drawArc(rectF, -180f, arc, false, moonPaint);

            // This is the same ellipse and line intersection as drawSun. At 180°, tan is a tiny
            // negative number, so y ≈ |a| and y/tan ≈ -halfW, which puts the icon at the right
            // end.
            double halfW = rectF.width() / 2,
                    halfH = rectF.height() / 2,
                    a = halfW * tan,
                    b = halfH,
                    y = Math.sqrt(a * a / (a * a / (b * b) + 1)); // 椭圆与该角度直线交点的 y 偏移
            final float centerX = (float) (halfW + rectF.left - y / tan);
            final float centerY = (float) (halfH + rectF.top - y);
            canvas.drawBitmap(moonBitmap, centerX - (moonBitmap.getWidth() / 2), centerY - (moonBitmap.getHeight() / 2), textPaint);
        }
    }


    /**
     * @param canvas
     * @param per    0 - 1
     */
    private void drawSun(Canvas canvas, float per) {
        // Same geometry as drawMoon, but with sunPaint and the sun icon. Only values above 0 draw
        // anything, so a zero progress passed as a float shows nothing.
        if (per > 0) {
            float arc = per * 180f * sch;
            double rad = Math.toRadians(arc);
            double tan = Math.tan(rad);
            canvas.drawArc(rectF, -180f, arc, false, sunPaint);

            double halfW = rectF.width() / 2,
                    halfH = rectF.height() / 2,
                    a = halfW * tan,
                    b = halfH,
                    y = Math.sqrt(a * a / (a * a / (b * b) + 1)); // 椭圆与该角度直线交点的 y 偏移
            final float centerX = (float) (halfW + rectF.left - y / tan);
            final float centerY = (float) (halfH + rectF.top - y);
            canvas.drawBitmap(sunBitmap, centerX - (sunBitmap.getWidth() / 2), centerY - (sunBitmap.getHeight() / 2), textPaint);
        }
    }

    /**
     * Returns bm when it already has the target size. Otherwise it returns a scaled copy and
     * recycles bm, which must not be used afterwards.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, float newWidth, float newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        if (newWidth == width && newHeight == height) {
            return bm;
        }

        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    /**
     * Renders the drawable stretched into a new 60×60 ARGB_8888 bitmap.
     */
    public static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        int width = 60;
        Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
        bitmap = Bitmap.createBitmap(width,
                width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;

    }

    /**
     * Moon progress is forced to -1 and isEvening to true, so onDraw then reaches only sun states.
     * The sun is shown in progress, at the left end before sunrise, and at the right end
     * otherwise. The moon labels keep their previous values.
     */
    public void setDate(Date rise, Date set, SimpleDateFormat sdf) {
        Date now = new Date();
        long nowTime = now.getTime();
        sunPer = -1;
        if (nowTime > rise.getTime() && nowTime < set.getTime()) {
            sunPer = (nowTime - rise.getTime()) * 1f / (set.getTime() - rise.getTime());
        }
        moonPer = -1;


        sunriseTi = sdf.format(rise);
        sunsetTi = sdf.format(set);
        isEvening = true;
        isDawn = nowTime < rise.getTime();


        rectF = null;
        invalidate();
    }

    /**
     * Moon progress uses the same exclusive-interval rule as the sun. For example, moonrise 20:00,
     * moonset 06:00 the next day and now 01:00 give 5 h / 10 h = 0.5.
     */
    public void setDate(Date rise, Date set, Date riseMoon, Date setMoon, SimpleDateFormat sdf) {
        Date now = new Date();
        long nowTime = now.getTime();
        sunPer = -1;
        moonPer = -1;
        if (nowTime > rise.getTime() && nowTime < set.getTime()) {
            sunPer = (nowTime - rise.getTime()) * 1f / (set.getTime() - rise.getTime());
        }
        if (nowTime > riseMoon.getTime() && nowTime < setMoon.getTime()) {
            moonPer = (nowTime - riseMoon.getTime()) * 1f / (setMoon.getTime() - riseMoon.getTime());
        }

        sunriseTi = sdf.format(rise);
        sunsetTi = sdf.format(set);
        moonriseTi = sdf.format(riseMoon);
        moonsetTi = sdf.format(setMoon);

        // These flags are only consulted when neither fraction is above 0, with isDawn tested
        // first.
        isEvening = nowTime < riseMoon.getTime();
        isDawn = nowTime < rise.getTime();


        // onDraw allocates a new box and recomputes its bounds from the current size on the next
        // pass.
        rectF = null;
        invalidate();
    }

    /**
     * Multiplier on every drawn sweep and icon angle, where 1 means the true progress; setSch
     * redraws at once.
     */
    public float sch = 1f;

    public void setSch(float sch) {
        this.sch = sch;
        invalidate();

    }
}
