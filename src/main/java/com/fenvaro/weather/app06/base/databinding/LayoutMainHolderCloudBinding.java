/*
 * Binds layout_main_holder_cloud, a CardView root with seventeen typed fields: sixteen child views
 * found by id plus the root itself as cloudMapHolder. inflate inflates the layout and hands the
 * tree to bind, which resolves the sixteen ids in a fixed order and constructs the binding only
 * when every one is found; the first missing id is reported through ErrorReporter. cloudMapHolder
 * and rootView are the same object, and all fields are final, so the binding stays tied to one
 * view tree.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.widget.view.MarqueeText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import unnamed.ErrorReporter;

import weather.forecast.alerts.widget.R;

public final class LayoutMainHolderCloudBinding implements ViewBinding {
  /**
   * Returned by getRoot; identical to cloudMapHolder.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cloudMapBigPlayIv;

  @NonNull
  public final View cloudMapBottomVDivider;

  @NonNull
  public final ConstraintLayout cloudMapControlView;

  @NonNull
  public final CardView cloudMapHolder;

  @NonNull
  public final AppCompatImageView cloudMapImage;

  @NonNull
  public final ProgressBar cloudMapImageProgressBar;

  @NonNull
  public final MarqueeText cloudMapLoading;

  @NonNull
  public final ProgressBar cloudMapLoadingPb;

  @NonNull
  public final AppCompatImageView cloudMapPlayIv;

  @NonNull
  public final ProgressBar cloudMapProgressBar;

  @NonNull
  public final CardView cloudMapProgressBarThumb;

  @NonNull
  public final MarqueeText cloudMapTimeTv1;

  @NonNull
  public final MarqueeText cloudMapTimeTv2;

  @NonNull
  public final MarqueeText cloudMapTimeTv3;

  @NonNull
  public final MarqueeText cloudMapTimeTv4;

  @NonNull
  public final MarqueeText cloudMapTimeTv5;

  @NonNull
  public final LinearLayout cloudMapTimeV;

  /**
   * Arguments are positional and many share a type (six MarqueeTexts, three AppCompatImageViews,
   * three ProgressBars, three CardViews), so reordering, say, cloudMapTimeTv1 to cloudMapTimeTv5
   * in bind would still compile and bind labels to the wrong fields.
   */
  private LayoutMainHolderCloudBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView cloudMapBigPlayIv, @NonNull View cloudMapBottomVDivider,
      @NonNull ConstraintLayout cloudMapControlView, @NonNull CardView cloudMapHolder,
      @NonNull AppCompatImageView cloudMapImage,
      @NonNull ProgressBar cloudMapImageProgressBar, @NonNull MarqueeText cloudMapLoading,
      @NonNull ProgressBar cloudMapLoadingPb, @NonNull AppCompatImageView cloudMapPlayIv,
      @NonNull ProgressBar cloudMapProgressBar, @NonNull CardView cloudMapProgressBarThumb,
      @NonNull MarqueeText cloudMapTimeTv1, @NonNull MarqueeText cloudMapTimeTv2,
      @NonNull MarqueeText cloudMapTimeTv3, @NonNull MarqueeText cloudMapTimeTv4,
      @NonNull MarqueeText cloudMapTimeTv5, @NonNull LinearLayout cloudMapTimeV) {
    this.rootView = rootView;
    this.cloudMapBigPlayIv = cloudMapBigPlayIv;
    this.cloudMapBottomVDivider = cloudMapBottomVDivider;
    this.cloudMapControlView = cloudMapControlView;
    this.cloudMapHolder = cloudMapHolder;
    this.cloudMapImage = cloudMapImage;
    this.cloudMapImageProgressBar = cloudMapImageProgressBar;
    this.cloudMapLoading = cloudMapLoading;
    this.cloudMapLoadingPb = cloudMapLoadingPb;
    this.cloudMapPlayIv = cloudMapPlayIv;
    this.cloudMapProgressBar = cloudMapProgressBar;
    this.cloudMapProgressBarThumb = cloudMapProgressBarThumb;
    this.cloudMapTimeTv1 = cloudMapTimeTv1;
    this.cloudMapTimeTv2 = cloudMapTimeTv2;
    this.cloudMapTimeTv3 = cloudMapTimeTv3;
    this.cloudMapTimeTv4 = cloudMapTimeTv4;
    this.cloudMapTimeTv5 = cloudMapTimeTv5;
    this.cloudMapTimeV = cloudMapTimeV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_main_holder_cloud, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere from the same layout; rootView must be a CardView because it
   * is cast twice, for cloudMapHolder and in the constructor call.
   */
  @NonNull
  public static LayoutMainHolderCloudBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These first three lookups run before the root is cast, so a root of the wrong type with
      // one of them missing takes the report path instead of throwing ClassCastException.
      id = R.id.cloud_map_big_play_iv;
      AppCompatImageView cloudMapBigPlayIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapBigPlayIv == null) {
        break missingId;
      }

      id = R.id.cloud_map_bottom_v_divider;
      View cloudMapBottomVDivider = ViewBindings.findChildViewById(rootView, id);
      if (cloudMapBottomVDivider == null) {
        break missingId;
      }

      id = R.id.cloud_map_control_view;
      ConstraintLayout cloudMapControlView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapControlView == null) {
        break missingId;
      }

      // Not a lookup: the holder is the root itself, so it cannot be missing and id is left
      // unchanged here.
      CardView cloudMapHolder = (CardView) rootView;

      id = R.id.cloud_map_image;
      AppCompatImageView cloudMapImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapImage == null) {
        break missingId;
      }

      id = R.id.cloud_map_image_progress_bar;
      ProgressBar cloudMapImageProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapImageProgressBar == null) {
        break missingId;
      }

      id = R.id.cloud_map_loading;
      MarqueeText cloudMapLoading = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapLoading == null) {
        break missingId;
      }

      id = R.id.cloud_map_loading_pb;
      ProgressBar cloudMapLoadingPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapLoadingPb == null) {
        break missingId;
      }

      id = R.id.cloud_map_play_iv;
      AppCompatImageView cloudMapPlayIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapPlayIv == null) {
        break missingId;
      }

      id = R.id.cloud_map_progress_bar;
      ProgressBar cloudMapProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapProgressBar == null) {
        break missingId;
      }

      id = R.id.cloud_map_progress_bar_thumb;
      // The thumb is cast to CardView, unlike the three ProgressBars, so changing its view type in
      // the layout makes this cast throw ClassCastException.
      CardView cloudMapProgressBarThumb = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapProgressBarThumb == null) {
        break missingId;
      }

      // The five labels are checked in number order; if cloud_map_time_tv2 and cloud_map_time_tv4
      // are both missing, the message names tv2 only.
      id = R.id.cloud_map_time_tv1;
      MarqueeText cloudMapTimeTv1 = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapTimeTv1 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv2;
      MarqueeText cloudMapTimeTv2 = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapTimeTv2 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv3;
      MarqueeText cloudMapTimeTv3 = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapTimeTv3 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv4;
      MarqueeText cloudMapTimeTv4 = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapTimeTv4 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_tv5;
      MarqueeText cloudMapTimeTv5 = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapTimeTv5 == null) {
        break missingId;
      }

      id = R.id.cloud_map_time_v;
      LinearLayout cloudMapTimeV = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cloudMapTimeV == null) {
        break missingId;
      }

      // (CardView) rootView and cloudMapHolder are the same reference, filling both the private
      // root and the public holder field.
      return new LayoutMainHolderCloudBinding((CardView) rootView, cloudMapBigPlayIv,
          cloudMapBottomVDivider, cloudMapControlView, cloudMapHolder, cloudMapImage,
          cloudMapImageProgressBar, cloudMapLoading, cloudMapLoadingPb, cloudMapPlayIv,
          cloudMapProgressBar, cloudMapProgressBarThumb, cloudMapTimeTv1, cloudMapTimeTv2,
          cloudMapTimeTv3, cloudMapTimeTv4, cloudMapTimeTv5, cloudMapTimeV);
    }
    // getResourceName expands the numeric id of the null view into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
