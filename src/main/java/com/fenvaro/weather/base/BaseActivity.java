/*
 * Base activity that draws content behind the status and navigation bars and tints both bars with
 * the app background colour. It registers itself with ActivityStackManager on create and removes
 * itself on destroy. It also records the layout direction and the bar heights in public fields,
 * and passes itself to AdsHelper calls, whose results come back through onAppInfoLoaded. onCreate
 * runs these steps in a fixed order: super, register, inject, direction, window setup, heights,
 * ads.
 */
package com.fenvaro.weather.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.utils.ActivityStackManager;
import com.fenvaro.weather.utils.NavBarUtil;
import com.fenvaro.weather.utils.WeatherUtils;

import promo.apps.lib.common.AppInfo;
import d.a.a.a.AppInfoListener;
import ads.promotion.gift.menu.AdsHelper;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import java.util.ArrayList;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity implements AppInfoListener {
    public MainAds mainAds;

    /**
     * True when the default locale lays text out right to left; it is set once in onCreate, not
     * from the view hierarchy.
     */
    public boolean isRtl;
    /**
     * Filled in onCreate and left at 0 when isNavigationBarShow returns false.
     */
    public int navHeight = 0;
    /**
     * Filled in onCreate from NavBarUtil.getStatusBarHeight.
     */
    public int staHeight = 0;
    public Toolbar toolbar;

    // The title, back button and gift views that subclasses find in their layouts.
    public TextView mTitle;
    public View mBackBtn;
    public View mGiftViewRoot;
    public GiftSwitchView mGiftSwitchView;
    private Handler mHandler;

    /** A handler on the main thread, made on first use. */
    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * Both branches lay content out behind the status and navigation bars. Only the
     * non-translucent branch asks for dark status-bar icons, and only on API 23 and above, where
     * that flag exists. onCreate always passes true, so from there the stable-layout branch runs.
     */
    public void init(Activity activity, boolean isTranslucent) {
        Window window = activity.getWindow();
        if (isTranslucent) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        int sdk = Build.VERSION.SDK_INT;
        // Both bars get the colour of the MainViews.backgroundId resource, so they match the app
        // background.
        int bg = activity.getResources().getColor(MainViews.backgroundId);
        window.setStatusBarColor(bg);
        window.setNavigationBarColor(bg);
    }

    /**
     * Empty hook that onCreate calls after registration and before any window setup.
     */
    public void inject() {
    }

    /**
     * Compares the full display height with the height left to the app. For example, a real height
     * of 2400 and a usable height of 2274 gives true, while equal heights give false. Only the
     * heights are compared.
     */
    public boolean isNavigationBarShow() {
        int sdk = Build.VERSION.SDK_INT;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        defaultDisplay.getSize(size);
        defaultDisplay.getRealSize(realSize);
        return realSize.y != size.y;
    }

    public void initAds() {
        // This activity is passed twice here, together with a path string; onAppInfoLoaded below
        // is this class's AppInfoListener callback.
        AdsHelper.a(this, this, "V2/ToolAppList.xml");
        AdsHelper.a(getApplicationContext().getPackageManager(), getFilesDir().getPath());
    }

    @Override
    public void onAppInfoLoaded(ArrayList<AppInfo> infos) {
        // The loaded list is handed over first, then this activity.
        AdsHelper.a(infos);
        AdsHelper.a(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps run in order inside one try block. An exception from any step is printed and
        // the steps after it are skipped, so fields such as staHeight and navHeight keep their
        // defaults of 0.
        try {
            super.onCreate(savedInstanceState);
            ActivityStackManager.getInstance().addActivity(this);

            inject();
            isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            init(this, true);

            int sdk = Build.VERSION.SDK_INT;
            staHeight = NavBarUtil.getStatusBarHeight(this);
            navHeight = isNavigationBarShow() ? NavBarUtil.getNavigationBarHeight(this) : 0;

            initAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeatherUtils.fixInputMethodManagerLeak(this);
        ActivityStackManager.getInstance().removeActivity(this);
    }

    public void showSystemUI() {
        // SYSTEM_UI_FLAG_VISIBLE clears every flag that init set, so content no longer lays out
        // behind the bars. The navigation bar colour is replaced with transparent and
        // FLAG_FULLSCREEN is cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        int sdk = Build.VERSION.SDK_INT;
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
