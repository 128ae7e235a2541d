/*
 * Volcano screen built on ActivityJmaVolcanoBase. It adds a static launcher through
 * ActivityLauncher, and in changeUi it applies UiHelper styling with a ClickListener bound to this
 * activity.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

import unnamed.ActivityLauncher;
import unnamed.ClickListener;
import unnamed.UiHelper;

public class ActivityJmaVolcano extends ActivityJmaVolcanoBase<ActivityJmaVolcanoBaseBinding> {
    public static final int DEFAULT_VOLCANO_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityJmaVolcano.class);
    }

    @Override
    public final void changeUi() {
        UiHelper.INSTANCE.applyStyle(this, new ClickListener(this, 5));
    }
}
