/*
 * Bundles a tag, a SettingBean and a change flag, all set once through the single constructor.
 */
package com.fenvaro.weather.event;

import com.fenvaro.weather.bean.SettingBean;

public class SettingDialogEvent {
    public boolean isChange;
    public SettingBean setting;
    public String tag;

    public SettingDialogEvent(String tag, SettingBean setting, boolean isChange) {
        this.tag = tag;
        this.setting = setting;
        this.isChange = isChange;
    }
}
