/*
 * Handles clicks on a map search screen, with the branch chosen by the action index. Action 0
 * calls confirmSelectedLocation when a location is selected. Any other value calls
 * moveToCurrentLocation when a current location is known. Both paths ignore clicks that
 * ClickThrottle.isFastClick reports as too rapid.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;

public final class MapSearchClickListener
        implements View.OnClickListener {
    public final int action;
    public final MapSearchActivityBase activityBase;

    public MapSearchClickListener(MapSearchActivityBase activityBase1, int i) {

        this.action = i;
        this.activityBase = activityBase1;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The throttle check runs first, so a rapid repeat click is dropped even when a
                // location is selected.
                if (!ClickThrottle.isFastClick()) {
                    LocationHolder direction = activityBase.selectedLocation;
                    // Nothing happens when no location has been selected yet.
                    if (direction != null) {
                        double radius = ((LatLng) direction.latLng).latitude;

                        activityBase.confirmSelectedLocation();
                    }
                }
                return;
            default:
                if (!ClickThrottle.isFastClick() && activityBase.currentLocation != null) {
                    activityBase.moveToCurrentLocation();
                }
        }
    }
}
