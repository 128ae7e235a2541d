/*
 * Binds one hourly list item under a LinearLayout root: a time label, a Lottie weather icon, a
 * SingleCurveView, and a rain-probability group of a LinearLayout and a TextView. There is no
 * content field, so the root is reached only through getRoot. bind looks up each required ID and
 * builds the binding on success; otherwise it reports the missing resource name and returns null.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.curve.SingleCurveView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderHeaderHourlyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleCurveView curveView;

  @NonNull
  public final LottieAnimationView iconView;

  /**
   * Typed as a plain TextView, so the cast in bind accepts any TextView subclass the layout uses
   * for this ID.
   */
  @NonNull
  public final TextView rainProbTv;

  @NonNull
  public final LinearLayout rainProbView;

  @NonNull
  public final AppCompatTextView timeTv;

  private LayoutMainHolderHeaderHourlyItemBinding(@NonNull LinearLayout rootView,
      @NonNull SingleCurveView curveView, @NonNull LottieAnimationView iconView,
      @NonNull TextView rainProbTv, @NonNull LinearLayout rainProbView,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.iconView = iconView;
    this.rainProbTv = rainProbTv;
    this.rainProbView = rainProbView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHeaderHourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHeaderHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.layout_main_holder_header_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order curve_view, icon_view, rain_prob_tv, rain_prob_view, time_tv.
   * Each one must be a descendant of the root; the root itself is never matched.
   */
  public static LayoutMainHolderHeaderHourlyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.curve_view;
      SingleCurveView curveView = (SingleCurveView) ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      LottieAnimationView iconView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rain_prob_tv;
      TextView rainProbTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rainProbTv == null) {
        break missingId;
      }

      id = R.id.rain_prob_view;
      LinearLayout rainProbView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rainProbView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new LayoutMainHolderHeaderHourlyItemBinding((LinearLayout) rootView, curveView,
          iconView, rainProbTv, rainProbView, timeTv);
    }
    // Example: a layout missing both icon_view and time_tv reports only icon_view, because the
    // block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Both inflate overloads hand this null back unchanged.
    return null;
  }
}
