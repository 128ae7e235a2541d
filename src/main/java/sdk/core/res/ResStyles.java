package sdk.core.res;

import com.fenvaro.weather.R;

/**
 * The themes of the in-house SDK's splash screens: the full-screen splash screen and the
 * full-screen splash dialog (faded in and out when it closes by itself).
 */
public class ResStyles {
    public static final int system_splash = R.style.AppTheme_Splash;
    public static final int system_dialog_FullScreen = R.style.AppTheme_FullScreenDialogFragment_Anim;
    public static final int system_dialog_FullScreen2 = R.style.AppTheme_FullScreenDialogFragment;
}
