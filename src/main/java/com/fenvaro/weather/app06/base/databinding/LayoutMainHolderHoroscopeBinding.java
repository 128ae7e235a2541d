/*
 * Binds the horoscope section: a ConHoroscopeHolderView and an included title layout, under a
 * LinearLayout root that is also exposed as holderHoroscope. bind first finds the holder view. It
 * then finds the title's root view and wraps it with LayoutMainHolderTitleBinding.bind, so that
 * class resolves the title's own children. Any missing ID is reported by resource name and null is
 * returned.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quavitia.moon.common_ui.horoscope.holder.ConHoroscopeHolderView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderHoroscopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConHoroscopeHolderView conHoroscopeHolder;

  /**
   * Same instance as rootView; bind casts the root into it without a lookup.
   */
  @NonNull
  public final LinearLayout holderHoroscope;

  /**
   * A nested binding rather than a view; the title's widgets are reached through its fields.
   */
  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderHoroscopeBinding(@NonNull LinearLayout rootView,
      @NonNull ConHoroscopeHolderView conHoroscopeHolder, @NonNull LinearLayout holderHoroscope,
      @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.conHoroscopeHolder = conHoroscopeHolder;
    this.holderHoroscope = holderHoroscope;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_holder_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root happens between the two lookups, so id still holds
   * R.id.con_horoscope_holder if that cast throws.
   */
  public static LayoutMainHolderHoroscopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.con_horoscope_holder;
      ConHoroscopeHolderView conHoroscopeHolder = (ConHoroscopeHolderView) ViewBindings.findChildViewById(rootView, id);
      if (conHoroscopeHolder == null) {
        break missingId;
      }

      LinearLayout holderHoroscope = (LinearLayout) rootView;

      id = R.id.title_view;
      LayoutMainHolderTitleBinding titleView;
      // Only the presence of the title_view root is checked here. The nested bind result is stored
      // as it is returned, with no null check.
      View titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }
      titleView = LayoutMainHolderTitleBinding.bind(titleView1);

      return new LayoutMainHolderHoroscopeBinding((LinearLayout) rootView, conHoroscopeHolder,
          holderHoroscope, titleView);
    }
    // id holds R.id.con_horoscope_holder or R.id.title_view here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
