/*
 * Shows a jma.go.jp bosai map page centered on the current WeatherData location, under an overlay
 * that offers six map layers, a refresh button and a fullscreen toggle. The chosen layer is a
 * string key in the static UiHelperPreferences, so every instance reading those preferences shares
 * it. setType and setWeatherData change state only when the value differs, then call updateMap.
 * updateMap formats the coordinates, highlights the selected layer tile, updates the type button
 * icon and calls loadPage. The overlay switches between a button row and a settings panel, which
 * handleBackPressed closes, and applyPageStyle trims the loaded page with hidden elements and
 * injected JavaScript.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaMapWebWidgetsBinding;

import java.util.Locale;
import java.util.Objects;

import unnamed.InnerWebView;
import unnamed.SceneWebView;
import unnamed.UiHelperPreferences;
import unnamed.WeatherData;
import unnamed.WeatherDataImpl;
import unnamed.WeatherWebViewClient;
import weather.forecast.alerts.widget.R;

public class _JmaMapWebView extends SceneWebView {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Falls back to the typhoon layer when no key is stored; the key is the same string that
     * updateMap switches on.
     */
    private static String getSaveType() {
        return UiHelperPreferences.preferences.getString("_JmaMapWebView_layer", "loadTyphoonData");
    }

    /**
     * Writes under the key getSaveType reads, so setType stores the choice here and updateMap then
     * reads it back through getSaveType.
     */
    private static void setSaveType(String type) {
        UiHelperPreferences.preferences.edit().putString("_JmaMapWebView_layer", type).apply();
    }

    //region Initialization
    public BaseViewJmaMapWebWidgetsBinding binding;
    /**
     * Honored only outside fullscreen, where the button is forced visible as the exit control.
     * Field initializers run before the constructor body, so initViews already sees true here.
     */
    public boolean fullscreenBtnVisible = true;

    public _JmaMapWebView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public _JmaMapWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public _JmaMapWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public _JmaMapWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        // Inflates the overlay into this view; every other method reads binding, so this must run
        // before any of them, which each constructor ensures.
        binding = BaseViewJmaMapWebWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The button row and the settings panel are always toggled as a pair, with exactly one of
        // them visible.
        binding.baseJmaWebDivBtn.setVisibility(VISIBLE);
        binding.baseJmaWebDivSettings.setVisibility(GONE);

        binding.baseJmaWebBtnType.setOnClickListener(v -> {
            binding.baseJmaWebDivBtn.setVisibility(GONE);
            binding.baseJmaWebDivSettings.setVisibility(VISIBLE);
        });

        // All six tiles reuse one item layout, so each needs its label and icon set here.
        binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeTvType.setText("台風情報");
        binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeTvType.setText("気象警報・注意報");
        binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeTvType.setText("気象衛星ひまわり");
        binding.baseJmaWebBtnTypeTide.baseJmaWebTypeTvType.setText("潮位観測情報");
        binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeTvType.setText("噴火警報・噴火速報");
        binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeTvType.setText("地震情報");

        binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_typhoon);
        binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_warning);
        binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_himawari);
        binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_tide_height);
        binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_volcano);
        binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_earthquake);

        // One listener serves all six tiles: it closes the panel, then matches the clicked view by
        // identity against each tile root to pick the layer key. Clicking the tile of the layer
        // already selected only closes the panel, because setType ignores an unchanged key. These
        // keys must match the cases in updateMap.
        View.OnClickListener listener = v -> {
            binding.baseJmaWebDivBtn.setVisibility(VISIBLE);
            binding.baseJmaWebDivSettings.setVisibility(GONE);
            if (v == binding.baseJmaWebBtnTypeTyphoon.getRoot()) {
                setType("loadTyphoonData");
            } else if (v == binding.baseJmaWebBtnTypeWarning.getRoot()) {
                setType("loadWarningData");
            } else if (v == binding.baseJmaWebBtnTypeHimawari.getRoot()) {
                setType("loadHimawariData");
            } else if (v == binding.baseJmaWebBtnTypeTide.getRoot()) {
                setType("loadTideLevelData");
            } else if (v == binding.baseJmaWebBtnTypeVolcano.getRoot()) {
                setType("loadVolcanoData");
            } else if (v == binding.baseJmaWebBtnTypeEarthquake.getRoot()) {
                setType("loadEarthquakeData");
            }
        };

        binding.baseJmaWebBtnTypeTyphoon.getRoot().setOnClickListener(listener);
        binding.baseJmaWebBtnTypeWarning.getRoot().setOnClickListener(listener);
        binding.baseJmaWebBtnTypeHimawari.getRoot().setOnClickListener(listener);
        binding.baseJmaWebBtnTypeTide.getRoot().setOnClickListener(listener);
        binding.baseJmaWebBtnTypeVolcano.getRoot().setOnClickListener(listener);
        binding.baseJmaWebBtnTypeEarthquake.getRoot().setOnClickListener(listener);
        
        // Placeholder icon until data arrives; updateMap replaces it with the stored layer's icon
        // once weatherData is set.
        binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_typhoon);
        // An empty listener makes the panel clickable, so taps on its background are consumed
        // instead of reaching views beneath it.
        binding.baseJmaWebDivSettings.setOnClickListener(v -> {
        });

        {
            // Refresh reloads the current layer; it does nothing until weatherData is set.
            binding.baseJmaWebBtnRefresh.setOnClickListener(v -> updateMap());
            binding.baseJmaWebBtnRefresh.setVisibility(VISIBLE);
            binding.baseJmaWebBtnLoading.setVisibility(GONE);
        }

        binding.baseJmaWebBtnFullscreen.setOnClickListener(v -> enterFullscreen());
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        // Same initial state that onFullscreenExited restores: enter action, enter icon, and
        // visibility taken from the flag.
        binding.baseJmaWebBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);

        // The close button shares the back-press path that hides the settings panel.
        binding.baseJmaWebBtnCloseSettings.setOnClickListener(v -> handleBackPressed());
    }

    @Override
    public final void configureWebView(@NonNull InnerWebView webView) {
        // Attaches the clients for this view; releaseWebView sets both back to null.
        webView.setWebViewClient(new WeatherWebViewClient(3, this));
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public final boolean handleBackPressed() {
        // Returns true only when it closed an open settings panel, telling the caller the back
        // press was consumed; otherwise false lets the caller handle it.
        if (binding.baseJmaWebDivSettings.getVisibility() == VISIBLE) {
            binding.baseJmaWebDivBtn.setVisibility(VISIBLE);
            binding.baseJmaWebDivSettings.setVisibility(GONE);
            return true;
        }
        return false;
    }

    @Override
    public final void releaseWebView(@NonNull InnerWebView webView) {
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
    }

    @Override
    public final void onFullscreenExited() {
        // Restores the normal state: the button enters fullscreen again, and its visibility
        // follows fullscreenBtnVisible.
        binding.baseJmaWebBtnFullscreen.setOnClickListener(v -> enterFullscreen());
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        binding.baseJmaWebBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
    }

    @Override
    public final void onFullscreenEntered() {
        // In fullscreen the button is shown even if fullscreenBtnVisible is false, so the exit
        // action stays reachable.
        binding.baseJmaWebBtnFullscreen.setOnClickListener(v -> exitFullscreen());
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen_exit);
        binding.baseJmaWebBtnFullscreen.setVisibility(VISIBLE);
    }

    public void setFullscreenBtnVisible(boolean fullscreenBtnVisible) {
        this.fullscreenBtnVisible = fullscreenBtnVisible;
        // While in fullscreen only the flag is stored; onFullscreenExited applies it on the way
        // out.
        if (!isFullscreen()) binding.baseJmaWebBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
    }
    //endregion

    //region Settings
    public WeatherData weatherData;

    public void setType(String type) {
        // An unchanged key neither writes nor reloads. The new key is stored before updateMap
        // runs, because updateMap reads it back rather than taking a parameter.
        if (!Objects.equals(type, getSaveType())) {
            setSaveType(type);
            updateMap();
        }
    }

    public void setWeatherData(WeatherData weatherData) {
        // Equality follows WeatherData.equals, so equal data skips the reload. Setting null stores
        // it, and updateMap then returns early, leaving the last loaded page on screen.
        if (!Objects.equals(weatherData, this.weatherData)) {
            this.weatherData = weatherData;
            updateMap();
        }
    }

    public final void updateMap() {
        // Without data there is no location for the URL, so nothing is highlighted or loaded.
        if (weatherData == null) return;
        // Locale.US keeps a dot as the decimal separator whatever the device locale; with four
        // decimals a latitude of 35.68129 becomes 35.6813. weatherData must be a WeatherDataImpl,
        // or the cast throws ClassCastException.
        String lat = String.format(Locale.US, "%.4f", ((WeatherDataImpl) weatherData).location.latitude);
        String lon = String.format(Locale.US, "%.4f", ((WeatherDataImpl) weatherData).location.longitude);
        // Clearing every highlight first leaves exactly the selected tile's highlight visible
        // after the switch.
        binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvBg.setVisibility(GONE);
        binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvBg.setVisibility(GONE);
        binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvBg.setVisibility(GONE);
        binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvBg.setVisibility(GONE);
        binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvBg.setVisibility(GONE);
        binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvBg.setVisibility(GONE);
        // The default label shares the typhoon branch, so an unknown stored key loads the typhoon
        // layer, matching getSaveType's fallback. Each branch sets the type button icon, shows one
        // tile highlight and builds the URL from a layer-specific number after the hash, the
        // coordinates and the layer parameters.
        switch (getSaveType()) {
            case "loadWarningData":
                binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_warning);
                binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                loadPage("https://www.jma.go.jp/bosai/map.html#6/" + lat + "/" + lon + "/&elem=root&contents=warning");
                break;
            case "loadHimawariData":
                binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_himawari);
                binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                loadPage("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=ir&contents=himawari");
                break;
            case "loadTideLevelData":
                binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_tide_height);
                binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                loadPage("https://www.jma.go.jp/bosai/map.html#6/" + lat + "/" + lon + "/&contents=tidelevel");
                break;
            case "loadVolcanoData":
                binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_volcano);
                binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                loadPage("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&contents=volcano");
                break;
            case "loadEarthquakeData":
                binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_earthquake);
                binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                loadPage("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=int&contents=earthquake_map");
                break;
            default:
            case "loadTyphoonData":
                binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_typhoon);
                binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                loadPage("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=root&typhoon=all&contents=typhoon");
                break;
        }
    }
    //endregion

    //region Execution
    @Override
    public final void applyPageStyle() {
        // Hides the page's ad area and header before the script below adjusts the remaining
        // layout.
        hideElementById("unitmap-adsarea");
        hideElementById("unitmap-header");

        // Each element is looked up and changed only if present, so a page without one is skipped
        // without error. The info panel is capped at 80% height, top offsets are pulled to 0 or 5
        // px, and every information-space element is placed 35 px from the top.
        String js = "javascript:(function(){" +
                " console.log('resetElementsSize:');" +
                "var e;" +
                "e = document.getElementById('unitmap-contentsinfo');" +
                "if(e){e.style.maxHeight='80%';}" +
                "e = document.getElementById('unitmap-infotime');" +
                "if(e){e.style.top='5px';}" +
                "e = document.getElementById('unitmap');" +
                "if(e){e.style.top='0px';}" +
                "e = document.getElementById('unitmap-background-color');" +
                "if(e){e.style.top='0px';}" +
                "var ele = document.getElementsByClassName('unitmap-information-space');" +
                "for (i = 0; i < ele.length; i++) {" +
                "ele[i].style.top='35px';" +
                "}})();";
        evaluateScript(js);
    }
    //endregion
}
