/*
 * Plain record of one widget's stored settings: each public field is read and written by a
 * matching getter and setter that copy the value straight through with no range check, so zero,
 * negative or null values are kept as given.
 */
package com.fenvaro.weather.db.table;

public class WidgetConfig {

    public int id;
    public int cityId;
    public int widgetId;
    public int backgroundFlag;
    public int backgroundType;
    public String providerName;
    public boolean isLocate;
    /**
     * On a new instance the size starts at 5 by 2 and the skin at 1; every other int starts at 0,
     * isLocate at false and both strings at null until a setter or a direct field write changes
     * them.
     */
    public int lenghtX = 5;
    public int lenghtY = 2;
    public int skinId = 1;
    public int skinResId;
    public String skinUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public int getBackgroundFlag() {
        return backgroundFlag;
    }

    public void setBackgroundFlag(int backgroundFlag) {
        this.backgroundFlag = backgroundFlag;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public boolean isLocate() {
        return isLocate;
    }

    /**
     * The setter is named setLocate while the field and getter use isLocate, so by JavaBeans
     * naming both accessors form one boolean property called locate.
     */
    public void setLocate(boolean locate) {
        isLocate = locate;
    }

    public int getLenghtX() {
        return lenghtX;
    }

    public void setLenghtX(int lenghtX) {
        this.lenghtX = lenghtX;
    }

    public int getLenghtY() {
        return lenghtY;
    }

    public void setLenghtY(int lenghtY) {
        this.lenghtY = lenghtY;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public int getSkinResId() {
        return skinResId;
    }

    public void setSkinResId(int skinResId) {
        this.skinResId = skinResId;
    }

    public String getSkinUrl() {
        return skinUrl;
    }

    public void setSkinUrl(String skinUrl) {
        this.skinUrl = skinUrl;
    }
}
