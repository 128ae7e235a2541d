/*
 * Draws one vertical rainfall bar. setAllPer stores the percentage label and turns it into a
 * height fraction, and setSch scales that fraction between 0 and 1; both invalidate so that onDraw
 * redraws a rounded bar, or a dot at zero, with the "N%" label above its tip.
 */
package com.fenvaro.weather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DisplayUtil;

public class RainfallChartView extends View {

    public static final int TEXT_SIZE = 15;
    public Paint linePaint = new Paint();
    public Paint pointPaint = new Paint();
    public Paint textPaint=new Paint();
    public int rainPer=0;
    /**
     * Bar height as a fraction of the drawable span; setAllPer keeps it at most 99/110, about 0.9.
     */
    public float per=0;
    public float animSch=1f;

    private void init() {
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(getResources().getColor(R.color.no_zero_rain_color));
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(getResources().getColor(R.color.zero_rain_color));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(),TEXT_SIZE));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public RainfallChartView(Context context) {
        super(context);
        init();
    }

    public RainfallChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public RainfallChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RainfallChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The local copy applies the animation factor without changing the stored fraction.
        float per=this.per*animSch;
        int w=getWidth()/2;
        int h=getHeight();
        // The bar starts half a width above the bottom (h - w) and rises across at most h - 2w;
        // e.g. width 40, height 200, per 0.5 gives endY = 180 - 160*0.5 = 100 and the label
        // baseline at 80.
        float endY=h-w-(h-w*2)*per;
        float textY=endY-w;
        linePaint.setStrokeWidth(getWidth()/3);
        pointPaint.setStrokeWidth(w/2);
        // Zero rain, or a factor of 0, draws a dot in the zero-rain colour instead of a line.
        if (per==0){
            canvas.drawPoint(w,h-w,pointPaint);
        }else {
            canvas.drawLine(w,h-w,w,endY,linePaint);
        }
        canvas.drawText(rainPer+"%",w,textY,textPaint);
    }

    public void setAllPer(int rainfall) {
        // Clamped so the label never reads 100 and the bar stays below 99/110 of the span.
        if (rainfall>=100){
            rainfall=99;
        }
        this.rainPer =rainfall;
        this.per =rainfall/110f;
        invalidate();
    }


    public void setSch(float sch) {
        // Clamped to [0, 1] so the bar never passes its stored height.
        if (sch>1){
            sch=1;
        }else if (sch<0){
            sch=0;
        }
        this.animSch=sch;
        invalidate();
    }
}
