/*
 * View binding for a layout whose root is a single FrameLayout: inflate inflates it without
 * attaching, adds it to the parent on request, and bind wraps the root, which also serves as
 * fragmentAqi.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class ActivityWeatherAqiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view, since bind passes the root for both fields.
   */
  @NonNull
  public final FrameLayout fragmentAqi;

  private ActivityWeatherAqiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentAqi) {
    this.rootView = rootView;
    this.fragmentAqi = fragmentAqi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent;
    // attachToParent true with a null parent would throw in addView.
    View root = inflater.inflate(R.layout.activity_weather_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAqiBinding bind(@NonNull View rootView) {
    // A null root is reported through ErrorReporter.report, and then null is returned.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }
    FrameLayout view = (FrameLayout) rootView;

    return new ActivityWeatherAqiBinding((FrameLayout) rootView, view);
  }
}
