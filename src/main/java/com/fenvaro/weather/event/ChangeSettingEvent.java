/*
 * Settings-change payload whose three constructors each set a different subset of fields. Flags
 * that a constructor leaves out stay false, and position stays 0 unless the two-argument animation
 * constructor sets it.
 */
package com.fenvaro.weather.event;

public class ChangeSettingEvent {

    public boolean isChangeShowAnim;
    public boolean isChangeUnit;
    public boolean isChangeTheme;
    public int position;

    public ChangeSettingEvent(boolean isChangeShowAnim, int position) {
        this.isChangeShowAnim = isChangeShowAnim;
        this.position = position;
    }


    public ChangeSettingEvent(boolean isChangeUnit, boolean isChangeTheme) {
        this.isChangeUnit = isChangeUnit;
        this.isChangeTheme = isChangeTheme;
    }

    public ChangeSettingEvent(boolean isChangeShowAnim) {
        this.isChangeShowAnim = isChangeShowAnim;
    }
}
