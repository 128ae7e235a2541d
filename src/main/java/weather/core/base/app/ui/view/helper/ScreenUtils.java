package weather.core.base.app.ui.view.helper;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /** The height of the screen's usable area in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
