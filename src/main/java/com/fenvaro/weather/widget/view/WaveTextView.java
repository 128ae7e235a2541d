package com.fenvaro.weather.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a light band that keeps sweeping across it from left to right.
 */
public class WaveTextView extends AppCompatTextView {
    private static final long FRAME_MS = 50;
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float translate;

    public WaveTextView(Context context) {
        this(context, null);
    }

    public WaveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0) return;
        int color = getCurrentTextColor();
        gradient = new LinearGradient(-w, 0, 0, 0, new int[]{color, Color.WHITE, color},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradient == null) return;
        int width = getWidth();
        translate += width / 20f;
        if (translate > 2 * width) translate = -width;
        matrix.setTranslate(translate, 0);
        gradient.setLocalMatrix(matrix);
        postInvalidateDelayed(FRAME_MS);
    }
}
