/*
 * Binds the headline layout: a marquee headline text plus AQI views (a LinearLayout container, an
 * icon, a value image and a value text), all under a LinearLayout root. inflate creates the view
 * tree and hands it to bind. bind resolves each ID in turn and builds the binding only when all
 * are found; otherwise it reports the missing ID's resource name and returns null.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderHeaderHeadlineAqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aqiIcon;

  /**
   * Found as a descendant, so it is a separate container from the root and from content.
   */
  @NonNull
  public final LinearLayout aqiView;

  /**
   * Same instance as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MarqueeText headlineTv;

  @NonNull
  public final AppCompatImageView holderAqiValueIv;

  @NonNull
  public final AppCompatTextView holderAqiValueTv;

  private LayoutMainHolderHeaderHeadlineAqiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aqiIcon, @NonNull LinearLayout aqiView,
      @NonNull LinearLayout content, @NonNull MarqueeText headlineTv,
      @NonNull AppCompatImageView holderAqiValueIv, @NonNull AppCompatTextView holderAqiValueTv) {
    this.rootView = rootView;
    this.aqiIcon = aqiIcon;
    this.aqiView = aqiView;
    this.content = content;
    this.headlineTv = headlineTv;
    this.holderAqiValueIv = holderAqiValueIv;
    this.holderAqiValueTv = holderAqiValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHeaderHeadlineAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHeaderHeadlineAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked; attachToParent true with
    // a null parent fails at addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.layout_main_holder_header_headline_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order only decides which ID is reported. The first missing one in the order
   * aqi_icon, aqi_view, headline_tv, holder_aqi_value_iv, holder_aqi_value_tv wins, even if later
   * ones are also absent.
   */
  public static LayoutMainHolderHeaderHeadlineAqiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aqi_icon;
      AppCompatImageView aqiIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aqiIcon == null) {
        break missingId;
      }

      id = R.id.aqi_view;
      LinearLayout aqiView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aqiView == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.aqi_view; the cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.headline_tv;
      MarqueeText headlineTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.holder_aqi_value_iv;
      AppCompatImageView holderAqiValueIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (holderAqiValueIv == null) {
        break missingId;
      }

      id = R.id.holder_aqi_value_tv;
      AppCompatTextView holderAqiValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (holderAqiValueTv == null) {
        break missingId;
      }

      return new LayoutMainHolderHeaderHeadlineAqiBinding((LinearLayout) rootView, aqiIcon, aqiView,
          content, headlineTv, holderAqiValueIv, holderAqiValueTv);
    }
    // Example: with aqi_icon and aqi_view present but headline_tv absent, id equals
    // R.id.headline_tv here, and the report is the fixed prefix followed by that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads receive this null.
    return null;
  }
}
