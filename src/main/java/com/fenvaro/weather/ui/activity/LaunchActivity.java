/*
 * Launch screen that records in static flags whether the app was opened from a shortcut or widget,
 * goes full screen, registers itself with ActivityStack and resets the app start count. The base
 * class calls the overrides here for the next screen (ActivityMain), the location permissions to
 * request, whether to skip the launch ad and the timing values. intentToActivity forwards the
 * launch intent's extras to ActivityMain and finishes this screen.
 */
package com.fenvaro.weather.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import weather.core.base.app.utils.ActivityStack;
import weather.core.base.app.utils.AppPreferences;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

public class LaunchActivity extends AbstractLaunchActivity {

    /** Whether the app was last opened from a shortcut or from a widget (its intent's extras). */
    public static boolean isFromShortcut;
    public static boolean isFromWidget;

    public static void actionStart(Context context) {
        final Intent intent = new Intent(context, LaunchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the flags are current before base-class startup runs.
        isFromShortcut = getIntent().getBooleanExtra("shortcut_come", false);
        isFromWidget = getIntent().getBooleanExtra("widget_come", false);
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        // The next call overwrites this value, so fullscreen with hidden navigation is what takes
        // effect.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // -1 is MATCH_PARENT, making the window fill the screen in both directions.
        getWindow().setLayout(-1, -1);
        Window window = getWindow();
        // Cutout modes exist only from API 28; short-edges lets content draw into the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }

        AppPreferences.setAppStartCount(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public Class getActivityClass() {
        return ActivityMain.class;
    }

    @Override
    public boolean isEnterWithoutAds() {
        // Any one of the three conditions is enough to skip the launch ad.
        return AppPreferences.isVipUser()
                || AppPreferences.isAdsRemoved()
                || !AppPreferences.isLaunchAdEnabled();
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public void initParams() {
        // Only VIP or ad-free users get the shorter 200–400 ms bounds; others keep the base-class
        // values.
        if (AppPreferences.isVipUser() || AppPreferences.isAdsRemoved()) {
            mMaxLastTime = 400L;
            mMinLastTime = 200L;
        }
        mAdShowInterval = 4;
    }

    @Override
    public void intentToActivity() {
        Intent intent = new Intent(this, getActivityClass());
        // Copies extras such as shortcut_come and widget_come on to ActivityMain.
        intent.putExtras(getIntent());
        startActivity(intent);
        // Disables the transition animation; finish removes the launch screen from the back stack.
        overridePendingTransition(0, 0);
        finish();
    }

}
