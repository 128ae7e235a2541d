package weather.common.location;

/**
 * Callbacks of LocationUtils, on the thread that started the request.
 */
public interface OnLocationListener {
    void onLocateStart();

    void onLocateSuccess(LocationResult result);

    void onLocateFailed();

    default void onLocationLog(String locationLog) {
    }

    default void onPermissionRefused() {
    }
}
