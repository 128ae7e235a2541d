/*
 * Wraps one Intent reference for delivery to whoever receives the event.
 */
package com.fenvaro.weather.event;

import android.content.Intent;

public class ShowPushContentEvent {
    public Intent intent;
    public ShowPushContentEvent(Intent intent) {
        this.intent = intent;
    }
}
