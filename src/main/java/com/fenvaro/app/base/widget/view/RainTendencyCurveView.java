/*
 * Draws a six-hour rainfall chart: grid bands with icons at the start edge, a filled curve of
 * hourly precipitation, hour labels along the bottom, and drop bitmaps falling over the plot. Data
 * enters through setNewData into the tendencyData helper. Size, text-size and data changes set
 * needsRebuild, and the next onDraw then runs computeLayout, buildCurvePath and buildDrops in that
 * order, because the path and drops read the bounds the layout step writes. An endless two-second
 * animator, started on attach and cancelled on detach, only invalidates, so each frame reuses the
 * cached paths and drops and moves the drops by the animated fraction. getTendencyString turns the
 * same first six hours into a summary sentence.
 */
package com.fenvaro.app.base.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import weather.common.base.core.DrawableIds;
import weather.common.base.core.StringIds;
import weather.core.base.app.utils.CommonUtils;

import weather.common.base.core.ui.chart.CurveDataHelper;

import java.util.ArrayList;
import java.util.Random;

public class RainTendencyCurveView extends View {

    /**
     * Vertical extent of the plot; computeLayout always sets curveTop to 0, and curveBottom leaves
     * room for the hour labels below.
     */
    public float curveTop; // 曲线顶部y坐标
    public float curveBottom; // 曲线底部y坐标

    /**
     * Horizontal ends of the plot. In right-to-left layouts curveLeft is the larger value, so the
     * point spacing (curveRight - curveLeft) / 5 is negative and points run leftward.
     */
    public float curveLeft; // 左侧x坐标
    public float curveRight; // 右侧x坐标

    // 图标icon
    public Drawable iconBottom;
    public Drawable iconMiddle;
    public Drawable iconTop;

    /**
     * Drop drawable, tinted once in onDraw and then rendered into dropBitmap by buildDrops; each
     * frame draws only the bitmap.
     */
    public Drawable dropIcon;
    public Bitmap dropBitmap;

    /**
     * Precipitation adapter for the curve: each item's value is its precipitation, ratios are
     * computed in three bands, and a reported data change flags a rebuild and a redraw.
     */
    public final CurveDataHelper<HourlyWeatherEntity> tendencyData = new CurveDataHelper<HourlyWeatherEntity>() {

        @Override
        public double getValue(HourlyWeatherEntity data) {
            return data.getPrecipitation();
        }

        // Each band passes its own bounds to the base computeRatio: the lowest band keeps the
        // given min, the middle band ignores both min and max, and only the band above 8.1 depends
        // on the given max, so the curve's scale changes at 2.5 and 8.1.
        @Override
        public float computeRatio(float value, float min, float max) {
            // 按雨量（≤2.5、≤8.1、更大）分三段计算比例
            return value <= 2.5f ? super.computeRatio(value, min, 7.5f)
                    : value <= 8.1f ? super.computeRatio(value, -3.1000004f, 13.700001f)
                            : super.computeRatio(value, max - (max - 8.1f) * 3.0f, max);
        }

        @Override
        public void onDataChanged() {
            needsRebuild = true;
            invalidate();
        }
    };

    /** 是否需要重建（尺寸、字号或数据改变时）。 */
    public boolean needsRebuild = true;
    /** 测量缓存，用于在 {@link #requestLayout()} 但大小未变时跳过重建。 */
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    // h1,h2,h3三部分高度
    public float cellHeight = 0;
    // 距离左端距离,间距
    public float padding = 0;

    // 预构建的曲线 Path，避免在 onDraw 中重复生成
    public final Path curvePath = new Path();
    /**
     * fillPath is curvePath closed down to curveBottom; onDraw draws it before the stroke so the
     * line sits on top.
     */
    public final Path fillPath = new Path();

    // 曲线画笔
    public final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 填充部分画笔
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 网格画笔
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 文本画笔
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 雨滴画笔
    public final Paint dropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    //------------------------------------------
    public int textColor = Color.WHITE;

    /**
     * Read into gridPaint on every draw, so setLineColor shows on the next invalidate.
     */
    public int lineColor = 0x58FFFFFF;
    /**
     * Tint for the band icons and the drop icon, applied only when onDraw first loads them, so a
     * later setRainColor does not re-tint icons already loaded.
     */
    public int rainColor = 0xFFB8C3D1;

    /**
     * One animated drop: x is its fixed horizontal position and phase, in [0, 1), offsets its
     * place in the fall cycle so the drops do not move in step.
     */
    public static class RainDrop {
        public final float x;
        public final float phase;
        public RainDrop(float x, float phase) {
            this.x = x;
            this.phase = phase;
        }
    }
    public final ArrayList<RainDrop> drops = new ArrayList<>();

    /**
     * Each animator frame only requests a redraw; the movement is computed in onDraw from
     * getAnimatedFraction.
     */
    private void onAnimationTick(final ValueAnimator animation) {
        invalidate();
    }
    /**
     * Runs from 0 to 1 repeatedly while attached; onDraw adds each drop's phase to this fraction.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f,1f);

    // 文本大小
    public float textSizeSp = 12;

    public RainTendencyCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RainTendencyCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * textColor reaches textPaint only in computeLayout, so it shows after the next rebuild;
     * unlike setTextSizeSp, this setter forces none.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setRainColor(int rainColor){
        this.rainColor = rainColor;
    }

    public void setTextSizeSp(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        // 文本大小变化影响布局，需要重新计算
        needsRebuild = true;
        invalidate();
    }

    /**
     * An hour counts as rainy when any precipitation is reported or the probability is at least
     * 50; precipitation 0 with probability 60 gives true, 0 with 40 gives false.
     */
    public static boolean hasRain(HourlyWeatherEntity data) {
        double rainfall = data.getPrecipitation();
        double probability = data.getPrecipitationProbability();
        return rainfall != 0 || probability >= 50;
    }

    /**
     * Renders the drop icon into a bitmap sized from the curve height and spreads drops over the
     * first six hours, more for heavier rain. It needs dropIcon loaded and the layout computed; a
     * curve under 18 px tall would make the bitmap width zero, which Bitmap.createBitmap rejects.
     */
    public final void buildDrops() {
        drops.clear();
        // Example: a curve 180 px tall gives size 10, so the bitmap is 10 by 12 px (12.8
        // truncated).
        float size = (curveBottom - curveTop) / 18f;
        dropBitmap = Bitmap.createBitmap((int) size,(int) (size / 5.7f * 7.3f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dropBitmap);

        Drawable drawable = dropIcon;
        drawable.setBounds(0,0,dropBitmap.getWidth(),dropBitmap.getHeight());
        drawable.draw(canvas);

        float gap = (curveRight - curveLeft) / 5;
        Random random = new Random();
        ArrayList<HourlyWeatherEntity> items = tendencyData.getItems();
        // 这里最多6个点
        for (int i = 0; i< items.size() && i < 6; i++) {
            HourlyWeatherEntity item = items.get(i);
            double rainfall = item.getPrecipitation();
            // No rain gives no drops, up to 2.5 gives 2, up to 8.1 gives 3, and anything above
            // that gives 5.
            int count = (rainfall == 0) ? 0 :
                    ((rainfall <= 2.5) ? 2 :
                            ((rainfall <= 8.1) ? 3 : 5));
            float x = curveLeft + i * gap;
            for (int j=0;j<count;j++) {
                float dropX;
                // 第一个点拟合曲线，其余均是随机
                if (j == 0 && count > 2) {
                    dropX = x;
                } else {
                    // Even-indexed drops shift toward positive x and odd ones toward negative x by
                    // up to half a gap; with count 2 both drops are random, so none sits exactly
                    // on the hour.
                    float offset = 0.5f * ((j % 2 == 0) ? 1 : -1) *
                            (random.nextFloat()) * gap;
                    dropX = x + offset;
                }
                // Drops pushed past either end are dropped; the two-sided test covers LTR, where
                // curveLeft is smaller, and RTL, where it is larger.
                if ((dropX >= curveLeft && dropX <= curveRight) ||
                        (dropX <= curveLeft && dropX >= curveRight)) {
                    // Positions and phases are drawn anew on every rebuild, so the drop pattern
                    // changes whenever the view rebuilds.
                    drops.add(new RainDrop(dropX, random.nextFloat()));
                }
            }
        }
    }

    /**
     * Sets paint sizes and styles and derives the plot bounds from the current view size;
     * buildCurvePath and buildDrops depend on its results.
     */
    public final void computeLayout() {
        boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        final DisplayMetrics metrics = getResources().getDisplayMetrics();

        gridPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
        gridPaint.setStyle(Paint.Style.STROKE);

        textPaint.setColor(textColor);// 文本颜色
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,metrics));

        curvePaint.setColor(0xFFB8C3D1);// 曲线颜色
        curvePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, metrics));

        curvePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setColor(0x7FB8C3D1);
        fillPaint.setStyle(Paint.Style.FILL);

        curveTop = 0;
        // ascent is negative, so this subtracts two descents plus the text height; a 300 px view
        // with descent 4 and ascent -14 gives curveBottom 278.
        curveBottom = getHeight() - 2 * textPaint.descent() + textPaint.ascent();//为底部文字留2个空
        cellHeight = (curveBottom - curveTop) / 3f;
        // Continuing the example, each band is 278 / 3 ≈ 92.7, padding ≈ 9.3, and after the next
        // line cellHeight ≈ 74.1.
        padding = cellHeight / 10f;
        // 进行补充
        cellHeight -= (2 * padding);

        // cellHeight + 2 * padding restores the full band height, so the icon column is one band
        // wide (≈ 92.7 px in the example); RTL mirrors it from the right edge.
        curveLeft = isRtl ? getWidth() - cellHeight - 2 * padding : cellHeight + 2 * padding; // 曲线左边
        curveRight = isRtl ? padding : getWidth() - padding; // 曲线右边
    }

    /**
     * With zero or one item both paths stay empty and two items give a straight segment.
     * Otherwise, for up to six points, each segment is a cubic whose two control points share the
     * segment's midpoint x, one at the previous height and one at the current height, giving
     * smooth steps between hours.
     */
    public final void buildCurvePath() {
        curvePath.reset();
        fillPath.reset();
        // 未配置数据
        if (tendencyData.getCount() == 0) return;
        float gap = (curveRight - curveLeft) / 5; // 点之间长度
        // Each point's y is curveTop plus its ratio times this height.
        float h = curveBottom - curveTop;

        if (tendencyData.getCount() == 1) return;
        float firstX = curveLeft;
        float firstY = (tendencyData.getRatio(0)) * h + curveTop;
        curvePath.moveTo(firstX, firstY);

        if (tendencyData.getCount() == 2) {
            float x = curveLeft + gap;
            float y = (tendencyData.getRatio(1)) * h + curveTop;
            curvePath.lineTo(x,y);

            fillPath.addPath(curvePath);
            // The fill drops straight down from the last point and returns along curveBottom to
            // curveLeft.
            fillPath.lineTo(x,curveBottom);
            fillPath.lineTo(curveLeft,curveBottom);
            fillPath.close();
            return;
        }

        float x = 0;
        float y = 0;
        for (int i = 1; i < tendencyData.getCount() && i < 6; i++) {
            x = curveLeft + i * gap;
            y = (tendencyData.getRatio(i)) * h + curveTop;

            // 贝塞尔曲线
            float cx = x - gap / 2;
            float cy = (tendencyData.getRatio(i - 1)) * h + curveTop;
            curvePath.cubicTo(
                    cx,cy,
                    cx,y,
                    x, y
            );
        }

        // x holds the last plotted point, so with fewer than six items the fill ends under the
        // curve's end rather than at curveRight.
        fillPath.addPath(curvePath);
        fillPath.lineTo(x,curveBottom);
        fillPath.lineTo(curveLeft,curveBottom);
        fillPath.close();
    }

    /**
     * Summarises the first six hours, with missing hours counted as dry. If hour 0 is rainy, the
     * result is rainContinues when no later hour is dry or rain comes back after a dry hour, and
     * otherwise rainStops with every "6" replaced by the first dry hour. If hour 0 is dry, the
     * result is rainStarts with the first rainy hour, or noRain.
     */
    public String getTendencyString() {
        boolean[] b = new boolean[6];
        ArrayList<HourlyWeatherEntity> items = tendencyData.getItems();
        for (int i=0;i<6 && i< items.size();i++) b[i] = hasRain(items.get(i));

        String s;
        if (b[0]) {
            boolean isFirst = true;
            boolean isLast = false;
            int val = 0;
            for (int i=1;i<6;i++) {
                if (!b[i]) {
                    if (val == 0) val = i;
                    isFirst = false;
                } else {
                    // 雨停之后又有雨
                    if (val != 0) isLast = true;
                };
            }
            if (isFirst) {
                // 一直雨
                s = getResources().getString(StringIds.rainContinues);
            } else if (isLast) {
                // 雨停后又下雨
                s = getResources().getString(StringIds.rainContinues);
            } else {
                // Example: rainy, rainy, dry, dry, dry, dry gives val 2 and isLast false, so every
                // "6" in the text becomes "2".
                s = getResources().getString(StringIds.rainStops)
                        .replace("6","" + val);
            }
        } else {
            int val = 0;
            // Example: dry, dry, dry, rainy stops here with val 3.
            for (int i=1;i<6;i++) {
                if (b[i]) {
                    val = i;
                    break;
                }
            }
            if (val == 0) {
                // 一直无雨
                s = getResources().getString(StringIds.noRain);
            } else {
                // 第val小时开始有雨
                s = getResources().getString(StringIds.rainStarts)
                        .replace("6","" + val);
            }
        }

        return s;
    }

    /**
     * Each attach adds one update listener and detach removes them all, so repeated attach cycles
     * do not stack listeners.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        animator.setInterpolator(new LinearInterpolator()); // 保持匀速
        animator.addUpdateListener(this::onAnimationTick);
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel(); // 取消属性动画
        animator.removeAllUpdateListeners();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 图标
        if (iconBottom == null) {
            final Resources res = getResources();
            iconBottom = ResourcesCompat.getDrawable(getResources(), DrawableIds.rainIconBottom, null);
            iconMiddle = ResourcesCompat.getDrawable(res, DrawableIds.rainIconMiddle, null);
            iconTop = ResourcesCompat.getDrawable(res, DrawableIds.rainIconTop, null);
            dropIcon = ResourcesCompat.getDrawable(res, DrawableIds.rainDropIcon, null);
            if (iconBottom != null) {
                // mutate() gives each drawable its own state, so the tint does not reach other
                // users of the same resource.
                DrawableCompat.setTint(iconBottom.mutate(), rainColor);
            }
            if(iconMiddle != null){
                DrawableCompat.setTint(iconMiddle.mutate(), rainColor);
            }
            if(iconTop != null){
                DrawableCompat.setTint(iconTop.mutate(), rainColor);
            }
            if(dropIcon != null){
                DrawableCompat.setTint(dropIcon.mutate(), rainColor);
            }
        }
        // 只有在尺寸、字号或数据变化后才重建几何信息，
        // 普通 invalidate() 复用已缓存的 Path 与雨滴。
        if (needsRebuild) {
            // The path and drops read the bounds computeLayout writes, and buildDrops needs
            // dropIcon, which is loaded above.
            computeLayout();
            buildCurvePath();
            buildDrops();
            needsRebuild = false;
        }

        boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;

        // 填充
        canvas.drawPath(fillPath, fillPaint);

        // 网格
        gridPaint.setColor(lineColor);
        // The top line is moved down one stroke width so it is not clipped at y 0; the others sit
        // at curveBottom and at two thirds and one third of the plot height.
        canvas.drawLine(curveLeft, curveTop + gridPaint.getStrokeWidth(),
                curveRight, curveTop + gridPaint.getStrokeWidth(), gridPaint);
        canvas.drawLine(curveLeft, curveBottom, curveRight, curveBottom, gridPaint);
        canvas.drawLine(curveLeft, curveTop + (curveBottom - curveTop) / 3f * 2,
                curveRight, curveTop + (curveBottom - curveTop) / 3f * 2, gridPaint);
        canvas.drawLine(curveLeft, curveTop + (curveBottom - curveTop) / 3f,
                curveRight, curveTop + (curveBottom - curveTop) / 3f, gridPaint);

        // 文字
        float fontLine = getHeight() - textPaint.descent();
        // "now" and "6h" are aligned to extend inward from each end, with the alignment swapped
        // for RTL; "2h" and "4h" are centred at the thirds.
        textPaint.setTextAlign(isRtl ? Paint.Align.RIGHT : Paint.Align.LEFT);
        canvas.drawText("now", curveLeft,fontLine,textPaint);
        textPaint.setTextAlign(isRtl ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText("6h", curveRight,fontLine,textPaint); // 右端留白同now
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("2h", curveLeft + (curveRight - curveLeft) / 3f,
                fontLine,textPaint);
        canvas.drawText("4h", curveLeft + (curveRight - curveLeft) / 3f * 2,
                fontLine,textPaint);

        // 左边图标
        float startX = (isRtl ? getWidth() - padding - cellHeight/2 : cellHeight / 2 + padding);
        CommonUtils.drawDrawable(canvas, iconBottom,
                startX - 10f,
                curveTop + (curveBottom - curveTop)/6*5,
                cellHeight/1.5f, cellHeight/1.5f);
        CommonUtils.drawDrawable(canvas, iconMiddle,
                startX - 10f,
                curveTop + (curveBottom - curveTop)/6*3,
                cellHeight/1.5f, cellHeight/1.5f);
        CommonUtils.drawDrawable(canvas, iconTop,
                startX - 10f,
                curveTop + (curveBottom - curveTop)/6*1,
                cellHeight/1.5f, cellHeight/1.5f);

        //---- 曲线
        canvas.drawPath(curvePath,curvePaint);

        //---- 雨滴绘制
        for (RainDrop drop : drops) {
            // Phase plus the animated fraction, wrapped once back into [0, 1); phase 0.7 at
            // fraction 0.5 gives 0.2.
            float fraction = drop.phase + animator.getAnimatedFraction();
            if (fraction > 1f) fraction -= 1f;
            // A drop starts one bitmap height above curveTop and moves down the plot height over
            // one cycle.
            float y = curveTop - dropBitmap.getHeight() +
                    fraction * (curveBottom - curveTop);
            // Fades from 254 at the start to 80 at the end of the fall; fraction 0.5 gives 167.
            int alpha = (int) (254 - 174 * fraction);
            if (alpha > 255) alpha = 255;
            dropPaint.setAlpha(alpha);
            canvas.drawBitmap(dropBitmap, drop.x - dropBitmap.getWidth() / 2f ,
                    y - dropBitmap.getHeight() / 2f, dropPaint);
        }
    }

    /**
     * Only a real size change flags a rebuild; the work itself happens in the next onDraw.
     */
    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final int w = right - left;
        final int h = bottom - top;
        // 只有尺寸真正变化时才标记需要重建；否则复用已缓存的 Path。
        if (cachedWidth != w || cachedHeight != h) {
            cachedWidth = w;
            cachedHeight = h;
            needsRebuild = true;
        }
    }

    /**
     * Keeps the first six items and hands them to the helper with maxRain * 1.05 and 0; maxRain is
     * at least 10, so a peak of 4 gives 10.5 and a peak of 20 gives 21.
     */
    public void setNewData(ArrayList<HourlyWeatherEntity> weatherData) {
        ArrayList<HourlyWeatherEntity> data = new ArrayList<>(6);
        double maxRain = 0; // 求最大值
        for (int i=0;i<6 && i<weatherData.size();i++) {
            HourlyWeatherEntity item = weatherData.get(i);
            data.add(item);
            final double rainfall = item.getPrecipitation();
            if (maxRain < rainfall) maxRain = rainfall;
        }
        if (maxRain < 10) maxRain = 10; // 最少为10
        tendencyData.setData(data,maxRain * 1.05, 0);
    }

}
