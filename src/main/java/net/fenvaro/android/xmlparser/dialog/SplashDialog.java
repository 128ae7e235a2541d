/*
 * Shows a splash screen inside a dialog fragment that asks for ad consent and waits out a fixed
 * delay. It then either closes itself or offers a privacy checkbox and a start button. The layout
 * and window style come from the arguments that newInstance packs and onCreate reads: type 0 is
 * full screen, and any other type uses the plain dialog layout. The consent callback and the delay
 * timer share adReady, delayElapsed and proceedAllowed. When consent is refused or no ad is ready,
 * whichever of the two finishes second ends the splash. finishSplash reports the end to the
 * SplashCallback given through setCallback, and dismiss finishes the host activity when leaving
 * was not allowed.
 */
package net.fenvaro.android.xmlparser.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import b.g.b.a.h.a.gf;

import sdk.core.ads.consent.AdHelper;
import sdk.core.ads.consent.listener.ConsentListener;
import sdk.core.ads.consent.listener.SplashCallback;
import sdk.core.res.ResAnims;
import sdk.core.res.ResColors;
import sdk.core.res.ResIds;
import sdk.core.res.ResLayouts;
import sdk.core.res.ResStyles;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.splash.SplashActivity;

public class SplashDialog extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ConsentListener {

    public static final String TAG = SplashDialog.class.getSimpleName();
    private static final String PARAM_KEY_DIALOG_TYPE = "dialog_type";
    private static final String PARAM_KEY_ONLY_SHOW_FIRST_TIME = "is_only_show_first_time";
    private static final String PARAM_KEY_TOP_BG_VISIBILITY = "top_bg_visibility";
    private static final String PARAM_KEY_APP_NAME_ICON_VISIBILITY = "app_name_icon_visibility";
    private static final String PARAM_KEY_IS_TRANSPARENT_STATUS_BAR = "is_transparent_status_bar";
    private static final String PARAM_KEY_AUTO_DISMISS = "is_auto_dismiss";

    public ImageView splashTopImage;
    public ImageView launcherImage;
    public ImageView appNameImage;
    public AppCompatCheckBox privacyCheckBox;
    public TextView privacyTextView, privacyPolicyTextView;
    public Button startButton;
    public LinearLayout privacyLayout;
    public int dialogType;
    public boolean autoDismiss;
    public boolean started;
    public boolean onlyShowFirstTime;
    public boolean topBgVisible;
    public boolean appNameIconVisible;
    public boolean transparentStatusBar;

    /**
     * Starts true, so the delay timer does nothing until onConsentChanged reports a refusal or no
     * ready ad; once it is false, the timer ends the splash.
     */
    public boolean adReady = true;
    /**
     * Gate read by finishSplash and dismiss: when true, finishSplash notifies the callback; when
     * false, dismiss finishes the host activity.
     */
    public boolean proceedAllowed;
    /**
     * Set when the 2500 ms delay or the fade ends, so a consent result that arrives later can
     * close the splash at once instead of waiting.
     */
    public boolean delayElapsed;
    /**
     * State rows for the checkbox tint, filled in onCreate and paired by index with the two colors
     * in onViewCreated.
     */
    public int[][] colorStates = new int[2][];

    public SplashCallback callback;

    public boolean alphaEnabled = true;

    /**
     * Packs the six options into the arguments bundle so that they survive fragment re-creation
     * and reach onCreate.
     */
    public static SplashDialog newInstance(int type, boolean showFirstTime, boolean topBgVisible,
                                           boolean appNameIconVisible, boolean transparentStatusBar, boolean autoDismiss) {
        SplashDialog splashDialog = new SplashDialog();
        Bundle args = new Bundle();
        args.putInt(PARAM_KEY_DIALOG_TYPE, type);
        args.putBoolean(PARAM_KEY_ONLY_SHOW_FIRST_TIME, showFirstTime);
        args.putBoolean(PARAM_KEY_TOP_BG_VISIBILITY, topBgVisible);
        args.putBoolean(PARAM_KEY_APP_NAME_ICON_VISIBILITY, appNameIconVisible);
        args.putBoolean(PARAM_KEY_IS_TRANSPARENT_STATUS_BAR, transparentStatusBar);
        args.putBoolean(PARAM_KEY_AUTO_DISMISS, autoDismiss);
        splashDialog.setArguments(args);
        return splashDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys missing from a bundle fall back to these defaults. With no bundle at all, the
        // fields keep their Java defaults (0 and false), so autoDismiss is then false although its
        // key default here is true.
        if (getArguments() != null) {
            dialogType = getArguments().getInt(PARAM_KEY_DIALOG_TYPE, 0);
            onlyShowFirstTime = getArguments().getBoolean(PARAM_KEY_ONLY_SHOW_FIRST_TIME, false);
            topBgVisible = getArguments().getBoolean(PARAM_KEY_TOP_BG_VISIBILITY, true);
            appNameIconVisible = getArguments().getBoolean(PARAM_KEY_APP_NAME_ICON_VISIBILITY, true);
            transparentStatusBar = getArguments().getBoolean(PARAM_KEY_IS_TRANSPARENT_STATUS_BAR, false);
            autoDismiss = getArguments().getBoolean(PARAM_KEY_AUTO_DISMISS, true);
            // newInstance never writes this key, so bundles built by newInstance read true here
            // and the fade runs.
            alphaEnabled = getArguments().getBoolean("is_enable_alpha", true);
        }

        // Only type 0 gets a full screen style, and the auto-dismiss flag chooses between the two
        // full screen themes; other types keep the default dialog style.
        if (dialogType == 0) {
            if (autoDismiss) {
                setStyle(DialogFragment.STYLE_NORMAL, ResStyles.system_dialog_FullScreen);
            } else {
                setStyle(DialogFragment.STYLE_NORMAL, ResStyles.system_dialog_FullScreen2);
            }
        }

        // ColorStateList uses the first row that matches. An unchecked box matches the negated
        // checked state and takes the unchecked color; a checked, enabled box falls through to the
        // second row and takes the checked color.
        colorStates[0] = new int[]{-android.R.attr.state_checked};
        colorStates[1] = new int[]{android.R.attr.state_enabled};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is added, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView;
        if (dialogType == 0) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Transparent mode lets the layout draw under the status bar (API 16 and later)
                // and clears the bar's color (API 21 and later); otherwise the status bar is
                // hidden with the full screen flag.
                if (transparentStatusBar) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
                        window.getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }
                } else {
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            rootView = inflater.inflate(ResLayouts.layout_splash_fullscreen, container, false);
        } else {
            rootView = inflater.inflate(ResLayouts.layout_splash_dialog, container, false);
        }
        return rootView;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Touching outside does not close the splash, and the key listener routes the back key to
        // onKey.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);

        ColorStateList colorStateList = new ColorStateList(colorStates, new int[]{
                ContextCompat.getColor(getActivity(), ResColors.splashCheckBoxUnCheckColor),
                ContextCompat.getColor(getActivity(), ResColors.splashCheckBoxCheckColor)});

        appNameImage = view.findViewById(ResIds.iv_app_name);
        privacyCheckBox = view.findViewById(ResIds.cb_privacy);
        privacyTextView = view.findViewById(ResIds.tv_privacy);
        privacyPolicyTextView = view.findViewById(ResIds.tv_privacy_policy);
        startButton = view.findViewById(ResIds.btn_start);

        // The start button matches the checkbox from the first frame; onCheckedChanged keeps the
        // two in step afterwards.
        startButton.setEnabled(privacyCheckBox.isChecked());

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            privacyCheckBox.setButtonTintList(colorStateList);
        }

        appNameImage.setVisibility(appNameIconVisible ? View.VISIBLE : View.GONE);

        privacyTextView.setOnClickListener(this);
        privacyPolicyTextView.setOnClickListener(this);
        startButton.setOnClickListener(this);
        privacyCheckBox.setOnCheckedChangeListener(this);

        // These three views are looked up only for type 0, so for other types splashTopImage,
        // launcherImage and privacyLayout stay null.
        if (dialogType == 0) {
            splashTopImage = view.findViewById(ResIds.iv_splash_top);
            launcherImage = view.findViewById(ResIds.iv_launcher);
            privacyLayout = view.findViewById(ResIds.ll_privacy);

            splashTopImage.setVisibility(topBgVisible ? View.VISIBLE : View.GONE);
            // Without auto-dismiss, the consent request and a plain 2500 ms timer start together,
            // and the start controls stay hidden until onConsentChanged shows them.
            if (!autoDismiss) {
                startButton.setVisibility(View.INVISIBLE);
                privacyLayout.setVisibility(View.INVISIBLE);
                AdHelper.requestConsent(getActivity(), this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The same decision as in onConsentChanged, made from the timer side. If
                        // consent was already refused or no ad was ready, the splash leaves now.
                        // If consent is still pending, adReady is still true, and onConsentChanged
                        // will leave when the result arrives.
                        delayElapsed = true;
                        if (!adReady) {
                            proceedAllowed = true;
                            if (!autoDismiss) {
                                finishSplash();
                            } else {
                                dismiss();
                            }
                        }
                    }
                }, 2500L);
            } else {
                // With alpha enabled, the images fade in from transparent over 2500 ms. With it
                // disabled, the animation runs from 1 to 1 for 3000 ms and acts only as a timer.
                AlphaAnimation startAnimation = new AlphaAnimation(alphaEnabled ? 0f : 1f, 1f);
                startAnimation.setDuration(alphaEnabled ? 2500L : 3000L);
                startAnimation.setInterpolator(new LinearInterpolator());
                // One animation object and one listener drive all three images, and the consent
                // request goes out when the animation starts.
                startAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        startButton.setVisibility(View.INVISIBLE);
                        privacyLayout.setVisibility(View.INVISIBLE);
                        AdHelper.requestConsent(getActivity(), SplashDialog.this);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Same rule as the timer branch: the splash leaves here only if
                        // onConsentChanged has already set adReady to false.
                        delayElapsed = true;
                        if (!adReady) {
                            proceedAllowed = true;
                            if (!autoDismiss) {
                                finishSplash();
                            } else {
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                splashTopImage.startAnimation(startAnimation);
                launcherImage.startAnimation(startAnimation);
                appNameImage.startAnimation(startAnimation);
            }
        }
    }

    /**
     * Receives the result of AdHelper.requestConsent; the callback hears it first. On refusal, or
     * when AdHelper reports no ready ad, the splash leaves at once if the delay has passed;
     * otherwise it records adReady false so the timer leaves later. For example, a refusal at 1 s
     * sets adReady false, and at 2.5 s the timer sets proceedAllowed and closes. With consent and
     * a ready ad, the start button and privacy row slide in, and the user has to press start.
     */
    @Override
    public void onConsentChanged(boolean isConsented) {
        if (callback != null) {
            callback.onConsentResult(isConsented);
        }
        this.adReady = isConsented;
        if (!adReady || !AdHelper.isAdReady(getActivity())) {
            if (delayElapsed) {
                proceedAllowed = true;
                if (!autoDismiss) {
                    finishSplash();
                } else {
                    dismiss();
                }
            } else {
                // Covers consent given while no ad is ready, because adReady was just set to true
                // from isConsented.
                adReady = false;
            }
        } else {
            startButton.setVisibility(View.VISIBLE);
            privacyLayout.setVisibility(View.VISIBLE);

            Animation translate = AnimationUtils.loadAnimation(getActivity(), ResAnims.anim_translate);
            startButton.startAnimation(translate);
            privacyLayout.startAnimation(translate);
        }
    }

    /**
     * Back leaves without permission: proceedAllowed false stops finishSplash from notifying the
     * callback and makes dismiss finish the host activity. The back event is consumed; other keys
     * pass through.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            proceedAllowed = false;
            dismiss();
            ret = true;
        }
        return ret;
    }

    /**
     * The dialog itself closes only when auto-dismiss is on, the user has pressed start, or no ad
     * is ready; otherwise it stays up, though finishSplash still runs. State loss is allowed so
     * the dialog can close after the activity has saved its state. Any exception, including a null
     * activity after detaching, is printed and swallowed.
     */
    @Override
    public void dismiss() {
        try {
            if (autoDismiss || started || !AdHelper.isAdReady(getActivity())) {
                super.dismissAllowingStateLoss();
            }

            finishSplash();
            if (!proceedAllowed) {
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the privacy text toggles the box, which then reaches onCheckedChanged just like
        // a direct tap.
        if (v.getId() == ResIds.tv_privacy) {
            privacyCheckBox.toggle();
        } else if (v.getId() == ResIds.tv_privacy_policy) {
            try {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                intent.putExtra("privacy_url", "http://policy.example/protocol/privacy.txt");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == ResIds.btn_start) {
            // The consent flag is written false on every press, before the checkbox is checked.
            AdHelper.setConsent(getActivity(), false);

            // Nothing further happens without a callback. With one, the callback must be a
            // SplashActivity.SplashActivityCallback, or the cast throws.
            if (privacyCheckBox.isChecked()) {
                proceedAllowed = true;
                if (callback != null) {
                    // started lets dismiss close the dialog even while an ad is ready.
                    started = true;
                    SplashActivity.closeActivity(((SplashActivity.SplashActivityCallback) callback).activity);
                    if (!autoDismiss) {
                        finishSplash();
                    } else {
                        dismiss();
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button is enabled only while the box is checked, and its text color switches to
        // match.
        if (buttonView.getId() == ResIds.cb_privacy) {
            startButton.setEnabled(isChecked);
            startButton.setTextColor(ContextCompat.getColor(getActivity(), isChecked ?
                    ResColors.splashButtonTextColor : ResColors.splashButtonDisableTextColor));
        }
    }

    /**
     * Runs only when leaving is allowed and a callback exists, and it marks the splash as finished
     * in AdHelper before notifying the callback.
     */
    public final void finishSplash() {
        if (proceedAllowed && callback != null) {
            AdHelper.splashFinished = true;
            if (getActivity() != null) {
                gf.b(getActivity(), PARAM_KEY_ONLY_SHOW_FIRST_TIME, onlyShowFirstTime);
            }
            callback.onSplashClosed();
        }
    }

    /**
     * Must be set before the user presses start or the splash ends, since both paths need a
     * callback.
     */
    public void setCallback(SplashCallback callback) {
        this.callback = callback;
    }

}
