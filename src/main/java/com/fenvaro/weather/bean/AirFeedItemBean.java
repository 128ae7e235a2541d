package com.fenvaro.weather.bean;

/**
 * One reading of the air screen: its kind (an AqiUtils position), name and value.
 */
public class AirFeedItemBean {
    private final int type;
    private final String name;
    private final double value;

    public AirFeedItemBean(int type, String name, double value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
