// Stand-in for Fabric (io.fabric.sdk.android.Fabric): the kits handed to with() are accepted and
// started nowhere; no crash or usage report is collected or sent.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
