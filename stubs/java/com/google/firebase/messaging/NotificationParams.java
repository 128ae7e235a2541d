// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.NotificationParams): reads the
// notification keys ("gcm.n.<name>" or "gcm.notification.<name>") of a message bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {

    private static final String SHORT_PREFIX = "gcm.n.";
    private static final String LONG_PREFIX = "gcm.notification.";

    private final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Whether the bundle carries a notification part, that is any notification key. */
    public static boolean isNotification(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (key.startsWith(SHORT_PREFIX) || key.startsWith(LONG_PREFIX)) {
                return true;
            }
        }
        return false;
    }

    /** The value of a notification key, in either spelling, or null. */
    public String getString(String name) {
        String value = bundle.getString(SHORT_PREFIX + name);
        return value != null ? value : bundle.getString(LONG_PREFIX + name);
    }
}
