/*
 * Gives typed access to one page of the main weather pager. The FrameLayout root holds three
 * FrameLayouts, an AppCompatTextView, a ProgressBar, a ClassicsHeader, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes the root to bind, which fetches these
 * eight children by ID in a fixed order and casts each to its widget type. The root itself is also
 * exposed as layoutPager. The first missing ID is reported through ErrorReporter and ends the bind
 * with null, so a binding exists only when every listed view is present.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutWeatherMainPagerItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout datasourceWantChangeLayout;

  public final AppCompatTextView datasourceWantChangeTxt;

  /**
   * Same object as rootView; it is cast from the root in bind rather than found by ID.
   */
  public final FrameLayout layoutPager;

  public final FrameLayout layoutWeatherContent;

  public final ProgressBar pagerNativeAdBar;

  public final FrameLayout pagerNativeAdView;

  public final ClassicsHeader refreshHeader;

  public final RecyclerView weatherMainRecycler;

  public final SmartRefreshLayout weatherMainRefresh;

  private LayoutWeatherMainPagerItemBinding(FrameLayout rootView,
      FrameLayout datasourceWantChangeLayout,
      AppCompatTextView datasourceWantChangeTxt, FrameLayout layoutPager,
      FrameLayout layoutWeatherContent, ProgressBar pagerNativeAdBar,
      FrameLayout pagerNativeAdView, ClassicsHeader refreshHeader,
      RecyclerView weatherMainRecycler,
      SmartRefreshLayout weatherMainRefresh) {
    this.rootView = rootView;
    this.datasourceWantChangeLayout = datasourceWantChangeLayout;
    this.datasourceWantChangeTxt = datasourceWantChangeTxt;
    this.layoutPager = layoutPager;
    this.layoutWeatherContent = layoutWeatherContent;
    this.pagerNativeAdBar = pagerNativeAdBar;
    this.pagerNativeAdView = pagerNativeAdView;
    this.refreshHeader = refreshHeader;
    this.weatherMainRecycler = weatherMainRecycler;
    this.weatherMainRefresh = weatherMainRefresh;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container layout params.
   */
  public static LayoutWeatherMainPagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWeatherMainPagerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the page root; attaching happens next, if requested.
    View root = inflater.inflate(R.layout.layout_weather_main_pager_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWeatherMainPagerItemBinding bind(View rootView) {
    // Set before each lookup so the failure path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.datasource_want_change_layout;
      // Children are searched only below the root. Each cast throws ClassCastException if the
      // layout puts a different widget type under the ID.
      FrameLayout datasourceWantChangeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (datasourceWantChangeLayout == null) {
        break missingId;
      }

      id = R.id.datasource_want_change_txt;
      AppCompatTextView datasourceWantChangeTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (datasourceWantChangeTxt == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a FrameLayout fails here, after the first
      // two lookups have already run.
      FrameLayout layoutPager = (FrameLayout) rootView;

      id = R.id.layout_weather_content;
      FrameLayout layoutWeatherContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherContent == null) {
        break missingId;
      }

      id = R.id.pager_native_ad_bar;
      ProgressBar pagerNativeAdBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pagerNativeAdBar == null) {
        break missingId;
      }

      id = R.id.pager_native_ad_view;
      FrameLayout pagerNativeAdView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pagerNativeAdView == null) {
        break missingId;
      }

      // For example, if every view except refresh_header is present, the first five lookups
      // succeed and id is R.id.refresh_header at the break. The last two views are never looked
      // up.
      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.weather_main_recycler;
      RecyclerView weatherMainRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (weatherMainRecycler == null) {
        break missingId;
      }

      id = R.id.weather_main_refresh;
      SmartRefreshLayout weatherMainRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (weatherMainRefresh == null) {
        break missingId;
      }

      // The root fills both rootView and layoutPager; the other eight arguments are the found
      // children in declaration order.
      return new LayoutWeatherMainPagerItemBinding((FrameLayout) rootView,
          datasourceWantChangeLayout, datasourceWantChangeTxt, layoutPager, layoutWeatherContent,
          pagerNativeAdBar, pagerNativeAdView, refreshHeader, weatherMainRecycler,
          weatherMainRefresh);
    }
    // Turns the recorded ID into its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers receive null instead of a binding and must check it before touching any field.
    return null;
  }
}
