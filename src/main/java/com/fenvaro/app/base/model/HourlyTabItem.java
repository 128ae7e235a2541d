package com.fenvaro.app.base.model;

import weather.core.base.app.utils.CommonUtils;

/**
 * What one tab of the hourly strip shows: its hour's id and position, date and time labels,
 * temperature, icon and precipitation.
 */
public class HourlyTabItem {
    private int id;
    private int position;
    private String date;
    private int dateVisibility;
    private String time;
    private int timeColor;
    private double tempValue;
    private int icon;
    private int tempColor;
    private double prob;
    private int probVisibility;
    private String probText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDateVisibility() {
        return dateVisibility;
    }

    public void setDateVisibility(int dateVisibility) {
        this.dateVisibility = dateVisibility;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeColor() {
        return timeColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    /** The temperature in °C. */
    public void setTemp(double temp) {
        this.tempValue = temp;
    }

    /** The temperature in the chosen unit, e.g. "21°". */
    public String getTemp() {
        return CommonUtils.formatTemperature(tempValue);
    }

    public double getTempValue() {
        return tempValue;
    }

    /** The lower end of the tab's curve point: the tab shows one temperature, so it is the same. */
    public double getTempMin() {
        return tempValue;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTempColor() {
        return tempColor;
    }

    public void setTempColor(int tempColor) {
        this.tempColor = tempColor;
    }

    /** The precipitation amount in mm. */
    public void setProb(double prob) {
        this.prob = prob;
    }

    public int getProbVisibility() {
        return probVisibility;
    }

    public void setProbVisibility(int probVisibility) {
        this.probVisibility = probVisibility;
    }

    public String getProbText() {
        return probText;
    }

    public void setProbText(String probText) {
        this.probText = probText;
    }
}
