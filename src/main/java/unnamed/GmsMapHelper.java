package unnamed;

import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;

/**
 * Helper of one {@link _GmsMapView}, made with the view it serves.
 */
public final class GmsMapHelper {
    public final _GmsMapView mapView;

    public GmsMapHelper(_GmsMapView mapView) {
        this.mapView = mapView;
    }
}
