/*
 * Draws a horizontally scrollable smooth curve of daily daytime wind speeds, one point per
 * DailyWeatherEntity, with a value label above each point and a dashed drop line below it. setData
 * and notifyDataSetChanged run a fixed pipeline: value range and vertical scale, then data points,
 * then their midpoints, then midpoints of those midpoints, and finally Bezier control points, each
 * stage reading the lists the stage before it filled. onMeasure sizes the view from the point
 * count, and onSizeChanged reruns the pipeline with the new height. onDraw builds the path from
 * mPoints and mControlPoints, while setAnimatedValue drives a reveal through animSch, left to
 * right or right to left under RTL.
 */
package com.fenvaro.weather.widget.view;

import androidx.core.util.Pair;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Scroller;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WindConditionBezierView extends View {
    /**
     * viewWidth and viewHeight are set in onMeasure, and every point coordinate below is derived
     * from them.
     */
    public int viewWidth, viewHeight, screenHeight, screenWidth;// 控件宽、控件高、屏幕高、屏幕宽
    /**
     * maxTemperature and minTemperature hold the range of wind values, not temperatures;
     * calculatePontGap fills them, and an empty data list leaves the previous values in place.
     */
    public int maxTemperature, minTemperature, defaultPadding;  // 最大值、最小值、默认间隔
    public int lineInterval, minPointHeight, backgroundColor;   // 点的间隔、点图标高度、背景色
    public int chartDistance, minViewHeight;                    // 波纹图距顶部、控件最小高度

    public List<DailyWeatherEntity> data = new ArrayList<>();
    public List<Pair<Integer, String>> weatherDatas = new ArrayList<>(); // 每日天气数据
    public List<Float> dashDatas = new ArrayList<>(); // 虚线坐标
    /**
     * pointGap is the number of vertical pixels per unit of wind value, and iconWidth is one third
     * of lineInterval.
     */
    public float pointGap, pointRadius, textSize, iconWidth;
    public Map<String, Bitmap> icons = new HashMap<>(); // 每日天气Map
    /**
     * animSch ranges from 0 to 1; values below 1 clip the drawing and shorten the dashed lines,
     * and 1 draws everything in full.
     */
    public float animSch = 1F; // 动画进度
    public Paint linePaint, textPaint, circlePaint; // 画笔
    public Path linePath; // 路径

    /**
     * mPoints holds one point per entry of data, in the same order, so index i of mPoints matches
     * index i of data.
     */
    public List<PointF> mPoints = new ArrayList<PointF>();         //数据点
    /**
     * For n data points there are n-1 midpoints, one per segment, and n-2 midpoints of midpoints.
     */
    public List<PointF> mMidPoints = new ArrayList<PointF>();      // 中间点
    public List<PointF> mMidMidPoints = new ArrayList<PointF>();   // 中间中间点
    /**
     * Holds two control points for each interior data point, 2(n-2) in all: index 2(k-1) is the
     * point before point k and index 2(k-1)+1 is the point after it.
     */
    public List<PointF> mControlPoints = new ArrayList<PointF>();  // 控制点

    public float lastX = 0, lastY = 0;
    public float x = 0, y = 0;

    public Scroller scroller;  // 滑动控制器
    /**
     * Read from the default locale once at construction; it decides which side the reveal clip
     * starts from.
     */
    public boolean isRtl; // 是否是RTL布局

    // 颜色
    public static int DEFAULT_WHITE = 0xFFFFFFFF;
    public static int DEFAULT_BULE = 0xFF00BFFF;
    public static int DEFAULT_DASH_COLOR = 0x33FFFFFF;

    // 日期格式化
    public final SimpleDateFormat dateFormatter;
    public final SimpleDateFormat weekFormatter;

    public WindConditionBezierView(Context context) {
        this(context, null);
    }

    public WindConditionBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindConditionBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scroller = new Scroller(context);
        // 判断当前是否是RTL布局
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        dateFormatter = DateFormatUtils.getDateFormat();
        // Parses the entity's local date text in the form yyyy-MM-dd'T'HH:mm:ss plus a zone, so
        // drawAxis can re-render that date with dateFormatter.
        weekFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);

        // If attrs is null, each value below falls back to its default: 60dp for both the point
        // height and the interval, and a transparent background.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BezierWeatherView);
        // 属性索引：2 点图标高度、1 点的间隔、0 背景色
        minPointHeight = (int) array.getDimension(2, dp2pxF(context, 60));
        lineInterval = (int) array.getDimension(1, dp2pxF(context, 60));
        backgroundColor = array.getColor(0, Color.TRANSPARENT);
        array.recycle();

        setBackgroundColor(backgroundColor);
        // initSize must run before initPaint because textSize, which the text paint uses, is
        // computed there.
        initSize(context);
        initPaint(context);
        initIcons();
    }



    private void initSize(Context context) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The view is never shorter than three point heights; with the 60dp default that is 180dp.
        minViewHeight = minPointHeight * 3;
        pointRadius = dp2pxF(context, 4);
        textSize = sp2pxF(context, 15);
        defaultPadding = (int) (minPointHeight * 0.5);
        // Sets each weather icon to one third of the horizontal gap between points, for example
        // 60px when lineInterval is 180px.
        iconWidth = lineInterval * 0.33333333333333F;
    }

    private void initPaint(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(dp2px(context, 1));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(dp2pxF(context, 1));
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // This is the usual Scroller loop: while the scroll animation still runs, jump to its
        // current offset and invalidate, which calls computeScroll again on the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public List<DailyWeatherEntity> getData() {
        return data;
    }

    /**
     * A null list is ignored. Any other list is stored as the view's own data, not copied, and the
     * whole geometry is recomputed at once.
     */
    public void setData(List<DailyWeatherEntity> data) {
        if (data == null)
            return;
        this.data = data;
        notifyDataSetChanged();
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        // 检查数据合法性
        if (data == null)
            return;

        // Each step below depends on the one before it: the vertical scale feeds the point
        // positions, the points feed the midpoints, and both feed the control points, so the order
        // cannot change.
        weatherDatas.clear();
        dashDatas.clear();
        initWeatherMap();
        calculatePontGap();
        initPoints();
        initMaxMidPoints(mPoints);
        initMaxMidMidPoints(mMidPoints);
        initMaxControlPoints(mPoints,mMidPoints,mMidMidPoints);
        // requestLayout is needed because the measured width depends on data.size().
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 计算出控件高度
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            viewHeight = Math.max(measuredHeight, minViewHeight);
        else
            viewHeight = minViewHeight;
        chartDistance = (int) dp2pxF(getContext(), 0);
        // 计算出控件宽度
        int maxWidth = data.size() > 1 ? 2 * defaultPadding + (data.size() - 1) * lineInterval : 0;
        viewWidth = Math.max(screenWidth, maxWidth);
        setMeasuredDimension(viewWidth, viewHeight);
        // 计算出数据点间隔
        calculatePontGap();

        Log.d("ccy", "viewHeight = " + viewHeight + ";viewWidth = " + viewWidth);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the whole point pipeline once the final size is known, so points placed under
        // an earlier height are replaced.
        initSize(getContext());
        calculatePontGap();
        initPoints();
        initMaxMidPoints(mPoints);
        initMaxMidMidPoints(mMidPoints);
        initMaxControlPoints(mPoints,mMidPoints,mMidMidPoints);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning early on empty data avoids drawing with empty point lists.
        if (data.isEmpty())
            return;
        // 绘制风速折线
        drawBezierLinesAndPoints(canvas);
    }

    /**
     * 设置数据动画进度（0 <= animatedValue <= 1）
     */
    public void setAnimatedValue(float animatedValue) {
        this.animSch = animatedValue;
        invalidate();
    }

    /**
     * 绘制折线和数据点
     */
    private void drawBezierLinesAndPoints(Canvas canvas) {
        canvas.save();

        // Draw bezier curves
        linePaint.setColor(getResources().getColor(R.color.wind_condition_chart_line));
        linePaint.setStrokeWidth(dp2pxF(getContext(), 2));
        linePaint.setStyle(Paint.Style.STROKE);

        linePath = new Path();
        // For data points P0..Pn-1, the path has a quadratic segment from P0, cubic segments
        // through the interior points, and a last quadratic segment into Pn-1. With fewer than
        // three points mControlPoints is empty, so no curve is added.
        for (int i = 0; i < data.size() && i < mControlPoints.size() && i < mPoints.size(); i++) {
            if (i == 0) {
                linePath.moveTo(mPoints.get(i).x, mPoints.get(i).y);
                // The first segment has only one control point, the one before P1 (index 0).
                linePath.quadTo(mControlPoints.get(i).x, mControlPoints.get(i).y,
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);
            } else if (i < mPoints.size() - 2) {
                // For segment Pi to Pi+1, index 2i-1 is the control point after Pi and index 2i is
                // the one before Pi+1, so the tangent is continuous at each joint.
                linePath.cubicTo(mControlPoints.get(2 * i - 1).x, mControlPoints.get(2 * i - 1).y,
                        mControlPoints.get(2 * i).x, mControlPoints.get(2 * i).y,
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);
            } else if (i == mPoints.size() - 2) {
                linePath.moveTo(mPoints.get(i).x, mPoints.get(i).y);
                // The final segment uses the last control point, the one after Pn-2.
                linePath.quadTo(mControlPoints.get(mControlPoints.size() - 1).x,
                        mControlPoints.get(mControlPoints.size() - 1).y,
                        mPoints.get(i + 1).x, mPoints.get(i + 1).y);
            }

        }
        // 是否需要绘制动画
        if (animSch < 1F) {
            if (!isRtl) {
                canvas.clipRect(0, 0, viewWidth * animSch, viewHeight);
            } else {
                canvas.clipRect(viewWidth - viewWidth * animSch, 0, viewWidth, viewHeight);
            }
        }
        canvas.drawPath(linePath, linePaint);

        // Draw points, values and dashed lines
        Paint.FontMetrics fontMetrics;
        float circleX, circleY, textY;
        String dataValueString;

        float[] value = {dp2pxF(getContext(), 5), dp2pxF(getContext(), 1)};
        DashPathEffect effect = new DashPathEffect(value, 0);
        // The dashed lines end 6dp above the baseline at viewHeight - defaultPadding.
        float lineY = viewHeight - defaultPadding - dp2pxF(getContext(), 6);
        for (int i = 0; i < mPoints.size(); i++) {
            PointF point = mPoints.get(i);
            circleX = point.x;
            circleY = point.y;

            // draw point
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setColor(getResources().getColor(R.color.white));
            circlePaint.setStrokeWidth(dp2px(getContext(), 3));
            canvas.drawCircle(circleX, circleY, pointRadius, circlePaint);
            circlePaint.setStyle(Paint.Style.FILL);
            if (i == 0) {
                circlePaint.setColor(Color.WHITE);
            } else {
                circlePaint.setColor(getResources().getColor(R.color.wind_condition_chart_line));
            }
            canvas.drawCircle(circleX, circleY, pointRadius, circlePaint);

            // draw text
            textY = mPoints.get(i).y - dp2pxF(getContext(), 20);
            dataValueString = getDataValue(data.get(i)) + "";
            fontMetrics = textPaint.getFontMetrics();
            // Subtracting half of ascent+descent centres the glyphs vertically on textY, because
            // ascent is negative.
            canvas.drawText(dataValueString, circleX, textY - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);

            // Draw line
            linePaint.setPathEffect(effect);
            linePaint.setColor(DEFAULT_DASH_COLOR);
            linePaint.setStrokeWidth(dp2pxF(getContext(), 0.6F));
            // Gives the same x as mPoints.get(i).x, because initPoints uses the same formula.
            circleX = defaultPadding + lineInterval * i;

            float startY = mPoints.get(i).y + pointRadius + dp2pxF(getContext(), 2);
            // The bottom end moves from startY to lineY as animSch goes from 0 to 1. For example,
            // startY 300, lineY 500 and animSch 0.5 give 400.
            canvas.drawLine(circleX, startY, circleX, (lineY * animSch + startY * (1F - animSch)), linePaint);
            // The path effect is removed after every line because linePaint is shared with the
            // curve stroke.
            linePaint.setPathEffect(null);
            linePaint.setAlpha(255);
        }
        canvas.restore();
    }

    /**
     * 绘制数值
     */
    private void drawTemperature(Canvas canvas) {
        canvas.save();
        // textPaint is shared, so the enlarged size is set back to textSize before returning.
        textPaint.setTextSize(textSize * 1.2F);
        for (int i = 0; i < mPoints.size(); i++) {
            int dataValue = getDataValue(data.get(i));
            String dataValueString = dataValue + "";
            float circleX = mPoints.get(i).x;
            float textY = mPoints.get(i).y - dp2pxF(getContext(), 13);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            canvas.drawText(dataValueString, circleX, textY - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);
        }
        textPaint.setTextSize(textSize);
        canvas.restore();
    }

    /**
     * 绘制虚线
     */
    private void drawWeatherDash(Canvas canvas) {
        canvas.save();
        linePaint.setColor(DEFAULT_DASH_COLOR);
        linePaint.setStrokeWidth(dp2pxF(getContext(), 0.6F));
        // setAlpha after setColor replaces the colour's own alpha, so these lines are drawn at
        // alpha 204 rather than the 0x33 in DEFAULT_DASH_COLOR.
        linePaint.setAlpha(204);
        linePaint.setPathEffect(new DashPathEffect(new float[]{dp2pxF(getContext(), 5),
                dp2pxF(getContext(), 1)}, 0));

        float lineY = viewHeight - defaultPadding;
        for (int i = 0; i < mPoints.size(); i++) {
            float circleX = defaultPadding + lineInterval * i;
            float startY = mPoints.get(i).y + pointRadius + dp2pxF(getContext(), 2);
            canvas.drawLine(circleX, startY, circleX, (lineY * animSch + startY * (1F - animSch)), linePaint);
        }
        linePaint.setPathEffect(null);
        linePaint.setAlpha(255);
        canvas.restore();
    }

    /**
     * 绘制每日天气icon
     */
    private void drawWeatherIcon(Canvas canvas) {
        canvas.save();
        textPaint.setTextSize(textSize * 0.9F);
        int scrollViewStartX = getScrollX();
        float weatherIconY = viewHeight - (defaultPadding + minPointHeight / 2F);
        float weatherTextY = weatherIconY + iconWidth / 2F + dp2pxF(getContext(), 10);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Each consecutive pair in dashDatas bounds one run of equal weather, matched by index to
        // weatherDatas. The icon is placed within the part of that run visible in the window
        // [scrollX, scrollX + screenWidth].
        for (int i = 0; i < dashDatas.size() - 1; i++) {
            float dashTimeStart = dashDatas.get(i);
            float dashTimeEnd = dashDatas.get(i + 1);
            boolean isOversize = false;
            // A run that starts left of the window is cut at the window's left edge; isOversize
            // then makes a narrow run's icon hug its right end.
            if (dashTimeStart < scrollViewStartX && dashTimeEnd < scrollViewStartX + screenWidth) {
                dashTimeStart = scrollViewStartX;
                isOversize = true;
            }
            if (dashTimeEnd > scrollViewStartX + screenWidth && dashTimeStart > scrollViewStartX) {
                dashTimeEnd = scrollViewStartX + screenWidth;
            }
            // If the visible span is wider than the icon, the icon is centred in it. Otherwise it
            // sits inside the span's right end when the span was cut on the left, or inside its
            // left end when it was not.
            float weatherIconX = dashTimeEnd - dashTimeStart > iconWidth ? dashTimeStart + (dashTimeEnd - dashTimeStart) / 2F :
                            (isOversize ? dashTimeEnd - iconWidth / 2F : dashTimeStart + iconWidth / 2F);
            // A run entirely off-screen to the left keeps its icon just inside its end, a run
            // entirely off-screen to the right keeps it just inside its start, and a run covering
            // the whole window centres its icon on screen.
            if (dashTimeEnd < scrollViewStartX) {
                weatherIconX = dashTimeEnd - iconWidth / 2F;
            } else if (dashTimeStart > scrollViewStartX + screenWidth) {
                weatherIconX = dashTimeStart + iconWidth / 2F;
            } else if (dashTimeStart < scrollViewStartX && dashTimeEnd > scrollViewStartX + screenWidth) {
                weatherIconX = scrollViewStartX + screenWidth / 2F;
            }
            // Bitmaps are looked up by weather description, the same key initIcons uses, and
            // scaled into an iconWidth square.
            canvas.drawBitmap(icons.get(weatherDatas.get(i).second), null,
                    new RectF(weatherIconX - iconWidth / 2F, weatherIconY - iconWidth / 2F,
                            weatherIconX + iconWidth / 2F, weatherIconY + iconWidth / 2F), null);
            canvas.drawText(weatherDatas.get(i).second, weatherIconX, weatherTextY - ((fontMetrics.ascent +
                    fontMetrics.descent) / 2), textPaint);
        }
        textPaint.setTextSize(textSize);
        canvas.restore();
    }

    /**
     * 获取风速数值（按风速单位换算）
     */
    private int getDataValue(DailyWeatherEntity dailyWeather) {
        double windSpeed = dailyWeather.getDaytimeWindSpeedKmh();
        int unitData = SettingConfigure.getWindUnit();
        // Unit 0 keeps km/h. Unit 1 divides by 1.609, converting km/h to mph, and any other unit
        // divides by 3.6, converting to m/s.
        if (unitData != 0) {
            windSpeed = unitData != 1 ? windSpeed / 3.6f : windSpeed / 1.609f;
        }
        // The cast truncates toward zero. For example, 25 km/h in unit 1 becomes 15.537, then 15.
        return (int) windSpeed;
    }

    /**
     * 绘制坐标轴
     */
    private void drawAxis(Canvas canvas) {
        canvas.save();
        // 绘制水平横线
        linePaint.setColor(DEFAULT_WHITE);
        linePaint.setStrokeWidth(dp2px(getContext(), 1));
        canvas.drawLine(defaultPadding, viewHeight - defaultPadding,
                viewWidth - defaultPadding, viewHeight - defaultPadding, linePaint);
        // 绘制横线上数字
        float textY = viewHeight - defaultPadding + dp2pxF(getContext(), 15);
        // The try block wraps the whole loop, so a date that fails to parse stops labelling for
        // that day and every later day.
        try {
            for (int i = 0; i < data.size(); i++) {
                Date date = weekFormatter.parse(data.get(i).getLocalDateText());
                String dateString = dateFormatter.format(date);
                float circleX = defaultPadding + lineInterval * i;
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                canvas.drawText(dateString, 0, dateString.length(), circleX,
                        textY - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        canvas.restore();
    }

    /**
     * 每日天气命名集合，用于刷新天气数据
     */
    private void initWeatherMap() {
        weatherDatas.clear();
        String weatherString, lastWeatherString = "";
        int count = 0;
        // Groups consecutive days with the same description into (count, description) pairs. For
        // example, A, A, B gives (2, A) then (1, B), and a single day gives (1, A).
        for (int i = 0; i < data.size(); i++) {
            weatherString = WeatherUtils.getWeatherDescribe(data.get(i), true);
            if (i == 0) {
                lastWeatherString = weatherString;
            }
            // When a description is null the comparison is skipped and the day is counted in the
            // current run.
            if (weatherString != null && !weatherString.equals(lastWeatherString)) {
                Pair<Integer, String> threeHourEntry = new Pair<>(count, lastWeatherString);
                weatherDatas.add(threeHourEntry);
                count = 1;
            } else {
                count++;
            }
            // The last day always closes the open run, so the counts in weatherDatas add up to
            // data.size().
            if (i == data.size() - 1) {
                Pair<Integer, String> threeHourEntry = new Pair<>(count, weatherString);
                weatherDatas.add(threeHourEntry);
            }
            lastWeatherString = weatherString;
        }
        for (int i = 0; i < weatherDatas.size(); i++) {
            Log.d("ccy", "weatherMap i =" +i+";count = " +weatherDatas.get(i).first + ";weather = " + weatherDatas.get(i).second);
        }
    }

    /**
     * 初始化icon的Bitmap集合
     */
    private void initIcons() {
        icons.clear();
        // Days with the same description share one map entry, and the icon decoded for the latest
        // such day is kept.
        for (int i = 0; i < data.size(); i++) {
            DailyWeatherEntity dailyWeatherEntity = data.get(i);
            Bitmap bitmap = getWeatherIcon(dailyWeatherEntity, iconWidth, iconWidth);
            icons.put(WeatherUtils.getWeatherDescribe(data.get(i), true), bitmap);
        }
    }

    /**
     * 根据宽和高获取Bitmap
     */
    private Bitmap getWeatherIcon(DailyWeatherEntity data, float reqWidth, float reqHeight) {
        int weatherIcon = WeatherUtils.getWeatherIcon(data.getDaytimeIcon());
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the resource's size, so the subsampling factor can be chosen
        // before any pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), weatherIcon, options);
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Takes the larger rounded ratio. For example, a 300x300 icon with a 60px target gives
            // ratios of 5, so inSampleSize is 5; the bitmap is then scaled to its final size when
            // drawn.
            inSampleSize = Math.max(widthRatio, heightRatio);
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), weatherIcon, options);
    }

    /**
     * 计算出最高最低数值差及数据点间的间隔
     */
    private void calculatePontGap() {
        // maxValue and minValue are local sentinels. The fields only change when a real value
        // beats them, so with empty data they keep earlier results.
        int maxValue = Integer.MIN_VALUE + 1;
        int minValue = Integer.MAX_VALUE;
        for (DailyWeatherEntity dailyWeather : data) {
            int value = getDataValue(dailyWeather);
            if (value > maxValue) {
                maxValue = value;
                maxTemperature = value;
            }
            if (value < minValue) {
                minValue = value;
                minTemperature = value;
            }
        }
        float temperatureGap = (maxTemperature - minTemperature) * 1F;
        // All values equal would give a zero range, so 1 is used instead, which keeps every point
        // at the bottom of the band.
        if (temperatureGap == 0)
            temperatureGap = 1F;
        // For example, viewHeight 540, minPointHeight 180 and defaultPadding 90 give |540-180-450|
        // = 90 pixels, so a range of 10 gives 9px per unit.
        pointGap = Math.abs(viewHeight - minPointHeight - 5 * defaultPadding) / temperatureGap;
    }

    /**
     * 初始化所有数据点的位置坐标
     */
    private void initPoints() {
        mPoints.clear();
        for (int i = 0; i < data.size(); i++) {
            int value = getDataValue(data.get(i)) - minTemperature;
            // The minimum value sits minPointHeight + defaultPadding above the bottom, and larger
            // values rise by pointGap each. In the example above, value 0 lands at y 270 and value
            // 10 at y 180.
            float pointY = (int) (viewHeight + chartDistance - (minPointHeight + defaultPadding + value * pointGap));
            float pointX = defaultPadding + lineInterval * i;
            mPoints.add(new PointF(pointX, pointY));
        }
    }

    /**
     * 初始化所有中间点的位置坐标
     *
     * @param mPoints 数据点
     */
    private void initMaxMidPoints(List<PointF> mPoints) {
        mMidPoints.clear();
        for (int i = 0; i < mPoints.size(); i++) {
            if (i == mPoints.size() - 1) {
                break;
            }
            // Midpoint i is the centre of segment Pi to Pi+1.
            PointF pSegmentMidPoint =
                    new PointF((mPoints.get(i).x + mPoints.get(i + 1).x) / 2,
                            (mPoints.get(i).y + mPoints.get(i + 1).y) / 2);

            mMidPoints.add(pSegmentMidPoint);
        }
    }

    //初始化所有中间中间点的位置坐标
    private void initMaxMidMidPoints(List<PointF> mMidPoints) {
        mMidMidPoints.clear();
        for (int i = 0; i < mMidPoints.size(); i++) {
            if (i == mMidPoints.size() - 1) {
                break;
            }
            // Midpoint of midpoints i-1 is the centre of the chord from M(i-1) to M(i) around data
            // point Pi.
            PointF pSegementMidPoint =
                    new PointF((mMidPoints.get(i).x + mMidPoints.get(i + 1).x) / 2,
                            (mMidPoints.get(i).y + mMidPoints.get(i + 1).y) / 2);

            mMidMidPoints.add(pSegementMidPoint);
        }
    }

    /**
     * 初始化所有控制点的位置坐标
     */
    private void initMaxControlPoints(List<PointF> mPoints, List<PointF> mMidPoints, List<PointF> mMidMidPoints) {
        mControlPoints.clear();
        for (int i = 0; i < mPoints.size(); i++) {
            if (i == 0 || i == mPoints.size() - 1) {
                continue;
            }
            PointF preMidControlPoint = new PointF();
            PointF afterMidControlPoint = new PointF();
            // Shifts the chord M(i-1) to M(i) so that its centre lies on Pi; its two ends become
            // the control points. For example, with P0=(0,100), P1=(60,40) and P2=(120,100),
            // M0=(30,70), M1=(90,70) and the centre is (60,70), giving (30,40) and (90,40), a
            // level tangent through P1.
            preMidControlPoint.x = mPoints.get(i).x
                    - mMidMidPoints.get(i - 1).x
                    + mMidPoints.get(i - 1).x;
            preMidControlPoint.y = mPoints.get(i).y
                    - mMidMidPoints.get(i - 1).y
                    + mMidPoints.get(i - 1).y;
            afterMidControlPoint.x = mPoints.get(i).x
                    - mMidMidPoints.get(i - 1).x + mMidPoints.get(i).x;
            afterMidControlPoint.y = mPoints.get(i).y
                    - mMidMidPoints.get(i - 1).y + mMidPoints.get(i).y;

            // The control point before Pi is added first and the one after it second, which is the
            // index order drawBezierLinesAndPoints relies on.
            mControlPoints.add(preMidControlPoint);
            mControlPoints.add(afterMidControlPoint);
        }
    }

    /**
     * Converts dp to pixels and truncates; at density 1.5, 3dp becomes 4.5, which gives 4.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static float dp2pxF(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        // Like dp2px, but scaled by the user's font size setting as well as density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static float sp2pxF(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
