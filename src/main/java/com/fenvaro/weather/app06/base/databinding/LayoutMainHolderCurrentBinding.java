/*
 * Holds typed references to the views of the layout_main_holder_current layout: a LinearLayout
 * root, a TableLayout, several TableRow, MarqueeText and ImageView children, a SunMoonView and an
 * included title layout. The inflate methods inflate that layout and pass its root to bind. bind
 * finds each required child by ID in a fixed order and builds the binding only when every lookup
 * succeeds. The resulting object never changes after construction, and its public final fields
 * point into the inflated hierarchy, so they refer to the same views for as long as that hierarchy
 * is used.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.fenvaro.weather.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.view.SunMoonView;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

import weather.forecast.alerts.widget.R;

/**
 * ViewBinding for layout_main_holder_current; the constructor is private, so instances come only
 * from bind, directly or through inflate.
 */
public final class LayoutMainHolderCurrentBinding implements ViewBinding {
    /**
     * The same object as content. getRoot exposes it through the ViewBinding type.
     */
    private final LinearLayout rootView;

    public final LinearLayout content;

    public final TableLayout currentContentTable;

    public final TableRow feelLikeView;

    public final MarqueeText holderPrecipitationProbTitleTv;

    public final ImageView moonPhaseIv;

    public final TableRow moonPhaseView;

    public final TableRow precipitationView;

    /**
     * Found under the ID sun_moon_view and cast to the project's SunMoonView type, so the layout
     * must declare that exact class for bind to succeed.
     */
    public final SunMoonView sunMoonView;

    public final MarqueeText titleUvLevel;

    /**
     * Not a view but a nested binding, created by LayoutMainHolderTitleBinding.bind from the child
     * whose ID is title_view.
     */
    public final LayoutMainHolderTitleBinding titleView;

    public final MarqueeText tvFeelLikeValue;

    public final MarqueeText tvMoonPhase;

    public final MarqueeText tvPrecipitationValue;

    public final MarqueeText tvTempValue;

    public final MarqueeText tvUvLevel;

    public final MarqueeText tvVisibilityValue;

    public final MarqueeText tvWindValue;

    public final TableRow uvIndexView;

    public final TableRow visibilityView;

    public final TableRow windView;

    /**
     * Stores each argument as given; bind passes the same LinearLayout for rootView and content
     * and reaches this call only after every looked-up view is non-null.
     */
    private LayoutMainHolderCurrentBinding(LinearLayout rootView, LinearLayout content,
            TableLayout currentContentTable, TableRow feelLikeView, MarqueeText holderPrecipitationProbTitleTv, ImageView moonPhaseIv,
            TableRow moonPhaseView, TableRow precipitationView, SunMoonView sunMoonView,
            MarqueeText titleUvLevel, LayoutMainHolderTitleBinding titleView,
            MarqueeText tvFeelLikeValue, MarqueeText tvMoonPhase, MarqueeText tvPrecipitationValue,
            MarqueeText tvTempValue, MarqueeText tvUvLevel, MarqueeText tvVisibilityValue,
            MarqueeText tvWindValue, TableRow uvIndexView, TableRow visibilityView, TableRow windView) {
        this.rootView = rootView;
        this.content = content;
        this.currentContentTable = currentContentTable;
        this.feelLikeView = feelLikeView;
        this.holderPrecipitationProbTitleTv = holderPrecipitationProbTitleTv;
        this.moonPhaseIv = moonPhaseIv;
        this.moonPhaseView = moonPhaseView;
        this.precipitationView = precipitationView;
        this.sunMoonView = sunMoonView;
        this.titleUvLevel = titleUvLevel;
        this.titleView = titleView;
        this.tvFeelLikeValue = tvFeelLikeValue;
        this.tvMoonPhase = tvMoonPhase;
        this.tvPrecipitationValue = tvPrecipitationValue;
        this.tvTempValue = tvTempValue;
        this.tvUvLevel = tvUvLevel;
        this.tvVisibilityValue = tvVisibilityValue;
        this.tvWindValue = tvWindValue;
        this.uvIndexView = uvIndexView;
        this.visibilityView = visibilityView;
        this.windView = windView;
    }

    /**
     * Expects the root of an inflated layout_main_holder_current; the cast throws
     * ClassCastException before any lookup if view is not a LinearLayout.
     */
    public static LayoutMainHolderCurrentBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // id always holds the ID being looked up at that moment, so when a lookup fails, the error
        // message below can still name that view.
        int id = R.id.current_content_table;
        // ViewBindings.findChildViewById searches the descendants of view, not view itself, and
        // yields null when none has the ID; the cast throws ClassCastException if the view found
        // has another type.
        TableLayout currentContentTable = (TableLayout) ViewBindings.findChildViewById(view, R.id.current_content_table);
        if (currentContentTable != null) {
            id = R.id.feel_like_view;
            TableRow feelLikeView = (TableRow) ViewBindings.findChildViewById(view, R.id.feel_like_view);
            if (feelLikeView != null) {
                id = R.id.holder_precipitation_prob_title_tv;
                MarqueeText holderPrecipitationProbTitleTv = (MarqueeText) ViewBindings.findChildViewById(view, R.id.holder_precipitation_prob_title_tv);
                if (holderPrecipitationProbTitleTv != null) {
                    id = R.id.moon_phase_iv;
                    ImageView moonPhaseIv = (ImageView) ViewBindings.findChildViewById(view, R.id.moon_phase_iv);
                    if (moonPhaseIv != null) {
                        id = R.id.moon_phase_view;
                        TableRow moonPhaseView = (TableRow) ViewBindings.findChildViewById(view, R.id.moon_phase_view);
                        if (moonPhaseView != null) {
                            id = R.id.precipitation_view;
                            TableRow precipitationView = (TableRow) ViewBindings.findChildViewById(view, R.id.precipitation_view);
                            if (precipitationView != null) {
                                id = R.id.sun_moon_view;
                                SunMoonView sunMoonView = (SunMoonView) ViewBindings.findChildViewById(view, R.id.sun_moon_view);
                                if (sunMoonView != null) {
                                    id = R.id.title_uv_level;
                                    MarqueeText titleUvLevel = (MarqueeText) ViewBindings.findChildViewById(view, R.id.title_uv_level);
                                    if (titleUvLevel != null) {
                                        id = R.id.title_view;
                                        // title_view is an included layout: its root is found like
                                        // any other child, then bound as a whole, so that nested
                                        // binding is built before the remaining lookups run.
                                        View titleViewRoot = ViewBindings.findChildViewById(view, R.id.title_view);
                                        if (titleViewRoot != null) {
                                            LayoutMainHolderTitleBinding titleView = LayoutMainHolderTitleBinding.bind(titleViewRoot);
                                            id = R.id.tv_feel_like_value;
                                            MarqueeText tvFeelLikeValue = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_feel_like_value);
                                            if (tvFeelLikeValue != null) {
                                                id = R.id.tv_moon_phase;
                                                MarqueeText tvMoonPhase = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_moon_phase);
                                                if (tvMoonPhase != null) {
                                                    id = R.id.tv_precipitation_value;
                                                    MarqueeText tvPrecipitationValue = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_precipitation_value);
                                                    if (tvPrecipitationValue != null) {
                                                        id = R.id.tv_temp_value;
                                                        MarqueeText tvTempValue = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_temp_value);
                                                        if (tvTempValue != null) {
                                                            id = R.id.tv_uv_level;
                                                            MarqueeText tvUvLevel = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_uv_level);
                                                            if (tvUvLevel != null) {
                                                                id = R.id.tv_visibility_value;
                                                                MarqueeText tvVisibilityValue = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_visibility_value);
                                                                if (tvVisibilityValue != null) {
                                                                    id = R.id.tv_wind_value;
                                                                    MarqueeText tvWindValue = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_wind_value);
                                                                    if (tvWindValue != null) {
                                                                        id = R.id.uv_index_view;
                                                                        TableRow uvIndexView = (TableRow) ViewBindings.findChildViewById(view, R.id.uv_index_view);
                                                                        if (uvIndexView != null) {
                                                                            id = R.id.visibility_view;
                                                                            TableRow visibilityView = (TableRow) ViewBindings.findChildViewById(view, R.id.visibility_view);
                                                                            if (visibilityView != null) {
                                                                                id = R.id.wind_view;
                                                                                TableRow windView = (TableRow) ViewBindings.findChildViewById(view, R.id.wind_view);
                                                                                if (windView != null) {
                                                                                    // Reached only when all 19 lookups found a view;
                                                                                    // linearLayout is passed twice, once as rootView and
                                                                                    // once as content.
                                                                                    return new LayoutMainHolderCurrentBinding(linearLayout, linearLayout, currentContentTable, feelLikeView, holderPrecipitationProbTitleTv, moonPhaseIv, moonPhaseView, precipitationView, sunMoonView, titleUvLevel, titleView, tvFeelLikeValue, tvMoonPhase, tvPrecipitationValue, tvTempValue, tvUvLevel, tvVisibilityValue, tvWindValue, uvIndexView, visibilityView, windView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here with id naming the first missing view. For
        // example, if current_content_table is found but feel_like_view is not, id is
        // R.id.feel_like_view and getResourceName yields a name of the form
        // package:id/feel_like_view; later IDs are never checked, so only one missing view is
        // reported.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if ErrorReporter.report returns normally, so callers of bind and inflate
        // must handle a null binding.
        return null;
    }

    /**
     * Inflates with attachToRoot false so that the returned view is the layout root rather than
     * viewGroup, which lets viewGroup still supply layout params from the root's layout_
     * attributes.
     */
    public static LayoutMainHolderCurrentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.layout_main_holder_current, viewGroup, false);
        if (attachToParent) {
            // Added by hand when asked; this happens before bind, so the view stays in viewGroup
            // even when bind returns null. viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, and with no parent LayoutInflater does not apply the root's layout_
     * attributes, so the caller supplies layout params when it adds the view.
     */
    public static LayoutMainHolderCurrentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
