/*
 * Carries what is needed to locate a Lottie animation: the asset folder and JSON name, plus image
 * resource ids. Each constructor fills only some fields and leaves the rest null or 0.
 */
package com.airbnb.lottie.model;

public class JsonAnimBean {
    public String mFolderName;
    public String mJsonName;
    /**
     * Shown by LottieAnimationImageView when its animation is cancelled. The first two
     * constructors leave it at 0.
     */
    public int mResId;
    public int mBackgroundResId;

    public JsonAnimBean(String mFolderName, String mJsonName) {
        this.mFolderName = mFolderName;
        this.mJsonName = mJsonName;
    }

    public JsonAnimBean(int mBackgroundResId, String mJsonName) {
        this.mBackgroundResId = mBackgroundResId;
        this.mJsonName = mJsonName;
    }

    public JsonAnimBean(String mFolderName, String mJsonName, int mResId) {
        this.mFolderName = mFolderName;
        this.mJsonName = mJsonName;
        this.mResId = mResId;
    }
}
