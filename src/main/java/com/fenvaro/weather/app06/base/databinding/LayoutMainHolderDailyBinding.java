/*
 * Binds the layout_main_holder_daily layout, a LinearLayout root that holds a RecyclerView and an
 * included title layout. inflate builds the hierarchy, and bind looks up the two required
 * children, returning a binding only when both exist.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderDailyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout content;

    public final RecyclerView listRv;

    public final LayoutMainHolderTitleBinding titleView;

    private LayoutMainHolderDailyBinding(LinearLayout rootView, LinearLayout content,
            RecyclerView listRv, LayoutMainHolderTitleBinding titleView) {
        this.rootView = rootView;
        this.content = content;
        this.listRv = listRv;
        this.titleView = titleView;
    }

    public static LayoutMainHolderDailyBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // Tracks the current lookup so the error below names the first missing child: list_rv if
        // both are absent, title_view if only that one is.
        int id = R.id.list_rv;

        RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_rv);
        if (listRv != null) {
            id = R.id.title_view;
            View titleViewRoot = ViewBindings.findChildViewById(view, R.id.title_view);
            if (titleViewRoot != null) {
                // The included title layout gets its own binding from its root view before this
                // binding is built.
                LayoutMainHolderTitleBinding titleView = LayoutMainHolderTitleBinding.bind(titleViewRoot);
                // The root LinearLayout fills both rootView and content.
                return new LayoutMainHolderDailyBinding(linearLayout, linearLayout, listRv, titleView);
            }
        }
        // With id naming the missing child; null follows only if the report call returns.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static LayoutMainHolderDailyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the layout root reaches bind and the parent only supplies
        // layout params.
        View view = layoutInflater.inflate(R.layout.layout_main_holder_daily, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMainHolderDailyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
