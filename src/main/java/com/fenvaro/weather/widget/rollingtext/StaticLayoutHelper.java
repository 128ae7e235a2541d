package com.fenvaro.weather.widget.rollingtext;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Helper for creating a compatible StaticLayout
 */
public class StaticLayoutHelper {
    /**
     * Static method to generate a new StaticLayout depending on the API level.
     *
     * @param source        The text to turn into a StaticLayout
     * @param basePaint     The TextPaint used to measure the text
     * @param textWidth     The max text width on a single line
     * @param alignment     The alignment of the text on the line
     * @param spacingMult   The spacing multiplier between lines of text
     * @param spacingAdd    The spacing addition between lines of text
     * @param includePad    Whether to include extra spacing to correctly fit some characters
     * @param ellipsize     Where to place the ellipsize characters
     * @param ellipsisWidth The width which will force an ellipsis before retrieving the text
     * @param maxLines      The max lines for the layout
     * @return A StaticLayout instance
     */
    public static StaticLayout createStaticLayout(CharSequence source, TextPaint basePaint, int textWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsisWidth, int maxLines) {
        // Any failure below falls back to the public constructor, which takes neither a max line
        // count nor a text direction.
        try {
            // StaticLayout.Builder exists only from API 23, so older releases reach the fuller
            // constructor through reflection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Hidden constructor that also takes a text direction and a max line count
                return StaticLayout.class.getConstructor(
                        CharSequence.class,
                        int.class,
                        int.class,
                        TextPaint.class,
                        int.class,
                        Layout.Alignment.class,
                        TextDirectionHeuristic.class,
                        float.class,
                        float.class,
                        boolean.class,
                        TextUtils.TruncateAt.class,
                        int.class,
                        int.class
                ).newInstance(source, 0, source.length(), basePaint,
                        textWidth, alignment, TextDirectionHeuristics.FIRSTSTRONG_LTR,
                        spacingMult, spacingAdd, includePad, ellipsize, ellipsisWidth, maxLines);
            } else {
                // setLineSpacing takes the addition first and the multiplier second, the reverse
                // of this method's parameter order.
                StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, source.length(), basePaint, textWidth)
                        .setAlignment(alignment)
                        .setLineSpacing(spacingAdd, spacingMult)
                        .setIncludePad(includePad)
                        .setMaxLines(maxLines)
                        .setEllipsize(ellipsize);
                // The ellipsized width is separate from textWidth. When ellipsize is set, text is
                // cut to fit ellipsisWidth.
                return builder.setEllipsizedWidth(ellipsisWidth)
                        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                        .build();
            }
        } catch (Exception e) {
            // The fallback layout ignores maxLines, so it can run to more lines than requested.
            e.printStackTrace();
            return new StaticLayout(source, 0, source.length(), basePaint,
                    textWidth, alignment, spacingMult, spacingAdd,
                    includePad, ellipsize, ellipsisWidth);
        }
    }
}
