/*
 * Binds layout_main_holder_ad, a CardView root with one FrameLayout child, and exposes both as
 * typed fields. inflate inflates the layout and passes it to bind, which looks up the single
 * required child and reports its id through ErrorReporter when it is absent.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView holderAd;

  @NonNull
  public final FrameLayout itemAdLayout;

  private LayoutMainHolderAdBinding(@NonNull CardView rootView, @NonNull CardView holderAd,
      @NonNull FrameLayout itemAdLayout) {
    this.rootView = rootView;
    this.holderAd = holderAd;
    this.itemAdLayout = itemAdLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params for the root; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_holder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHolderAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // holderAd is the root itself, cast rather than found by id, so it is the same object
      // getRoot returns; the cast throws ClassCastException if the root is not a CardView.
      CardView holderAd = (CardView) rootView;

      id = R.id.item_ad_layout;
      FrameLayout itemAdLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAdLayout == null) {
        break missingId;
      }

      return new LayoutMainHolderAdBinding((CardView) rootView, holderAd, itemAdLayout);
    }
    // Only the item_ad_layout lookup can break out of the block, so id here always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
