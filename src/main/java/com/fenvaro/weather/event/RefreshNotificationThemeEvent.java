/*
 * Carries no data; the class type alone identifies this event.
 */
package com.fenvaro.weather.event;

public class RefreshNotificationThemeEvent {
}
