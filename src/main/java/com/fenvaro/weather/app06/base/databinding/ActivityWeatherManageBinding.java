/*
 * Wraps the inflated activity_weather_manage layout and holds a typed reference to each of its
 * required views, so callers avoid repeated id lookups. Callers either call inflate, which
 * inflates the layout resource and hands the tree to bind, or call bind directly on a tree they
 * already have. bind looks up each child id in a fixed order and builds the instance only when
 * every one is found; otherwise it reports the first missing id through ErrorReporter. All fields
 * are final and set once in the private constructor, so a binding stays tied to one view tree.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class ActivityWeatherManageBinding implements ViewBinding {
  /**
   * Same object as activityRoot; kept private and exposed only through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnLocate;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final View dividerSearch;

  @NonNull
  public final AppCompatImageButton editBtn;

  @NonNull
  public final LinearLayout locationEmptyView;

  @NonNull
  public final RecyclerView locationRecycler;

  @NonNull
  public final MarqueeText tvTitle;

  @NonNull
  public final ConstraintLayout viewSearch;

  @NonNull
  public final AppCompatTextView viewSearchTv;

  @NonNull
  public final LinearLayout viewTitle;

  /**
   * Arguments are positional and several share a type (three AppCompatImageButtons, three
   * ConstraintLayouts, two LinearLayouts), so swapping two of them in bind would still compile and
   * bind a field to the wrong view.
   */
  private ActivityWeatherManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatImageButton btnLocate, @NonNull AppCompatImageView btnSearch,
      @NonNull View dividerSearch, @NonNull AppCompatImageButton editBtn,
      @NonNull LinearLayout locationEmptyView, @NonNull RecyclerView locationRecycler,
      @NonNull MarqueeText tvTitle, @NonNull ConstraintLayout viewSearch,
      @NonNull AppCompatTextView viewSearchTv, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnBack = btnBack;
    this.btnLocate = btnLocate;
    this.btnSearch = btnSearch;
    this.dividerSearch = dividerSearch;
    this.editBtn = editBtn;
    this.locationEmptyView = locationEmptyView;
    this.locationRecycler = locationRecycler;
    this.tvTitle = tvTitle;
    this.viewSearch = viewSearch;
    this.viewSearchTv = viewSearchTv;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_weather_manage, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout; rootView must be a ConstraintLayout, or the cast
   * below throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityWeatherManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as activityRoot, so it is cast rather than searched for by id and
      // can never be the missing view.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Checks run in this order, so the first absent view decides the message: if btn_back and
      // tv_title are both missing, only btn_back is reported.
      id = R.id.btn_back;
      AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      AppCompatImageButton btnLocate = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.divider_search;
      View dividerSearch = ViewBindings.findChildViewById(rootView, id);
      if (dividerSearch == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageButton editBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.location_empty_view;
      LinearLayout locationEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationEmptyView == null) {
        break missingId;
      }

      id = R.id.location_recycler;
      RecyclerView locationRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (locationRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeText tvTitle = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_search;
      ConstraintLayout viewSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_search_tv;
      AppCompatTextView viewSearchTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTv == null) {
        break missingId;
      }

      id = R.id.view_title;
      LinearLayout viewTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ActivityWeatherManageBinding((ConstraintLayout) rootView, viewRoot, btnBack,
          btnLocate, btnSearch, dividerSearch, editBtn, locationEmptyView, locationRecycler, tvTitle,
          viewSearch, viewSearchTv, viewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Reached only if ErrorReporter.report returns normally.
    return null;
  }
}
