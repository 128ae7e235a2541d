package sdk.core.res;

import com.fenvaro.weather.R;

/**
 * The layouts of the in-house SDK's splash screens: the host screen, the full-screen splash and
 * the dialog-sized one.
 */
public class ResLayouts {
    public static final int activity_splash = R.layout.activity_splash;
    public static final int layout_splash_fullscreen = R.layout.layout_splash_fullscreen;
    public static final int layout_splash_dialog = R.layout.layout_splash_dialog;
}
