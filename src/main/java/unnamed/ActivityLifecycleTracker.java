/*
 * Dispatches activity lifecycle callbacks to one of three behaviours, chosen by the kind passed at
 * construction. Kind 0 keeps a count of live activities in gc.f and launches a coroutine whenever
 * that count rises from zero. Kind 1 counts resume, pause, start and stop in static fields, and
 * logs the foreground and visibility state after each pause and each stop. Any other kind keeps
 * its count in nc1.a and launches two coroutines when that count rises from zero. All counters are
 * static, so every instance shares them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * These four counters only ever grow; the logged states come from comparing resumed with
     * paused and started with stopped.
     */
    public static int resumedCount;
    public static int pausedCount;
    public static int startedCount;
    public static int stoppedCount;
    /**
     * Read on every callback to pick the branch; kind 1 has its own cases, 0 has some, and every
     * other value falls to default.
     */
    public final int kind;

    public ActivityLifecycleTracker(int kind)
    {
        this.kind = kind;
    }

    private static void trackCreated(Activity activity)
    {
        activity.getClass();
        // The check reads the count before the increment below, so the launch happens only when no
        // created activity is outstanding: 0 launches and becomes 1, a second creation sees 1 and
        // skips, and after both are destroyed the next creation launches again.
        if (gc.f == 0) {
            gc instance = gc.a;
            sd0 scope = (sd0) gc.d.getValue();
            fl0 dispatcher = cr0.a;
            MapsCommon.launchCoroutineWithContext(scope, sk0.s, new fc(null), 2);
        }

        int count = gc.f;
        gc.f = count + 1;
    }

    private final void onActivityCreatedStub(Activity activity, Bundle bundle) {}

    private static void trackDestroyed(Activity activity)
    {
        // getClass() here only forces a NullPointerException for a null activity; the count is
        // decremented with no lower bound.
        activity.getClass();
        int count = gc.f;
        gc.f = count - 1;
    }

    private final void onActivityDestroyedStub(Activity activity) {}

    private static void countPaused()
    {
        int count = pausedCount;
        pausedCount = count + 1;
        // Evaluated after the increment: with one resume and then one pause, 1 > 1 is false; if a
        // second activity had resumed before the first paused, 2 > 1 gives true.
        String message = (resumedCount > pausedCount) ?
                "application is in foreground: true" :
                "application is in foreground: false";
        Log.w("test", message);
    }

    private static void countResumed()
    {
        int count = resumedCount;
        resumedCount = count + 1;
    }

    private final void onActivitySavedStub(Activity activity, Bundle bundle) {}

    private static void countStarted()
    {
        int count = startedCount;
        startedCount = count + 1;
    }

    private static void countStopped()
    {
        int count = stoppedCount;
        stoppedCount = count + 1;
        // Same comparison on start and stop: two starts and one stop log true, and equal counts
        // log false.
        String message = (startedCount > stoppedCount) ?
                "application is visible: true" :
                "application is visible: false";
        Log.w("test", message);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Kind 1 ignores creation and destruction; its counters are driven only by start, resume,
        // pause and stop.
        switch (this.kind) {
            case 0 -> trackCreated(activity);
            case 1 -> {
            }
            default -> {
                activity.getClass();
                // Same zero-then-increment pattern as trackCreated, but on nc1.a; both tasks are
                // built with the application context taken from the activity, not with the
                // activity itself.
                if (nc1.a == 0) {
                    Log.d("CollectOpenInit", "onActivityCreated: ");
                    Context appContext = activity.getApplicationContext();
                    appContext.getClass();
                    fl0 dispatcher = cr0.a;
                    sk0 context = sk0.s;
                    b70 firstTask = new b70(appContext, null);
                    yc1 scope = yc1.r;
                    MapsCommon.launchCoroutineWithContext(scope, context, firstTask, 2);
                    Context secondContext = activity.getApplicationContext();
                    secondContext.getClass();
                    MapsCommon.launchCoroutineWithContext(scope, context, new a70(secondContext, null), 2);
                }

                int count = nc1.a;
                nc1.a = count + 1;
            }
        }

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0 -> trackDestroyed(activity);
            case 1 -> {
            }
            default -> {
                activity.getClass();
                int count = nc1.a;
                nc1.a = count - 1;
            }
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0 -> activity.getClass();
            case 1 -> countPaused();
            default -> activity.getClass();
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0 -> activity.getClass();
            case 1 -> countResumed();
            default -> activity.getClass();
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Kind 1 does nothing here; every other kind only null-checks activity and bundle.
        switch (this.kind) {
            case 1 -> {
            }
            default -> {
                activity.getClass();
                bundle.getClass();
            }
        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0 -> activity.getClass();
            case 1 -> countStarted();
            default -> activity.getClass();
        }

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0 -> activity.getClass();
            case 1 -> countStopped();
            default -> activity.getClass();
        }

    }
}
