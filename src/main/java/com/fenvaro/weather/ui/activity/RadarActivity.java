/*
 * Shows a radar map for the current city inside a WebView. onLoadingData resolves the city from
 * the saved current city id and calls initWebView. initWebView reads an HTML template from assets,
 * fills its placeholders with a key, coordinates and the hour format, and loads the result as
 * inline data. The WebViewClient hides the progress view some time after the page becomes visible,
 * or shows the failure view on an error. Tapping the failure view reloads the cached HTML.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;

import weather.common.base.app.util.AppPrefs;
import weather.data.core.base.model.WeatherData;

import promotion.sdk.ads.core.AdHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public class RadarActivity extends BaseActivity {

    /**
     * Set in onLoadingData. initWebView dereferences it, so it must be set before the first load.
     */
    private CityEntity mCityEntity;

    private View mLoadingFailedView;
    private View mProgressView;
    private WebView mWebView;
    /**
     * Filled HTML, kept so reloadRadar can load it again without rebuilding it. It is empty when
     * the asset could not be read.
     */
    private String html;
    /**
     * Set once a page has been committed. onStart uses it to drop a progress view that is still
     * visible.
     */
    private boolean isLoadingSuccess = false;
    /**
     * Static, so the longer first-load delay applies once per process, not once per activity
     * instance.
     */
    private static boolean isFirstLoading = false;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RadarActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar;
    }

    @Override
    public void initViews() {
        initStatusBar(this, true);
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.radar_map));
        mWebView = findViewById(R.id.view_map_web);
        mLoadingFailedView = findViewById(R.id.view_update_failed);
        mProgressView = findViewById(R.id.progress_circular);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        AdHelper.bindGiftSwitch(this, mGiftSwitchView);
    }

    /**
     * Reads an asset as text by joining its lines. readLine strips line terminators, so the result
     * has no newlines. Any exception yields an empty string.
     */
    private String getFromAssets(Context context, String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String result = "";
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        html = getFromAssets(this, "windy/windy.html");
        String lat, lon;
        // A located city takes its coordinates from the saved device location. Other cities use
        // their own entity fields.
        if (mCityEntity.isLocatedCity()) {
            double latLon[] = AppPrefs.getLocationLatLon();
            lat = "" + latLon[0];
            lon = "" + latLon[1];
        } else {
            lat = "" + mCityEntity.getCityLatitude();
            lon = "" + mCityEntity.getCityLongitude();
        }
        // Each replace swaps every occurrence of the literal token. A token absent from the
        // template leaves it unchanged.
        html = html.replace("FENVARO_RADAR_KEY", "YOUR_RADAR_API_KEY");
        html = html.replace("[activity_lat]", lat);
        html = html.replace("[activity_lon]", lon);
        html = html.replace("[activity_hour_format]", AppPrefs.is24HourFormat() ? "24H" : "12H");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mLoadingFailedView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.VISIBLE);
        // Loads the filled template directly from the string as HTML decoded as UTF-8.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                isLoadingSuccess = true;
                // Delay before hiding the spinner: 3500 ms for the first committed page in this
                // process, 2000 ms after that.
                int delayTime = 2000;
                if (!isFirstLoading) {
                    isFirstLoading = true;
                    delayTime = 3500;
                }
                mProgressView.postDelayed(() -> hideProgress(), delayTime);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback also fires for failed subresource requests, not only the main
                // page. Any of them swaps the spinner for the failure view.
                mLoadingFailedView.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.GONE);
            }

            private void hideProgress() {
                mProgressView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mProgressView == null) {
            return;
        }
        // Once the page has been committed, returning to the screen hides a progress view that is
        // still showing.
        if (mProgressView.getVisibility() == View.VISIBLE && isLoadingSuccess) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
        mLoadingFailedView.setOnClickListener(this::reloadRadar);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void reloadRadar(View view) {
        // Without cached HTML, the template is read and filled again. Otherwise the same string is
        // reloaded and the views are reset to the loading state.
        if (TextUtils.isEmpty(html)) {
            initWebView();
        } else {
            mLoadingFailedView.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onLoadingData() {
        // The result of getByCityId is used directly, so the saved current city id must match
        // loaded weather data.
        mCityEntity = WeatherData.getByCityId(AppPrefs.getCurrentCityId()).getCityEntity();
        initWebView();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Skip the override configuration on Android 5.0 ~ 7.1.1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
