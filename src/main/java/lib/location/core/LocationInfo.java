package lib.location.core;

import android.location.Address;
import android.location.Location;

/**
 * One position fix: the Location, and the Address and names found for it. The names stay null
 * when no address could be found; the coordinates are then the whole result.
 */
public class LocationInfo {
    public Location location;
    public Address address;
    public String country;
    public String countryName;
    public String locality;
    public String subLocality;

    public LocationInfo(Location location) {
        this.location = location;
    }
}
