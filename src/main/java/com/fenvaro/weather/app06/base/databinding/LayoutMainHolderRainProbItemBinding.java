/*
 * Binds one rain-probability list item under a LinearLayout root: a date text, a marquee week
 * text, and two ChartBar views, one for day and one for night. bind resolves all four IDs before
 * constructing, so a returned binding has every field set. On the first missing ID it reports that
 * ID's resource name and returns null.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.view.ChartBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderRainProbItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateTv;

  /**
   * Both bars share the ChartBar type, and bind tells them apart only by ID; swapping
   * day_chart_bar and night_chart_bar in the layout would swap which bar each field refers to.
   */
  @NonNull
  public final ChartBar dayChartBar;

  @NonNull
  public final ChartBar nightChartBar;

  @NonNull
  public final MarqueeText weekTv;

  private LayoutMainHolderRainProbItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateTv, @NonNull ChartBar dayChartBar,
      @NonNull ChartBar nightChartBar, @NonNull MarqueeText weekTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.dayChartBar = dayChartBar;
    this.nightChartBar = nightChartBar;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderRainProbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderRainProbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_main_holder_rain_prob_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order date_tv, day_chart_bar, night_chart_bar, week_tv, each searching the
   * root's descendants.
   */
  public static LayoutMainHolderRainProbItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_tv;
      AppCompatTextView dateTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_chart_bar;
      ChartBar dayChartBar = (ChartBar) ViewBindings.findChildViewById(rootView, id);
      if (dayChartBar == null) {
        break missingId;
      }

      id = R.id.night_chart_bar;
      ChartBar nightChartBar = (ChartBar) ViewBindings.findChildViewById(rootView, id);
      if (nightChartBar == null) {
        break missingId;
      }

      id = R.id.week_tv;
      MarqueeText weekTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      return new LayoutMainHolderRainProbItemBinding((LinearLayout) rootView, dateTv, dayChartBar,
          nightChartBar, weekTv);
    }
    // Example: if night_chart_bar is missing, date_tv and day_chart_bar succeed and id holds
    // R.id.night_chart_bar when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers, including both inflate overloads, must handle this null.
    return null;
  }
}
