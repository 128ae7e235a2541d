/*
 * Stand-in for the keep-alive ("daemon") library (obfuscated name kept, the library cannot be
 * had): it holds the application and the service to keep running, and a(context) starts that
 * service.
 */
package a.u;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class w {
    public static Application a_4;
    public static Application b_4;
    /** The context the service is started from. */
    public static Context h;
    /** The service to keep running. */
    public static Class<? extends Service> i_2;
    /** Its class name. */
    public static String j;

    public static void a(Context context) {
        if (i_2 == null) {
            return;
        }
        Intent intent = new Intent(context, i_2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
