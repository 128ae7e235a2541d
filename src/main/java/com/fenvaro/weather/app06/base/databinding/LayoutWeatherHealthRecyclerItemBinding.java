/*
 * Gives typed access to a list item with an AppCompatImageView and two MarqueeText views under a
 * LinearLayout root. inflate builds the tree from its layout resource and passes the root to bind,
 * which looks up the three children by ID. If one is absent, bind reports its resource name
 * through ErrorReporter and returns null.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutWeatherHealthRecyclerItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivIcon;

  public final MarqueeText tvTitle;

  public final MarqueeText tvValue;

  private LayoutWeatherHealthRecyclerItemBinding(LinearLayout rootView,
      AppCompatImageView ivIcon, MarqueeText tvTitle,
      MarqueeText tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutWeatherHealthRecyclerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWeatherHealthRecyclerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned and bound; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_weather_health_recycler_item, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWeatherHealthRecyclerItemBinding bind(View rootView) {
    // Tracks the ID being looked up so the report names the one that failed.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // tv_title is also used in the title row layout, but IDs are matched only below this root,
      // so the two layouts do not clash here.
      id = R.id.tv_title;
      MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the icon and title are found but tv_value is missing, id is R.id.tv_value at the break,
      // and the report names it.
      id = R.id.tv_value;
      MarqueeText tvValue = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new LayoutWeatherHealthRecyclerItemBinding((LinearLayout) rootView, ivIcon, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers receive null rather than an exception and must check for it.
    return null;
  }
}
