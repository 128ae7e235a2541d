package sdk.core.res;

import com.fenvaro.weather.R;

/**
 * The colours of the in-house SDK's splash screens: the privacy policy link, the privacy box and
 * the start button's text.
 */
public class ResColors {
    public static final int splashPrivacyTextColor = R.color.splash_privacy_text;
    public static final int splashCheckBoxCheckColor = R.color.splash_check_box_checked;
    public static final int splashCheckBoxUnCheckColor = R.color.splash_check_box_unchecked;
    public static final int splashButtonTextColor = R.color.splash_button_text;
    public static final int splashButtonDisableTextColor = R.color.splash_button_disabled_text;
}
