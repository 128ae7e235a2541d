/*
 * Displays a web page with zoom enabled, under an inflated overlay that holds a refresh button.
 * Back presses, fullscreen changes and release need no work here, so those overrides do nothing,
 * and handleBackPressed never consumes the event. applyPageStyle hides the page's header,
 * breadcrumb, back-to-top link and footer by id and class name.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaReportWebWidgetsBinding;

import unnamed.InnerWebView;
import unnamed.SceneWebView;
import unnamed.ViewClickListener;
import unnamed.WeatherWebViewClient;

public class _JmaReportWebView extends SceneWebView {

    public static final int DEFAULT_VALUE = 0;

    //region Initialization
    public BaseViewJmaReportWebWidgetsBinding binding;

    public _JmaReportWebView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public _JmaReportWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public _JmaReportWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public _JmaReportWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        // Adds the overlay into this view and keeps the binding for the refresh button wiring
        // below.
        binding = BaseViewJmaReportWebWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.baseJmaWebBtnRefresh.setOnClickListener(new ViewClickListener(10, this));
    }

    @Override
    public final void configureWebView(@NonNull InnerWebView webView) {
        webView.setWebViewClient(new WeatherWebViewClient(4, this));
        {
            // setSupportZoom must be true for the built-in zoom controls enabled next to take
            // effect; together they allow pinch zoom on the page.
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
        }
    }

    @Override
    public final void releaseWebView(@NonNull InnerWebView webView) {

    }

    @Override
    public final boolean handleBackPressed() {
        // Returning false leaves the back press to the caller, since this view has no panel to
        // close.
        return false;
    }

    @Override
    public final void onFullscreenExited() {

    }

    @Override
    public final void onFullscreenEntered() {

    }

    //endregion
    //region Execution
    @Override
    public final void applyPageStyle() {
        // Header area
        hideElementById("header_area");
        // Breadcrumb
        hideElementsByClassName("breadcrumb2");
        hideElementsByClassName("plugin clr");
        // To top
        hideElementsByClassName("totop");
        // Footer area
        hideElementById("footer_area");
    }
    //endregion
}
