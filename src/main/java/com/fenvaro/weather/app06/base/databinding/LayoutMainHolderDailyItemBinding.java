/*
 * Binds one item layout, layout_main_holder_daily_item, whose ConstraintLayout root holds three
 * AppCompatTextViews, a divider View, a LottieAnimationView and a MarqueeText. inflate builds the
 * hierarchy and bind checks the seven children in alphabetical ID order, from date_tv to week_tv,
 * before building the binding.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

import weather.forecast.alerts.widget.R;

/**
 * ViewBinding whose root is a ConstraintLayout; instances come only from bind because the
 * constructor is private.
 */
public final class LayoutMainHolderDailyItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView dateTv;

    public final AppCompatTextView descTv;

    /**
     * Kept as a plain View, so any view type carrying the divider_view ID satisfies bind.
     */
    public final View dividerView;

    /**
     * A LottieAnimationView, so this slot shows an animation rather than a static drawable.
     */
    public final LottieAnimationView iconView;

    public final AppCompatTextView rainProbTv;

    public final AppCompatTextView tempTv;

    public final MarqueeText weekTv;

    private LayoutMainHolderDailyItemBinding(ConstraintLayout rootView,
            AppCompatTextView dateTv, AppCompatTextView descTv,
            View dividerView, LottieAnimationView iconView,
            AppCompatTextView rainProbTv, AppCompatTextView tempTv,
            MarqueeText weekTv) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.descTv = descTv;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.rainProbTv = rainProbTv;
        this.tempTv = tempTv;
        this.weekTv = weekTv;
    }

    /**
     * Unlike the LinearLayout bindings, this method casts the root only when it constructs the
     * binding, so a root of the wrong type passes every lookup and then throws ClassCastException.
     */
    public static LayoutMainHolderDailyItemBinding bind(View view) {
        // Holds the ID being looked up; if date_tv and desc_tv are found but divider_view is not,
        // the error names divider_view.
        int id = R.id.date_tv;

        AppCompatTextView dateTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.date_tv);
        if (dateTv != null) {
            id = R.id.desc_tv;

            AppCompatTextView descTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.desc_tv);
            if (descTv != null) {
                id = R.id.divider_view;
                // No cast here, so only absence can fail this step.
                View dividerView = ViewBindings.findChildViewById(view, R.id.divider_view);
                if (dividerView != null) {
                    id = R.id.icon_view;

                    LottieAnimationView iconView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.icon_view);
                    if (iconView != null) {
                        id = R.id.rain_prob_tv;

                        AppCompatTextView rainProbTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.rain_prob_tv);
                        if (rainProbTv != null) {
                            id = R.id.temp_tv;

                            AppCompatTextView tempTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.temp_tv);
                            if (tempTv != null) {
                                id = R.id.week_tv;

                                MarqueeText weekTv = (MarqueeText) ViewBindings.findChildViewById(view, R.id.week_tv);
                                if (weekTv != null) {
                                    // Reached only when all seven children were found.
                                    return new LayoutMainHolderDailyItemBinding((ConstraintLayout) view, dateTv, descTv, dividerView, iconView, rainProbTv, tempTv, weekTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing ID; null is returned only if the report call returns.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static LayoutMainHolderDailyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated without attaching and then added by hand, so bind receives the
        // ConstraintLayout itself.
        View view = layoutInflater.inflate(R.layout.layout_main_holder_daily_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMainHolderDailyItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
