/*
 * Gathers SingleBezierView's styleable array and its attribute indexes as constants, so the curve
 * view can read its XML attributes without naming R directly.
 */
package weather.common.base.core;

import com.fenvaro.weather.R;

/**
 * The styleable of SingleBezierView and the indexes of its attributes.
 */
public class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes; the indexes below address entries only in the
     * TypedArray it returns.
     */
    public static final int[] singleBezierView = R.styleable.SingleBezierView;
    public static final int singleBezierViewBackgroundColor = R.styleable.SingleBezierView_singleBezierBackgroundColor;
    public static final int singleBezierViewLineColor = R.styleable.SingleBezierView_singleBezierLineColor;
    public static final int singleBezierViewTextColor = R.styleable.SingleBezierView_singleBezierTextColor;
    public static final int singleBezierViewMinHeight = R.styleable.SingleBezierView_singleBezierMinHeight;
    public static final int singleBezierViewMinWidth = R.styleable.SingleBezierView_singleBezierMinWidth;
    public static final int singleBezierViewTextSize = R.styleable.SingleBezierView_singleBezierTextSize;
}
