/*
 * Binds the main screen layout, a LinearLayout root holding toolbar buttons, a title, a banner, a
 * view pager and its indicator. inflate builds the tree with attachToRoot false and attaches it by
 * hand when asked; bind then looks up ten required children in order and wraps them in one holder.
 * The root itself is exposed as activityRoot and needs no lookup. A missing child stops the
 * lookups, its ID name is reported and null is returned.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.widget.view.MarqueeText;
import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class ActivityWeatherMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as the root; bind casts the root and stores it in both fields.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final AppCompatImageView btnAlarm;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatImageView btnWidget;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final MainViewPager mainViewpager;

  /**
   * Kept as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View moreAnchorView;

  @NonNull
  public final AppCompatImageView toolbarAcMainMenu;

  @NonNull
  public final MarqueeText toolbarTvTitle;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  private ActivityWeatherMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull AppCompatImageView btnAlarm,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatImageView btnWidget,
      @NonNull FrameLayout layoutBanner, @NonNull ConstraintLayout mainToolbar,
      @NonNull MainViewPager mainViewpager, @NonNull View moreAnchorView,
      @NonNull AppCompatImageView toolbarAcMainMenu, @NonNull MarqueeText toolbarTvTitle,
      @NonNull ViewPagerIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnAlarm = btnAlarm;
    this.btnMore = btnMore;
    this.btnWidget = btnWidget;
    this.layoutBanner = layoutBanner;
    this.mainToolbar = mainToolbar;
    this.mainViewpager = mainViewpager;
    this.moreAnchorView = moreAnchorView;
    this.toolbarAcMainMenu = toolbarAcMainMenu;
    this.toolbarTvTitle = toolbarTvTitle;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_weather_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherMainBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so the report names the view that was not found.
    int id;
    missingId: {
      // Taken from the root by a cast, not by an ID lookup, so it can never trigger the
      // missing-view report; a root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout activityRoot = (LinearLayout) rootView;

      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself.
      id = R.id.btn_alarm;
      AppCompatImageView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_widget;
      AppCompatImageView btnWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnWidget == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      ConstraintLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      // The typed lookup returns the found view as MainViewPager; if the view with this ID is
      // another class, the assignment throws ClassCastException.
      MainViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.more_anchor_view;
      View moreAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (moreAnchorView == null) {
        break missingId;
      }

      id = R.id.toolbar_ac_main_menu;
      AppCompatImageView toolbarAcMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAcMainMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      MarqueeText toolbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      ViewPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // rootView is passed twice: once as the binding root and once, already cast, as
      // activityRoot.
      return new ActivityWeatherMainBinding((LinearLayout) rootView, activityRoot, btnAlarm, btnMore,
          btnWidget, layoutBanner, mainToolbar, mainViewpager, moreAnchorView, toolbarAcMainMenu,
          toolbarTvTitle, viewPagerIndicator);
    }
    // Worked case: with btn_more absent, id holds R.id.btn_more when the block is left, so the
    // message ends with that ID's resource name and the caller gets null.
    ErrorReporter.report(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
