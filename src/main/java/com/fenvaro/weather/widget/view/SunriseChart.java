/*
 * Draws a sun or moon progress chart: a faint elliptical track from -150° to -30°, a brighter arc
 * over the elapsed part with the sun or moon icon at its tip, a horizontal line below it, and the
 * rise and set times. setDate works out the elapsed fractions and day-phase flags from the device
 * clock, then requests a redraw. onDraw rebuilds the arc bounds from the view size on every pass
 * and picks which body and which times to show. setSch scales the drawn sweep, and the icons are
 * rasterized and scaled once in init.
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

public class SunriseChart extends View {
    public static final String TAG = SunriseChartSmall.class.getSimpleName();

    public static final int SIZE_LINE_WIDTH = 2;
    public static final int SIZE_TEXT = 12;
    public static final int SIZE_BITMAP_SIZE = 28;
    public static final int SIZE_PADDING = 20;

    /**
     * arcPaint strokes the full faint track; the bitmapPaint field strokes the brighter elapsed
     * arc; linePaint draws the horizontal line under the arc.
     */
    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG), bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG), linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int padding = 40;
    public int textHeight = 20;
    public int bitmapSize = 30;

    /**
     * Elapsed fraction of the current sun or moon span, from 0 to 1. setDate stores -1 when now
     * lies outside the span, and onDraw only treats values above 0 as in progress.
     */
    public float sunPer = 0f;
    public float moonPer = 0f;

    public String sunriseTi = "00:00";

    public Bitmap sunBitmap, moonBitmap;
    public int chartHeight = 0;
    public RectF rectF;
    public boolean isEvening = false;
    public boolean isDawn = false;
    public String sunsetTi = "00:00";
    public String moonriseTi = "00:00";
    public String moonsetTi = "00:00";
    /**
     * Selects which icon drawProgress paints; onDraw assigns it before every drawProgress call.
     */
    public boolean isSun = false;

    public SunriseChart(Context context) {
        super(context);
        init();
    }

    public SunriseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunriseChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunriseChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Converts the dp and sp constants to pixels once; all later geometry uses these pixel
        // values.
        padding = DisplayUtil.dip2px(getContext(), SIZE_PADDING);
        textHeight = DisplayUtil.sp2px(getContext(), SIZE_TEXT);
        int lineWidth = DisplayUtil.dip2px(getContext(), SIZE_LINE_WIDTH);
        bitmapSize = DisplayUtil.dip2px(getContext(), SIZE_BITMAP_SIZE);
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(0x44FFFFFF);
        arcPaint.setStrokeWidth(lineWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(0xDDFFFFFF);
        bitmapPaint.setStrokeWidth(lineWidth);
        bitmapPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textHeight);


        // Each icon is rasterized at 60 px and then scaled to bitmapSize, e.g. 84 px gives a scale
        // of 84/60 = 1.4. getResizedBitmap recycles the 60 px bitmap, so only the returned one may
        // be kept.
        sunBitmap = getBitmap(getContext(), R.mipmap.ic_home_sunset);
        sunBitmap = getResizedBitmap(sunBitmap, bitmapSize, bitmapSize);
        moonBitmap = getBitmap(getContext(), R.mipmap.ic_home_moonrise);
        moonBitmap = getResizedBitmap(moonBitmap, bitmapSize, bitmapSize);


        linePaint.setAntiAlias(true);
        linePaint.setColor(0x33FFFFFF);
        linePaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setTextSize(textHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(); // 控件宽度

        // Leaves room at the bottom for the time labels, whose baseline is at getHeight().
        chartHeight = getHeight() - 22; // 直线高度

        // The ellipse is taller than the view, so only its upper band shows. For example, height
        // 122 gives chartHeight 100 and radius 135, a box 270 px tall starting at padding/2.
        int radius = (int) (chartHeight * 1.35f);

        if (rectF == null) rectF = new RectF();
        // The box is right-aligned: it ends one padding from the right edge and is 2*radius -
        // 3*padding/4 wide, so the ellipse is slightly narrower than it is tall.
        rectF.set(width - radius * 2 - padding / 4f, padding / 2f, width - padding / 1f, radius * 2 + padding / 2f);
        // Starting at -150° with a 120° sweep, the track runs from upper left to upper right,
        // symmetric about the top.
        canvas.drawArc(rectF, -150f, 120f, false, arcPaint); // 圆弧的外轮廓

        // The line reaches one padding past each side of the box and sits textHeight - 10 px above
        // chartHeight.
        canvas.drawLine(rectF.left - padding, chartHeight - textHeight + 10, rectF.right + padding, chartHeight - textHeight + 10, linePaint); // 直线


        String riseTi, setTi;
        // Branch order sets precedence. A running sun wins over a running moon. Before sunrise the
        // sun sits at the arc start, and before moonrise it sits at the arc end. Otherwise the
        // moon is placed at the end and moon times are shown.
        if (sunPer > 0) {
            isSun = true;
            drawProgress(canvas, sunPer);  // 太阳进度
            riseTi = sunriseTi;
            setTi = sunsetTi;
        } else if (moonPer > 0) {
            isSun = false;
            drawProgress(canvas, moonPer);    // 月亮进度
            riseTi = moonriseTi;
            setTi = moonsetTi;
        } else if (isDawn) {
            isSun = true;
            drawProgress(canvas, 0);     // 黎明
            riseTi = sunriseTi;
            setTi = sunsetTi;
        } else if (isEvening()) {
            isSun = true;
            drawProgress(canvas, 1);     // 傍晚
            riseTi = sunriseTi;
            setTi = sunsetTi;
        } else {
            isSun = false;
            drawProgress(canvas, 1);   // 黑夜

            riseTi = moonriseTi;
            setTi = moonsetTi;

        }


        // textPaint centres each label half a padding inside a side of the box.
        canvas.drawText(riseTi, rectF.left + padding / 2f, getHeight(), textPaint); // 日出时间
        canvas.drawText(setTi, rectF.right - padding / 2f, getHeight(), textPaint); // 日落时间
    }

    private boolean isEvening() {
        return isEvening;
    }


    private void drawSun(Canvas canvas) {
        float left;
        float top;
        left = (rectF.right + rectF.left) / 2f;

        top = chartHeight - bitmapSize - textHeight;
        canvas.drawBitmap(sunBitmap, left - bitmapSize / 2f, top, bitmapPaint);

    }

    private void drawMoon(Canvas canvas) {
        float left;
        float top;
        left = (rectF.right + rectF.left) / 2f - bitmapSize / 2f;
        top = chartHeight - bitmapSize - textHeight;
        canvas.drawBitmap(moonBitmap, left, top, bitmapPaint);

    }


    /**
     * @param canvas
     * @param sun    0 - 1
     */
    private void drawProgress(Canvas canvas, float sun) {
        // The sweep grows with progress and sch, and abs keeps it non-negative. For example, sun
        // 0.5 with sch 1 gives 60°.
        float arc = Math.abs(sun * 120 * sch);

        canvas.drawArc(rectF, -150f, arc, false, bitmapPaint); // 圆弧
        // Adding 30° turns the canvas angle (-150 + arc) into θ, measured from the left
        // horizontal. With sch 1, θ runs from 30° to 150°.
        double rad = Math.toRadians(arc + 30f);
        double tan = Math.tan(rad);
        // y solves x²/halfW² + y²/halfH² = 1 along the line through the centre at θ, with x =
        // y/tan θ; for a circle of radius r this is r·sin θ. With arc 60°, θ is 90°, tan is huge,
        // y ≈ halfH and x ≈ 0, so the icon sits at the top centre.
        double halfW = rectF.width() / 2,
                halfH = rectF.height() / 2,
                a = halfW * tan,
                b = halfH,
                y = Math.sqrt(a * a / (a * a / (b * b) + 1)); // 椭圆与该角度直线交点的 y 偏移
        // Subtracting from the centre keeps the tip on the upper half. It lands left of centre
        // when θ < 90° (tan positive) and right of it when θ > 90° (tan negative).
        final float centerX = (float) (halfW + rectF.left - y / tan);
        final float centerY = (float) (halfH + rectF.top - y);

        // The icon is drawn with this new opaque-white paint, not the bitmapPaint field that
        // stroked the arc.
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.WHITE);

        if (isSun) {
            canvas.drawBitmap(sunBitmap, centerX - bitmapSize / 2f, centerY - bitmapSize / 2f, bitmapPaint);

        } else {
            canvas.drawBitmap(moonBitmap, centerX - bitmapSize / 2f, centerY - bitmapSize / 2f, bitmapPaint);
        }
    }

    /**
     * Returns the input unchanged when it already has the target size. Otherwise it builds a
     * scaled copy and recycles the input, so callers must drop their reference to bm. Width and
     * height scale independently, so a non-square target distorts the image.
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
     * Paints the drawable into a new 60×60 ARGB_8888 bitmap, stretching it to fill the square
     * whatever its own size.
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
     * Progress is measured against the device clock at the time of the call and stays fixed until
     * the next call. For example, rise 06:00, set 18:00 and now 15:00 give sunPer 0.75. Both
     * bounds are exclusive, so at exactly rise or set the fraction stays -1.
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

        // These flags only matter when neither body is in progress, and onDraw tests isDawn before
        // isEvening.
        isEvening = nowTime < riseMoon.getTime();
        isDawn = nowTime < rise.getTime();

        // onDraw allocates a new box and recomputes its bounds from the current size on the next
        // pass.
        rectF = null;
        invalidate();
    }

    /**
     * Multiplier on the drawn sweep and icon angle: 1 shows the true progress, while 0.5 draws
     * half of it. setSch redraws at once.
     */
    public float sch = 1f;

    public void setSch(float sch) {
        this.sch = sch;
        invalidate();

    }
}
