/*
 * Hosts the widget style chooser. onCreate sets the toolbar and the background colour from the
 * intent. It also stores false for the new-widget status in preferences and adds
 * WidgetStyleFragment into R.id.widget_fragment on first creation. The fragment subclass tells the
 * library's base fragment which app classes to use for the automatic and 5x2 widget styles. The
 * menu's gift item, the ad view cleanup and analytics follow the same pattern as the other
 * activities.
 */
package com.fenvaro.weather.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import atreides.lib.appwidget.widgetall.WidgetAllStyleFragment;
import atreides.lib.appwidget.widgetauto.WidgetAutoImp;
import atreides.lib.appwidget.widgetstyle5x2.WidgetStyle5x2Imp;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.ui.appwidget.WeatherWidget;
import com.fenvaro.app.base.ui.widget.WeatherWidget5x2;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.WeatherUtils;
import com.umeng.analytics.MobclickAgent;

import promotion.lib.ads.gift.GiftMenuHelper;

public class WidgetsActivity extends BaseActivity  implements MainAds.IMainAdsListener {
    public final String TAG="WidgetsActivity";

    /**
     * Starts without a background extra, so onCreate falls back to bg_sunny_light.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WidgetsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard before the normal back handling runs.
        WeatherUtils.closeKeyboard(this);
        super.onBackPressed();
    }

    /**
     * bgId is a colour resource that onCreate applies as the window background.
     */
    public static void actionStart(Context context,int bgId) {
        Intent intent = new Intent(context, WidgetsActivity.class);
        intent.putExtra("bgId",bgId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widgets);
        mainAds = new MainAds(this, this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setTitle(getString(R.string.co_widgets));
        int bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);
        // Stores false for the new-widget status every time this screen is created.
        SPutil.getInstance().saveNewWidgetStatus(false);
        // After recreation the fragment manager restores the existing fragment itself, so adding
        // only on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.widget_fragment, new WidgetStyleFragment());
            transaction.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
        // The gift item is shown only when an ad switch view exists and the gift feature is
        // enabled and not hidden.
        if (mainAds.getAdSwitchView() != null) {
            MenuItem invalidate_menu_item = menu.findItem(R.id.ml_menu_gift);
            if (GiftMenuHelper.isGiftEnabled(this) && !GiftMenuHelper.isGiftHidden()) {
                invalidate_menu_item.setVisible(true);
                GiftMenuHelper.showGiftMenuItem(this, invalidate_menu_item, mainAds.getAdSwitchView());
            } else {
                invalidate_menu_item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity's own teardown.
        if (mainAds != null) {
            if (mainAds.getAdSwitchView() != null) {
                mainAds.getAdSwitchView().destroy();
            }
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onAdsShow() {

    }

    /**
     * 所有widget 选择fragment
     */
    public static class WidgetStyleFragment extends WidgetAllStyleFragment {
        @Override
        public <T extends WidgetAutoImp> Class<T> getClassWidgetAuto() {
            return (Class<T>) WeatherWidget.class;
        }

        @Override
        public <T extends WidgetStyle5x2Imp> Class<T> getClassWidgetStyle5x2() {
            return (Class<T>) WeatherWidget5x2.class;
        }

        @Override
        public RecyclerView.ItemAnimator getItemAnimators() {
            // Returns null as the item animator for the style list.
            return null;
        }
    }
}
