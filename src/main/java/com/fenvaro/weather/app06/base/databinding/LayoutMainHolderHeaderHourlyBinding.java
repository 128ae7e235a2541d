/*
 * Binds the hourly header section under a ConstraintLayout root: a title text, a RecyclerView
 * list, and a more button made of a LinearLayout with an image and a text. bind checks each child
 * ID and constructs the binding only when every lookup succeeds. A missing child is reported by
 * resource name and null comes back, which both inflate overloads return unchanged.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderHeaderHourlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Bound separately from ivMore and tvMore, which bind finds by searching the whole tree rather
   * than inside this container.
   */
  @NonNull
  public final LinearLayout hourlyMoreBtn;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Only the view reference is bound here; no adapter is set.
   */
  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvMore;

  private LayoutMainHolderHeaderHourlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout hourlyMoreBtn,
      @NonNull AppCompatImageView ivMore, @NonNull RecyclerView listRv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.content = content;
    this.hourlyMoreBtn = hourlyMoreBtn;
    this.ivMore = ivMore;
    this.listRv = listRv;
    this.titleTv = titleTv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderHeaderHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderHeaderHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_holder_header_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs first, before id is assigned, so if it throws no ID is reported. After that
   * the IDs are checked in the order hourly_more_btn, iv_more, list_rv, title_tv, tv_more.
   */
  public static LayoutMainHolderHeaderHourlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.hourly_more_btn;
      LinearLayout hourlyMoreBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hourlyMoreBtn == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new LayoutMainHolderHeaderHourlyBinding((ConstraintLayout) rootView, content,
          hourlyMoreBtn, ivMore, listRv, titleTv, tvMore);
    }
    // Example: if only tv_more is missing, the four earlier lookups succeed and id holds
    // R.id.tv_more when its name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Null tells every caller that binding failed.
    return null;
  }
}
