/*
 * Gives typed access to one row of the location management list. The LinearLayout root holds a
 * LinearLayout, two MarqueeText views, three AppCompatImageButton controls, an AppCompatImageView,
 * a LottieAnimationView and an AppCompatTextView. inflate builds the tree and passes the root to
 * bind, which looks up these nine children one by one in a fixed order. The root is also exposed
 * as itemManageRoot, cast straight from the root partway through the lookups. The first missing ID
 * is reported through ErrorReporter, and bind returns null.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutManageLocationItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemCityView;

  public final MarqueeText itemLocationCountryName;

  public final MarqueeText itemLocationName;

  /**
   * Same object as rootView; it is set from the root cast in bind, not found by ID.
   */
  public final LinearLayout itemManageRoot;

  public final AppCompatImageButton itemMoveBtn;

  public final AppCompatImageView itemNoticeIv;

  public final AppCompatImageButton itemNotifyBtn;

  public final AppCompatImageButton itemRemoveBtn;

  public final LottieAnimationView itemWeatherIcon;

  public final AppCompatTextView itemWeatherTemp;

  private LayoutManageLocationItemBinding(LinearLayout rootView,
      LinearLayout itemCityView, MarqueeText itemLocationCountryName,
      MarqueeText itemLocationName, LinearLayout itemManageRoot,
      AppCompatImageButton itemMoveBtn, AppCompatImageView itemNoticeIv,
      AppCompatImageButton itemNotifyBtn, AppCompatImageButton itemRemoveBtn,
      LottieAnimationView itemWeatherIcon, AppCompatTextView itemWeatherTemp) {
    this.rootView = rootView;
    this.itemCityView = itemCityView;
    this.itemLocationCountryName = itemLocationCountryName;
    this.itemLocationName = itemLocationName;
    this.itemManageRoot = itemManageRoot;
    this.itemMoveBtn = itemMoveBtn;
    this.itemNoticeIv = itemNoticeIv;
    this.itemNotifyBtn = itemNotifyBtn;
    this.itemRemoveBtn = itemRemoveBtn;
    this.itemWeatherIcon = itemWeatherIcon;
    this.itemWeatherTemp = itemWeatherTemp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row is detached and gets no layout params from a container.
   */
  public static LayoutManageLocationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutManageLocationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root. Attaching to parent happens
    // below instead.
    View root = inflater.inflate(R.layout.layout_manage_location_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutManageLocationItemBinding bind(View rootView) {
    // Holds the ID of the lookup in progress; the failure path reads it to name the missing view.
    int id;
    missingId: {
      // Only views below rootView are searched. Each cast throws ClassCastException if the layout
      // puts a different widget type under that ID.
      id = R.id.item_city_view;
      LinearLayout itemCityView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCityView == null) {
        break missingId;
      }

      id = R.id.item_location_country_name;
      MarqueeText itemLocationCountryName = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCountryName == null) {
        break missingId;
      }

      id = R.id.item_location_name;
      MarqueeText itemLocationName = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (itemLocationName == null) {
        break missingId;
      }

      // The root is cast here, not searched for. A root that is not a LinearLayout fails this cast
      // after the first three lookups and before the rest run.
      LinearLayout itemManageRoot = (LinearLayout) rootView;

      id = R.id.item_move_btn;
      AppCompatImageButton itemMoveBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (itemMoveBtn == null) {
        break missingId;
      }

      id = R.id.item_notice_iv;
      AppCompatImageView itemNoticeIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeIv == null) {
        break missingId;
      }

      // For example, if every view is present except the one under item_notify_btn, the five
      // earlier lookups succeed. The break then leaves id at R.id.item_notify_btn, the message
      // names that ID, and the views after it are never looked up.
      id = R.id.item_notify_btn;
      AppCompatImageButton itemNotifyBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (itemNotifyBtn == null) {
        break missingId;
      }

      id = R.id.item_remove_btn;
      AppCompatImageButton itemRemoveBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveBtn == null) {
        break missingId;
      }

      id = R.id.item_weather_icon;
      LottieAnimationView itemWeatherIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherIcon == null) {
        break missingId;
      }

      id = R.id.item_weather_temp;
      AppCompatTextView itemWeatherTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherTemp == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemManageRoot. The nine found children fill
      // the remaining parameters in declaration order.
      return new LayoutManageLocationItemBinding((LinearLayout) rootView, itemCityView,
          itemLocationCountryName, itemLocationName, itemManageRoot, itemMoveBtn, itemNoticeIv,
          itemNotifyBtn, itemRemoveBtn, itemWeatherIcon, itemWeatherTemp);
    }
    // Converts the recorded numeric ID into its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // A null result means no row binding exists, so callers must check it before using any field.
    return null;
  }
}
