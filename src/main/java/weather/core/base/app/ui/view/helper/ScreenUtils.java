package weather.core.base.app.ui.view.helper;

import android.content.Context;

import com.fenvaro.weather.utils.DisplayUtil;

/**
 * Screen measures, and DisplayUtil's width and conversions.
 */
public class ScreenUtils extends DisplayUtil {

    /** The height of the screen's usable area in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels for dp on the system display, like dp2px. */
    public static float dpToPx(float dp) {
        return dp2px(dp);
    }
}
