/*
 * Holds an animation's JSON name together with either a folder name and optional resource id, or a
 * background resource id.
 */
package com.fenvaro.weather.bean;

public class JsonAnimBean {
    public String mFolderName;
    public String mJsonName;
    public int mResId;
    public int mBackgroundResId;

    /**
     * Sets only the background id and JSON name, leaving the folder null and mResId at 0.
     */
    public JsonAnimBean(int biggerResId, String jsonName) {
        mBackgroundResId = biggerResId;
        mJsonName = jsonName;
    }

    public JsonAnimBean(String folderName, String jsonName) {
        this.mFolderName = folderName;
        this.mJsonName = jsonName;
    }

    public JsonAnimBean(String folderName, String jsonName, int resId) {
        this.mFolderName = folderName;
        this.mJsonName = jsonName;
        this.mResId = resId;
    }
}
