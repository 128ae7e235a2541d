/*
 * Binds the rain-probability section: a RecyclerView list and an included title layout, under a
 * LinearLayout root exposed as content. The inflate overloads pass the inflated tree to bind. bind
 * checks list_rv and then title_view, wraps the title with LayoutMainHolderTitleBinding.bind, and
 * builds the binding; a missing ID is reported and yields null.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderRainProbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderRainProbBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView listRv,
      @NonNull LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.content = content;
    this.listRv = listRv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderRainProbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderRainProbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_main_holder_rain_prob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderRainProbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any id is assigned; it cannot be missing, only of the wrong
      // type, which throws.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.title_view;
      LayoutMainHolderTitleBinding titleView;
      // Only the included view's presence is checked; the nested binding is stored as returned.
      View titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }
      titleView = LayoutMainHolderTitleBinding.bind(titleView1);

      return new LayoutMainHolderRainProbBinding((LinearLayout) rootView, content, listRv,
          titleView);
    }
    // Example: if list_rv is missing, title_view is never looked up and the report names list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
