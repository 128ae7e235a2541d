/*
 * Holds the user's settings as public fields with getters and setters. The units, theme and
 * notification options are kept as plain ints and booleans. makeAdefault builds the starting
 * values.
 */
package com.fenvaro.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingBean implements Parcelable {
    /**
     * Defaults to 1, and makeAdefault leaves it at 1.
     */
    public int id = 1;
    public int theme;
    /**
     * Set to true by makeAdefault, while canWarning below is set to false.
     */
    public boolean canNotify;
    public boolean canWarning;
    /**
     * dayPushTime as an int and dailyPushTime as a String are separate fields; makeAdefault sets
     * only this int one.
     */
    public int dayPushTime;
    public int tamperaturePush;
    /**
     * The unit fields through pressureUnit all start at 0 in makeAdefault.
     */
    public int tamperatureUnit;
    public int windUnit;
    public int rainfallUnit;
    public int visibilityUnit;
    public int pressureUnit;
    public String dailyPushTime;
    public String dateFormat;
    public boolean hourStyleTwoFour;
    public boolean showAnim;
    public int notifyCityId;
    public int notifyType;
    public int privacyPolicy;

    /**
     * Sets every field except id and dailyPushTime, which stay 1 and null. notifyCityId gets -1,
     * the only negative default; all other ints get 0.
     */
    public static SettingBean makeAdefault() {
        SettingBean bean = new SettingBean();
        bean.setTheme(0);
        bean.setCanNotify(true);
        bean.setCanWarning(false);
        bean.setDayPushTime(0);
        bean.setTamperaturePush(0);
        bean.setTamperatureUnit(0);
        bean.setWindUnit(0);
        bean.setRainfallUnit(0);
        bean.setVisibilityUnit(0);
        bean.setPressureUnit(0);
        // The default pattern is a four-digit year, a two-digit month and a two-digit day,
        // separated by slashes.
        bean.setDateFormat("yyyy/MM/dd");
        // The default is true.
        bean.setHourStyleTwoFour(true);
        bean.setShowAnim(true);
        bean.setNotifyCityId(-1);
        bean.setNotifyType(0);
        bean.setPrivacyPolicy(0);
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public boolean isCanNotify() {
        return canNotify;
    }

    public void setCanNotify(boolean canNotify) {
        this.canNotify = canNotify;
    }

    public boolean isCanWarning() {
        return canWarning;
    }

    public void setCanWarning(boolean canWarning) {
        this.canWarning = canWarning;
    }

    public int getDayPushTime() {
        return dayPushTime;
    }

    public void setDayPushTime(int dayPushTime) {
        this.dayPushTime = dayPushTime;
    }

    public int getTamperaturePush() {
        return tamperaturePush;
    }

    public void setTamperaturePush(int tamperaturePush) {
        this.tamperaturePush = tamperaturePush;
    }

    public int getTamperatureUnit() {
        return tamperatureUnit;
    }

    public void setTamperatureUnit(int tamperatureUnit) {
        this.tamperatureUnit = tamperatureUnit;
    }

    public int getWindUnit() {
        return windUnit;
    }

    public void setWindUnit(int windUnit) {
        this.windUnit = windUnit;
    }

    public int getRainfallUnit() {
        return rainfallUnit;
    }

    public void setRainfallUnit(int rainfallUnit) {
        this.rainfallUnit = rainfallUnit;
    }

    public int getVisibilityUnit() {
        return visibilityUnit;
    }

    public void setVisibilityUnit(int visibilityUnit) {
        this.visibilityUnit = visibilityUnit;
    }

    public int getPressureUnit() {
        return pressureUnit;
    }

    public void setPressureUnit(int pressureUnit) {
        this.pressureUnit = pressureUnit;
    }

    public String getDailyPushTime() {
        return dailyPushTime;
    }

    public void setDailyPushTime(String dailyPushTime) {
        this.dailyPushTime = dailyPushTime;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean isHourStyleTwoFour() {
        return hourStyleTwoFour;
    }

    public void setHourStyleTwoFour(boolean hourStyleTwoFour) {
        this.hourStyleTwoFour = hourStyleTwoFour;
    }

    public boolean isShowAnim() {
        return showAnim;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public int getNotifyCityId() {
        return notifyCityId;
    }

    public void setNotifyCityId(int notifyCityId) {
        this.notifyCityId = notifyCityId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public int getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(int privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }
}
