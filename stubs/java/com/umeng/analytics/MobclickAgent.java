// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): the app's page, event and error
// reports are accepted and dropped; nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
