/*
 * Binds layout_main_holder_header, a LinearLayout root made of a ComprehensiveTipsHorizonalView
 * and four included layouts, each with its own binding class. bind first finds alarm_view, then
 * each include root in the order header_aqi, header_current, header_daily, header_hourly. It binds
 * each include as soon as it is found, so the nested bindings are built in that order before the
 * outer binding is created. The root cast happens only after all five lookups, and the root fills
 * both rootView and holderHeader.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavitia.weather.smart.view.tips.ComprehensiveTipsHorizonalView;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The only direct view lookup; the other four children are reached through their nested
     * binding objects.
     */
    public final ComprehensiveTipsHorizonalView alarmView;

    public final LayoutMainHolderHeaderHeadlineAqiBinding headerAqi;

    public final LayoutMainHolderHeaderCurrentBinding headerCurrent;

    public final LayoutMainHolderHeaderDailyBinding headerDaily;

    public final LayoutMainHolderHeaderHourlyBinding headerHourly;

    public final LinearLayout holderHeader;

    private LayoutMainHolderHeaderBinding(LinearLayout rootView,
            ComprehensiveTipsHorizonalView alarmView,
            LayoutMainHolderHeaderHeadlineAqiBinding headerAqi,
            LayoutMainHolderHeaderCurrentBinding headerCurrent,
            LayoutMainHolderHeaderDailyBinding headerDaily,
            LayoutMainHolderHeaderHourlyBinding headerHourly,
            LinearLayout holderHeader) {
        this.rootView = rootView;
        this.alarmView = alarmView;
        this.headerAqi = headerAqi;
        this.headerCurrent = headerCurrent;
        this.headerDaily = headerDaily;
        this.headerHourly = headerHourly;
        this.holderHeader = holderHeader;
    }

    /**
     * On success, each nested binding field holds the result of that include's own bind.
     */
    public static LayoutMainHolderHeaderBinding bind(View view) {
        // Names the lookup in progress; if alarm_view and header_aqi are found but header_current
        // is not, the report names header_current.
        int id = R.id.alarm_view;
        ComprehensiveTipsHorizonalView alarmView = (ComprehensiveTipsHorizonalView) ViewBindings.findChildViewById(view, R.id.alarm_view);
        if (alarmView != null) {
            id = R.id.header_aqi;
            View headerAqiRoot = ViewBindings.findChildViewById(view, R.id.header_aqi);
            if (headerAqiRoot != null) {
                // Each nested bind runs before the next lookup, so when a later include is
                // missing, the earlier nested bindings have already been built but are discarded
                // with this method's null result.
                LayoutMainHolderHeaderHeadlineAqiBinding headerAqi = LayoutMainHolderHeaderHeadlineAqiBinding.bind(headerAqiRoot);
                id = R.id.header_current;
                View headerCurrentRoot = ViewBindings.findChildViewById(view, R.id.header_current);
                if (headerCurrentRoot != null) {
                    // This bind, defined in the file below, makes its own seven child lookups
                    // inside header_current.
                    LayoutMainHolderHeaderCurrentBinding headerCurrent = LayoutMainHolderHeaderCurrentBinding.bind(headerCurrentRoot);
                    id = R.id.header_daily;
                    View headerDailyRoot = ViewBindings.findChildViewById(view, R.id.header_daily);
                    if (headerDailyRoot != null) {
                        LayoutMainHolderHeaderDailyBinding headerDaily = LayoutMainHolderHeaderDailyBinding.bind(headerDailyRoot);
                        id = R.id.header_hourly;
                        View headerHourlyRoot = ViewBindings.findChildViewById(view, R.id.header_hourly);
                        if (headerHourlyRoot != null) {
                            LayoutMainHolderHeaderHourlyBinding headerHourly = LayoutMainHolderHeaderHourlyBinding.bind(headerHourlyRoot);
                            // Cast only once every lookup has succeeded, so a root of the wrong
                            // type throws ClassCastException at this point rather than earlier.
                            LinearLayout linearLayout = (LinearLayout) view;
                            // The same LinearLayout is passed as rootView and as holderHeader.
                            return new LayoutMainHolderHeaderBinding(linearLayout, alarmView, headerAqi, headerCurrent, headerDaily, headerHourly, linearLayout);
                        }
                    }
                }
            }
        }
        // Reached by any failed lookup, with id naming the first missing child.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static LayoutMainHolderHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so that bind gets the header root itself.
        View view = layoutInflater.inflate(R.layout.layout_main_holder_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMainHolderHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
