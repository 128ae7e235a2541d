package lib.location.core;

import android.os.Looper;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when the location settings check of a LocationTool is done: requests updates from the
 * fused client when the settings allow it, and reports a failure otherwise.
 */
public class LocationRequestListener implements OnCompleteListener<LocationSettingsResponse> {
    private final LocationTool mTool;

    public LocationRequestListener(LocationTool tool) {
        mTool = tool;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        if (mTool.cancelled) {
            return;
        }
        if (!task.isSuccessful()) {
            mTool.listener.onLocatedFailed();
            return;
        }
        try {
            mTool.fusedLocationClient
                    .requestLocationUpdates(mTool.locationRequest, mTool.locationCallback, Looper.getMainLooper())
                    .addOnFailureListener(e -> mTool.listener.onLocatedFailed());
        } catch (SecurityException e) {
            mTool.listener.onLocatedFailed();
        }
    }
}
