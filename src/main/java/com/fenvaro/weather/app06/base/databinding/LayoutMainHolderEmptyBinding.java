/*
 * Binds layout_main_holder_empty, whose ConstraintLayout root is the only view it exposes, so bind
 * makes no child lookups.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderEmptyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout holderEmptyLayout;

    private LayoutMainHolderEmptyBinding(ConstraintLayout rootView,
            ConstraintLayout holderEmptyLayout) {
        this.rootView = rootView;
        this.holderEmptyLayout = holderEmptyLayout;
    }

    /**
     * Checks only for a null view; a non-null view that is not a ConstraintLayout throws
     * ClassCastException.
     */
    public static LayoutMainHolderEmptyBinding bind(View view) {
        if (view != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // The root fills both rootView and holderEmptyLayout.
            return new LayoutMainHolderEmptyBinding(constraintLayout, constraintLayout);
        }
        // The message is the literal rootView rather than a resource name because there is no ID
        // to report; null follows only if the report call returns.
        ErrorReporter.report("rootView");
        return null;
    }

    public static LayoutMainHolderEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root and the parent only
        // supplies layout params.
        View view = layoutInflater.inflate(R.layout.layout_main_holder_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMainHolderEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
