/*
 * Stand-in for a helper of the in-house promotion SDK that the obfuscator moved into a Play
 * services package (obfuscated name kept, the library cannot be had): b() tells whether the
 * Play Store, where a promoted app would be installed from, is on the device; b(context, key,
 * value) keeps a setting of the SDK (the splash's "is_only_show_first_time").
 */
package b.g.b.a.h.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public class gf {

    public static boolean b(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void b(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
