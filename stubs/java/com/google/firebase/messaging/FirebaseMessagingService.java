// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessagingService): a
// service with the hooks the app's messaging service overrides. No messaging connection exists, so
// no message ever arrives and nothing is registered or reported.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** Called for each message received; none is in this build. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Hooks the app's service overrides under these names (their published names are not known). */
    public void d() {
    }

    public void f() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
