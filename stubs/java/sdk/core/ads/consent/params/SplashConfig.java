// Stand-in for the splash settings of the in-house ad SDK, which cannot be had: what a splash
// screen (AbstractSplashActivity.initParams) shows. A colour of -1 means the resource default.
package sdk.core.ads.consent.params;

public class SplashConfig {
    /** 0 full screen with a fade, else a dialog-sized window. */
    public int type;
    public int startOption;
    public int backgroundResId;
    public boolean topBgVisible = true;
    public int topBgResId;
    public boolean appNameIconVisible = true;
    public int appNameIconResId;
    public int buttonBackgroundResId;
    public int buttonTextColor;
    public int buttonDisableTextColor;
    public int privacyTextColor;
    public int privacyPolicyTextColor = -1;
    public int checkBoxCheckColor = -1;
    public int checkBoxUnCheckColor = -1;
}
