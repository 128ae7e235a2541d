/*
 * Base activity for a configurable splash screen: a subclass supplies a SplashConfig through
 * initParams and the next screen through launchMain. onCreate applies the config to the theme,
 * window, colors and images, then requests ad consent. For type 0 (full screen) the request goes
 * out when a 2500 ms fade starts; for other types (dialog sized) it goes out at once, with the
 * content hidden. The consent result and the end of the fade together decide between showing the
 * privacy checkbox and start button and going straight to launchMain. The start button is enabled
 * only while the checkbox is checked.
 */
package net.fenvaro.android.xmlparser.splash;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import sdk.core.ads.consent.AdHelper;
import sdk.core.ads.consent.listener.ConsentListener;
import sdk.core.ads.consent.params.SplashConfig;
import sdk.core.res.ResAnims;
import sdk.core.res.ResColors;
import sdk.core.res.ResIds;
import sdk.core.res.ResLayouts;
import sdk.core.res.ResStyles;

import net.fenvaro.android.xmlparser.PrivacyActivity;

public abstract class AbstractSplashActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ConsentListener {

    public SplashConfig splashParams;
    public LinearLayout contentLayout;
    public RelativeLayout splashContentLayout;
    public ImageView splashTopImage, appNameImage;
    public AppCompatCheckBox privacyCheckBox;
    public TextView privacyTextView, privacyPolicyTextView;
    public Button startButton;
    public LinearLayout privacyLayout;
    /**
     * Copy of splashParams.type: 0 selects the full screen layout and any other value the dialog
     * layout.
     */
    public int layoutType;
    /**
     * The last consent result, read when the fade ends and when back is pressed.
     */
    public boolean privacyAccepted;
    public int[][] colorStates = new int[2][];

    public abstract SplashConfig initParams();

    public abstract void launchMain();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The config is read before super.onCreate because setTheme has to come before the
        // activity creates its views.
        splashParams = initParams();
        layoutType = splashParams.type;
        if (layoutType == 0) {
            setTheme(ResStyles.system_splash);
        } else {
            // Non-full-screen types shrink the window to its content and center it, like a dialog.
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
        super.onCreate(savedInstanceState);
        setContentView(layoutType == 0 ? ResLayouts.layout_splash_fullscreen : ResLayouts.layout_splash_dialog);
        if (layoutType == 0) {
            // On KitKat and later the layout extends under the navigation bar, whose background
            // the window draws itself; Lollipop and later also set that bar's color.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setNavigationBarColor(0x4D212121);
                }
            }
        }
        appNameImage = findViewById(ResIds.iv_app_name);
        privacyCheckBox = findViewById(ResIds.cb_privacy);
        privacyTextView = findViewById(ResIds.tv_privacy);
        privacyPolicyTextView = findViewById(ResIds.tv_privacy_policy);
        startButton = findViewById(ResIds.btn_start);

        appNameImage.setVisibility(splashParams.appNameIconVisible ? View.VISIBLE : View.GONE);
        appNameImage.setImageResource(splashParams.appNameIconResId);

        startButton.setBackgroundResource(splashParams.buttonBackgroundResId);
        startButton.setTextColor(splashParams.buttonTextColor);

        privacyTextView.setTextColor(splashParams.privacyTextColor);
        // -1 marks the color as unset, and the resource color is used instead.
        this.privacyPolicyTextView.setTextColor(splashParams.privacyPolicyTextColor == -1 ? ContextCompat.getColor(AbstractSplashActivity.this, ResColors.splashPrivacyTextColor) : splashParams.privacyPolicyTextColor);

        // An unchecked box matches the first row and takes colors[0]; a checked, enabled box
        // matches the second row and takes colors[1].
        colorStates[0] = new int[]{-android.R.attr.state_checked};
        colorStates[1] = new int[]{android.R.attr.state_enabled};

        int[] colors;
        // Both config colors must be set (not -1) to be used. If either is missing, both come from
        // resources, so config and resource colors never mix.
        if (splashParams.checkBoxCheckColor != -1 && splashParams.checkBoxUnCheckColor != -1) {
            colors = new int[]{splashParams.checkBoxUnCheckColor, splashParams.checkBoxCheckColor};
        } else {
            colors = new int[]{
                    ContextCompat.getColor(AbstractSplashActivity.this, ResColors.splashCheckBoxUnCheckColor),
                    ContextCompat.getColor(AbstractSplashActivity.this, ResColors.splashCheckBoxCheckColor)};
        }
        ColorStateList colorStateList = new ColorStateList(colorStates, colors);

        // The button starts in step with the checkbox, and onCheckedChanged keeps it that way.
        startButton.setEnabled(privacyCheckBox.isChecked());

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            privacyCheckBox.setButtonTintList(colorStateList);
        }

        // Only type 0 looks up these views, so privacyLayout and splashTopImage stay null for
        // other types.
        if (layoutType == 0) {
            splashContentLayout = findViewById(ResIds.rl_content_layout);
            splashTopImage = findViewById(ResIds.iv_splash_top);
            privacyLayout = findViewById(ResIds.ll_privacy);

            splashContentLayout.setBackgroundResource(splashParams.backgroundResId);
            splashTopImage.setVisibility(splashParams.topBgVisible ? View.VISIBLE : View.GONE);
            splashTopImage.setBackgroundResource(splashParams.topBgResId);

            // Fades the top image and app name in over 2500 ms, and the consent request goes out
            // when the fade starts.
            AlphaAnimation splashAlpha = new AlphaAnimation(0f, 1f);
            splashAlpha.setDuration(2500L);
            splashAlpha.setInterpolator(new LinearInterpolator());
            splashAlpha.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    startButton.setVisibility(View.INVISIBLE);
                    privacyLayout.setVisibility(View.INVISIBLE);
                    AdHelper.requestConsent(AbstractSplashActivity.this, AbstractSplashActivity.this);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the fade, accepted consent with a ready ad shows the start controls if
                    // consent has not already done so. Any other case, including consent still
                    // pending, applies the start option and opens the main screen without asking.
                    if (privacyAccepted && AdHelper.isAdReady(AbstractSplashActivity.this)) {
                        if (startButton.getVisibility() != View.VISIBLE && privacyLayout.getVisibility() != View.VISIBLE) {
                            showStartButton();
                        }
                    } else {
                        AdHelper.applyStartOption(AbstractSplashActivity.this, splashParams.startOption);
                        launchMain();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            splashTopImage.startAnimation(splashAlpha);
            appNameImage.startAnimation(splashAlpha);
        } else {
            // Dialog-sized types keep their content hidden until onConsentChanged reports consent,
            // and they ask for consent immediately.
            contentLayout = findViewById(ResIds.ll_content_layout);
            contentLayout.setBackgroundResource(splashParams.backgroundResId);
            contentLayout.setVisibility(View.GONE);
            AdHelper.requestConsent(this, this);
        }

        privacyTextView.setOnClickListener(this);
        privacyPolicyTextView.setOnClickListener(this);
        startButton.setOnClickListener(this);
        privacyCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Back is ignored, since super is never called, unless consent was given and an ad is ready.
     * In that case this activity and those below it in the task with the same affinity are
     * finished.
     */
    @Override
    public void onBackPressed() {
        if (AdHelper.isAdReady(this) && privacyAccepted) {
            ActivityCompat.finishAffinity(AbstractSplashActivity.this);
        }
    }

    /**
     * Type 0 with consent shows the start controls. Type 1 without consent goes straight on, and
     * type 1 with consent reveals the content. Type 0 without consent does nothing here, because
     * the end of the fade launches the main screen. Other types are ignored.
     */
    @Override
    public void onConsentChanged(boolean isConsented) {
        privacyAccepted = isConsented;
        if (isConsented && layoutType == 0) {
            showStartButton();
        } else if (!isConsented && layoutType == 1) {
            launchMain();
        } else if (isConsented && layoutType == 1) {
            if (contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The visibility checks keep the slide-in from playing twice when both consent and the end of
     * the fade call this method, and nothing appears while no ad is ready.
     */
    public final void showStartButton() {
        if (startButton.getVisibility() != View.VISIBLE && privacyLayout.getVisibility() != View.VISIBLE && AdHelper.isAdReady(this)) {
            startButton.setVisibility(View.VISIBLE);
            privacyLayout.setVisibility(View.VISIBLE);
            Animation translate = AnimationUtils.loadAnimation(this, ResAnims.anim_translate);
            startButton.startAnimation(translate);
            privacyLayout.startAnimation(translate);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResIds.tv_privacy) {
            privacyCheckBox.toggle();
        } else if (v.getId() == ResIds.tv_privacy_policy) {
            try {
                Intent intent = new Intent(this, PrivacyActivity.class);
                intent.putExtra("privacy_url", "http://policy.example/protocol/privacy.txt");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == ResIds.btn_start) {
            // The start option is applied and the consent flag written false before handing over
            // to launchMain. The checkbox is not checked again here because the button is enabled
            // only while it is checked.
            AdHelper.applyStartOption(this, splashParams.startOption);
            AdHelper.setConsent(this, false);
            launchMain();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == ResIds.cb_privacy) {
            startButton.setEnabled(isChecked);
            // Switches between the two config text colors as the box changes.
            startButton.setTextColor(isChecked ? splashParams.buttonTextColor : splashParams.buttonDisableTextColor);
        }
    }

}
