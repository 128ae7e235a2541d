package weather.common.location;

import android.location.Address;
import android.location.Location;

/**
 * A located position: the fix, its address and the city name, the last two null when no
 * address was found for the fix.
 */
public class LocationResult {
    private final Location mLocation;
    private final Address mAddress;
    private final String mCityName;

    public LocationResult(Location location, Address address, String cityName) {
        mLocation = location;
        mAddress = address;
        mCityName = cityName;
    }

    public Location getLocation() {
        return mLocation;
    }

    public Address getAddress() {
        return mAddress;
    }

    public String getCityName() {
        return mCityName;
    }
}
