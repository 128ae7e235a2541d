/*
 * Gives typed access to the title row layout: a ConstraintLayout root and its six children.
 * inflate builds the view tree from the layout resource and hands the root to bind, which looks up
 * each child by ID and casts it to its widget type. bind stops at the first ID it cannot find,
 * reports that ID's resource name through ErrorReporter and returns null instead of a binding.
 * LayoutMainHolderWindBinding calls bind on its included copy of this layout.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from an ID lookup.
   */
  public final ConstraintLayout itemViewTitle;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivPro;

  public final AppCompatTextView tvMore;

  public final MarqueeText tvTitle;

  public final View viewEmpty;

  public final LinearLayout viewMore;

  private LayoutMainHolderTitleBinding(ConstraintLayout rootView,
      ConstraintLayout itemViewTitle, AppCompatImageView ivMore,
      AppCompatImageView ivPro, AppCompatTextView tvMore,
      MarqueeText tvTitle, View viewEmpty, LinearLayout viewMore) {
    this.rootView = rootView;
    this.itemViewTitle = itemViewTitle;
    this.ivMore = ivMore;
    this.ivPro = ivPro;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
    this.viewMore = viewMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached to one.
   */
  public static LayoutMainHolderTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build the root's layout params and
    // returns the root itself. With true it would return parent, and bind would then get the wrong
    // view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_main_holder_title, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderTitleBinding bind(View rootView) {
    // Holds the ID tried last, so after a break out of the block it names the view that was
    // missing.
    int id;
    missingId: {
      // The root is cast, not looked up, because the child search covers only views below
      // rootView. Each cast throws ClassCastException if the layout puts a different widget type
      // under the ID.
      ConstraintLayout itemViewTitle = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, and the first missing ID ends the search. For example, if
      // iv_more is found but iv_pro is absent, id still equals R.id.iv_pro at the break, and the
      // report names that ID.
      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      AppCompatImageView ivPro = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_more;
      LinearLayout viewMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new LayoutMainHolderTitleBinding((ConstraintLayout) rootView, itemViewTitle, ivMore,
          ivPro, tvMore, tvTitle, viewEmpty, viewMore);
    }
    // The block's end always returns, so this line is reached only by a break. It turns the
    // numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers get null rather than an exception when a required view is missing, so they must
    // check the result.
    return null;
  }
}
