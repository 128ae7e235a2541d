/*
 * Carries no data; NetworkStateReceiver posts it when any network reports connected.
 */
package com.fenvaro.weather.event;

public class NetworkStateChangeEvent {
}
