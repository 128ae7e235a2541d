package lib.location.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.util.List;
import java.util.Locale;

/**
 * One attempt to locate the device through the fused location provider: the request, the
 * settings check that precedes it and the callback that receives the updates. The caller starts
 * it with settingsClient.checkLocationSettings(locationSettingsRequest) and a
 * LocationRequestListener, and stops it with fusedLocationClient.removeLocationUpdates
 * (locationCallback) after setting cancelled.
 */
public class LocationTool {
    /** Update interval and fastest interval, the same as the platform fallback uses. */
    public static final long INTERVAL = 1800000L;
    public static final long FASTEST_INTERVAL = 5000L;

    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public com.google.android.gms.location.LocationCallback locationCallback;
    public LocatedListener listener;
    public boolean cancelled;

    public LocationTool(Activity activity, FusedLocationProviderClient client, LocatedListener listener) {
        this.fusedLocationClient = client;
        this.listener = listener;
        locationRequest = LocationRequest.create()
                .setInterval(INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        settingsClient = LocationServices.getSettingsClient(activity);
        locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (!cancelled && result != null) {
                    LocationTool.this.listener.onLocatedSuccess(new LocationInfo(result.getLastLocation()));
                }
            }
        };
    }

    /** Opens this app's page in the system settings, where the permissions are granted. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Whether the device's location service is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /**
     * The address at the location, or null when there is no geocoder, no address or no
     * location.
     */
    public static Address getAddress(Context context, Location location) {
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
