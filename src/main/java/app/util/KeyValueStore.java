package app.util;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import lib.location.core.LocationCallback;
import lib.location.core.LocationInfo;
import lib.location.core.LocationTool;

/**
 * The location library's settings store and its platform location path.
 */
public class KeyValueStore {
    /** The application context; set by the location screens before the first use. */
    public static Context context;

    /** Whether the user chose not to be asked for the location permission again. */
    public static void setIgnoreLocationPermission(boolean ignore) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("setting_location_permission", ignore).apply();
    }

    /**
     * Gets one fix from the platform LocationManager and hands it, with its address when one is
     * found, to the callback. A last known fix younger than interval is taken at once; otherwise
     * updates are requested from every enabled provider (at most every fastest ms) and removed
     * after the first fix. Without an enabled provider or without the permission the callback
     * gets onLocationFailed. Returns the listener that waits for the fix, or null.
     */
    public static LocationListener startNativeLocation(final Activity activity, long interval, long fastest,
                                                       final LocationCallback callback) {
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (manager != null) {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                    providers.add(provider);
                }
            }
        }
        if (providers.isEmpty()) {
            callback.onLocationFailed();
            return null;
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                LocationInfo info = new LocationInfo(location);
                Address address = LocationTool.getAddress(activity, location);
                if (address != null) {
                    info.address = address;
                    info.country = address.getCountryName();
                    info.countryName = address.getCountryName();
                    info.locality = address.getLocality();
                    info.subLocality = address.getSubLocality();
                }
                callback.onLocationChanged(info);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                callback.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && System.currentTimeMillis() - last.getTime() < interval) {
                    listener.onLocationChanged(last);
                    return listener;
                }
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, fastest, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            manager.removeUpdates(listener);
            callback.onLocationFailed();
            return null;
        }
        return listener;
    }
}
