/*
 * Carries a single int position, set through its only constructor.
 */
package com.fenvaro.weather.event;

public class Smoot2BottomEvent {
    public int position;

    public Smoot2BottomEvent(int position) {
        this.position = position;
    }
}
