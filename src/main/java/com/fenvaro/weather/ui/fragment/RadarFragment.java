/*
 * Shows a radar map for the city in the weather LiveData, built from a bundled HTML asset in a
 * JavaScript-enabled WebView. Each weather update sets mWeatherData and the title and calls
 * initWebView, which reads the asset, fills its placeholders with the radar key, coordinates and
 * hour format, and loads it. A progress view covers the page until the WebViewClient reports the
 * first visible frame. A failed-load view appears on error, and tapping it reloads the cached html
 * or rebuilds it.
 */
package com.fenvaro.weather.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvaro.weather.R;

import weather.core.base.app.LocationHelper;
import appkit.common.base.main.config.RadarConfig;
import weather.core.base.app.utils.AppPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RadarFragment extends BaseStatedFragment {
    public static final String TAG = "RadarFragment";
    public WebView mWebView;
    public View mProgressView;
    public View mLoadingFailedView;
    /**
     * Set once the page first becomes visible; onStart uses it to hide a progress view that is
     * still shown.
     */
    public boolean isLoadingSuccess = false;
    /**
     * The last built page, cached so a retry can reload it without reading the asset again.
     */
    public String html;
    /**
     * Static, so it is shared by all instances in the process: only the first page commit gets the
     * longer spinner delay.
     */
    private static boolean isFirstLoading = false;


    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_radar;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment restarts after its page was already shown, the spinner is hidden at
        // once instead of waiting for a new callback.
        if (mProgressView.getVisibility() == View.VISIBLE && isLoadingSuccess) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpData() {
        LocationHelper.getWeatherLiveData().observe(getViewLifecycleOwner(), weatherData -> {
            mWeatherData = weatherData;
            // Updates without a city are dropped before the title is set, so initWebView always
            // has a city entity.
            if (mWeatherData == null || mWeatherData.getCityEntity() == null) return;
            String title = getString(R.string.radar_map) + " · " + mWeatherData.getCityEntity().getCityName();
            mTitleView.setText(title);
            initWebView();
        });
    }

    @Override
    public void setUpView() {
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.radar_map));

        mBackButton = getContentView().findViewById(R.id.btn_back);
        mWebView = getContentView().findViewById(R.id.view_map_web);
        // A background color of 0 is fully transparent, so the layout behind shows until the map
        // draws.
        mWebView.setBackgroundColor(0);
        mProgressView = getContentView().findViewById(R.id.progress_circular);
        mLoadingFailedView = getContentView().findViewById(R.id.view_update_failed);

        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);

        showGiftAdView();

        mBackButton.setOnClickListener(v -> {
            if (getActivity() == null) return;
            getActivity().onBackPressed();
        });

        // 重新加载雷达
        mLoadingFailedView.setOnClickListener(v -> {
            // An empty html means the asset was never read or reading it failed, so the page is
            // rebuilt from scratch; otherwise the cached page is loaded again.
            if (TextUtils.isEmpty(html)) {
                initWebView();
            } else {
                mLoadingFailedView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        });
    }

    private String getFromAssets(Context context, String filename) {
        // Both readers are closed by try-with-resources, even when reading fails.
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(filename));
             BufferedReader bufReader = new BufferedReader(inputStreamReader)) {
            String line;
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                // Lines are joined without separators, so the newlines of the asset are lost.
                Result += line;
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure to open or read the asset returns an empty string, which initWebView then
        // uses as the page.
        return "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Returns early once the fragment is no longer attached, because the asset read needs
        // getContext().
        if (!isAdded() || isDetached()) {
            return;
        }
        html = getFromAssets(getContext(), "windy/windy.html");

        String longitude;
        String latitude;
        // For the located city the last saved device location is used instead of the entity's
        // stored coordinates.
        if (mWeatherData.getCityEntity().isLocatedCity()) {
            double[] location = AppPreferences.getLastLocation();
            longitude = location[0] + "";
            latitude = location[1] + "";
        } else {
            longitude = mWeatherData.getCityEntity().getCityLatitude() + "";
            latitude = mWeatherData.getCityEntity().getCityLongitude() + "";
        }

        // Plain text placeholders in the asset are replaced; any placeholder missing from the
        // asset is left unchanged.
        html = html.replace("FENVARO_RADAR_KEY", RadarConfig.getKey());
        html = html.replace("[activity_lat]", longitude);
        html = html.replace("[activity_lon]", latitude);
        // The page is told to show 24H or 12H times according to the app's time-format setting.
        html = html.replace("[activity_hour_format]", AppPreferences.is24HourFormat() ? "24H" : "12H");

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The client is set after loadDataWithBaseURL in the same call, before the page can report
        // back to it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                isLoadingSuccess = true;
                int delayTime;
                if (!isFirstLoading){
                    // The first page commit in the process keeps the spinner for 3500 ms; later
                    // commits keep it for 2000 ms.
                    delayTime = 3500;
                    isFirstLoading = true;
                }else {
                    delayTime = 2000;
                }
                mProgressView.postDelayed(() -> mProgressView.setVisibility(View.GONE),delayTime);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Any resource error shows the retry view and hides the spinner, even if the main
                // page has already drawn.
                mLoadingFailedView.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.GONE);
            }
        });
    }
}
