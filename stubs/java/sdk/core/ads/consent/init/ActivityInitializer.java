// Stand-in for the per-screen setup of the in-house ad SDK, which cannot be had. With no ads and no
// consent form there is nothing to set up.
package sdk.core.ads.consent.init;

import android.app.Activity;

public class ActivityInitializer {

    public static void initialize(Activity activity) {
    }
}
