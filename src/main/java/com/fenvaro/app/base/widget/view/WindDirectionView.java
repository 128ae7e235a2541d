/*
 * On each redraw it draws a grey ring, a blue arc that starts at the top and grows with the level
 * (capped at 12), the four point letters outside the ring, an orange triangle turned by the
 * direction, and the speed and level text in the middle. setWindData stores the three values,
 * rebuilds the spoken content description and asks for a redraw. The path and rect fields are
 * reused, so onDraw creates none of these per frame.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvaro.weather.utils.DisplayUtil;

import weather.core.base.app.utils.CommonUtils;

/**
 * A wind compass: the ring with its four points, an arrow from the direction the wind blows from,
 * an arc of the wind level (out of 12) and, in the middle, the speed and the level.
 */
public class WindDirectionView extends View {
    private static final String[] POINTS = {"N", "E", "S", "W"};

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLevelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrow = new Path();
    private final RectF mRect = new RectF();
    private float mDirection;
    private String mSpeed = "";
    private float mLevel;

    public WindDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths and text size are converted from dp and sp to pixels once, here.
        mRingPaint.setStrokeWidth(DisplayUtil.dip2px(context, 2));
        mRingPaint.setColor(Color.LTGRAY);
        mLevelPaint.setStyle(Paint.Style.STROKE);
        mLevelPaint.setStrokeWidth(DisplayUtil.dip2px(context, 6));
        mLevelPaint.setColor(0xFF1E6FB8);
        mArrowPaint.setColor(0xFFFF9800);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DisplayUtil.sp2px(context, 14));
    }

    /**
     * The direction in degrees (0 north, 90 east) the wind comes from, its speed as shown, and its
     * level (CommonUtils.getWindLevel).
     */
    public void setWindData(float direction, String speed, float level) {
        mDirection = direction;
        mSpeed = speed;
        mLevel = level;
        // The content description is built from the direction's index, the speed string as given
        // and the level cut to an int.
        setContentDescription(CommonUtils.getWindDirectionText(getContext(), CommonUtils.getWindDirectionIndex(direction))
                + " " + speed + " " + CommonUtils.getWindLevelText(getContext(), (int) level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float textSize = mTextPaint.getTextSize();
        // Leaves a margin of 1.5 text heights for the letters. For a 200×200 view with 28 px text,
        // the radius is 100 - 42 = 58 and the letters sit 86 px from the centre.
        float radius = Math.min(cx, cy) - textSize * 1.5f;
        // A view too small for that margin draws nothing at all.
        if (radius <= 0) return;
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // An angle of -90 starts the arc at the top, and it sweeps clockwise. Level 6 sweeps 180
        // degrees, and any level above 12 draws the full circle.
        canvas.drawArc(mRect, -90, 360 * Math.min(mLevel, 12) / 12, false, mLevelPaint);
        for (int i = 0; i < POINTS.length; i++) {
            // i * 90 puts N at the top, E on the right, and so on. Screen y grows downward, so cos
            // is subtracted. Adding textSize / 3 lowers the baseline so each letter sits roughly
            // centred on its point.
            double angle = Math.toRadians(i * 90);
            float x = cx + (float) Math.sin(angle) * (radius + textSize);
            float y = cy - (float) Math.cos(angle) * (radius + textSize) + textSize / 3;
            canvas.drawText(POINTS[i], x, y, mTextPaint);
        }
        // the arrow points from the rim the wind comes from to the middle
        canvas.save();
        // The triangle is built pointing down from the top, with its base at 0.85 of the radius
        // and its tip at 0.3. Rotating clockwise about the centre by the direction moves the base
        // to that side: 90 puts it on the east, pointing inward.
        canvas.rotate(mDirection, cx, cy);
        mArrow.reset();
        mArrow.moveTo(cx, cy - radius * 0.3f);
        mArrow.lineTo(cx - textSize / 2, cy - radius * 0.85f);
        mArrow.lineTo(cx + textSize / 2, cy - radius * 0.85f);
        mArrow.close();
        canvas.drawPath(mArrow, mArrowPaint);
        // Restores the canvas so the centre text is drawn unrotated.
        canvas.restore();
        canvas.drawText(mSpeed, cx, cy, mTextPaint);
        // The level text goes 1.3 text heights below the speed line.
        canvas.drawText(CommonUtils.getWindLevelText(getContext(), (int) mLevel), cx, cy + textSize * 1.3f, mTextPaint);
    }
}
