/*
 * Keeps one process-wide list of open activities, oldest first, behind a single shared instance
 * that both getInstance and getAppManager return. Every lookup scans from the newest end, so the
 * class-based queries and finishAbove act on the most recent activity of a class. The finish
 * methods only call finish, except finishAllActivities, which also empties the list at once.
 */
package weather.core.base.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were opened; the activities add and remove themselves.
 */
public class ActivityStack {

    private static final ActivityStack sInstance = new ActivityStack();
    /**
     * Insertion order is opening order, and addActivity refuses duplicates, so each activity
     * appears at most once.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return sInstance;
    }

    public static ActivityStack getAppManager() {
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        // An activity that is added again keeps its original position.
        if (!mActivities.contains(activity)) mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** The newest open activity of the class, or null. */
    public synchronized Activity getActivity(Class<?> cls) {
        // Matches the exact class only, so a subclass instance does not count.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).getClass().equals(cls)) return mActivities.get(i);
        }
        return null;
    }

    public boolean contains(Class<?> cls) {
        return getActivity(cls) != null;
    }

    public boolean isActivityAlive(Class<?> cls) {
        Activity activity = getActivity(cls);
        // A finished activity that has not been removed yet still counts for contains, but not
        // here.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Finishes every activity opened after the newest one of the class. */
    public synchronized void finishAbove(Class<?> cls) {
        Activity target = getActivity(cls);
        if (target == null) return;
        // Iterates a copy of the tail, because the list may change while it is being walked. For
        // example, with [A, B, C], finishAbove(A) finishes B and C and leaves A.
        for (Activity activity : new ArrayList<>(mActivities.subList(mActivities.indexOf(target) + 1, mActivities.size()))) {
            activity.finish();
        }
    }

    public synchronized void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.getClass().equals(cls)) activity.finish();
        }
    }

    public synchronized void finishAllActivities() {
        for (Activity activity : new ArrayList<>(mActivities)) activity.finish();
        // Empties the list now rather than waiting for each activity to remove itself.
        mActivities.clear();
    }

    public synchronized void clear() {
        mActivities.clear();
    }

    public void exitApp() {
        finishAllActivities();
    }
}
