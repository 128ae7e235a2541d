/*
 * Binds layout_main_holder_aqi: a LinearLayout root holding an AqiDetailHolder and a title view
 * that gets its own nested LayoutMainHolderTitleBinding. bind checks both ids in order and builds
 * the instance only when both exist, reporting the first missing one through ErrorReporter
 * otherwise. The root is stored twice, as rootView and holderAqi, and callers reach the title's
 * children through titleView.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.air.ui.AqiDetailHolder;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderAqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holderAqi;

  @NonNull
  public final AqiDetailHolder holderAqiDetail;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderAqiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holderAqi, @NonNull AqiDetailHolder holderAqiDetail,
      @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.holderAqi = holderAqi;
    this.holderAqiDetail = holderAqiDetail;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_holder_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderAqiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout viewRoot = (LinearLayout) rootView;

      // holder_aqi_detail is checked first, so it is the id reported when both children are
      // missing.
      id = R.id.holder_aqi_detail;
      AqiDetailHolder holderAqiDetail = (AqiDetailHolder) ViewBindings.findChildViewById(rootView, id);
      if (holderAqiDetail == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Fetched as a plain View because it is handed to LayoutMainHolderTitleBinding.bind rather
      // than stored directly; only its presence is checked here, and its inner views are left to
      // that bind.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new LayoutMainHolderAqiBinding((LinearLayout) rootView, viewRoot, holderAqiDetail,
          binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
