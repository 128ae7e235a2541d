/*
 * Gives typed access to the wind section layout: a LinearLayout root holding a RecyclerView and an
 * included title row. bind finds each child by ID. For the title row it hands the found view to
 * LayoutMainHolderTitleBinding.bind, so the title's own children are checked there. A missing ID
 * is reported through ErrorReporter, and bind returns null.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderWindBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  public final RecyclerView listRv;

  /**
   * Nested binding for the included title layout, built from the view whose ID is title_view.
   */
  public final LayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderWindBinding(LinearLayout rootView,
      LinearLayout content, RecyclerView listRv,
      LayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.content = content;
    this.listRv = listRv;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMainHolderWindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainHolderWindBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps root as the returned view, so bind gets the section root; attaching happens
    // below.
    View root = inflater.inflate(R.layout.layout_main_holder_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainHolderWindBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as content; it is cast directly because the child search does not cover
      // the root itself.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Kept as a plain View until the nested bind casts it. The included layout's root must
      // therefore be a ConstraintLayout.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Any view missing inside the title row is reported by this call, not by the failure path
      // below.
      LayoutMainHolderTitleBinding binding_titleView = LayoutMainHolderTitleBinding.bind(titleView);

      return new LayoutMainHolderWindBinding((LinearLayout) rootView, content, listRv,
          binding_titleView);
    }
    // id is R.id.list_rv or R.id.title_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
