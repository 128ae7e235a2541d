/*
 * Binds the health-detail layout, whose root is a ConstraintLayout: inflate creates the view tree
 * and attaches it on request, and bind collects eight required children, including the included
 * title layout, into one holder. Lookups run in a fixed order and stop at the first missing view,
 * whose resource name is reported before null is returned.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class ActivityWeatherHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconLife;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * The androidx progress bar that delays showing and hiding so that very short loads cause no
   * brief flash.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerHealth;

  /**
   * Nested binding built from the title_view child.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  @NonNull
  public final TextView tvLifeName;

  @NonNull
  public final TextView tvLifeText;

  @NonNull
  public final NestedScrollView viewHealthDetail;

  private ActivityWeatherHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconLife, @NonNull FrameLayout layoutBanner,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerHealth,
      @NonNull LayoutPagerTitleBaseBinding titleView, @NonNull TextView tvLifeName,
      @NonNull TextView tvLifeText, @NonNull NestedScrollView viewHealthDetail) {
    this.rootView = rootView;
    this.iconLife = iconLife;
    this.layoutBanner = layoutBanner;
    this.progressBar = progressBar;
    this.recyclerHealth = recyclerHealth;
    this.titleView = titleView;
    this.tvLifeName = tvLifeName;
    this.tvLifeText = tvLifeText;
    this.viewHealthDetail = viewHealthDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherHealthBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID that failed.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error report.
    missingId: {
      id = R.id.icon_life;
      AppCompatImageView iconLife = ViewBindings.findChildViewById(rootView, id);
      if (iconLife == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_health;
      RecyclerView recyclerHealth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHealth == null) {
        break missingId;
      }

      // Only the title view's presence is tested here; its inner children are looked up by
      // LayoutPagerTitleBaseBinding.bind.
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding viewBinding = LayoutPagerTitleBaseBinding.bind(titleView);

      id = R.id.tv_life_name;
      TextView tvLifeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeName == null) {
        break missingId;
      }

      id = R.id.tv_life_text;
      TextView tvLifeText = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeText == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all eight views were found.
      id = R.id.view_health_detail;
      NestedScrollView viewHealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityWeatherHealthBinding((ConstraintLayout) rootView, iconLife, layoutBanner,
          progressBar, recyclerHealth, viewBinding, tvLifeName, tvLifeText, viewHealthDetail);
    }
    // Worked case: a missing progressBar sets id to R.id.progressBar, so the message ends with
    // that ID's full resource name, and the method then returns null.
    ErrorReporter.report(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
