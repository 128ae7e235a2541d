package weather.common.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenvaro.weather.R;

import app.util.KeyValueStore;
import lib.location.core.LocationCallback;
import lib.location.core.LocationInfo;
import lib.location.core.LocationTool;

/**
 * Locates the device for one screen: asks for the location permission when needed, takes one
 * fix from the platform location service and reports it to the listener, or reports a failure
 * when the permission is refused, the service is off or no fix comes within the time limit.
 */
public class LocationUtils {
    public static final int REQUEST_LOCATION_PERMISSION = 1001;
    private static final long TIMEOUT = 15500L;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Activity mActivity;
    private final OnLocationListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationListener mNativeListener;
    private boolean isLocating;
    private boolean isAskingSetting;

    private final Runnable mTimeout = this::onTimeout;

    public LocationUtils(Activity activity, OnLocationListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public boolean hasPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocating() {
        return isLocating;
    }

    /** Locates, asking for the permission first when it is not granted. */
    public void startLocation() {
        startLocation(false);
    }

    /** isGranted: the caller knows the permission is granted, so it is not checked again. */
    public void startLocation(boolean isGranted) {
        if (isGranted || hasPermission()) {
            locate();
        } else {
            ActivityCompat.requestPermissions(mActivity, PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        }
    }

    /** Locates only when the permission is already granted; never asks for it. */
    public void startLocationQuietly() {
        if (hasPermission()) {
            locate();
        } else {
            // Reported after the caller's onCreate, whose later steps the failure handlers use.
            mHandler.post(mListener::onLocateFailed);
        }
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mTimeout);
        if (mNativeListener != null) {
            LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(mNativeListener);
            mNativeListener = null;
        }
        isLocating = false;
    }

    public void destroy() {
        stopLocation();
    }

    /** Tries again on return from the app settings that a refused permission sent the user to. */
    public void onStart() {
        if (isAskingSetting) {
            isAskingSetting = false;
            if (hasPermission()) {
                locate();
            }
        }
    }

    /** A refusal offers the app settings, where the permission can still be granted. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onPermissionResult(requestCode, true);
    }

    public void onRequestPermissionsResultWithoutDialog(int requestCode, String[] permissions, int[] grantResults) {
        onPermissionResult(requestCode, false);
    }

    private void onPermissionResult(int requestCode, boolean showDialog) {
        if (requestCode != REQUEST_LOCATION_PERMISSION) {
            return;
        }
        if (hasPermission()) {
            locate();
            return;
        }
        mListener.onPermissionRefused();
        mListener.onLocateFailed();
        if (showDialog && !mActivity.isFinishing()) {
            new AlertDialog.Builder(mActivity)
                    .setMessage(R.string.co_open_location_permission)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        isAskingSetting = true;
                        LocationTool.openAppSettings(mActivity);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    private void onTimeout() {
        stopLocation();
        mListener.onLocationLog("timeout");
        mListener.onLocateFailed();
    }

    private void locate() {
        stopLocation();
        if (!LocationTool.isLocationEnabled(mActivity)) {
            mListener.onLocationLog("location service off");
            mHandler.post(mListener::onLocateFailed);
            return;
        }
        isLocating = true;
        mListener.onLocateStart();
        mHandler.postDelayed(mTimeout, TIMEOUT);
        LocationListener listener = KeyValueStore.startNativeLocation(mActivity, LocationTool.INTERVAL, LocationTool.FASTEST_INTERVAL, new LocationCallback() {
            @Override
            public void onLocationChanged(LocationInfo info) {
                mHandler.removeCallbacks(mTimeout);
                mNativeListener = null;
                isLocating = false;
                mListener.onLocateSuccess(new LocationResult(info.location, info.address,
                        info.locality != null ? info.locality : info.subLocality));
            }

            @Override
            public void onLocationFailed() {
                stopLocation();
                mListener.onLocateFailed();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                mListener.onLocationLog(provider + " status " + status);
            }
        });
        // A fix known already was delivered before the call returned.
        if (isLocating) {
            mNativeListener = listener;
        }
    }
}
