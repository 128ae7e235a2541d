package com.fenvaro.weather.utils;

import android.app.Activity;

import weather.core.base.app.utils.ActivityStack;

/**
 * The open screens, kept in the app's one ActivityStack so that both kinds of screens see each
 * other. Screens add themselves when created and remove themselves when destroyed.
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        ActivityStack.getInstance().addActivity(activity);
    }

    public void removeActivity(Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
    }

    public boolean isActivityExists(Class<? extends Activity> cls) {
        return ActivityStack.getInstance().isActivityAlive(cls);
    }

    public void finishActivity(Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    public void finishAllActivity() {
        ActivityStack.getInstance().finishAllActivities();
    }
}
