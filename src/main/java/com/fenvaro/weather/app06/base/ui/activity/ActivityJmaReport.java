/*
 * Report screen built on ActivityJmaReportBase. It adds a static launcher through
 * ActivityLauncher, and in changeUi it applies UiHelper styling with a ClickListener bound to this
 * activity.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

import unnamed.ActivityLauncher;
import unnamed.ClickListener;
import unnamed.UiHelper;

public class ActivityJmaReport extends ActivityJmaReportBase<ActivityJmaReportBaseBinding> {
    public static final int DEFAULT_REPORT_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityJmaReport.class);
    }

    @Override
    public final void changeUi() {
        UiHelper.INSTANCE.applyStyle(this, new ClickListener(this, 3));
    }
}
