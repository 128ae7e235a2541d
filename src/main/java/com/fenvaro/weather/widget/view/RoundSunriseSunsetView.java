/*
 * Paints a filled background circle and, once setDate has been called, a half-ellipse track across
 * its upper half, with rise and set times and icons at the two ends. setDate turns the current
 * time into a progress fraction for the sun and, if moon times are given, for the moon, and sets
 * flags for before sunrise and before moonrise. onDraw uses these to choose one body and draws it
 * on the track, either as a progress arc or as an icon fixed at one end. setSch scales the arc
 * sweep, and clearDate hides everything but the circle.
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

public class RoundSunriseSunsetView extends View {

    /**
     * Inset oval whose upper half is the track; onDraw sets it on every pass before drawSun or
     * drawMoon read it.
     */
    public RectF rectF;
    /**
     * Replaced in init by SIZE_PADDING converted from dp to pixels.
     */
    public int padding = 50;
    public String sunriseTi = "00:00";
    public String sunsetTi = "00:00";
    public Bitmap sunBitmap;
    public Bitmap moonBitmap;
    public Bitmap sunRiseBase;
    public Bitmap sunSetBase;
    public Paint bgPaint;
    public Paint arcPaint;
    public Paint textPaint;
    public Paint sunPaint;
    public Paint moonPaint;
    public String moonriseTi = "00:00";
    public String moonsetTi = "00:00";
    public boolean isEvening = false;
    public boolean isDawn = false;
    /**
     * Fraction of the way from rise to set, or -1 when the current time is outside that interval;
     * setDate overwrites both defaults.
     */
    public float sunPer = 0.5f;
    public float moonPer = 0.5f;
    /**
     * Multiplier on the progress arc sweep; 1 draws the real position.
     */
    public float sch = 1f;
    public Bitmap moonSetBase;
    public Bitmap moonRiseBase;
    public boolean isSetDate = false;

    public RoundSunriseSunsetView(Context context) {
        super(context);
        init();
    }

    public RoundSunriseSunsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundSunriseSunsetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoundSunriseSunsetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        padding = (int) DisplayUtil.dip2px(getContext(), SIZE_PADDING);
        int textSize = (int) DisplayUtil.sp2px(getContext(), SIZE_TEXT);
        int lineSize= (int) DisplayUtil.dip2px(getContext(), SIZE_LINE_WIDTH);
        int bitmapSize= (int) DisplayUtil.dip2px(getContext(), SIZE_BITMAP_SIZE);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.main_view_title_bg));
        bgPaint.setStyle(Paint.Style.FILL);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(0x44ffffff);
        arcPaint.setStrokeWidth(lineSize);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        sunPaint = new Paint();
        sunPaint.setAntiAlias(true);
        sunPaint.setColor(Color.YELLOW);
        sunPaint.setStrokeWidth(lineSize);
        sunPaint.setStyle(Paint.Style.STROKE);
        moonPaint = new Paint();
        moonPaint.setAntiAlias(true);
        moonPaint.setColor(0xaaffffff);
        moonPaint.setStrokeWidth(lineSize);
        moonPaint.setStyle(Paint.Style.STROKE);


        // Each icon is rasterized at 60x60 and then scaled to bitmapSize pixels, so the reference
        // must be replaced by the return value because the 60x60 copy may be recycled.
        sunBitmap = getBitmap(getContext(), R.drawable.ic_sunrise_sun);
        sunBitmap = getResizedBitmap(sunBitmap, bitmapSize, bitmapSize);
        moonBitmap = getBitmap(getContext(), R.drawable.ic_sunrise_moon);
        moonBitmap = getResizedBitmap(moonBitmap, bitmapSize, bitmapSize);
        sunRiseBase = getBitmap(getContext(), R.drawable.ic_home07_sunrise);
        sunRiseBase = getResizedBitmap(sunRiseBase,bitmapSize,bitmapSize);
        sunSetBase = getBitmap(getContext(), R.drawable.ic_home08_sunset);
        sunSetBase = getResizedBitmap(sunSetBase,bitmapSize,bitmapSize);
        moonRiseBase = getBitmap(getContext(), R.drawable.ic_home10_moonrise);
        moonRiseBase = getResizedBitmap(moonRiseBase, bitmapSize, bitmapSize);
        moonSetBase = getBitmap(getContext(), R.drawable.ic_home09_moonfall);
        moonSetBase = getResizedBitmap(moonSetBase,bitmapSize,bitmapSize);
        isSetDate=false;
    }

    /**
     * Renders the drawable stretched over a fixed 60x60 ARGB_8888 bitmap, whatever its intrinsic
     * size.
     */
    public static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
        Bitmap bitmap = Bitmap.createBitmap(60, 60,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }


    public static Bitmap getResizedBitmap(Bitmap bm, float newWidth, float newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // When the size already matches, the input is returned unrecycled; otherwise a scaled copy
        // is made and the input is recycled, so callers must stop using bm.
        if (newWidth == width && newHeight == height) {
            return bm;
        }

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;

    }


    public void setDate(Date sunriseAt, Date sunsetAt, SimpleDateFormat formatter) {
        long curDate = new Date().getTime();
        sunPer = -1;
        // Strict bounds, so the fraction lies in (0, 1); e.g. sunrise 06:00, sunset 18:00, now
        // 09:00 gives 3h/12h = 0.25.
        if (curDate > sunriseAt.getTime() && curDate < sunsetAt.getTime()) {
            sunPer = (curDate - sunriseAt.getTime()) / (float) (sunsetAt.getTime() - sunriseAt.getTime());
        }


        moonPer = -1;


        this.sunriseTi = formatter.format(sunriseAt);
        this.sunsetTi = formatter.format(sunsetAt);

        // Without moon times, moonPer stays -1 and the evening flag is forced true, so onDraw
        // takes only sun branches: the arc by day, the sun at the left end before sunrise, and the
        // right end otherwise.
        this.isEvening = true;
        this.isDawn = curDate < sunriseAt.getTime();
        isSetDate = true;
        invalidate();
    }

    public void setDate(Date sunriseAt, Date sunsetAt, Date moonriseAt, Date moonsetAt, SimpleDateFormat formatter) {
        long curDate = new Date().getTime();
        sunPer = -1;
        if (curDate > sunriseAt.getTime() && curDate < sunsetAt.getTime()) {
            sunPer = (curDate - sunriseAt.getTime()) / (float) (sunsetAt.getTime() - sunriseAt.getTime());
        }

        moonPer = -1;
        if (curDate > moonriseAt.getTime() && curDate < moonsetAt.getTime()) {
            moonPer = (curDate - moonriseAt.getTime()) / (float) (moonsetAt.getTime() - moonriseAt.getTime());
        }

        this.sunriseTi = formatter.format(sunriseAt);
        this.sunsetTi = formatter.format(sunsetAt);
        this.moonriseTi = formatter.format(moonriseAt);
        this.moonsetTi = formatter.format(moonsetAt);
        // True before moonrise, so between sunset and moonrise the sun stays at the right end,
        // while after moonset the moon does.
        this.isEvening = curDate < moonriseAt.getTime();
        this.isDawn = curDate < sunriseAt.getTime();
        isSetDate = true;
        invalidate();
    }

    public void clearDate() {
        isSetDate = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int cx = width / 2;
        int cy = height / 2;
        // Radius is the smaller half-dimension so the circle fits both ways.
        int r = width < height ? cx : cy;
        canvas.drawCircle(cx, cy, r, bgPaint);
        if (!isSetDate) {
            return;
        }
        if (rectF == null) rectF = new RectF();
        this.rectF.set(cx - r + padding, cy - r + padding, cx + r - padding, cy + r - padding);
        // Starting at -180 (the left end) and sweeping 180 degrees clockwise traces the upper half
        // of the oval.
        canvas.drawArc(this.rectF, -180, 180, false, arcPaint);
        String rise = null,set = null;
        Bitmap riseBitmap = null, setBitmap = null;
        // Priority is sun progress, then moon progress, then before sunrise, then before moonrise,
        // then after moonset.
        if (sunPer > 0) {
            drawSun(canvas, sunPer);
            rise = sunriseTi;
            set = this.sunsetTi;
            riseBitmap = this.sunRiseBase;
            setBitmap = this.sunSetBase;
        } else if (moonPer > 0) {
            drawMoon(canvas, moonPer);
            rise = moonriseTi;
            set = moonsetTi;
            riseBitmap = moonRiseBase;
            setBitmap = moonSetBase;
        } else if (isDawn) {
            // The int literals 0 and 1 select the int overload, which pins the sun icon to the
            // left or right end of the horizontal diameter, while a float argument selects the arc
            // version.
            drawSun(canvas, 0);
            rise = sunriseTi;
            set = sunsetTi;
            riseBitmap = sunRiseBase;
            setBitmap = sunSetBase;
        } else if (isEvening()) {
            drawSun(canvas, 1);
            rise = sunriseTi;
            set = sunsetTi;
            riseBitmap = sunRiseBase;
            setBitmap = sunSetBase;
        } else {
            // Float overload with per 1: at sch 1, tan(180 degrees) is a tiny negative number, so
            // s/tan is about -w and the moon lands at the right end.
            drawMoon(canvas, 1);
            rise = moonriseTi;
            set = moonsetTi;
            riseBitmap = moonRiseBase;
            setBitmap = moonSetBase;
        }
        // Labels are centred on the track ends, with the baseline one icon height plus 20 px below
        // the centre line, and the icons are drawn with their top edge on that line.
        canvas.drawText(rise, cx - r + padding, cy + riseBitmap.getHeight() + 20, textPaint);
        canvas.drawText(set, cx + r - padding, cy + setBitmap.getHeight() + 20, textPaint);
        canvas.drawBitmap(riseBitmap, cx - r + padding - riseBitmap.getHeight() / 2, cy, textPaint);
        canvas.drawBitmap(setBitmap, cx + r - padding - setBitmap.getHeight() / 2, cy, textPaint);

    }

    /**
     * Draws no arc; type 0 is the left end, type 1 the right end, and any other value draws
     * nothing.
     */
    private void drawSun(Canvas canvas, int type) {
        float x = 0;
        float y = 0;
        if (type == 0) {
            x = rectF.left - sunBitmap.getWidth() / 2;
            y = rectF.top + (rectF.bottom - rectF.top) / 2f - sunBitmap.getHeight() / 2;
        } else if (type == 1) {
            x = rectF.right - sunBitmap.getWidth() / 2;
            y = rectF.top + (rectF.bottom - rectF.top) / 2f - sunBitmap.getHeight() / 2;
        } else {
            return;
        }
        canvas.drawBitmap(sunBitmap, x, y, textPaint);
    }

    private void drawMoon(Canvas canvas, float per) {
        if (per > 0) {
            // Sweep in degrees from the left end, reduced by sch.
            float d = per * 180f * sch;
            float x = 0, y = 0;
            double beta = Math.toRadians(d);
            double tan = Math.tan(beta);
            canvas.drawArc(rectF, -180, d, false, moonPaint);
            double w = rectF.width() / 2;
            double h = rectF.height() / 2;
            double t = (w * tan);
            t = t * t;
            // s is the vertical offset from the centre to the point where a ray at angle d meets
            // the ellipse with semi-axes w and h, from x²/w² + y²/h² = 1 with y = x·tan; e.g. w =
            // h = 100 and d = 45 give s ≈ 70.7, so the icon sits 70.7 left of and above the
            // centre, and at d = 90 s/tan goes to 0, which puts it at top centre.
            double s = Math.sqrt(t / (t / (h * h) + 1));
            x = (float) (w + rectF.left - s / tan);
            y = (float) (h + rectF.top - s);
            canvas.drawBitmap(moonBitmap, x - moonBitmap.getWidth() / 2, y - moonBitmap.getHeight() / 2, textPaint);
        }
    }

    /**
     * Same geometry as drawMoon, using the sun paint and icon.
     */
    private void drawSun(Canvas canvas, float per) {
        if (per > 0) {
            float d = per * 180f * sch;
            float x = 0, y = 0;
            double beta = Math.toRadians(d);
            double tan = Math.tan(beta);
            canvas.drawArc(rectF, -180, d, false, sunPaint);
            double w = rectF.width() / 2;
            double h = rectF.height() / 2;
            double t = (w * tan);
            t = t * t;
            double s = Math.sqrt(t / (t / (h * h) + 1));
            x = (float) (w + rectF.left - s / tan);
            y = (float) (h + rectF.top - s);
            canvas.drawBitmap(sunBitmap, x - sunBitmap.getWidth() / 2, y - sunBitmap.getHeight() / 2, textPaint);
        }
    }

    private boolean isEvening() {
        return isEvening;
    }

    /**
     * Applies to both sun and moon arcs with no clamping, and redraws at once.
     */
    public void setSch(float sch) {
        this.sch = sch;
        invalidate();
    }

    public static final String TAG = RoundSunriseSunsetView.class.getSimpleName();
    /**
     * Sizes are in sp or dp and are converted to pixels in init.
     */
    public static final int SIZE_TEXT = 10;
    public static final int SIZE_LINE_WIDTH = 4;
    public static final int SIZE_PADDING = 20;
    public static final int SIZE_BITMAP_SIZE = 28;
}
