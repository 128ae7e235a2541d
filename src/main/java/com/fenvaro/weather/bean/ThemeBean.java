/*
 * Pairs a theme id with an int resource value and is Serializable. Note that the constructor takes
 * igRes first and id second.
 */
package com.fenvaro.weather.bean;

import java.io.Serializable;

public class ThemeBean implements Serializable {
    public int id;
    public int igRes;

    public ThemeBean(int igRes, int id) {
        this.igRes = igRes;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getIgRes() {
        return igRes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIgRes(int igRes) {
        this.igRes = igRes;
    }
}
