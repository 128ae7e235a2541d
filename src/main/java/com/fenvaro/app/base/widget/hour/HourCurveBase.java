/*
 * Base view for an hourly curve chart. The constructor reads colors, text size and hour count from
 * XML attributes first, then builds the paints and the fixed vertical layout from those values, so
 * the call order matters. Measured width grows with the hour count while height stays fixed, and a
 * decelerating 1.6-to-1.0 animator stores each frame's value in animatedValue and redraws. A
 * release on the UV label area at the left edge opens an info dialog, and the public setters store
 * or clamp style values before requesting a redraw.
 */
package com.fenvaro.app.base.widget.hour;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import lib.app.base.core.Images;
import lib.app.base.core.Layouts;
import lib.app.base.core.Styleables;
import lib.app.base.core.Styles;
import lib.app.base.core.support.model.HourCurveData;
import lib.app.base.core.support.model.HourItem;
import lib.app.base.core.support.util.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HourCurveBase extends View {
    public Paint fillPaint;
    public Paint gridPaint;
    public Paint curvePaint;
    public Paint dashPaint;
    public Paint textPaint;
    public Paint labelPaint;
    public Paint tickPaint;
    public Paint highlightPaint;
    public float animOffset;
    public float curveOffset;
    public int mainColor;
    public int secondaryColor;
    public int axisColor;
    public int fillColor;
    public int shadowColor;
    public int curveColor;
    public int accentColor;
    public float textSize;
    public float labelSize;
    public float unitSize;
    /**
     * Width of one hour column in pixels; onMeasure multiplies it by hourCount.
     */
    public final int columnWidth;
    public final int cellPadding;
    public final int rightPadding;
    public int hourCount;
    public int curveSteps;
    /**
     * Created empty in initDimensions, so they stay null until that runs.
     */
    public List<Integer> hourXs;
    public List<Integer> hourYs;
    public int lineWidth;
    public int dotRadius;
    public int textColor;
    public List<HourItem> hourData;
    public List<PointF> curvePoints;
    public int viewHeight;
    public int curveBaseline;
    public int labelOffset;
    public int curveTop;
    public Rect textBounds;
    /**
     * Checked on release; while null, the check is skipped.
     */
    public Rect touchBounds;
    public Bitmap iconBitmap;
    /**
     * Holds the animator's latest frame value, running from 1.6 down to 1.0; it is 0 until the
     * first frame arrives.
     */
    public float animatedValue;
    public int selectedIndex;
    public ValueAnimator animator;

    /**
     * Delegates with a defStyleAttr of 0, so no theme default style is applied.
     */
    public HourCurveBase(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void updateAnimatedValue(ValueAnimator valueAnimator) {
        this.animatedValue = (Float) valueAnimator.getAnimatedValue();
        StringBuilder message = new StringBuilder();
        message.append("initBase: ");
        message.append(this.animatedValue);
        Log.d("HourCurveBase", message.toString());
        this.invalidate();
    }

    /**
     * The field values set before readAttributes apply only until readAttributes overwrites them
     * with attribute values or its own defaults.
     */
    public HourCurveBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mainColor = -16777216;
        this.secondaryColor = 1715839229;
        this.axisColor = 14741503;
        this.fillColor = 860201213;
        this.shadowColor = 115404799;
        this.curveColor = -16419355;
        this.accentColor = -16419355;
        this.textSize = DensityUtils.dpToPx(12.0F);
        this.labelSize = DensityUtils.dpToPx(10.0F);
        this.unitSize = DensityUtils.dpToPx(12.0F);
        this.columnWidth = (int) DensityUtils.dpToPx(30.0F);
        this.cellPadding = (int) DensityUtils.dpToPx(20.0F);
        this.rightPadding = (int) DensityUtils.dpToPx(30.0F);
        this.hourCount = 24;
        this.curveSteps = 1;
        this.lineWidth = 1;
        this.dotRadius = 1;
        this.textColor = -1;
        // Attributes must be read before initPaints and initDimensions, because gridPaint,
        // curvePaint and labelOffset take the resolved colors and textSize.
        this.readAttributes(context, attrs);
        this.initPaints();
        this.initDimensions();
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        // The TypedArray is recycled at the end, so every read must come before recycle().
        TypedArray array = context.obtainStyledAttributes(attributeSet, Styleables.hourCurve);
        this.mainColor = array.getColor(Styleables.hourCurveMainColor, -16777216);
        this.secondaryColor = array.getColor(Styleables.hourCurveSecondaryColor, 1715839229);
        this.axisColor = array.getColor(Styleables.hourCurveAxisColor, 14741503);
        this.fillColor = array.getColor(Styleables.hourCurveFillColor, 860201213);
        this.shadowColor = array.getColor(Styleables.hourCurveShadowColor, 115404799);
        this.curveColor = array.getColor(Styleables.hourCurveCurveColor, -16419355);
        // An unset accent attribute falls back to this default, which replaces the constructor's
        // earlier accentColor.
        this.accentColor = array.getColor(Styleables.hourCurveAccentColor, -7829368);
        this.textSize = array.getDimension(Styleables.hourCurveTextSize, DensityUtils.dpToPx(12.0F));
        this.hourCount = array.getInt(Styleables.hourCurveHourCount, 24);
        array.recycle();
    }

    public final void initPaints() {
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.gridPaint = new Paint(1);
        this.gridPaint.setColor(this.accentColor);
        this.gridPaint.setStrokeWidth(4.0F);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setAlpha(30);
        this.curvePaint = new Paint(1);
        this.curvePaint.setColor(this.curveColor);
        this.curvePaint.setStrokeWidth(4.0F);
        this.curvePaint.setStrokeCap(Paint.Cap.ROUND);
        this.curvePaint.setStyle(Paint.Style.STROKE);
        this.dashPaint = new Paint(1);
        this.dashPaint.setStyle(Paint.Style.FILL);
        this.dashPaint.setStrokeWidth(DensityUtils.dpToPx(1.6F));
        this.dashPaint.setColor(-7829368);
        this.dashPaint.setAlpha(200);
        this.dashPaint.setAntiAlias(true);
        // Dashes and gaps are each 6 px long, and the pattern starts 2 px in.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{6.0F, 6.0F}, 2.0F));
        this.textPaint = new Paint();
        this.textPaint.setTextSize(DensityUtils.dpToPx(12.0F));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-1);
        this.highlightPaint = new Paint(1);
        this.tickPaint = new Paint(1);
        this.labelPaint = new Paint(1);
    }

    public final void initDimensions() {
        this.viewHeight = (int) DensityUtils.dpToPx(200.0F);
        // With the default 12dp textSize this gives 13dp, so curveBaseline is 200 − 13 − 70 =
        // 117dp and curveTop is 117 − 30 = 87dp.
        this.labelOffset = (int) (this.textSize + DensityUtils.dpToPx(1.0F));
        this.curveBaseline = (int) ((float) (this.viewHeight - this.labelOffset) - DensityUtils.dpToPx(70.0F));
        this.curveTop = (int) ((float) this.curveBaseline - DensityUtils.dpToPx(30.0F));
        this.textBounds = new Rect();
        this.iconBitmap = BitmapFactory.decodeResource(this.getResources(), Images.hourIcon);
        this.hourXs = new ArrayList();
        this.hourYs = new ArrayList();
        // The null check keeps a repeat call from adding a second animator and listener.
        if (this.animator == null) {
            this.animator = ValueAnimator.ofFloat(new float[]{1.6F, 1.0F});
            this.animator.setDuration(1200L);
            this.animator.setInterpolator(new DecelerateInterpolator());
            // Each frame stores the value and invalidates, so redraws follow the animation; the
            // animator itself is only configured here.
            this.animator.addUpdateListener((animation) -> {
                this.updateAnimatedValue(animation);
            });
        }

    }

    public final void showInfoDialog() {
        View contentView = LayoutInflater.from(this.getContext()).inflate(Layouts.uvInfoDialog, null, false);
        // The content view and window settings are applied after show(), directly on the dialog's
        // window.
        AlertDialog dialog = (new AlertDialog.Builder(this.getContext(), Styles.dialogTheme)).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(contentView);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(-2147483648);
            window.setStatusBarColor(0);
            window.setWindowAnimations(Styles.dialogAnimation);
        }

        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        int displayWidth = display.getWidth();
        // The dialog spans 85% of the display width; on a 1080 px wide display that is 918 px.
        params.width = (int) ((double) displayWidth * 0.85D);

        window.setAttributes(params);
    }

    public int getHUMTextY() {
        // Bottom text row: with the default layout, 200 − 13 = 187dp from the top.
        return this.viewHeight - this.labelOffset;
    }

    public int getUVTextY() {
        // Sits 12dp above the bottom text row, at 175dp with defaults; onTouchEvent uses it to
        // place the tap zone.
        return (int) (this.viewHeight - this.labelOffset - DensityUtils.dpToPx(12.0F));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, 24 hours give 30dp × 24 + 30dp = 750dp, whatever width the parent offers.
        int width = this.columnWidth * this.hourCount + this.rightPadding;
        this.setMeasuredDimension(width, this.viewHeight);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == 1) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The measured glyph height sets how far below the UV text line the tap zone reaches.
            this.textPaint.getTextBounds("UV ", 0, 1, this.textBounds);
            // A tap on the UV label at the left edge opens the info dialog.
            if (x > 0 && x < DensityUtils.dpToPx(30.0F) && y > this.getUVTextY() - 50 && y < this.getUVTextY() + this.textBounds.height()) {
                this.showInfoDialog();
            } else {
                Rect bounds = this.touchBounds;
                if (bounds != null && x < bounds.right && x > bounds.left && y > bounds.top) {
                    int bottom = bounds.bottom;
                }
            }
        }

        return true;
    }

    public void setHourCurveData(HourCurveData data) {
        throw null;
    }

    public void setCurveSteps(int steps) {
        // Clamps the step count into 1..8: for example, 12 becomes 8 and 0 or a negative value
        // becomes 1.
        if (steps > 8) {
            steps = 8;
        }

        if (steps < 1) {
            steps = 1;
        }

        this.curveSteps = steps;
        this.invalidate();
    }

    public void setTextColor(int color) {
        // Only the field changes; the redraw is what applies it.
        this.textColor = color;
        this.invalidate();
    }

    public void setPaintColor(int color) {
        // Only fillPaint is recolored here; gridPaint keeps the accent color it received in
        // initPaints.
        this.mainColor = color;
        this.accentColor = color;
        // The null check skips both the recolor and the redraw if the paints do not exist yet; the
        // two fields are updated either way.
        if (this.fillPaint != null) {
            this.fillPaint.setColor(color);
            this.invalidate();
        }

    }
}
