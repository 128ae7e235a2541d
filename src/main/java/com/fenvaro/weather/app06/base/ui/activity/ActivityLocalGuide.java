/*
 * First-run guide that configures the base GuideActivity. getBuilder sets colours, animations and
 * skip behaviour, getGuidePics supplies four pages, and when the guide ends it moves on to
 * ActivityWeatherMain. Creating the activity clears the guide-show preference, and a successful
 * location fix marks location as ready in AppSettings.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.weather.lib_common_api.ui.guide.GuideActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppSettings;
import unnamed.AppUtils2;
import unnamed.ColorPair;
import unnamed.GuideConfig;
import unnamed.GuidePic;

import weather.forecast.alerts.widget.R;

public class ActivityLocalGuide extends GuideActivity {

    @Override
    public GuideConfig getBuilder() {
        // Fills in a base configuration first; several of these fields are reassigned further
        // down, and the later values are the ones returned.
        GuideConfig guideConfig = new GuideConfig();
        // backgroundColors holds two ARGB values parsed from hex strings, whereas backgroundColor
        // and indicatorColor hold color resource IDs, not color values.
        guideConfig.backgroundColors = new ColorPair(Color.parseColor("#33006ED5"), Color.parseColor("#FF006ED5"));
        guideConfig.buttonColors = new ColorPair(Color.BLACK, Color.BLACK);
        guideConfig.backgroundColor = android.R.color.white;
        guideConfig.indicatorColor = android.R.color.holo_blue_light;
        // Animations are referenced by asset path: one plays while locating, the other on success.
        guideConfig.lottieLocating = "location/locating.json";
        guideConfig.lottieSuccess = "location/locating_success.json";
        guideConfig.locationSkip = true;

        new HashMap<>();
        new HashMap<>();
        // Overrides the defaults above with this app's theme
        guideConfig.buttonColors = new ColorPair(Color.WHITE, Color.parseColor("#B3FFFFFF"));
        guideConfig.backgroundColor = R.color.bg_guide_activity_bg_color;
        guideConfig.backgroundColors = new ColorPair(Color.parseColor("#395BC1"), Color.WHITE);
        guideConfig.buttonBackground = R.drawable.select_shape_rect_blue_gray_r10;
        guideConfig.indicatorColor = R.color.tract_color;
        // Location skipping is allowed only until the guide is finished; for example,
        // isGuideFinished returning false gives locationSkip true.
        guideConfig.locationSkip = !AppSettings.isGuideFinished();
        return guideConfig;
    }

    @Override
    public List<GuidePic> getGuidePics() {
        List<GuidePic> list = new ArrayList<>();
        list.add(new GuidePic(R.drawable.bg_guide_page_01, R.string.w_launch_guide_title_8_1, R.string.w_launch_guide_detail_8_1, true));
        list.add(new GuidePic(R.drawable.bg_guide_page_02, R.string.w_launch_guide_title_6_2, R.string.w_launch_guide_detail_6_2, false));
        list.add(new GuidePic(R.drawable.bg_guide_page_03, R.string.w_launch_guide_title_6_3, R.string.w_launch_guide_detail_6_3, false));
        list.add(new GuidePic(R.drawable.bg_guide_page_04, R.string.w_launch_guide_title_8_4, R.string.w_launch_guide_detail_8_4, true));
        return list;
    }

    @Override
    public Class<? extends Activity> getNextClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference is cleared as soon as the guide is created, before any page has been
        // viewed.
        AppUtils2.saveBoolean(AppSettings.context, "KEY_APP_LAUNCH_GUIDE_SHOW", false);
    }

    @Override
    public void onLocationSuccess() {
        AppSettings.setLocationReady(true);
    }

    @Override
    public int getNativeAdsModel() {
        return 1;
    }
}
