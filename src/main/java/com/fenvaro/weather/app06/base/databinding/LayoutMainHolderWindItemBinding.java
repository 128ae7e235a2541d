/*
 * Gives typed access to one wind list item: a LinearLayout root holding a SingleCurveView, an
 * AppCompatTextView, two MarqueeText views and an ImageView. inflate builds the tree from its
 * layout and passes the root to bind. bind fetches the five children by ID in a fixed order and
 * casts each to its widget type. At the first missing ID it reports that ID's resource name
 * through ErrorReporter and returns null, so a binding is produced only when all five views are
 * present.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.view.curve.SingleCurveView;
import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderWindItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SingleCurveView curveView;

  public final AppCompatTextView dateTv;

  public final MarqueeText weekTv;

  public final ImageView windDiImage;

  public final MarqueeText windDiTv;

  private LayoutMainHolderWindItemBinding(LinearLayout rootView,
      SingleCurveView curveView, AppCompatTextView dateTv,
      MarqueeText weekTv, ImageView windDiImage, MarqueeText windDiTv) {
    this.rootView = rootView;
    this.curveView = curveView;
    this.dateTv = dateTv;
    this.weekTv = weekTv;
    this.windDiImage = windDiImage;
    this.windDiTv = windDiTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderWindItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderWindItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root itself; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.layout_main_holder_wind_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderWindItemBinding bind(View rootView) {
    // Records the ID of the current lookup so the failure path below can name it.
    int id;
    // The root has no field here beyond rootView, so every step in this block is a child lookup.
    missingId: {
      // For example, if curve_view and date_tv are found but week_tv is not, the break happens
      // with id equal to R.id.week_tv. The two views already found are dropped.
      id = R.id.curve_view;
      SingleCurveView curveView = (SingleCurveView) ViewBindings.findChildViewById(rootView, id);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      MarqueeText weekTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.wind_di_image;
      ImageView windDiImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (windDiImage == null) {
        break missingId;
      }

      id = R.id.wind_di_tv;
      MarqueeText windDiTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (windDiTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutMainHolderWindItemBinding((LinearLayout) rootView, curveView, dateTv, weekTv,
          windDiImage, windDiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // A null result tells callers the inflated tree did not contain every required view.
    return null;
  }
}
