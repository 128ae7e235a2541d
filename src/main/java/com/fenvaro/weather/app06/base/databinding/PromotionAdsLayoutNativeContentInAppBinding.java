/*
 * Wraps an inflated promotional native-ad layout and keeps typed references to its ad, remove-ads
 * and VIP-off views, so callers avoid repeated lookups. Both inflate overloads lead to bind. bind
 * looks up each required child by resource ID and builds the binding only when every one of them
 * is found. The root view must be a ConstraintLayout, and that same object serves as both getRoot
 * and nativeAdsLayout. If a child is missing, bind reports its resource name through ErrorReporter
 * and returns null instead of a binding.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.alerts.widget.R;

public final class PromotionAdsLayoutNativeContentInAppBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; the same object is also exposed as nativeAdsLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adsAppIconImageView;

  @NonNull
  public final TextView adsBodyTextView;

  @NonNull
  public final Button adsCallToActionButton;

  @NonNull
  public final ImageView adsCloseImageView;

  @NonNull
  public final TextView adsHeadlineTextView;

  @NonNull
  public final RelativeLayout adsInfoLayout;

  @NonNull
  public final CardView adsMediaCardView;

  @NonNull
  public final FrameLayout adsMediaViewLayout;

  @NonNull
  public final TextView adsTextView;

  @NonNull
  public final TextView btnRemoveAds;

  @NonNull
  public final TextView btnRemoveAds2;

  @NonNull
  public final ConstraintLayout divDowntimeTips;

  @NonNull
  public final CardView divRemoveAds;

  @NonNull
  public final ConstraintLayout divVipOff;

  @NonNull
  public final ConstraintLayout nativeAdsLayout;

  @NonNull
  public final Space spaceVipOff;

  @NonNull
  public final AppCompatTextView tvVipOffDowntime;

  @NonNull
  public final AppCompatTextView tvVipOffTitle;

  @NonNull
  public final AppCompatTextView tvVipOffValue;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field
   * receives a view that was found.
   */
  private PromotionAdsLayoutNativeContentInAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adsAppIconImageView, @NonNull TextView adsBodyTextView,
      @NonNull Button adsCallToActionButton, @NonNull ImageView adsCloseImageView,
      @NonNull TextView adsHeadlineTextView, @NonNull RelativeLayout adsInfoLayout,
      @NonNull CardView adsMediaCardView, @NonNull FrameLayout adsMediaViewLayout,
      @NonNull TextView adsTextView, @NonNull TextView btnRemoveAds,
      @NonNull TextView btnRemoveAds2, @NonNull ConstraintLayout divDowntimeTips,
      @NonNull CardView divRemoveAds, @NonNull ConstraintLayout divVipOff,
      @NonNull ConstraintLayout nativeAdsLayout, @NonNull Space spaceVipOff,
      @NonNull AppCompatTextView tvVipOffDowntime, @NonNull AppCompatTextView tvVipOffTitle,
      @NonNull AppCompatTextView tvVipOffValue) {
    this.rootView = rootView;
    this.adsAppIconImageView = adsAppIconImageView;
    this.adsBodyTextView = adsBodyTextView;
    this.adsCallToActionButton = adsCallToActionButton;
    this.adsCloseImageView = adsCloseImageView;
    this.adsHeadlineTextView = adsHeadlineTextView;
    this.adsInfoLayout = adsInfoLayout;
    this.adsMediaCardView = adsMediaCardView;
    this.adsMediaViewLayout = adsMediaViewLayout;
    this.adsTextView = adsTextView;
    this.btnRemoveAds = btnRemoveAds;
    this.btnRemoveAds2 = btnRemoveAds2;
    this.divDowntimeTips = divDowntimeTips;
    this.divRemoveAds = divRemoveAds;
    this.divVipOff = divVipOff;
    this.nativeAdsLayout = nativeAdsLayout;
    this.spaceVipOff = spaceVipOff;
    this.tvVipOffDowntime = tvVipOffDowntime;
    this.tvVipOffTitle = tvVipOffTitle;
    this.tvVipOffValue = tvVipOffValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container and the caller must add the view itself.
   */
  @NonNull
  public static PromotionAdsLayoutNativeContentInAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives addView.
   */
  @NonNull
  public static PromotionAdsLayoutNativeContentInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. The root is then added by hand and passed to bind; with
    // attachToRoot true the returned view would be the parent, and bind would cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.promotion_ads_layout_native_content_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null exits the labeled block missingId, so only
   * the first missing view is reported.
   */
  @NonNull
  public static PromotionAdsLayoutNativeContentInAppBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that after a break it still names the view that was not
    // found. For example, if ads_info_layout is absent, the five earlier lookups succeed, id holds
    // R.id.ads_info_layout, and its resource name goes into the report.
    int id;
    missingId: {
      id = R.id.ads_app_icon_image_view;
      // findChildViewById searches the descendants of rootView, and its generic return type lets
      // each result be assigned straight to its declared widget type.
      ImageView adsAppIconImageView = ViewBindings.findChildViewById(rootView, R.id.ads_app_icon_image_view);
      if (adsAppIconImageView == null) {
        break missingId;
      }

      id = R.id.ads_body_text_view;
      TextView adsBodyTextView = ViewBindings.findChildViewById(rootView, R.id.ads_body_text_view);
      if (adsBodyTextView == null) {
        break missingId;
      }

      id = R.id.ads_call_to_action_button;
      Button adsCallToActionButton = ViewBindings.findChildViewById(rootView, R.id.ads_call_to_action_button);
      if (adsCallToActionButton == null) {
        break missingId;
      }

      id = R.id.ads_close_image_view;
      ImageView adsCloseImageView = ViewBindings.findChildViewById(rootView, R.id.ads_close_image_view);
      if (adsCloseImageView == null) {
        break missingId;
      }

      id = R.id.ads_headline_text_view;
      TextView adsHeadlineTextView = ViewBindings.findChildViewById(rootView, R.id.ads_headline_text_view);
      if (adsHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.ads_info_layout;
      RelativeLayout adsInfoLayout = ViewBindings.findChildViewById(rootView, R.id.ads_info_layout);
      if (adsInfoLayout == null) {
        break missingId;
      }

      id = R.id.ads_media_card_view;
      CardView adsMediaCardView = ViewBindings.findChildViewById(rootView, R.id.ads_media_card_view);
      if (adsMediaCardView == null) {
        break missingId;
      }

      id = R.id.ads_media_view_layout;
      FrameLayout adsMediaViewLayout = ViewBindings.findChildViewById(rootView, R.id.ads_media_view_layout);
      if (adsMediaViewLayout == null) {
        break missingId;
      }

      id = R.id.ads_text_view;
      TextView adsTextView = ViewBindings.findChildViewById(rootView, R.id.ads_text_view);
      if (adsTextView == null) {
        break missingId;
      }

      id = R.id.btn_remove_ads;
      TextView btnRemoveAds = ViewBindings.findChildViewById(rootView, R.id.btn_remove_ads);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btn_remove_ads2;
      TextView btnRemoveAds2 = ViewBindings.findChildViewById(rootView, R.id.btn_remove_ads2);
      if (btnRemoveAds2 == null) {
        break missingId;
      }

      id = R.id.div_downtime_tips;
      ConstraintLayout divDowntimeTips = ViewBindings.findChildViewById(rootView, R.id.div_downtime_tips);
      if (divDowntimeTips == null) {
        break missingId;
      }

      id = R.id.div_removeAds;
      CardView divRemoveAds = ViewBindings.findChildViewById(rootView, R.id.div_removeAds);
      if (divRemoveAds == null) {
        break missingId;
      }

      id = R.id.div_vip_off;
      ConstraintLayout divVipOff = ViewBindings.findChildViewById(rootView, R.id.div_vip_off);
      if (divVipOff == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the native-ads layout. The cast throws
      // ClassCastException if the layout's root is another view type, and no missing-ID report is
      // made for that case.
      ConstraintLayout nativeAdsLayout = (ConstraintLayout) rootView;

      id = R.id.space_vip_off;
      Space spaceVipOff = ViewBindings.findChildViewById(rootView, R.id.space_vip_off);
      if (spaceVipOff == null) {
        break missingId;
      }

      id = R.id.tv_vip_off_downtime;
      AppCompatTextView tvVipOffDowntime = ViewBindings.findChildViewById(rootView, R.id.tv_vip_off_downtime);
      if (tvVipOffDowntime == null) {
        break missingId;
      }

      id = R.id.tv_vip_off_title;
      AppCompatTextView tvVipOffTitle = ViewBindings.findChildViewById(rootView, R.id.tv_vip_off_title);
      if (tvVipOffTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_off_value;
      AppCompatTextView tvVipOffValue = ViewBindings.findChildViewById(rootView, R.id.tv_vip_off_value);
      if (tvVipOffValue == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups have returned views.
      return new PromotionAdsLayoutNativeContentInAppBinding((ConstraintLayout) rootView,
          adsAppIconImageView, adsBodyTextView, adsCallToActionButton, adsCloseImageView,
          adsHeadlineTextView, adsInfoLayout, adsMediaCardView, adsMediaViewLayout, adsTextView,
          btnRemoveAds, btnRemoveAds2, divDowntimeTips, divRemoveAds, divVipOff, nativeAdsLayout,
          spaceVipOff, tvVipOffDowntime, tvVipOffTitle, tvVipOffValue);
    }
    // Converts the numeric ID into its package-qualified resource name so the report is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers get null here rather than an exception, so they must check the result before
    // touching any field.
    return null;
  }
}
