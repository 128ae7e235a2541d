/*
 * Draws one column of a temperature curve. The full curve path, shared by all columns, is shifted
 * by the column width times position so only this column's slice falls inside the view, and a dot
 * with the temperature label is drawn at the column centre. Callers set linePath, points, position
 * and the value; setLinePath and setData trigger a relayout and redraw, while the other setters do
 * not. animatedValue clips the drawing from the start edge for a reveal, and column 0 also draws a
 * dashed lead-in line from its left edge.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import weather.common.base.core.StyleableIds;
import weather.common.base.core.utils.TemperatureUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleBezierView extends View {
    public final int lineColor;
    public final int textColor;
    public final int minHeight;
    public final int minWidth;
    public final float textSize;
    public Paint textPaint;
    public Paint linePaint;
    public Paint dotPaint;
    public float dotRadius;
    public Path linePath;
    public List<PointF> points = new ArrayList<>();
    public int viewHeight;//控件实际高度
    public int position;
    public double itemValue;
    public boolean drawTemp = true;
    public float animatedValue = 1f;
    /**
     * Taken from the default locale when the view is built, not from the view's layout direction.
     */
    public boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL;

    public SingleBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults: transparent background, holo blue line, white text, 80 dp minimum height, 60 dp
     * width and 11 sp text.
     */
    public SingleBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, StyleableIds.singleBezierView);
        int bgColor = t.getColor(StyleableIds.singleBezierViewBackgroundColor, 0);
        lineColor = t.getColor(StyleableIds.singleBezierViewLineColor, getResources().getColor(android.R.color.holo_blue_light));
        textColor = t.getColor(StyleableIds.singleBezierViewTextColor, getResources().getColor(android.R.color.white));
        minHeight = (int) t.getDimension(StyleableIds.singleBezierViewMinHeight, dipToPxFloat(context, 80));
        minWidth = (int) t.getDimension(StyleableIds.singleBezierViewMinWidth, dipToPxFloat(context, 60));
        textSize = t.getDimension(StyleableIds.singleBezierViewTextSize, spToPx(context, 11));
        t.recycle();
        setBackgroundColor(bgColor);
        initDotRadius(context);
        initPaints(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public static int dipToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());

    }

    public static float dipToPxFloat(Context context, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public final void initPaints(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(dipToPx(context, 2));
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(dipToPxFloat(context, 3.5f));
    }

    public final void initDotRadius(Context context) {
        dotRadius = dipToPxFloat(context, 2);
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    /**
     * Opens a canvas save that drawPoint restores, so drawPoint must run after this; the reveal
     * clip therefore also covers the dot and the label.
     */
    public final void drawCurve(Canvas canvas, Paint paint, int position, Path curve) {
        canvas.save();
        // Offsets a copy, so the shared path passed in is left as it is; at position 2 with a 60
        // px column the copy moves 120 px left, or right in RTL.
        Path curvePath = new Path(curve);
        if (!isRtl) {
            curvePath.offset(-(getWidth() * position), 0);
        } else {
            curvePath.offset((getWidth() * position), 0);
        }
        if (this.animatedValue < 1f) {
            if (!isRtl) {
                // With animatedValue 0.5, only the start half of the column stays visible.
                canvas.clipRect(0, 0, getWidth() * this.animatedValue, viewHeight);
            } else {
                canvas.clipRect(getWidth() - getWidth() * this.animatedValue, 0, getWidth(), viewHeight);
            }
        }

        // Kept so the dashed lead-in can swap effects and then put back whatever setLinePaint
        // configured.
        PathEffect lineEffect = paint.getPathEffect();
        canvas.drawPath(curvePath, paint);
        try {
            if (points != null && points.size() >= 2 && position == 0) {
                float orgX = points.get(0).x;
                float orgY = points.get(0).y;
                float nextY = points.get(1).y;
                float startX, startY, stopX, stopY;
                DashPathEffect effect = new DashPathEffect(new float[]{10f, 10f}, 0f);
                // Both branches give 2 * orgY - nextY, mirroring the second point about the first:
                // orgY 50 and nextY 70 give startY 30, continuing the slope backward to x 0.
                if (nextY >= orgY) {
                    startY = orgY - (nextY - orgY);
                } else {
                    startY = orgY - nextY + orgY;
                }

                startX = 0;
                stopX = orgX;
                stopY = orgY;

                paint.setPathEffect(effect);
                canvas.drawLine(startX, startY, stopX, stopY, paint);
                paint.setPathEffect(lineEffect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDrawTemp(boolean drawTemp) {
        this.drawTemp = drawTemp;
    }

    /**
     * Needs an entry at position in points; only its y is used, and x is the column centre.
     */
    public final void drawPoint(Canvas canvas, List<PointF> points, int position, int color, double temp) {
        // 画点的x轴位置应该与该点所在那列中间
        float x = getWidth() / 2.0f;
        float y = points.get(position).y;
        // In the first pass the 3.5 dp stroke is drawn around the circle, so the dot grows beyond
        // dotRadius; the second pass fills the core.
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setColor(color);
        canvas.drawCircle(x, y, dotRadius, dotPaint);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(color);
        canvas.drawCircle(x, y, dotRadius, dotPaint);

        // 文字在曲线之上
        textPaint.setTextSize(textSize);
        x = getWidth() / 2.0f;
        y = points.get(position).y - dipToPxFloat(getContext(), 15);
        String temperature = drawTemp ? TemperatureUtils.formatTemperature(temp) : String.valueOf(TemperatureUtils.roundTemperature(temp));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        y -= (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(temperature, x, y, textPaint);
        // Closes the save opened in drawCurve.
        canvas.restore();
    }

    public void setAnimatedValue(float animatedValue) {
        this.animatedValue = animatedValue;
        invalidate();
    }

    /**
     * The width is in pixels and each dash and gap is as long as the stroke is wide; 4 gives 4 px
     * on, 4 px off.
     */
    public void setLinePaint(int strokeWidth) {
        linePaint.setStrokeWidth(strokeWidth);
        DashPathEffect effect = new DashPathEffect(new float[]{strokeWidth, strokeWidth}, 0f);
        linePaint.setPathEffect(effect);
    }

    public void setTextPaintColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * The list is not kept; a non-null list only triggers refresh.
     */
    public void setData(List<?> data) {
        if (data == null) {
            return;
        }
        refresh();
    }

    /**
     * Does not redraw by itself; call refresh or setLinePath afterwards.
     */
    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setItemData(double temp) {
        this.itemValue = temp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while the reveal is at 0, before a path is set, or without points.
        if (this.animatedValue == 0) {
            return;
        }
        if (this.linePath == null) {
            return;
        }
        if (points == null || points.isEmpty()) {
            return;
        }
        drawCurve(canvas, linePaint, position, linePath);
        drawPoint(canvas, points, position, lineColor, itemValue);
    }

    /**
     * The width is always minWidth whatever the spec. Under EXACTLY the height is the given size
     * but no less than minHeight; otherwise it is minHeight. 10 dp is added below either way.
     * Example: AT_MOST with minHeight 240 px on a 3x screen gives viewHeight 240 and a measured
     * height of 270; viewHeight also bounds the reveal clip.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 控件实际高度
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            this.viewHeight = Math.max(viewHeight, minHeight);
        } else {
            this.viewHeight = minHeight;
        }
        setMeasuredDimension(minWidth, this.viewHeight + (int) DensityUtils.dpToPx(10.0F));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initDotRadius(getContext());
    }

    public void setLinePath(Path linePath) {
        this.linePath = linePath;
        refresh();
    }
}
