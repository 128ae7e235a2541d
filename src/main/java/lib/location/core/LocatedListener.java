package lib.location.core;

/**
 * Result of the Google Play services path of LocationTool. A success may carry a null
 * location, which the receiver treats like a failure of that path.
 */
public interface LocatedListener {
    void onLocatedSuccess(LocationInfo info);

    void onLocatedFailed();
}
