package lib.location.core;

import android.os.Bundle;

/**
 * Result of the platform location path started by KeyValueStore.startNativeLocation.
 */
public interface LocationCallback {
    void onLocationChanged(LocationInfo info);

    void onLocationFailed();

    void onStatusChanged(String provider, int status, Bundle extras);
}
