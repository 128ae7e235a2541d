/*
 * Settings-window activity that takes all of its behaviour from ActivitySettingWindowBase, typed
 * to ActivitySettingWindowBinding.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public class ActivitySettingWindow extends ActivitySettingWindowBase<ActivitySettingWindowBinding> {

}
