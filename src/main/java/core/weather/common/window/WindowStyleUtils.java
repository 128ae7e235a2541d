package core.weather.common.window;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Window styles of full-screen pages.
 */
public class WindowStyleUtils {

    /**
     * Lays the page out under the status bar, gives the bar the colour and dark icons when
     * lightStatusBar (for a light page), light icons otherwise.
     */
    public static void apply(Activity activity, boolean lightStatusBar, int statusBarColor) {
        Window window = activity.getWindow();
        window.setStatusBarColor(statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
