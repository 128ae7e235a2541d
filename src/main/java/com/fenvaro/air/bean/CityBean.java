package com.fenvaro.air.bean;

/**
 * A city as the air screen shows it: its id, name, position and whether its page is in day
 * colours.
 */
public class CityBean {
    private final int cityId;
    private final String name;
    private final double latitude;
    private final double longitude;
    private final boolean isLight;

    public CityBean(int cityId, String name, double latitude, double longitude, boolean isLight) {
        this.cityId = cityId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isLight = isLight;
    }

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isLight() {
        return isLight;
    }
}
