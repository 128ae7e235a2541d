/*
 * Base screen class whose onCreate runs every subclass through a fixed setup order: set the layout
 * from getLayoutId, register in the shared activity stack, read the layout direction and
 * navigation-bar state, optionally install explode window transitions, make the system bars
 * transparent, get a LocationHelper view model, then call initViews, initEvent and onLoadingData.
 * Subclasses assign mContentView, mTitleBar, the ad layouts and the gift views inside initViews,
 * and each helper that uses one of these fields skips it while it is null. When the page-animation
 * preference is on, starting another activity moves mContentView out and onResume brings it back.
 * Ads and gift views are loaded on demand and released in onDestroy, and the class also styles the
 * system bars, overrides font scale in getResources and publishes four dynamic launcher shortcuts.
 */
package com.fenvaro.app.base.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.umeng.analytics.MobclickAgent;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.AnimIds;
import weather.core.base.app.ColorIds;
import weather.core.base.app.DrawableIds;
import weather.core.base.app.StringIds;
import weather.core.base.app.LocationHelper;
import weather.core.base.app.ui.view.helper.ScreenUtils;
import weather.core.base.app.utils.ActivityStack;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.common.base.app.ui.dialog.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import promo.gift.app.core.AdLoadedListener;
import promo.apps.lib.common.AppInfo;
import promo.gift.app.core.AppInfoLauncher;
import promo.gift.app.core.AppInfoListener;
import promo.gift.app.core.ads.AdConfig;
import promo.gift.app.core.ads.AdManager;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * 项目中的Activity界面超类
 * 1、实现一致的界面切换的动画效果，避免一个个设置
 * 2、实现一键初始化App 所有对应页面控件的映射，以及数据填充和事件绑定
 */

public abstract class BaseActivity extends AppCompatActivity implements AppInfoListener {

    public static final int mStartAnimDuration = 500;
    public static final int mStartAnimTranslationDuration = 400;
    /**
     * Milliseconds. Used by the explode transitions, the slide and fade in startNewActivity, and
     * the reverse animations in onResume.
     */
    public static final int mFinishAnimDuration = 400;
    public static boolean isAnimShowContent = false;
    /**
     * Created lazily by getHandler, so it binds to the looper of the thread that first calls
     * getHandler.
     */
    private Handler mHandler;
    public WeatherData mWeatherData;
    /**
     * Set once in onCreate from the default locale, not from the view hierarchy, so a
     * right-to-left locale such as Arabic gives true even before any view is laid out.
     */
    public boolean isRtl;
    /**
     * Root view moved by the page-change animations. It stays null unless a subclass assigns it in
     * initViews, and every animation step checks for null before touching it.
     */
    public ViewGroup mContentView;
    /**
     * Obtained in onCreate through ViewModelProviders scoped to this activity, so it survives
     * configuration changes and is ready before initViews runs.
     */
    public LocationHelper mWeatherViewModel;

    public TextView mTitleView;
    public View mBackButton;
    public View mTitleBar;
    public View mGiftViewRoot;
    /**
     * Bound in showGiftAdView and released in onDestroy.
     */
    public GiftSwitchView mGiftSwitchView;
    public ViewGroup mBannerAdLayout;
    /**
     * Holds the banner returned by showBannerAdView so that onDestroy can destroy it.
     */
    public AdView mAdaptiveBanner;
    public ViewGroup mRandomAdLayout;

    public AppCompatImageView mBlurBackgroundView;
    /**
     * Receives the view from showLagerBannerAdView or showRandomAdView. Each call overwrites the
     * previous reference, so only the last one is destroyed in onDestroy.
     */
    public ViewGroup mRandomAdView;

    /**
     * Per-activity switch, true by default, checked together with the global preference in
     * startNewActivity. finish does not consult it.
     */
    public boolean isPageAnim = true;
    /**
     * Written by the checkNavigationBar callback in onCreate. Until that callback runs, these
     * fields keep their defaults of false and 0.
     */
    public boolean showingNav;
    public int showingNavHeight;

    /**
     * Layout resource passed to setContentView before any other setup step.
     */
    public abstract int getLayoutId();

    /**
     * Called after setContentView and after mWeatherViewModel is set. Assign the optional view
     * fields here.
     */
    public abstract void initViews();

    /**
     * Runs after initViews, so the views it binds to already exist.
     */
    public abstract void initEvent();

    /**
     * Last setup hook. It runs after views and events are in place.
     */
    public abstract void onLoadingData();

    /**
     * Lets content draw behind both system bars and makes both bars transparent. Because it runs
     * in every onCreate, any styling helper a subclass calls afterwards replaces these flags.
     */
    private void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception thrown here, including one from a subclass hook, is printed and swallowed.
        // The activity stays open with only the steps that ran before the failure, and the later
        // hooks are skipped.
        try {
            super.onCreate(savedInstanceState);
            // Must come before the init hooks so that findViewById in initViews finds the inflated
            // views.
            setContentView(getLayoutId());
            ActivityStack.getInstance().addActivity(this);
            isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            // Stores whether a navigation bar is shown and its height, for subclasses to pad their
            // layouts.
            CollectionUtils.checkNavigationBar(this, (isShowNavigationBar, navigationBarHeight) -> {
                showingNav = isShowNavigationBar;
                showingNavHeight = navigationBarHeight;
            });
            // The caller sets the isExplode extra. With it, enter and exit use a 400 ms Explode,
            // while reenter and return use the framework's explode transition resource.
            if (getIntent().getBooleanExtra("isExplode", false)) {
                getWindow().setEnterTransition(new Explode().setDuration(mFinishAnimDuration));
                getWindow().setExitTransition(new Explode().setDuration(mFinishAnimDuration));
                Transition transitionEnter = TransitionInflater.from(this).inflateTransition(android.R.transition.explode);
                getWindow().setReenterTransition(transitionEnter);
                Transition transitionExit = TransitionInflater.from(this).inflateTransition(android.R.transition.explode);
                getWindow().setReturnTransition(transitionExit);
            }
            initStatusBar(this);
            // Assigned before initViews so that subclass hooks can use it.
            mWeatherViewModel = ViewModelProviders.of(this).get(LocationHelper.class);
            initViews();
            initEvent();
            onLoadingData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The launcher path is skipped only when the info has already been shown and the user is
     * premium. Otherwise it runs. The method returns true whatever the case.
     */
    @Override
    public boolean onAppInfoLoaded(ArrayList<AppInfo> appInfos) {
        if (!AppPreferences.isAppInfoShown()||!AppPreferences.isPremium()) {
            AppInfoLauncher.setAppInfo(appInfos);
            AppInfoLauncher.launch(this);
            LocationHelper.refresh();
            // showGiftAdView checks premium state again, so for a premium user this call only
            // hides the gift root.
            showGiftAdView();
        }
        return true;
    }

    /**
     * The ad and gift releases sit inside the try. Dialog dismissal and removal from the activity
     * stack sit outside it, so they still run if a release throws.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (mAdaptiveBanner != null) {
                mAdaptiveBanner.destroy();
            }
            if (mGiftSwitchView != null) {
                mGiftSwitchView.release();
            }
            if (mRandomAdView != null) {
                // Only AdView and UnifiedNativeAdView get destroy(). Any other view type stored
                // here is left as it is.
                if (mRandomAdView instanceof AdView) {
                    ((AdView) mRandomAdView).destroy();
                } else if (mRandomAdView instanceof UnifiedNativeAdView) {
                    ((UnifiedNativeAdView) mRandomAdView).destroy();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        LoadingDialogHelper.dismiss();
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * Undoes startNewActivity when returning to this screen. If the content was slid sideways,
     * translationX is animated back to 0 after the next layout pass. Otherwise, if this activity
     * is at the top of its task, it is made visible and faded back to alpha 1.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // Analytics resume call, paired with the pause call in onPause.
            MobclickAgent.onResume(this);
            if (AppPreferences.isPageAnimEnabled() && mContentView != null) {
                if (mContentView.getTranslationX() != 0) {
                    mContentView.post(() -> {
                        mContentView.animate()
                                .setDuration(mFinishAnimDuration)
                                .translationX(0)
                                .start();
                    });
                } else {
                    // Compares against this activity's own class name, so the fade-in runs only
                    // when the system reports it as the top activity.
                    if (isTopActivity(getClass().getName())) {
                        mContentView.setVisibility(View.VISIBLE);
                        mContentView.animate().alpha(1f).setDuration(mFinishAnimDuration).start();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records the current language on every start.
        AppPreferences.setLastLanguage(CollectionUtils.getLanguage());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Each of the three overridden launch methods calls super first and then runs the leaving
     * animation.
     */
    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        startNewActivity();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        startNewActivity();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        startNewActivity();
    }

    /**
     * Runs only when both the global page-animation preference and isPageAnim are true. A visible
     * mContentView either slides left by its own width after 20 ms (for example, a 1080 px wide
     * view moves to -1080 over 400 ms) or fades to alpha 0. The enter/out transition is overridden
     * even when mContentView is null.
     */
    private void startNewActivity() {
        if (AppPreferences.isPageAnimEnabled() && isPageAnim) {
            if (mContentView != null) {
                if (mContentView.getVisibility() == View.VISIBLE) {
                    if (AppPreferences.isPostDelayedAnim()) {
                        mContentView.postDelayed(() -> {
                            mContentView.animate()
                                    .setDuration(mFinishAnimDuration)
                                    .translationX(-mContentView.getWidth())
                                    .start();
                        }, 20);
                    } else {
                        mContentView.animate().alpha(0f).setDuration(mFinishAnimDuration).start();
                    }
                }
            }
            overridePendingTransitionEnter();
        }
    }

    /**
     * Applies the font-scale preference every time resources are requested. A launcher value of -1
     * means unset and falls back to the saved scale. Any other negative launcher value becomes 1,
     * so -2 gives 1.0 while 1.3 stays 1.3.
     */
    @Override
    public Resources getResources() {
        float launcherFontScaleSize = AppPreferences.getFontScale();
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (launcherFontScaleSize != -1f) {
            // The shared Configuration is changed in place and updateConfiguration is called only
            // when the scale differs, which avoids repeated updates on every call.
            if (configuration.fontScale != launcherFontScaleSize) {
                configuration.fontScale = launcherFontScaleSize < 0 ? 1f : launcherFontScaleSize;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } else {
            float fontScale = AppPreferences.getSavedFontScale();
            // A saved value of -1 also means unset, and in that case the system scale is kept.
            if (configuration.fontScale != fontScale && fontScale != -1f) {
                configuration.fontScale = fontScale;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * Overrides the exit transition after super.finish when the preference is on. Unlike
     * startNewActivity, it ignores isPageAnim.
     */
    @Override
    public void finish() {
        super.finish();
        if (AppPreferences.isPageAnimEnabled()) {
            overridePendingTransitionExit();
        }
    }

    public void overridePendingTransitionEnter() {
        overridePendingTransition(AnimIds.enterIn, AnimIds.enterOut);
    }

    public void overridePendingTransitionExit() {
        overridePendingTransition(AnimIds.exitIn, AnimIds.exitOut);
    }

    /**
     * Returns the same Handler on every call after the first.
     */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }


    /**
     * Animates only when the view is empty or its text differs from s. For example, setting "12°"
     * on a view that already shows "12°" does nothing. Otherwise the text starts translationY
     * pixels away at alpha 0 and moves to its place over 600 ms.
     */
    public void setTextTranslationY(TextView textView, String s, int translationY) {
        if (TextUtils.isEmpty(textView.getText()) || !s.equals(textView.getText().toString())) {
            textView.setTranslationY(translationY);
            textView.setAlpha(0f);
            textView.setText(s);
            textView.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setDuration(600)
                    .start();
        }
    }

    /**
     * Same entrance as setTextTranslationY but always runs, and it leaves the view's content as it
     * is.
     */
    public void setViewTranslationY(View view, int translationY) {
        view.setTranslationY(translationY);
        view.setAlpha(0f);
        view.animate()
                .translationY(0)
                .alpha(1f)
                .setDuration(600)
                .start();
    }


    /**
     * The title bar starts 500 px above its current offset and returns to it over 800 ms. Work is
     * posted so that each translation is read after layout.
     */
    public void startViewAnim(View... views) {
        if (mTitleBar != null) {
            mTitleBar.post(() -> {
                float translationY = mTitleBar.getTranslationY();
                mTitleBar.setTranslationY(-500);
                mTitleBar.animate().translationY(translationY).setDuration(800).start();
            });
        }
        // 每个View依次延长动画时长，从屏幕下方滑入
        int duration = 400;
        // Durations grow by 200 ms per view: the first view takes 600 ms, the second 800 ms, the
        // third 1000 ms. Each view starts 500 px below the screen height and is made visible
        // before moving.
        for (View view : views) {
            duration += 200;
            // Copied into an effectively final local so the lambda captures this view's own
            // duration.
            int viewDuration = duration;
            view.post(() -> {
                float translationY = view.getTranslationY();
                view.setTranslationY(ScreenUtils.getScreenHeight(this) + 500);
                view.setVisibility(View.VISIBLE);
                view.animate().translationY(translationY).setDuration(viewDuration).start();
            });
        }
    }

    /**
     * Does nothing for premium users or when no banner layout is set. The layout becomes visible
     * only after the ad loads, and it is hidden if loading throws.
     */
    public void showBannerAdView() {
        if (AppPreferences.isPremium()) {
            return;
        }
        if (mBannerAdLayout == null) {
            return;
        }
        try {
            mAdaptiveBanner = AdManager.getInstance()
                    .loadBannerAd(this, mBannerAdLayout, new AdLoadedListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mBannerAdLayout.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (mBannerAdLayout != null) {
                mBannerAdLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Loads a large banner into mRandomAdLayout with no load listener. The returned view is stored
     * in mRandomAdView so that onDestroy can release it.
     */
    public void showLagerBannerAdView() {
        mRandomAdView = AdManager.getInstance()
                .loadLargeBannerAd(this, mRandomAdLayout, null);
    }

    public void setPageAnim(boolean isPageAnim) {
        this.isPageAnim = isPageAnim;
    }


    /**
     * Builds a white-background, gray-text ad style from the random-ad icon and drawable
     * resources, then stores the loaded view for release in onDestroy.
     */
    public void showRandomAdView() {
        int image = DrawableIds.randomAdImage;
        Drawable background = getDrawable(DrawableIds.randomAdDrawable);

        AdConfig adConfig = new AdConfig.Builder()
                .setBackgroundColor(Color.WHITE)
                .setTitleColor(Color.GRAY)
                .setDescColor(Color.GRAY)
                .setIconRes(image)
                .setImageDrawable(background)
                .build();
        mRandomAdView = AdManager.getInstance().loadRandomAd(this, mRandomAdLayout, adConfig);
    }

    public void showGiftAdView() {

        // The cast requires the application class to extend AbstractApplication, otherwise it
        // throws ClassCastException. When store() is not 0, nothing here changes.
        boolean hasGiftView = ((AbstractApplication) getApplication()).store() == 0;
        if (hasGiftView) {
            // Non-premium users get the switch view bound and the root shown. Premium users get
            // the root hidden.
            if (!AppPreferences.isPremium()) {
                if (mGiftSwitchView != null) {
                    AppInfoLauncher.bindGiftView(this, mGiftSwitchView);
                }
                if (mGiftViewRoot != null) {
                    mGiftViewRoot.setVisibility(View.VISIBLE);
                }
            } else {
                if (mGiftViewRoot != null) {
                    mGiftViewRoot.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * isLight adds the light status-bar and navigation-bar flags, which give dark icons.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. The
     * navigation bar color is left unchanged.
     */
    public void initStatusBar(Activity activity, boolean isLight) {
        Window window = activity.getWindow();
        if (isLight) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so any earlier light status-bar flag is
     * cleared here. isDark true adds only the light navigation-bar flag.
     */
    public void initNavigationStyle(Window window, boolean isDark) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (isDark) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * The light navigation-bar flag is added only on Android O and later, and LAYOUT_STABLE is not
     * set. One device model takes its bar color from ColorIds.navigationColor instead of the
     * argument.
     */
    public void initNavigationColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if ("HUAWEI MT7-TL00".equals(CollectionUtils.getDeviceModel())) {
            window.setNavigationBarColor(getResources().getColor(ColorIds.navigationColor));
        } else {
            window.setNavigationBarColor(color);
        }
    }

    /**
     * Sets the same flags and picks the color the same way as initNavigationColor.
     */
    public void initNavigationColorWithLightStatusBar(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if ("HUAWEI MT7-TL00".equals(CollectionUtils.getDeviceModel())) {
            window.setNavigationBarColor(getResources().getColor(ColorIds.navigationColor));
        } else {
            window.setNavigationBarColor(color);
        }
    }

    /**
     * Adds dark status-bar icons on every version and dark navigation icons only on Android O and
     * later. The bar color is chosen as in initNavigationColor.
     */
    public void initNavigationColorWithBlackStyle(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if ("HUAWEI MT7-TL00".equals(CollectionUtils.getDeviceModel())) {
            window.setNavigationBarColor(getResources().getColor(ColorIds.navigationColor));
        } else {
            window.setNavigationBarColor(color);
        }
    }

    /**
     * Dark icons on both bars, a transparent status bar and a white navigation bar.
     */
    public void initStatusDarkStyle(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);
    }

    /**
     * Dark status-bar icons only. The navigation bar color is not touched.
     */
    public void initStatusBarBlackStyle(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Sets the same flags as initStatusBar(Activity, boolean), but clears translucent navigation
     * and leaves the bar colors alone.
     */
    public void initStatusBarNavigationStyle(Window window, boolean isLight) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (isLight) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }


    /**
     * Matches by substring of the top activity's class name, so "com.x.Main" also matches a top
     * activity "com.x.MainDetail". Any exception, such as an empty task list at get(0), yields
     * false.
     */
    public boolean isTopActivity(String cmdName) {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = null;
            if (manager != null) {
                cn = manager.getRunningTasks(1).get(0).topActivity;
            }
            return cn != null && cn.getClassName().contains(cmdName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 一键创建 App快捷方式
     *
     * @param shortcutId         创建Shortcut的ID
     * @param shortcutIdStr      创建Shortcut的ID, 使用唯一的ID
     * @param shortcutShortLabel Shortcut的 Short Label
     * @param shortcutLongLabel  Shortcut的 Long Label
     * @param shortcutIcon       Shortcut的 icon
     * @param getIntent          Shortcut 启动的Activity类
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private ShortcutInfo createAShortcut(int shortcutId, String shortcutIdStr, String shortcutShortLabel, String shortcutLongLabel, int shortcutIcon, Class getIntent) {
        // Returns null below API 25, and createShortcuts drops null results.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }

        Intent intent = new Intent(this, getIntent);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // shortcut_come and shortcut_id (1 to 4) let the target activity tell a shortcut launch
        // apart and see which shortcut was used.
        intent.putExtra("shortcut_come", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("shortcut_id", shortcutId);
        // Uses the saved city unless it is -1, and falls back to the default city id in that case.
        if (AppPreferences.getCityId() != -1) {
            intent.putExtra("city_id", AppPreferences.getCityId());
        } else {
            intent.putExtra("city_id", AppPreferences.getDefaultCityId());
        }
        // shortcutIdStr identifies the shortcut to ShortcutManager, so each of the four must be
        // distinct.
        return new ShortcutInfo.Builder(this, shortcutIdStr)
                .setIntent(intent)
                .setLongLabel(shortcutLongLabel)
                .setShortLabel(shortcutShortLabel)
                .setIcon(Icon.createWithResource(this, shortcutIcon))
                .build();
    }

    /**
     * @param getIntent Shortcut 启动的Activity类
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void createShortcuts(Class getIntent) {
        // The three arrays are parallel and indexed by i - 1. For example, i = 1 gives
        // hourly_weather with shortcut_id 1, and i = 4 gives widgets with shortcut_id 4.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

        List<ShortcutInfo> infos = new ArrayList<>();
        String[] shortcutIdStrs = {"hourly_weather", "day_weather", "today_detail", "widgets"};
        String[] shortcutShortLabels = {
                getString(StringIds.hourlyWeatherLabel),
                getString(StringIds.dayWeatherLabel),
                getString(StringIds.todayDetailLabel),
                getString(StringIds.widgetsLabel)
        };
        int[] shortcutIcons = {DrawableIds.hourlyWeatherIcon, DrawableIds.dayWeatherIcon, DrawableIds.todayDetailIcon, DrawableIds.widgetsIcon};

        for (int i = 1; i < 5; i++) {
            // The short label is passed as both the short and the long label.
            ShortcutInfo shortcutInfo = createAShortcut(i, shortcutIdStrs[i - 1], shortcutShortLabels[i - 1], shortcutShortLabels[i - 1], shortcutIcons[i - 1], getIntent);
            if (shortcutInfo != null) {
                infos.add(shortcutInfo);
            }
        }
        if (shortcutManager != null) {
            // Removing first and then setting replaces the entire dynamic set. If there is no
            // ShortcutManager, nothing is published.
            shortcutManager.removeAllDynamicShortcuts();
            shortcutManager.setDynamicShortcuts(infos);
        }

    }

}
