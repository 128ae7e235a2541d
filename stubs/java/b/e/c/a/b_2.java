/*
 * Stand-in for a process utility of the in-house SDK (obfuscated name kept, the library cannot be
 * had): b() gives the name of the current process.
 */
package b.e.c.a;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class b_2 {

    public static String b(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
