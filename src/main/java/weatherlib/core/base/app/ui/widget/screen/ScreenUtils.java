package weatherlib.core.base.app.ui.widget.screen;

import com.fenvaro.weather.utils.DisplayUtil;

/**
 * DisplayUtil's screen width and conversions under the name the CitySelector screens use.
 */
public class ScreenUtils extends DisplayUtil {

    /** Pixels for dp on the system display, like dp2px. */
    public static float dpToPx(float dp) {
        return dp2px(dp);
    }
}
