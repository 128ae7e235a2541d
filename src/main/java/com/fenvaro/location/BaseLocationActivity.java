/*
 * Base activity that gets the device location for subclasses. It asks for permission and location
 * services first, then tries Google Play services and falls back to a native path through
 * KeyValueStore. onCreate calls requestLocationPermission, which either requests permissions or
 * goes to requestDeviceLocation. That method starts googleLocation on a new thread or starts the
 * native path, optionally shows a locating dialog and arms mLocationTimer. Results arrive through
 * the LocatedListener and LocationCallback methods, which set isLocationSuccess and forward to the
 * abstract onLocationBack, or move from the Google stage to native and finally to onLocationFail.
 * The timer, the dialog listeners and the callbacks all read isLocationSuccess and
 * startedNativeLocation to decide which stage failed, and delayed work is posted to the static
 * mHandler tagged with the activity so onDestroy can drop it.
 */
package com.fenvaro.location;

import androidx.appcompat.app.AlertDialog;
import app.util.KeyValueStore;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import lib.location.core.LastLocationListener;
import lib.location.core.LocatedListener;
import lib.location.core.LocationCallback;
import lib.location.core.LocationInfo;
import lib.location.core.LocationRequestListener;
import lib.location.core.LocationTool;
import lib.location.core.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

/**
 * Subclasses supply isExistCities and the three onLocation hooks that receive the start, the
 * result and the failure. When isExistCities is true, requestDeviceLocation skips the location
 * service warning and, unless asked, the locating dialog.
 */
public abstract class BaseLocationActivity extends AppCompatActivity implements LocatedListener, LocationCallback {
    /**
     * Tag for the log messages.
     */
    public static final String TAG = BaseLocationActivity.class.getSimpleName();
    /**
     * Keys for storing activity state.
     */
    public static final String KEY_LOCATION = "location";
    /**
     * Request code used for the location permission request.
     */
    public static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * Passed to showWarningDialog as the type so its OK button knows to re-request the permission
     * rather than open location settings.
     */
    public final int mWarningPermissionType = 1;
    /**
     * Passed to showWarningDialog as the type so its OK button opens the system location settings.
     */
    public final int mWarningLocationServiceType = 2;
    /**
     * The geographical location where the device is currently located. That is, the last-known
     * location retrieved by the Fused Location Provider.
     */
    public Location mLastKnownLocation;

    /**
     * Provides access to the Fused Location Provider API.
     */
    public FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * Whether or not the location permission has been granted.
     */
    public boolean mLocationPermissionGranted;
    /**
     * Rebuilt by every googleLocation call; cancelLocation reads its client and callback to stop
     * updates, and mRunnable creates one if this is still null.
     */
    public LocationTool mLocationTool;
    /**
     * Built once by showLocatingDialog and then reused, so its dismiss and cancel listeners are
     * attached only on first creation.
     */
    public AlertDialog mLocatingDialog;
    /**
     * Replaced by a new dialog on every showWarningDialog call.
     */
    public AlertDialog mWarningTipsDialog;
    public View mWarningTipsView;

    /**
     * Set to 1 once the user declined the permission warning dialog.
     */
    public int mLocationPermissionAgainAsk;
    /**
     * Both flags are set just before sending the user to a settings screen; onStart consumes them
     * to rerun requestLocationPermission when the user comes back.
     */
    public boolean mLocationServiceToAskSetting;
    public boolean mLocationPermissionToAskSetting;

    /**
     * Set by either success callback; once true, neither the timer nor the dialog handlers report
     * a failure.
     */
    public boolean isLocationSuccess = false;
    /**
     * Marks that the Google stage has handed over to native location: with neither flag set a
     * timeout starts native location, with only this one set it reports onLocationFail.
     */
    public boolean startedNativeLocation = false;
    /**
     * Forces requestDeviceLocation to show the locating dialog even when cities exist; it resets
     * this to false after use.
     */
    public boolean showLocatingDialog = false;
    /**
     * Set by the cancel listener so the dismiss listener, which Android also fires after a cancel,
     * returns early instead of repeating the failure handling.
     */
    private boolean mLocatingCancelled = false;

    /**
     * Static, so shared by all instances; each delayed post uses the activity as token so
     * onDestroy clears only this activity's posts, while mRunnable is removed by reference.
     */
    public static Handler mHandler = new Handler();
    /**
     * Delay before falling back to the last known location.
     */
    public static final long MILLIS_INTERVAL = 1000 * 10 + 500;
    /**
     * Fallback posted by googleLocation: asks the fused client for its last location and hands the
     * result to a LastLocationListener built on the same LocationTool; onLocatedSuccess removes it
     * once a fix arrives.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLocationTool == null) {
                mLocationTool = new LocationTool(BaseLocationActivity.this, mFusedLocationProviderClient, BaseLocationActivity.this);
            }
            Log.d(TAG, "onGoogleLastLocationStart: ");
            LocationTool locationTool = mLocationTool;
            FusedLocationProviderClient client = locationTool.fusedLocationClient;
            if (client != null) {
                client.getLastLocation().addOnCompleteListener(BaseLocationActivity.this, new LastLocationListener(locationTool));
            }
        }
    };
    /**
     * Watchdog for one location stage; it ticks every second but only onFinish acts. Every start()
     * call in this class comes after cancelLocation or closeTimer has cancelled the previous
     * countdown.
     */
    public CountDownTimer mLocationTimer = new CountDownTimer(MILLIS_INTERVAL + 5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Stops updates and this countdown first. If the Google stage timed out without
            // success, onLocatedFailed moves on to native location and restarts the timer; if
            // native location also timed out, onLocationFail is reported.
            cancelLocation();
            dismissLocatingDialog();
            if (!isLocationSuccess && !startedNativeLocation) {
                onLocatedFailed();
            } else if (!isLocationSuccess) {
                onLocationFail();
            }
        }
    };

    /**
     * Called when the activity is being created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the application context on KeyValueStore before requestLocationPermission reads the
        // default preferences through it.
        KeyValueStore.context = getApplication();

        // Retrieve location from saved instance state.
        if (savedInstanceState != null) {
            mLastKnownLocation = savedInstanceState.getParcelable(KEY_LOCATION);
        }
        // Construct a FusedLocationProviderClient.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Starts the flow on every creation; it returns early when the stored
        // setting_location_permission flag is true and cities exist.
        requestLocationPermission();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates and the timer, then drops the fallback runnable and every delayed dialog
        // runnable posted with this activity as token, so none of them runs after destruction.
        cancelLocation();
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacksAndMessages(this);
    }

    /**
     * Return the current state of the permissions needed.
     */
    public boolean isLocationPermissionGranted() {
        return mLocationPermissionGranted;
    }

    /**
     * Handles the result of the request for location permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Resetting first makes any other request code or an empty result count as denied. Only
        // grantResults[0] is checked, which is fine location because requestLocationPermission
        // lists it first.
        mLocationPermissionGranted = false;
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        }

        // The first denial shows the permission warning. After the user presses that warning's
        // cancel button, mLocationPermissionAgainAsk is 1 and further denials stay silent until
        // requestLocation resets it.
        if (!mLocationPermissionGranted && mLocationPermissionAgainAsk == 0) {
            showWarningDialog(getString(R.string.co_open_location_permission), mWarningPermissionType);
        } else if (!mLocationPermissionGranted && mLocationPermissionAgainAsk == 1) {
            // Nothing to do
        } else {
            // Clears the stored ignore flag that the warning's cancel button sets.
            KeyValueStore.setIgnoreLocationPermission(false);
            requestDeviceLocation();
        }
    }

    /**
     * Cancels location.
     */
    public void cancelLocation() {
        // Sets cancelled and removes updates only when the tool, client and callback all exist;
        // the timer is cancelled in every case.
        if (mLocationTool != null) {
            FusedLocationProviderClient client = mLocationTool.fusedLocationClient;
            if (client != null) {
                com.google.android.gms.location.LocationCallback callback = mLocationTool.locationCallback;
                if (callback != null) {
                    mLocationTool.cancelled = true;
                    client.removeLocationUpdates(callback);
                }
            }
        }
        closeTimer();
    }

    private void closeTimer() {
        if (mLocationTimer != null) {
            mLocationTimer.cancel();
        }
    }

    /**
     * Starts location updates through Google Play services and schedules the last-location fallback.
     */
    private void googleLocation() {
        // Runs on the worker thread started by requestDeviceLocation or requestLocation. Each
        // attempt gets a fresh LocationTool marked not cancelled, and its settings check continues
        // through LocationRequestListener. The fallback and the watchdog start alongside it,
        // firing at 10.5 s and 15.5 s.
        if (mFusedLocationProviderClient != null) {
            Log.d(TAG, "onGoogleLocationStart: ");
            mLocationTool = new LocationTool(this, mFusedLocationProviderClient, this);
            LocationTool locationTool = mLocationTool;
            locationTool.cancelled = false;
            locationTool.settingsClient.checkLocationSettings(locationTool.locationSettingsRequest).addOnCompleteListener(new LocationRequestListener(locationTool));
            mHandler.postDelayed(mRunnable, MILLIS_INTERVAL);
            mLocationTimer.start();
        }
    }


    private void showLocatingDialog() {
        // Listeners are attached only here, on first creation; later calls reuse the same dialog.
        if (mLocatingDialog == null) {
            View localView = LayoutInflater.from(this).inflate(R.layout.layout_locating, null, false);
            AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Tips_Dialog);
            alert.setView(localView);
            alert.setCancelable(true);
            mLocatingDialog = alert.create();

            Window window = mLocatingDialog.getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }

            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams locatingParams = window.getAttributes();
            // The width is 85 % of the display width, e.g. (int) (1080 * 0.85) = 918 px on a 1080
            // px wide screen.
            locatingParams.width = (int) (display.getWidth() * 0.85);
            window.setAttributes(locatingParams);

            // Handles dismissals that are not a cancel, including dismissLocatingDialog after a
            // success. Location is stopped, and one second later the same stage rule as the timer
            // runs, so after a success nothing is reported.
            mLocatingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // A back press was already handled by the cancel listener.
                    if (mLocatingCancelled) {
                        mLocatingCancelled = false;
                        return;
                    }
                    cancelLocation();
                    // Posted with the activity as token so onDestroy's removeCallbacksAndMessages
                    // drops it.
                    mHandler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            if (!isLocationSuccess && !startedNativeLocation) {
                                onLocatedFailed();
                            } else if (!isLocationSuccess) {
                                onLocationFail();
                                closeTimer();
                            }
                        }
                    }, BaseLocationActivity.this, SystemClock.uptimeMillis() + 1000);
                }
            });
            // A back press cancels the dialog, since touch-outside cancel is off. The flag makes
            // the following dismiss callback return early, and the same stop and one-second stage
            // check then runs here.
            mLocatingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mLocatingCancelled = true;
                    cancelLocation();
                    mHandler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            if (!isLocationSuccess && !startedNativeLocation) {
                                onLocatedFailed();
                            } else if (!isLocationSuccess) {
                                onLocationFail();
                                closeTimer();
                            }
                        }
                    }, BaseLocationActivity.this, SystemClock.uptimeMillis() + 1000);
                }
            });
        }

        try {
            // If the dialog was already showing, this dismiss also fires the dismiss listener
            // above; show() is then called only on a hidden dialog.
            mLocatingDialog.dismiss();
            if (!mLocatingDialog.isShowing()) {
                mLocatingDialog.show();
                mLocatingDialog.setCanceledOnTouchOutside(false);
                mLocatingDialog.setCancelable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLocatingDialog() {
        // Dismisses 1.5 s later rather than at once, posted with the activity as token so
        // onDestroy removes it; the dismiss listener then runs as usual.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mLocatingDialog != null && mLocatingDialog.isShowing()) {
                        mLocatingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, this, SystemClock.uptimeMillis() + 1500);
    }

    /**
     * Immediate variant; if the dialog is showing, its dismiss listener still runs and stops
     * location.
     */
    public void dismissLocatingDialogNow() {
        try {
            if (mLocatingDialog != null) {
                mLocatingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog from layout_location_warning on each call, and type decides what OK
     * does. Cancel records the refusal in both mLocationPermissionAgainAsk and KeyValueStore and
     * reports onLocationFail.
     */
    private void showWarningDialog(String msg, final int type) {
        mWarningTipsView = LayoutInflater.from(BaseLocationActivity.this).inflate(R.layout.layout_location_warning, null, false);
        TextView textView = mWarningTipsView.findViewById(R.id.tv_content);
        textView.setText(msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseLocationActivity.this, R.style.Tips_Dialog);
        builder.setView(mWarningTipsView);
        builder.setCancelable(true);
        mWarningTipsDialog = builder.create();

        View btnCancel = mWarningTipsView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWarningTipsDialog.dismiss();
                mLocationPermissionAgainAsk = 1;
                KeyValueStore.setIgnoreLocationPermission(true);
                onLocationFail();
            }
        });

        View btnOK = mWarningTipsView.findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWarningTipsDialog.dismiss();
                // For the permission warning: if the system will still show the request prompt,
                // ask again. Otherwise a new request would be refused without a prompt, so the app
                // settings screen opens and onStart retries on return.
                if (type == mWarningPermissionType) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(BaseLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        KeyValueStore.setIgnoreLocationPermission(false);
                        requestLocationPermission();
                    } else {
                        mLocationPermissionToAskSetting = true;
                        LocationTool.openAppSettings(BaseLocationActivity.this);
                    }
                } else if (type == mWarningLocationServiceType) {
                    // For the service warning, the system location source settings open only while
                    // location is still off; if it was switched on meanwhile, the dialog just
                    // closes.
                    if (!LocationTool.isLocationEnabled(BaseLocationActivity.this)) {
                        mLocationServiceToAskSetting = true;
                        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseLocationActivity.this.startActivity(intent);
                    }
                }
            }
        });
        mWarningTipsDialog.show();
        // Set after show, so the dialog closes only through its two buttons, not by back press or
        // outside touch.
        mWarningTipsDialog.setCanceledOnTouchOutside(false);
        mWarningTipsDialog.setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returning from a settings screen opened by the warning dialog retries the whole flow
        // once, then clears both flags.
        if (mLocationPermissionToAskSetting || mLocationServiceToAskSetting) {
            KeyValueStore.setIgnoreLocationPermission(false);
            requestLocationPermission();
            mLocationServiceToAskSetting = false;
            mLocationPermissionToAskSetting = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause, including leaving for a settings screen, stops updates and the timer;
        // delayed handler posts are not removed here.
        cancelLocation();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onLocatedFailed() {
        // Moves from the Google stage to native location: marks the stage, restarts the 15.5 s
        // timer, and a later timeout then reports onLocationFail.
        cancelLocation();
        startedNativeLocation = true;
        mLocationTimer.start();
        KeyValueStore.startNativeLocation(this, 1800000L, 5000L, this);
    }

    @Override
    public void onLocationFailed() {
        // Final failure path: stop, dismiss the dialog after its delay and report onLocationFail.
        cancelLocation();
        dismissLocatingDialog();
        onLocationFail();
    }

    @Override
    public void onLocatedSuccess(final LocationInfo info) {
        try {
            cancelLocation();
            // A completed request without a fix counts as a Google failure and moves to native
            // location, the same as onLocatedFailed.
            if (info == null || info.location == null) {
                mLocationTimer.start();
                Log.d(TAG, "onGoogleLocatedFailed To Start NativeLocation: ");
                startedNativeLocation = true;
                KeyValueStore.startNativeLocation(this, 1800000L, 5000L, this);
                return;
            }

            // Success is marked before geocoding, so no timeout or dialog handler reports failure
            // from here on; the pending last-location fallback is removed.
            isLocationSuccess = true;
            Log.d(TAG, "onGoogleLocatedSuccess: ");
            mHandler.removeCallbacks(mRunnable);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mLastKnownLocation = info.location;
                        // Reverse geocoding runs on the UI thread through LocationTool.getAddress;
                        // the catch below keeps any exception from reaching the caller.
                        Address address = LocationTool.getAddress(BaseLocationActivity.this, mLastKnownLocation);
                        if (address != null) {
                            LocationInfo locationInfo = new LocationInfo(mLastKnownLocation);
                            locationInfo.address = address;

                            locationInfo.countryName = address.getCountryName();

                            String adminArea = address.getAdminArea();

                            locationInfo.locality = address.getLocality();

                            locationInfo.subLocality = address.getSubLocality();

                            ArrayList<String> addressLineArrayList = new ArrayList<>();
                            // getMaxAddressLineIndex is -1 when the address has no lines, so the
                            // loop then adds nothing.
                            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                                String addressItem = address.getAddressLine(i);
                                addressLineArrayList.add(addressItem);
                            }

                            String fullAddressLines = TextUtils.join(System.getProperty("line.separator"), addressLineArrayList);

                            Log.d("BaseLocationActivity", "onLocationGoogleBack1: " + locationInfo.locality);
                            // The new LocationInfo carries the address plus its country, locality
                            // and sub-locality.
                            onLocationBack(locationInfo);
                            dismissLocatingDialog();
                        } else {
                            // Without an address, native location starts under a fresh timer;
                            // isLocationSuccess is already true, so that timer's end reports
                            // nothing.
                            Log.d("BaseLocationActivity", "onLocationGoogleBack2: " + mLastKnownLocation.getLatitude() + "_" + mLastKnownLocation.getLongitude());
                            closeTimer();
                            mLocationTimer.start();
                            startedNativeLocation = true;
                            KeyValueStore.startNativeLocation(BaseLocationActivity.this, 1800000L, 5000L, BaseLocationActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(final LocationInfo info) {
        // Callback from the native path: stops everything and, on the UI thread, marks success,
        // dismisses the dialog after its delay and delivers the info unchanged.
        Log.d(TAG, "onLocationChanged: " + info.locality);
        cancelLocation();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLocationSuccess = true;
                dismissLocatingDialog();
                onLocationBack(info);
            }
        });
    }

    public void requestLocationPermission() {
        // Does nothing when the stored setting_location_permission preference is true and the
        // subclass already has cities.
        if (PreferenceManager.getDefaultSharedPreferences(KeyValueStore.context).getBoolean("setting_location_permission", false) && isExistCities()) {
            return;
        }
        // Locate right away when both permissions are granted, otherwise ask for them.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            requestDeviceLocation();
        } else {
            // Asks for both; the answer arrives in onRequestPermissionsResult with this request
            // code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    public void requestDeviceLocation() {
        // Clears any running attempt first, which also cancels the timer so the later start()
        // begins a fresh countdown.
        cancelLocation();
        try {
            if (mLocationPermissionGranted) {
                // With location services off, the service warning appears only when no cities
                // exist; either way the method stops here.
                if (!LocationTool.isLocationEnabled(this)) {
                    if (!isExistCities()) {
                        showWarningDialog(getString(R.string.co_open_location_service), mWarningLocationServiceType);
                    }
                    return;
                }

                onLocationStart();

                if (!isExistCities() || showLocatingDialog) {
                    showLocatingDialog();
                }

                // Resets the one-shot dialog request and both stage flags before a new attempt.
                showLocatingDialog = false;
                isLocationSuccess = false;
                startedNativeLocation = false;

                // A result of 0 is ConnectionResult.SUCCESS, and only then is the Google stage
                // tried. Otherwise native location starts at once, so a timeout goes straight to
                // onLocationFail.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            googleLocation();
                        }
                    }).start();
                } else {
                    startedNativeLocation = true;
                    KeyValueStore.startNativeLocation(this, 1800000L, 5000L, this);
                    mLocationTimer.start();
                }
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Public entry for subclasses. Unlike requestDeviceLocation, it shows the service warning
     * whenever location is off. Without permission it resets the refusal state so the warning
     * dialog can appear again.
     */
    public void requestLocation(boolean showLocatingDialog) {
        this.showLocatingDialog = showLocatingDialog;
        cancelLocation();
        try {
            if (mLocationPermissionGranted) {
                if (!LocationTool.isLocationEnabled(this)) {
                    showWarningDialog(getString(R.string.co_open_location_service), mWarningLocationServiceType);
                    return;
                }
                if (showLocatingDialog) {
                    showLocatingDialog();
                }
                isLocationSuccess = false;
                startedNativeLocation = false;
                // Here onLocationStart runs after the dialog is shown; requestDeviceLocation calls
                // it before.
                onLocationStart();
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            googleLocation();
                        }
                    }).start();
                } else {
                    startedNativeLocation = true;
                    KeyValueStore.startNativeLocation(this, 1800000L, 5000L, this);
                    mLocationTimer.start();
                }
            } else {
                KeyValueStore.setIgnoreLocationPermission(false);
                mLocationPermissionAgainAsk = 0;
                requestLocationPermission();
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * When true, the base class skips the service warning and the default locating dialog, and
     * skips the initial request if the stored preference is also set.
     */
    public abstract boolean isExistCities();

    /**
     * Receives each successful result, always on the UI thread, since both callers go through
     * runOnUiThread.
     */
    public abstract void onLocationBack(LocationInfo info);

    /**
     * Called on timeouts and failures, and when the user cancels the warning dialog.
     */
    public abstract void onLocationFail();

    /**
     * Called at the start of each attempt that passes the permission and service checks.
     */
    public abstract void onLocationStart();

}
