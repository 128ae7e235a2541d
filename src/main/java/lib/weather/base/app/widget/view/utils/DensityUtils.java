package lib.weather.base.app.widget.view.utils;

import com.fenvaro.weather.utils.DisplayUtil;

/**
 * DisplayUtil's conversions under the name the F1 screens use.
 */
public class DensityUtils extends DisplayUtil {

    /** Pixels for dp on the system display, like dp2px. */
    public static float dpToPx(float dp) {
        return dp2px(dp);
    }
}
