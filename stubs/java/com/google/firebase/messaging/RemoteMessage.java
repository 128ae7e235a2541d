// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): a received
// message as the app's messaging service reads it: its raw bundle, its notification part (built on
// demand by the reader) and its data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public final class RemoteMessage {

    public final Bundle bundle;
    public Notification notification;
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The shown part of a notification message. */
    public static final class Notification {
        /** Title. */
        public final String a;
        /** Body. */
        public final String b;

        public Notification(NotificationParams params) {
            a = params.getString("title");
            b = params.getString("body");
        }
    }
}
