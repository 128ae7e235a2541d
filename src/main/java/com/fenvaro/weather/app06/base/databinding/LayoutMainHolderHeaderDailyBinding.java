/*
 * Holds typed references to the views of the daily header layout. The layout has a tomorrow group
 * and an after group, each made of a click area, a Lottie icon, a rain-probability text, a marquee
 * temperature and a label, plus a divider line. Both inflate overloads pass the inflated tree to
 * bind. bind looks up each required child by resource ID and calls the private constructor only
 * once all are found, so every public field of a returned binding is set. When a child is missing,
 * bind reports the missing ID's resource name through ErrorReporter and returns null, so callers
 * must check the result.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderHeaderDailyBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the same instance is also stored in content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View afterClickView;

  @NonNull
  public final LottieAnimationView afterIcon;

  @NonNull
  public final AppCompatTextView afterRainProbTv;

  @NonNull
  public final MarqueeText afterTempTv;

  @NonNull
  public final AppCompatTextView afterTv;

  /**
   * Not found by a lookup: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View tomorrowClickView;

  @NonNull
  public final LottieAnimationView tomorrowIcon;

  @NonNull
  public final AppCompatTextView tomorrowRainProbTv;

  @NonNull
  public final MarqueeText tomorrowTempTv;

  @NonNull
  public final AppCompatTextView tomorrowTv;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private LayoutMainHolderHeaderDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View afterClickView, @NonNull LottieAnimationView afterIcon,
      @NonNull AppCompatTextView afterRainProbTv, @NonNull MarqueeText afterTempTv,
      @NonNull AppCompatTextView afterTv, @NonNull ConstraintLayout content,
      @NonNull View dividerLine, @NonNull View tomorrowClickView,
      @NonNull LottieAnimationView tomorrowIcon, @NonNull AppCompatTextView tomorrowRainProbTv,
      @NonNull MarqueeText tomorrowTempTv, @NonNull AppCompatTextView tomorrowTv) {
    this.rootView = rootView;
    this.afterClickView = afterClickView;
    this.afterIcon = afterIcon;
    this.afterRainProbTv = afterRainProbTv;
    this.afterTempTv = afterTempTv;
    this.afterTv = afterTv;
    this.content = content;
    this.dividerLine = dividerLine;
    this.tomorrowClickView = tomorrowClickView;
    this.tomorrowIcon = tomorrowIcon;
    this.tomorrowRainProbTv = tomorrowRainProbTv;
    this.tomorrowTempTv = tomorrowTempTv;
    this.tomorrowTv = tomorrowTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static LayoutMainHolderHeaderDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHeaderDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are generated for it;
    // attaching is always false here and done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_holder_header_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // May be null if the inflated layout lacks a required ID.
    return bind(root);
  }

  /**
   * Checks the required IDs in a fixed order and stores each in id before its lookup, so that on
   * the first null, id names exactly the view that was missing. ViewBindings.findChildViewById
   * searches the root's descendants, not the root itself.
   */
  public static LayoutMainHolderHeaderDailyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // report; the return inside is the only success exit.
    missingId: {
      id = R.id.after_click_view;
      View afterClickView = ViewBindings.findChildViewById(rootView, id);
      if (afterClickView == null) {
        break missingId;
      }

      id = R.id.after_icon;
      // The casts assume the layout declares these widget types; a different type throws
      // ClassCastException instead of reaching the null check.
      LottieAnimationView afterIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (afterIcon == null) {
        break missingId;
      }

      id = R.id.after_rain_prob_tv;
      AppCompatTextView afterRainProbTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (afterRainProbTv == null) {
        break missingId;
      }

      id = R.id.after_temp_tv;
      MarqueeText afterTempTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (afterTempTv == null) {
        break missingId;
      }

      id = R.id.after_tv;
      AppCompatTextView afterTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (afterTv == null) {
        break missingId;
      }

      // The root doubles as content, so id is not updated here because nothing can be missing; the
      // cast throws if the layout root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tomorrow_click_view;
      View tomorrowClickView = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowClickView == null) {
        break missingId;
      }

      id = R.id.tomorrow_icon;
      LottieAnimationView tomorrowIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowIcon == null) {
        break missingId;
      }

      id = R.id.tomorrow_rain_prob_tv;
      AppCompatTextView tomorrowRainProbTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowRainProbTv == null) {
        break missingId;
      }

      id = R.id.tomorrow_temp_tv;
      MarqueeText tomorrowTempTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTempTv == null) {
        break missingId;
      }

      id = R.id.tomorrow_tv;
      AppCompatTextView tomorrowTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTv == null) {
        break missingId;
      }

      return new LayoutMainHolderHeaderDailyBinding((ConstraintLayout) rootView, afterClickView,
          afterIcon, afterRainProbTv, afterTempTv, afterTv, content, dividerLine,
          tomorrowClickView, tomorrowIcon, tomorrowRainProbTv, tomorrowTempTv, tomorrowTv);
    }
    // Example: if tomorrow_icon is absent, the seven earlier lookups succeed, id still holds
    // R.id.tomorrow_icon, and its full package:id/name resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Null is the only failure signal, and both inflate overloads pass it straight back to their
    // callers.
    return null;
  }
}
