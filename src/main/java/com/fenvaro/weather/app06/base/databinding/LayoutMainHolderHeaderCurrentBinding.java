/*
 * Binds layout_main_holder_header_current, a ConstraintLayout with text views for description,
 * current, maximum and minimum temperature and wind, a LottieAnimationView icon and a plain
 * header_click_view. bind casts the root first, then checks the seven children in alphabetical ID
 * order and builds the binding only when every one exists. LayoutMainHolderHeaderBinding calls
 * this bind for its header_current include, so a missing child here is reported during the
 * header's binding.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderHeaderCurrentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout content;

    public final AppCompatTextView descTv;

    /**
     * Kept as a plain View with no cast, so any view type carrying the header_click_view ID is
     * accepted.
     */
    public final View headerClickView;

    /**
     * Looked up under the ID icon and cast to LottieAnimationView.
     */
    public final LottieAnimationView icon;

    public final AppCompatTextView maxTempTv;

    public final AppCompatTextView minTempTv;

    public final AppCompatTextView tempTv;

    public final AppCompatTextView windTv;

    private LayoutMainHolderHeaderCurrentBinding(ConstraintLayout rootView,
            ConstraintLayout content, AppCompatTextView descTv, View headerClickView,
            LottieAnimationView icon, AppCompatTextView maxTempTv,
            AppCompatTextView minTempTv, AppCompatTextView tempTv,
            AppCompatTextView windTv) {
        this.rootView = rootView;
        this.content = content;
        this.descTv = descTv;
        this.headerClickView = headerClickView;
        this.icon = icon;
        this.maxTempTv = maxTempTv;
        this.minTempTv = minTempTv;
        this.tempTv = tempTv;
        this.windTv = windTv;
    }

    /**
     * Casts the root before any lookup, so a view that is not a ConstraintLayout throws
     * ClassCastException at once.
     */
    public static LayoutMainHolderHeaderCurrentBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Names the lookup in progress; if desc_tv and header_click_view are found but icon is
        // not, id is R.id.icon and the report names icon.
        int id = R.id.desc_tv;

        AppCompatTextView descTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.desc_tv);
        if (descTv != null) {
            id = R.id.header_click_view;
            // No cast, so this step fails only when the ID is absent.
            View headerClickView = ViewBindings.findChildViewById(view, R.id.header_click_view);
            if (headerClickView != null) {
                id = R.id.icon;

                LottieAnimationView icon = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    id = R.id.max_temp_tv;

                    AppCompatTextView maxTempTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.max_temp_tv);
                    if (maxTempTv != null) {
                        id = R.id.min_temp_tv;

                        AppCompatTextView minTempTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.min_temp_tv);
                        if (minTempTv != null) {
                            id = R.id.temp_tv;

                            AppCompatTextView tempTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.temp_tv);
                            if (tempTv != null) {
                                id = R.id.wind_tv;

                                AppCompatTextView windTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.wind_tv);
                                if (windTv != null) {
                                    // Reached only after all seven lookups succeed; the root fills
                                    // both rootView and content.
                                    return new LayoutMainHolderHeaderCurrentBinding(constraintLayout, constraintLayout, descTv, headerClickView, icon, maxTempTv, minTempTv, tempTv, windTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here, and only the first missing ID is reported.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if the report call returns, so the header binding that uses this class can
        // receive null from it.
        return null;
    }

    public static LayoutMainHolderHeaderCurrentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, then added by hand if asked, so bind always receives the
        // layout root.
        View view = layoutInflater.inflate(R.layout.layout_main_holder_header_current, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not applied until a caller adds the
     * view with its own layout params.
     */
    public static LayoutMainHolderHeaderCurrentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
