/*
 * Handles incoming Firebase messages by logging the sender and, when the message carries a
 * notification, deciding whether to fill the message's data map from its raw bundle. Below API 33
 * the map is always filled. On API 33 and above it is filled only when POST_NOTIFICATIONS is
 * granted and the default channel is switched off or no notification manager is available.
 * filterDataPayload builds the map at most once per message, keeping String values under
 * non-reserved keys.
 */
package com.fenvaro.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import weather.forecast.alerts.widget.R;

public class WeatherFirebaseMessagingService extends FirebaseMessagingService {
    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        StringBuilder builder = new StringBuilder("From: ");
        builder.append(remoteMessage.bundle.getString("from"));
        Log.d("WeatherFirebase", builder.toString());
        // Parses a notification from the bundle when none is attached yet, so the null check below
        // covers both already-parsed and bundle-only notifications.
        if (remoteMessage.notification == null && NotificationParams.isNotification(remoteMessage.bundle)) {
            remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(remoteMessage.bundle));
        }
        RemoteMessage.Notification notification = remoteMessage.notification;
        if (notification != null) {
            if (Build.VERSION.SDK_INT < 33) {
                filterDataPayload(remoteMessage, notification);
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                Context applicationContext = getApplicationContext();
                String channelId = getString(R.string.default_notification_channel_id);
                boolean notificationsBlocked = false;
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
                    if (notificationManager != null) {
                        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
                        // Importance 0 means the user turned the channel off; a missing channel
                        // (null) is not treated as blocked.
                        if (notificationChannel != null && notificationChannel.getImportance() == 0) {
                            notificationsBlocked = true;
                        }
                    } else {
                        // A missing notification manager is treated the same as a blocked channel.
                        notificationsBlocked = true;
                    }
                }
                if (notificationsBlocked) {
                    filterDataPayload(remoteMessage, notification);
                }
            }
        }
    }

    // Lazily builds the message's data map from its bundle, skipping reserved keys.
    public final void filterDataPayload(RemoteMessage remoteMessage, RemoteMessage.Notification notification) {
        TextUtils.isEmpty(notification.a);
        TextUtils.isEmpty(notification.b);
        Map map = remoteMessage.data;
        // An existing map is kept as is, so a second call does not rebuild it.
        if (map == null) {
            BaseBundle baseBundle = remoteMessage.bundle;
            ArrayMap dataMap = new ArrayMap();
            for (String key : baseBundle.keySet()) {
                Object rawValue = baseBundle.get(key);
                // Non-String bundle values such as numbers or nested bundles are dropped.
                if (rawValue instanceof String) {
                    String value = (String) rawValue;
                    // For example, "google.message_id", "gcm.n.title" and "from" are skipped,
                    // while "city" mapped to "Oslo" is copied.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, value);
                    }
                }
            }
            remoteMessage.data = dataMap;
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void d() {
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void f() {
    }
}
