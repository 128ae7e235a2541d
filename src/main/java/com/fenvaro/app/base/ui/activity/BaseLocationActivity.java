/*
 * Base activity that starts locating when it is created, turns the fix into a stored city and
 * reports each outcome through subclass hooks. onCreate builds a LocationUtils around the private
 * listener. The listener moves success and failure onto the UI thread. On success,
 * updateAddressData saves the name and coordinates to AppPreferences, looks the city up through
 * CityRepository on a background thread, and back on the UI thread adds it to WeatherData and
 * notifies LocationHelper. The public flags only take effect if they are set before the code that
 * reads them runs; isAutoStartLocation, for example, is read once in onCreate.
 */
package com.fenvaro.app.base.ui.activity;

import android.content.DialogInterface;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import data.app.weather.base.repository.CityRepository;
import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import weather.core.base.app.StringIds;
import weather.common.base.app.ui.dialog.LoadingDialogHelper;
import weather.common.base.app.util.AppExecutors;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.common.location.LocationResult;
import weather.common.location.LocationUtils;
import weather.common.location.OnLocationListener;

import java.lang.ref.WeakReference;

import promo.gift.app.core.AppInfoLauncher;

public abstract class BaseLocationActivity extends BaseActivity {

    /**
     * When true, a failed location also shows a short toast before onLocationFailed runs.
     */
    public boolean isHandleToLocation = false;
    /**
     * Read on locate start, and only when no located city is stored yet.
     */
    public boolean isShowLoadingDialog = true;
    public LocationUtils mLocationUtils;
    public boolean isLocationSuccessNow = false;
    public boolean isAutoStartLocation = true;
    /**
     * Chooses which of the LocationUtils permission-result handlers receives the forwarded result.
     */
    public boolean isRefuseWithoutDialog = false;

    /**
     * Success and failure are posted with runOnUiThread, so the hooks, toasts and preference
     * writes that follow run on the main thread.
     */
    private final OnLocationListener mLocationListener = new OnLocationListener() {
        @Override
        public void onLocateFailed() {
            runOnUiThread(this::handleLocationFailure);
        }

        @Override
        public void onLocateSuccess(LocationResult result) {
            runOnUiThread(() -> handleLocationSuccess(result));
        }

        @Override
        public void onLocationLog(String locationLog) {
            Log.d("BaseLocationActivity", "onLocationLog: " + locationLog);
        }
        @Override
        public void onLocateStart() {
            // The locating dialog is shown only for a first-time location with no stored city, so
            // later refreshes locate without blocking the screen.
            if (!AppPreferences.hasLocatedCity() && isShowLoadingDialog) {
                LoadingDialogHelper.show(new WeakReference<>(BaseLocationActivity.this),
                        getString(StringIds.locating));
                // Lets a back press on the dialog report onUpdateWeatherFailed, so the subclass
                // can react when the user abandons the first location.
                LoadingDialogHelper.getDialog().setOnKeyListener((dialog, keyCode, event) -> onLoadingDialogKey(dialog, keyCode, event));
            }
            onLocationStart();
        }

        @Override
        public void onPermissionRefused() {
            onRefusePermission();
        }


        private void handleLocationFailure() {
            if (isHandleToLocation) {
                Toast.makeText(BaseLocationActivity.this, getString(StringIds.location_failed), Toast.LENGTH_SHORT).show();
            }
            onLocationFailed();
        }


        private void handleLocationSuccess(LocationResult result) {
            updateAddressData(result);
            onLocationSuccess();
            // Stopped only after updateAddressData and onLocationSuccess have both run, so the
            // subclass hook sees the request still active.
            mLocationUtils.stopLocation();
        }

        // Reacts only to ACTION_DOWN, so a single back press does not fire twice. The listener is
        // then removed so the failure hook runs at most once per dialog. Returning false leaves
        // the key unconsumed, so the dialog still handles back itself.
        private boolean onLoadingDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                onUpdateWeatherFailed();
                if (LoadingDialogHelper.getDialog() != null) {
                    LoadingDialogHelper.getDialog().setOnKeyListener(null);
                }
            }
            return false;
        }


    };

    /**
     * Synchronized, so overlapping results on this activity are processed one at a time. A null
     * result counts as a failure only when no city was stored before; otherwise the stored city is
     * kept silently.
     */
    private synchronized void updateAddressData(LocationResult result) {
        try {
            if (result == null) {
                if (!AppPreferences.hasLocatedCity()) {
                    onLocationFailed();
                }
                return;
            }
            String previousCity = AppPreferences.getLocatedCityName();
            String cityName = result.getCityName();
            // -1 marks a missing coordinate; the city lookup below is skipped when either value is
            // still -1.
            double latitude = -1;
            double longitude = -1;
            // The Location fix is preferred, and the Address coordinates are used only when no
            // Location was returned.
            Location location = result.getLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                Address address = result.getAddress();
                if (address != null) {
                    latitude = address.getLatitude();
                    longitude = address.getLongitude();
                }
            }

            // Update previous city info
            AppPreferences.setLastLocatedCityName(cityName);

            // Return early when the located city is unchanged
            if (previousCity != null && previousCity.equals(cityName) && AppPreferences.getLocatedCityId() != -1) {
                // This branch needs the same city name and a stored city id other than -1, so a
                // name that matches but was never resolved to an id still goes through the lookup.
                if (!AppPreferences.hasLocatedCity()) {
                    onLocationFailed();
                }
                return;
            }

            LocationHelper.notifyLocating();
            if (latitude != -1 && longitude != -1) {
                AppPreferences.setLocatedLatLng(latitude, longitude);
                //get city entity
                double finalLatitude = latitude;
                double finalLongitude = longitude;
                // The repository query runs off the main thread, and its outcome is posted back
                // with runOnUiThread because it touches UI and shared data.
                AppExecutors.getInstance().backgroundThread().execute(() -> {
                    try {
                        CityRepository.init();
                        // Get city data
                        CityEntity cityEntity = CityRepository.queryCity(cityName, finalLatitude, finalLongitude);
                        // Update address info
                        runOnUiThread(() -> {
                            // With no entity and no network, the user gets a toast and a failure.
                            // With a network, failure is reported only if there are no cities at
                            // all or no located city, so an existing saved list hides a failed
                            // lookup.
                            if (cityEntity == null) {
                                if (!CollectionUtils.isNetworkAvailable(BaseLocationActivity.this)) {
                                    Toast.makeText(BaseLocationActivity.this, getString(StringIds.network_error), Toast.LENGTH_SHORT).show();
                                    onUpdateWeatherFailed();
                                    return;
                                }
                                if (CollectionUtils.isEmpty(WeatherData.getCities()) || !AppPreferences.hasLocatedCity()) {
                                    onUpdateWeatherFailed();
                                }
                                return;
                            }
                            WeatherData.addCity(cityEntity, true);
                            // The located name is saved only after a successful lookup, so a
                            // failed lookup leaves the old name. The next fix then fails the
                            // unchanged-city check and retries.
                            AppPreferences.setLocatedCityName(cityName);
                            LocationHelper.notifyCityChanged();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        // this here is the activity, since the lambda sits in an instance method
                        // of it.
                        runOnUiThread(this::onUpdateWeatherFailed);
                    }
                });
            }
        } catch (Exception e) {
            // Errors thrown on the calling thread are only logged, and no hook is called for them.
            e.printStackTrace();
        }
    }

    public abstract void onLocationFailed();

    public abstract void onLocationStart();

    public abstract void onLocationSuccess();

    /**
     * Optional hook with a default that does nothing, unlike the abstract callbacks.
     */
    public void onRefusePermission() {

    }

    public abstract void onUpdateWeatherFailed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mLocationUtils stays null until this point, which is why the other lifecycle methods
        // null-check it.
        mLocationUtils = new LocationUtils(this, mLocationListener);
        if (isAutoStartLocation) {
            // A device that already has a stored city is located with startLocationQuietly, and a
            // first run uses startLocation.
            if (AppPreferences.hasLocatedCity()) {
                mLocationUtils.startLocationQuietly();
            } else {
                mLocationUtils.startLocation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationUtils != null) {
            mLocationUtils.destroy();
        }
        // Dismisses a locating dialog that onLocateStart may have left open.
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mLocationUtils != null) {
            if (isRefuseWithoutDialog) {
                mLocationUtils.onRequestPermissionsResultWithoutDialog(requestCode, permissions, grantResults);
            } else {
                mLocationUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The AppInfoLauncher screen is offered only once a located city exists, and only when it
        // reports that it should show.
        if (AppPreferences.hasLocatedCity() && AppInfoLauncher.shouldShow()) {
            AppInfoLauncher.show(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLocationUtils != null) {
            mLocationUtils.onStart();
        }
    }


    /**
     * When isGranted is true, startLocation(true) is used instead of the no-argument form. Returns
     * whether LocationUtils is locating afterwards, and false if called before onCreate has
     * created it.
     */
    public boolean requestLocation(boolean isGranted) {
        if (mLocationUtils != null) {
            if (isGranted) {
                mLocationUtils.startLocation(true);
            } else {
                mLocationUtils.startLocation();
            }
            return mLocationUtils.isLocating();
        }
        return false;
    }

    public void setAutoStartLocation(boolean isAutoStartLocation) {
        this.isAutoStartLocation = isAutoStartLocation;
    }

    public void setHandleToLocation(boolean handleToLocation) {
        isHandleToLocation = handleToLocation;
    }

    public void setRefuseWithoutDialog(boolean mRefuseWithoutDialog) {
        this.isRefuseWithoutDialog = mRefuseWithoutDialog;
    }

    public void setShowLocatingDialog(boolean showLocatingDialog) {
        isShowLoadingDialog = showLocatingDialog;
    }
}
