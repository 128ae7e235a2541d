/*
 * Mars screen that mirrors its background, lists daily entries vertically in a RecyclerView, and
 * inserts a MarsView in code between the title bar and the banner. When the window attaches, it
 * checks for a display notch, first through the platform cutout API and then through
 * vendor-specific probes, and pads the layout if one is found. initViews must run before
 * onDestroy, because onDestroy calls into the MarsView that initViews creates.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.mars.MarsView;

import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.ActivityLauncher;
import unnamed.AppSettings;
import unnamed.BackPressCallback;
import unnamed.MarsDailyAdapter;
import unnamed.MarsLayoutParams;
import unnamed.MarsTouchListener;
import unnamed.SystemPropertiesCache;

import weather.forecast.alerts.widget.R;

public class ActivityMarsNow extends BaseActivity<ActivityMarsNowBinding> {
    public static final int DEFAULT_MARS_TYPE = 0;
    /**
     * Null until initViews assigns it.
     */
    public MarsView marsView;

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityMarsNow.class);
    }

    @Override
    public final void disableStatusBarTint() {
        // Turns off the base activity's status-bar tint flag for this screen.
        statusBarTint = false;
    }

    @Override
    public final void initViews() {
        // Rotating 180 degrees about the Y axis mirrors the background horizontally.
        binding.marsBackground.setRotationY(180);
        binding.rvMarsDaily.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MarsDailyAdapter marsDailyAdapter = new MarsDailyAdapter(this);
        binding.rvMarsDaily.setAdapter(marsDailyAdapter);

        marsView = new MarsView(this);
        ConstraintLayout wrapper = findViewById(R.id.activity_root);
        // Index 0 makes the MarsView the first child of activity_root, so it is drawn beneath the
        // views already there.
        wrapper.addView(marsView, 0);
        MarsLayoutParams layoutParams = new MarsLayoutParams(-1, 0);
        // Anchoring the top to the title's bottom and the bottom to the banner's top makes the
        // view fill the space between them.
        layoutParams.topToBottom = R.id.layout_view_title;
        layoutParams.bottomToTop = R.id.layout_banner;
        marsView.setLayoutParams(layoutParams);
        marsView.setOnMarsTouchListener(new MarsTouchListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowInsets rootWindowInsets = getWindow().getDecorView().getRootWindowInsets();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean hasNotch = false;
        // Below API 26 no check runs and hasNotch stays false.
        if (sdkInt >= 26) {
            DisplayCutout displayCutout;
            List<Rect> boundingRects;
            // Display cutout API first, then the Vivo, Oppo, Huawei and Xiaomi vendor checks
            if (sdkInt < 28 || rootWindowInsets == null || (displayCutout = rootWindowInsets.getDisplayCutout()) == null
                    || (boundingRects = displayCutout.getBoundingRects()) == null || boundingRects.size() <= 0) {
                boolean vivoNotch;
                try {
                    try {
                        Class<?> featureClass = getClassLoader().loadClass("android.util.FtFeature");
                        // Any failure of this reflective call, including a missing class or
                        // method, counts as no notch.
                        vivoNotch = (Boolean) featureClass.getMethod("isFeatureSupport", int.class).invoke(featureClass, 32);
                    } catch (ClassNotFoundException e) {
                        Log.e("NotchUtil", "hasNotchInScreenAtVivo()-> ClassNotFoundException");
                        vivoNotch = false;
                    } catch (NoSuchMethodException e) {
                        Log.e("NotchUtil", "hasNotchInScreenAtVivo()-> NoSuchMethodException");
                        vivoNotch = false;
                    } catch (Exception e) {
                        Log.e("NotchUtil", "hasNotchInScreenAtVivo()-> Exception");
                        vivoNotch = false;
                    }
                } catch (Throwable e) {
                    vivoNotch = false;
                }
                // Either a true reflective result or the presence of the system feature is enough
                // to set hasNotch.
                if (!vivoNotch && !getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
                    boolean huaweiNotch;
                    // If the try finishes normally, control breaks out of huaweiCheck and keeps
                    // the value returned by reflection. Any exception breaks only huaweiFailed,
                    // whose exit sets huaweiNotch to false.
                    huaweiCheck: {
                        huaweiFailed: {
                            try {
                                try {
                                    Class<?> notchClass = getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                                    huaweiNotch = (Boolean) notchClass.getMethod("hasNotchInScreen", null).invoke(notchClass, null);
                                } catch (ClassNotFoundException e) {
                                    Log.e("NotchUtil", "hasNotchInScreenAtHuawei()-> ClassNotFoundException");
                                    break huaweiFailed;
                                } catch (NoSuchMethodException e) {
                                    Log.e("NotchUtil", "hasNotchInScreenAtHuawei()-> NoSuchMethodException");
                                    break huaweiFailed;
                                } catch (Exception e) {
                                    Log.e("NotchUtil", "hasNotchInScreenAtHuawei()-> Exception");
                                    break huaweiFailed;
                                }
                            } catch (Throwable e) {
                                break huaweiFailed;
                            }
                            Log.e("NotchUtil", "hasNotchInScreenAtHuawei()-> ClassNotFoundException");
                            break huaweiCheck;
                        }
                        Log.e("NotchUtil", "hasNotchInScreenAtHuawei()-> ClassNotFoundException");
                        huaweiNotch = false;
                    }
                    if (!huaweiNotch) {
                        boolean miuiNotch = false;
                        try {
                            // The reflected Method is cached in a static field, so the lookup
                            // happens once and later calls only invoke it.
                            if (SystemPropertiesCache.getBooleanMethod == null) {
                                SystemPropertiesCache.getBooleanMethod = Class.forName("android.os.SystemProperties")
                                        .getMethod("getBoolean", String.class, boolean.class);
                            }
                            // The method is static, hence the null receiver; an unset property
                            // yields the false default.
                            miuiNotch = (Boolean) SystemPropertiesCache.getBooleanMethod.invoke(null, "ro.miui.notch", Boolean.FALSE);
                        } catch (Exception e) {
                            // property not readable: treated as no notch
                        }
                        if (miuiNotch) {
                            hasNotch = true;
                        }
                    } else {
                        hasNotch = true;
                    }
                } else {
                    hasNotch = true;
                }
            } else {
                hasNotch = true;
            }
        }
        // Example: on API 27 the cutout test is skipped. If the first probe throws
        // ClassNotFoundException and the feature is absent, but the Huawei call returns true,
        // hasNotch ends true and the padding is applied.
        if (hasNotch) {
            applyNotchPadding();
        }
    }


    @Override
    public final void onDestroy() {
        // Releases the MarsView's JavaScript before base teardown; this throws if initViews never
        // assigned marsView.
        marsView.removeJavascript();
        super.onDestroy();
    }

    @Override
    public final void initListeners() {
        binding.btnDaily.setOnClickListener(new ActivityClickListener(this, 0));
        binding.btnBack.setOnClickListener(new ActivityClickListener(this, 1));
        // Ad-free users do not see the ad switch view.
        if (AppSettings.isAdFree()) binding.adSwitchView.setVisibility(View.GONE);
        initOnBackPressed();
    }

    public void initOnBackPressed() {
        // The callback is registered without a lifecycle owner, so it stays with the dispatcher
        // until removed, and each call to this method adds another one.
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, 2));
    }
}
