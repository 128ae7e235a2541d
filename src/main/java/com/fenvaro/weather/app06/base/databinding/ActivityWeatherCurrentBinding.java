/*
 * Binds the current-weather layout: inflate builds the view tree without attaching it, adds it to
 * the parent on request, and passes the root to bind. bind looks up seven required children by ID
 * in a fixed order and binds the included title layout through its own binding class. It builds
 * the binding only when every view is found; otherwise it reports the first missing ID and returns
 * null.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class ActivityWeatherCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivMainIc;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutHealthBtn;

  @NonNull
  public final RecyclerView layoutItems;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A binding for the included title layout, not a plain view.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final AppCompatTextView tvMainTemp;

  private ActivityWeatherCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivMainIc, @NonNull FrameLayout layoutBanner,
      @NonNull LinearLayout layoutHealthBtn, @NonNull RecyclerView layoutItems,
      @NonNull NestedScrollView nestedScrollView, @NonNull LayoutPagerTitleBaseBinding titleView,
      @NonNull AppCompatTextView tvMainTemp) {
    this.rootView = rootView;
    this.ivMainIc = ivMainIc;
    this.layoutBanner = layoutBanner;
    this.layoutHealthBtn = layoutHealthBtn;
    this.layoutItems = layoutItems;
    this.nestedScrollView = nestedScrollView;
    this.titleView = titleView;
    this.tvMainTemp = tvMainTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the returned view the layout root; if attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_weather_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherCurrentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the report below; reaching
    // the return means every view was found.
    missingId: {
      // IDs are checked in this order, so if both iv_main_ic and layout_banner are missing, only
      // iv_main_ic is reported.
      id = R.id.iv_main_ic;
      LottieAnimationView ivMainIc = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIc == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_health_btn;
      LinearLayout layoutHealthBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthBtn == null) {
        break missingId;
      }

      id = R.id.layout_items;
      RecyclerView layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Here the title view is only checked for presence; its own children are bound by
      // LayoutPagerTitleBaseBinding.bind.
      LayoutPagerTitleBaseBinding viewBinding = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.tv_main_temp;
      AppCompatTextView tvMainTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTemp == null) {
        break missingId;
      }

      // The root cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityWeatherCurrentBinding((LinearLayout) rootView, ivMainIc, layoutBanner,
          layoutHealthBtn, layoutItems, nestedScrollView, viewBinding, tvMainTemp);
    }
    // Example: a missing tv_main_temp leaves id at R.id.tv_main_temp, getResourceName turns it
    // into the full package:type/name string appended to the message, and null is then returned.
    ErrorReporter.report(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
