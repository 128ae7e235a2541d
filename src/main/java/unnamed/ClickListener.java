/*
 * Routes change notifications to one of many weather screens, choosing the behaviour from the case
 * id fixed at construction. Each instance pairs a BaseActivity with an id. onChanged casts both
 * the activity and the incoming value to the types that id expects, so a mismatched pair fails
 * with a ClassCastException at the first notification. Three kinds of value arrive. Integer
 * window-background resources use -1 to mean "leave unchanged". Integer locating states drive
 * animations, toasts and a city picker. LocationEntry or Boolean values trigger forecast loading,
 * fragment swaps and chart rebuilding. Cases 24 to 27 go through private helpers, and any id
 * outside 0 to 27 falls to the default branch that builds the trend charts.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.fenvaro.weather.app06.base.ui.activity.ActivityClothRecommendLocal;
import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaVolcano;
import com.fenvaro.weather.app06.base.ui.activity.ActivityLocationSearch;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAlarm;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDataSource;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHourly;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherNotification;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherTrend;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherClothRecommendBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;
import com.fenvaro.weather.widget.view.MarqueeText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import weather.forecast.alerts.widget.R;

/**
 * Holds nothing beyond the two final fields, so one instance serves a single activity and case for
 * its whole life. Anything kept between notifications lives on the activity or in the static
 * stores it calls.
 */
public final class ClickListener implements ChangeObserver {

    /**
     * Picks the branch in onChanged. 0 to 23 are inline cases, 24 to 27 call the private helpers,
     * and any other value, negative ones included, runs the trend-chart default.
     */
    public final int caseId;
    /**
     * The screen this observer updates. Its runtime class must be the one the chosen case casts
     * to, for example ActivityWeatherMain for case 22 and an ActivityWeatherTrendBase for the
     * default.
     */
    public final BaseActivity activity;

    /**
     * Only stores the arguments. Nothing ties caseId to the activity type, so a wrong pairing
     * shows up only when onChanged runs.
     */
    public ClickListener(BaseActivity baseActivity, int caseId) {
        this.caseId = caseId;
        activity = baseActivity;
    }

    /**
     * Case 24 handler for the manage screen; the value must be a non-null Integer. State 1 spins
     * the visible buttons, 4 reports failure and 3 reports success and may open a city picker.
     * State 0 stops both animations, and any other state does nothing.
     */
    private void updateLocatingState(Object obj) {
        Integer state = (Integer) obj;
        ActivityWeatherManageBase _this = (ActivityWeatherManageBase) activity;
        if (state == 1) {
            // Each button is animated only while shown. When both are visible they share the
            // activity's single rotateAnimation object.
            if (_this.binding.locateBtn.getVisibility() == View.VISIBLE) {
                _this.binding.locateBtn.startAnimation(_this.rotateAnimation);
            }

            if (_this.binding.locationBtn.getVisibility() == View.VISIBLE) {
                _this.binding.locationBtn.startAnimation(_this.rotateAnimation);
            }
        } else if (state == 4) {
            Toast.makeText(_this, _this.getString(R.string.locating_failed), Toast.LENGTH_SHORT).show();
            // Clearing locating here means a later state 3 skips the success toast and the picker.
            _this.locating = false;

        } else if (state == 3) {
            // Listeners are notified on every state 3, whether or not locating is set; only the
            // toast and picker below depend on that flag.
            LocationCallbacks.notifyLocated();
            if (_this.locating) {
                Toast.makeText(_this, _this.getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
                CitySelectCallback callback = new CitySelectCallback(14);
                ArrayList<LocationEntry> cities = LocationStore.getCities();
                // The picker considers only the first stored city. It opens only when that city is
                // marked located and offers at least one candidate; otherwise the flag is just
                // reset at the end.
                if (!CommonUtils.isEmpty(cities)) {
                    CityInfo city = cities.get(0).city;
                    if (city.located) {
                        ArrayList<CityCandidate> candidates = city.getCandidates();
                        if (!candidates.isEmpty()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(_this,
                                    R.style.AppTheme_Dialog_Location_For_Select_City);
                            // Labels are built in candidate order, so the index the dialog reports
                            // maps straight back to the candidates list handed to
                            // CityPickListener.
                            String[] names = new String[candidates.size()];
                            int index = 0;
                            for (CityCandidate candidate : candidates) {
                                String name = candidate.name;
                                // Each label falls back from name to fallbackName to the localized
                                // unknown string, so no slot in the array stays null.
                                if (name == null) {
                                    name = candidate.fallbackName;
                                }
                                if (name == null) {
                                    name = _this.getString(R.string.fenvaro_unknown);
                                }
                                names[index] = name;
                                index++;
                            }
                            builder.setTitle(R.string.Yahoo_pick_location_title);
                            // CityPickListener receives the city, the candidate list and the
                            // callback; the clicked index from setItems is what links a label to
                            // its candidate.
                            builder.setItems(names, new CityPickListener(city, candidates, callback));
                            Dialog dialog = builder.create();
                            // Show and cancel listeners are attached before show() so they are in
                            // place for this first showing.
                            dialog.setOnShowListener(new PickDialogShowListener());
                            dialog.setOnCancelListener(new PickDialogCancelListener());
                            dialog.show();
                            // getWindow can return null, and then the resize is skipped and the
                            // themed default size stays.
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // Show at most five items, plus room for the title
                                int itemHeight = (int) CommonUtils.dpToPx(52.0F);
                                // Example: 3 candidates give 4 × 52 dp; 5 or more give a fixed 6 ×
                                // 52 dp, so longer lists scroll inside the dialog.
                                int height = candidates.size() < 5
                                        ? (candidates.size() + 1) * itemHeight
                                        : itemHeight * 6;
                                // Width is 80% of the screen width, truncated to int, e.g. 864 px
                                // on a 1080 px wide display.
                                window.setLayout(
                                        (int) (_this.getResources().getDisplayMetrics().widthPixels * 0.8F),
                                        height);
                            }
                        }
                    }
                }
                // Runs whether or not a picker was shown, so each success with locating set is
                // handled once.
                _this.locating = false;
            }
        } else if (state == 0) {
            // State 0 stops the spin on both buttons without checking their visibility.
            _this.binding.locateBtn.clearAnimation();
            _this.binding.locationBtn.clearAnimation();
        }
    }

    /**
     * Case 25 sets the notification screen's window background to the given drawable resource id,
     * and -1 leaves the current background in place. The value is unboxed for the comparison, so
     * it must be a non-null Integer.
     */
    private void applyNotificationBackground(Object obj) {
        ActivityWeatherNotification _this = (ActivityWeatherNotification) activity;

        Integer backgroundDrawable;
        backgroundDrawable = (Integer) obj;
        if (backgroundDrawable != -1) {
            _this.getWindow().setBackgroundDrawableResource(backgroundDrawable);
        }
    }

    /**
     * Case 26 applies the same rule to the settings screen: any value other than -1 is used as a
     * drawable resource id.
     */
    private void applySettingsBackground(Object obj) {
        ActivityWeatherSettings _this = (ActivityWeatherSettings) activity;

        Integer value;
        value = (Integer) obj;
        if (value != -1) {
            _this.getWindow().setBackgroundDrawableResource(value);
        }

    }

    /**
     * Case 27 applies the same background rule to ActivityWeatherTrend. This concrete class is
     * separate from the ActivityWeatherTrendBase that the default branch casts to.
     */
    private void applyTrendBackground(Object obj) {
        ActivityWeatherTrend _this = (ActivityWeatherTrend) activity;

        Integer value = (Integer) obj;
        if (value != -1) {
            _this.getWindow().setBackgroundDrawableResource(value);
        }
    }

    /**
     * Dispatches on caseId. The meaning and type of param change per case, so a caller must know
     * which case it registered with. Integer is used for the background and locating cases,
     * Boolean for 2 and 9, and LocationEntry for the rest.
     */
    @Override
    public final void onChanged(Object param) {
        switch (caseId) {
            case 0: {
                // Case 0 binds the alert layout to the entry's city id, then calls ViewUtils.down2
                // with a translucent light grey. A null entry leaves the layout untouched.
                ActivityAlertWithEarthquakeBase _this = (ActivityAlertWithEarthquakeBase) activity;
                LocationEntry entry = (LocationEntry) param;
                if (entry != null) {
                    AlertViewHelper.INSTANCE.bind(_this.binding.alertLayout, entry.city.id);
                    ViewUtils.down2(_this.binding.alertLayout, Color.parseColor("#AAEEEEEE"));

                }
                break;
            }
            case 1: {
                ActivityClothRecommendLocal _this1 = (ActivityClothRecommendLocal) activity;
                Integer background = (Integer) param;
                // Case 1 and the other background cases treat -1 as "no change". Any other value
                // goes straight to setBackgroundDrawableResource, so it must be a valid drawable
                // id.
                if (background != -1) {
                    _this1.getWindow().setBackgroundDrawableResource(background);
                }
                break;
            }
            case 2: {
                ActivityConstellationBase _this2 = (ActivityConstellationBase) activity;

                Boolean success = (Boolean) param;
                // Acts only on TRUE; null and false leave the constellation view as it is.
                if (success != null && success) {
                    _this2.refreshConstellation();
                }
                break;
            }
            case 3: {
                ActivityJmaReport _this3 = (ActivityJmaReport) activity;
                Integer backgroundSrc = (Integer) param;
                if (backgroundSrc != -1) {
                    _this3.getWindow().setBackgroundDrawableResource(backgroundSrc);
                }
                break;
            }
            case 4: {
                ActivityJmaReportBase _this4 = (ActivityJmaReportBase) activity;
                LocationEntry result = (LocationEntry) param;
                // Case 4 defers the work 500 ms through the root view's message queue, passing the
                // entry even when it is null. DelayedPostTask gets first argument 0 here, 1 in
                // case 6, 3 in case 16 and 4 in case 19.
                _this4.binding.activityRoot.postDelayed(new DelayedPostTask(0, _this4, result), 500);
                break;
            }
            case 5: {
                ActivityJmaVolcano _this5 = (ActivityJmaVolcano) activity;

                Integer backgroundSrc1 = (Integer) param;
                if (backgroundSrc1 != -1) {
                    _this5.getWindow().setBackgroundDrawableResource(backgroundSrc1);
                }
                break;
            }
            case 6: {
                ActivityJmaVolcanoBase _this6 = (ActivityJmaVolcanoBase) activity;
                LocationEntry result1 = (LocationEntry) param;

                // Same deferred pattern as case 4, with first argument 1 and no null check on the
                // entry.
                _this6.binding.activityRoot.postDelayed(new DelayedPostTask(1, _this6, result1), 500);
                break;
            }
            case 7: {
                // Case 7 maps Integer states onto the locating screen; values other than 1 to 4
                // change nothing.
                ActivityLocationBase _this7 = (ActivityLocationBase) activity;
                Integer integer = (Integer) param;
                // State 1 switches to the locating look. The permission and search buttons become
                // GONE, while the icon becomes INVISIBLE so it still holds its layout space. The
                // animation view is then shown playing the locating asset.
                if (integer == 1) {
                    _this7.binding.allowLocationBtn.setVisibility(View.GONE);
                    _this7.binding.requestLocationIv.setVisibility(View.INVISIBLE);
                    _this7.binding.locationTipsTv.setText(_this7.getString(R.string.locating));
                    _this7.binding.locatingAnimView.setVisibility(View.VISIBLE);
                    _this7.binding.goSearchBtn.setVisibility(View.GONE);
                    _this7.binding.locatingAnimView.setImageAssetsFolder("");
                    _this7.binding.locatingAnimView.setAnimation("location/locating.json");
                    _this7.binding.locatingAnimView.playAnimation();
                } else if (integer == 2) {
                    // State 2 only swaps the tip text; the animation started for state 1 keeps
                    // playing.
                    _this7.binding.locationTipsTv.setText(_this7.getString(R.string.Wech_updatingData));
                } else if (integer == 4) {
                    // State 4 shows the failure message, calls actionStart(1) and then finishes
                    // this screen, in that order.
                    ToastHelper.show(_this7, _this7.getResources().getString(R.string.locating_failed));
                    _this7.actionStart(1);
                    _this7.finish();
                    if (!_this7.isTopActivity(_this7.getTargetActivityClass().getName())) {
                        for (LocationListener listener : LocationCallbacks.listeners) {
                            Objects.requireNonNull(listener);
                        }
                    }
                } else if (integer == 3) {
                    // State 3 swaps in the success animation, records that a located city exists,
                    // and waits 2500 ms before LocatingFinishTask runs, leaving the success
                    // animation on screen meanwhile.
                    _this7.binding.locationTipsTv.setText(_this7.getString(R.string.co_locating_success));
                    _this7.binding.locatingAnimView.setVisibility(View.VISIBLE);
                    _this7.binding.locatingAnimView.setImageAssetsFolder("");
                    _this7.binding.locatingAnimView.setAnimation("location/locating_success.json");
                    _this7.binding.locatingAnimView.playAnimation();
                    // The flag is set only when the store holds at least one city. Any error
                    // reading the store is printed and does not stop the delayed task below.
                    try {
                        if (!LocationStore.getCities().isEmpty()) {
                            SettingsPrefs.setHasLocatedCity(true);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    // new Handler() binds to the calling thread's Looper, so this case must be
                    // notified on a thread that has one, normally the main thread.
                    new Handler().postDelayed(new LocatingFinishTask(_this7, 0), 2500);
                    if (!_this7.isTopActivity(_this7.getTargetActivityClass().getName())) {
                        for (LocationListener listener : LocationCallbacks.listeners) {
                            Objects.requireNonNull(listener);
                        }
                    }
                }
                break;
            }
            case 8: {
                ActivityLocationSearch _this8 = (ActivityLocationSearch) activity;
                Integer background1 = (Integer) param;
                if (background1 != -1) {
                    _this8.getWindow().setBackgroundDrawableResource(background1);
                }
                break;
            }
            case 9: {
                ActivityTodayAstronomicalBase _this9 = (ActivityTodayAstronomicalBase) activity;
                Boolean aBoolean = (Boolean) param;
                // Case 9 refreshes only for TRUE and only while the activity is not destroyed. Any
                // exception from refreshAstronomy is swallowed, leaving the earlier values on
                // screen.
                if (aBoolean != null && aBoolean && !_this9.isDestroyed()) {
                    try {
                        _this9.refreshAstronomy();
                    } catch (Throwable throwable) {
                        // ignored
                    }
                }
                break;
            }
            case 10: {
                ActivityWeatherAlarm _this10 = (ActivityWeatherAlarm) activity;
                Integer background3 = (Integer) param;
                if (background3 != -1) {
                    _this10.getWindow().setBackgroundDrawableResource(background3);
                }
                break;
            }
            case 11: {
                ActivityWeatherAlarmBase _this11 = (ActivityWeatherAlarmBase) activity;
                LocationEntry entry1 = (LocationEntry) param;

                // Case 11 replaces whatever sits in fragment_layout with a new AlertViewFragment
                // that receives the city id under key "cityId". A null entry does nothing.
                if (entry1 != null) {
                    int cityId = entry1.city.id;
                    Bundle args = new Bundle();
                    args.putInt("cityId", cityId);
                    AlertViewFragment alertViewFragment = new AlertViewFragment();
                    alertViewFragment.setArguments(args);
                    try {
                        // The destroyed check skips the transaction for a torn-down activity.
                        // Anything thrown by the transaction is printed instead of reaching the
                        // caller of onChanged.
                        if (!_this11.isDestroyed()) {
                            FragmentTransactionCompat transaction =
                                    new FragmentTransactionCompat(_this11.getSupportFragmentManager());
                            transaction.replace(R.id.fragment_layout, alertViewFragment, null);
                            transaction.commitInternal(true);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                break;
            }
            case 12: {
                ActivityWeatherClothRecommendBase _this12 = (ActivityWeatherClothRecommendBase) activity;
                LocationEntry entry2 = (LocationEntry) param;
                // Case 12 repeats the fragment swap of case 11 with a ClothRecommendFragment,
                // using the same container id and the same "cityId" key.
                if (entry2 != null) {
                    int cityId = entry2.city.id;
                    Bundle args = new Bundle();
                    args.putInt("cityId", cityId);
                    ClothRecommendFragment clothRecommendFragment = new ClothRecommendFragment();
                    clothRecommendFragment.setArguments(args);
                    try {
                        if (!_this12.isDestroyed()) {
                            FragmentTransactionCompat transaction =
                                    new FragmentTransactionCompat(_this12.getSupportFragmentManager());
                            transaction.replace(R.id.fragment_layout, clothRecommendFragment, null);
                            transaction.commitInternal(true);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                break;
            }
            case 13: {
                // Only Activity methods are used, so the variable has that type, but the cast
                // still requires an ActivityWeatherCurrent.
                Activity _this13 = (ActivityWeatherCurrent) activity;
                Integer integer1 = (Integer) param;
                if (integer1 != -1) {
                    _this13.getWindow().setBackgroundDrawableResource(integer1);
                }
                break;
            }
            case 14: {
                ActivityWeatherCurrentBase _this14 = (ActivityWeatherCurrentBase) activity;
                LocationEntry entry3 = (LocationEntry) param;
                if (entry3 != null) {
                    // Case 14 reads the loader's results right after load returns, so load must
                    // have filled them by then. Every view update below needs getLocationEntry to
                    // be non-null.
                    ForecastLoader forecastLoader = new ForecastLoader();
                    forecastLoader.load(entry3.city.id);
                    LocationEntry entry4 = forecastLoader.getLocationEntry();
                    if (entry4 != null) {
                        CityInfo city = entry4.city;
                        // Title example: a "current" string of "Current" and city "Tokyo" give
                        // "Current · Tokyo", with a middle dot as separator.
                        String title = _this14.getString(R.string.current) + " \u00b7 " + city.name;
                        _this14.binding.titleView.tvTitle.setText(title);
                        CurrentWeather returnedCurrentWeather = forecastLoader.getCurrentWeather();
                        if (returnedCurrentWeather != null) {
                            ArrayList hourlys = returnedCurrentWeather.hourlyList;
                            boolean day = forecastLoader.isDaytime();
                            // Codes 1 and 3 pick a day or night icon from isDaytime, while 2 and 4
                            // always load the night variant. Codes 5 to 14 have one icon each, and
                            // any other code loads an empty asset name.
                            switch (returnedCurrentWeather.weatherCode) {
                                case 1:
                                    if (!day) {
                                        WeatherIconLoader.load(_this14.binding.ivMainIc,
                                                "ic_weather_code_02_sunny_night.json");
                                    } else {
                                        WeatherIconLoader.load(_this14.binding.ivMainIc,
                                                "ic_weather_code_01_sunny_day.json");
                                    }
                                    break;

                                case 2:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_02_sunny_night.json");
                                    break;

                                case 3:
                                    if (day) {
                                        WeatherIconLoader.load(_this14.binding.ivMainIc,
                                                "ic_weather_code_03_partly_cloudy_day.json");
                                    } else {
                                        WeatherIconLoader.load(_this14.binding.ivMainIc,
                                                "ic_weather_code_04_partly_cloudy_night.json");
                                    }
                                    break;

                                case 4:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_04_partly_cloudy_night.json");
                                    break;

                                case 5:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_05_overcast.json");
                                    break;

                                case 6:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_06_rainy.json");
                                    break;

                                case 7:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_07_thundery_rainy.json");
                                    break;

                                case 8:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_08_snowy.json");
                                    break;

                                case 9:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_09_thundery_snowy.json");
                                    break;

                                case 10:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_10_haily.json");
                                    break;

                                case 11:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_11_foggy.json");
                                    break;

                                case 12:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_12_hot.json");
                                    break;

                                case 13:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_13_cold.json");
                                    break;

                                case 14:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "ic_weather_code_14_windy.json");
                                    break;

                                default:
                                    WeatherIconLoader.load(_this14.binding.ivMainIc,
                                            "");
                                    break;
                            }
                            _this14.binding.tvMainDescribe
                                    .setText(returnedCurrentWeather.description);
                            _this14.binding.tvMainTemp
                                    .setText(UnitUtils.formatTemperature(returnedCurrentWeather.temperature));

                            ChartAdapter chartAdapter = _this14.chartAdapter;
                            if (chartAdapter instanceof LineChartAdapter) {
                                LineChartAdapter lineChartAdapter = (LineChartAdapter) chartAdapter;
                                // The copy is taken before hourlyData is cleared, so the rows
                                // survive even if hourlyList and hourlyData are the same list.
                                // refresh then redraws with the new current weather and rows.
                                ArrayList hourlyCopy = new ArrayList<>(hourlys);
                                lineChartAdapter.currentWeather = returnedCurrentWeather;
                                ArrayList hourlyData = lineChartAdapter.hourlyData;
                                hourlyData.clear();
                                hourlyData.addAll(hourlyCopy);
                                lineChartAdapter.refresh();
                            } else if (chartAdapter instanceof ColumnChartAdapter) {
                                new ArrayList<>(hourlys);
                                throw new NullPointerException();
                            }
                        }
                    }
                }
                break;
            }
            case 15: {
                ActivityWeatherDaily _this15 = (ActivityWeatherDaily) activity;
                Integer integer2 = (Integer) param;
                if (integer2 != -1) {
                    _this15.getWindow().setBackgroundDrawableResource(integer2);
                }
                break;
            }
            case 16: {
                ActivityWeatherDailyBase _this16 = (ActivityWeatherDailyBase) activity;
                LocationEntry entry5 = (LocationEntry) param;
                if (entry5 != null) {
                    ForecastLoader forecastLoader = new ForecastLoader();
                    forecastLoader.load(entry5.city.id);
                    // Case 16 loads the forecast first and hands the filled loader to
                    // DelayedPostTask after 100 ms on the calling thread's Looper.
                    new Handler().postDelayed(new DelayedPostTask(3, _this16, forecastLoader), 100);
                }
                break;
            }
            case 17: {
                ActivityWeatherDataSource _this17 = (ActivityWeatherDataSource) activity;
                Integer integer3 = (Integer) param;
                if (integer3 != -1) {
                    _this17.getWindow().setBackgroundDrawableResource(integer3);
                }
                break;
            }
            case 18: {
                ActivityWeatherEarthquake _this18 = (ActivityWeatherEarthquake) activity;
                Integer integer4 = (Integer) param;
                if (integer4 != -1) {
                    _this18.getWindow().setBackgroundDrawableResource(integer4);
                }
                break;
            }
            case 19: {
                ActivityWeatherEarthquakeBase _this19 = (ActivityWeatherEarthquakeBase) activity;
                LocationEntry entry6 = (LocationEntry) param;

                _this19.binding.activityRoot.postDelayed(new DelayedPostTask(4, _this19, entry6), 500);
                break;
            }
            case 20: {
                ActivityWeatherHourly _this20 = (ActivityWeatherHourly) activity;
                Integer integer5 = (Integer) param;
                if (integer5 != -1) {
                    _this20.getWindow().setBackgroundDrawableResource(integer5);
                }
                break;
            }
            case 21: {
                ActivityWeatherHourlyBase _this21 = (ActivityWeatherHourlyBase) activity;
                LocationEntry entry7 = (LocationEntry) param;
                if (entry7 != null) {
                    ForecastLoader forecastLoader = new ForecastLoader();
                    forecastLoader.load(entry7.city.id);
                    // Case 21 needs both a location entry and a non-empty hourly list; otherwise
                    // the title and list keep their old content.
                    LocationEntry entry8 = forecastLoader.getLocationEntry();
                    if (entry8 != null) {
                        List forecasts = forecastLoader.getHourlyList();
                        if (!ListUtils.isEmpty(forecasts)) {
                            String title = _this21.getString(R.string.hourly) + " \u00b7 " + entry8.city.name;
                            _this21.binding.titleView.tvTitle.setText(title);
                            final int size = forecasts.size();
                            // Caps the rows at 72. subList returns a view backed by the loader's
                            // list, e.g. 96 rows become indexes 0 to 71.
                            if (size > 72) {
                                forecasts = forecasts.subList(0, 72);
                            }
                            // The pattern follows the 24-hour setting, so 14:00 prints as "14:00"
                            // or "2 PM". Locale.US fixes the AM/PM text whatever the device
                            // language.
                            final DateFormat dateFormat = new SimpleDateFormat(
                                    SettingsPrefs.is24HourFormat() ? "HH:mm" : "h a", Locale.US);
                            final DateFormat dateFormatDay = WeatherCodes.getDayFormat();
                            // Both formats use the city's time zone, so hours and days show the
                            // city's local time. They are then handed with the rows to
                            // HourlyLoadTask, which runs on the app's shared executor rather than
                            // on the calling thread.
                            dateFormat.setTimeZone(entry8.city.timeZone);
                            dateFormatDay.setTimeZone(entry8.city.timeZone);
                            ((ScheduledThreadPoolExecutor) AppContext.getInstance().executor)
                                    .execute(new HourlyLoadTask(_this21, forecasts, dateFormat, dateFormatDay, 0));
                        }
                    }
                }
                break;
            }
            case 22: {
                // Case 22 drives the main screen's locating bar and dialog. States 3, 4 and 1 are
                // handled, and state 0 only when it qualifies as success below.
                ActivityWeatherMain _this22 = (ActivityWeatherMain) activity;
                Integer locatingState = (Integer) param;
                // State 0 also counts as success when the located city differs from the saved one
                boolean located = locatingState == 3;
                // The saved id defaults to -1 when nothing is stored. Example: saved 101 and a
                // located first city with id 205 count as success; id 101 does not.
                if (!located && locatingState == 0) {
                    try {
                        ArrayList<LocationEntry> cities = LocationStore.getCities();
                        if (cities.size() > 0) {
                            CityInfo city = cities.get(0).city;
                            if (city.located && city.id
                                    != PrefsHelper.INSTANCE.getInt(SettingsPrefs.application, -1, "location_city_id")) {
                                located = true;
                            }
                        }
                    } catch (Throwable throwable) {
                        // A failure reading the store is printed and leaves located false, so the
                        // state falls through to the non-success handling.
                        throwable.printStackTrace();
                    }
                }
                if (!located) {
                    // On failure the toast always shows. The bar message and dialog dismissal
                    // happen only when locating was set, and locating is reset either way.
                    if (locatingState == 4) {
                        Toast.makeText(_this22, _this22
                                .getResources().getString(R.string.locating_failed), Toast.LENGTH_SHORT).show();
                        if (_this22.locating) {
                            LocatingBar locatingBar = _this22.locatingBar;
                            if (locatingBar != null) {
                                String message = _this22.getResources().getString(R.string.locating_failed);
                                LocatingBarViews views = locatingBar.views;
                                if (views != null) {
                                    views.titleText.setText(message);
                                    // DelayedRunnable 12 is posted on the title view one second
                                    // after the message is set. locatingDialog is dismissed
                                    // without a null check, so it must exist whenever locating is
                                    // true.
                                    locatingBar.views.titleText.postDelayed(new DelayedRunnable(12, locatingBar), 1000L);
                                }
                            }
                            _this22.locatingDialog.dismiss();
                        }
                        _this22.locating = false;
                    } else if (locatingState == 1) {
                        LocatingBar locatingBar = _this22.locatingBar;
                        if (locatingBar != null) {
                            LocatingBarViews views = locatingBar.views;
                            if (views != null) {
                                MarqueeText titleText = views.titleText;
                                titleText.setText(titleText.getContext().getString(R.string.locating));
                                // The spin animation is created once per bar and then reused. It
                                // turns the icon once about its centre every 3 s, repeats
                                // endlessly (-1) at linear speed, and holds its last frame.
                                if (locatingBar.rotateAnimation == null) {
                                    locatingBar.rotateAnimation = new RotateAnimation(0.0F, 360.0F,
                                            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                                    locatingBar.rotateAnimation.setDuration(3000L);
                                    locatingBar.rotateAnimation.setRepeatCount(-1);
                                    locatingBar.rotateAnimation.setInterpolator(new LinearInterpolator());
                                    locatingBar.rotateAnimation.setFillAfter(true);
                                }
                                // Re-entering state 1 attaches and starts the same animation
                                // object again instead of building another.
                                locatingBar.views.iconView.setAnimation(locatingBar.rotateAnimation);
                                locatingBar.rotateAnimation.start();
                            }
                        }
                    }
                } else {
                    // On success, listeners are told first and the city list is refreshed from the
                    // store before the toast. The bar and dialog then get the same handling as
                    // failure, with the success text.
                    LocationCallbacks.notifyLocated();
                    _this22.updateCities(LocationStore.getCities());
                    Toast.makeText(_this22, _this22
                            .getResources().getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
                    if (_this22.locating) {
                        LocatingBar locatingBar = _this22.locatingBar;
                        if (locatingBar != null) {
                            String message = _this22.getResources().getString(R.string.co_locating_success);
                            LocatingBarViews views = locatingBar.views;
                            if (views != null) {
                                views.titleText.setText(message);
                                locatingBar.views.titleText.postDelayed(new DelayedRunnable(12, locatingBar), 1000L);
                            }
                        }
                        _this22.locatingDialog.dismiss();
                    }
                    _this22.locating = false;
                }
                break;
            }
            case 23: {
                ActivityWeatherManage _this23 = (ActivityWeatherManage) activity;
                Integer background4 = (Integer) param;
                if (background4 != -1) {
                    _this23.getWindow().setBackgroundDrawableResource(background4);
                }
                break;
            }
            case 24:
                updateLocatingState(param);
                break;
            case 25:
                applyNotificationBackground(param);
                break;
            case 26:
                applySettingsBackground(param);
                break;
            case 27:
                applyTrendBackground(param);
                break;
            default: {
                // The default branch rebuilds the trend screen for a non-null entry whose forecast
                // loads. forecastList is stored before the three daily charts read it, and the
                // visibility and feels-like charts get hourly rows capped at 72.
                ActivityWeatherTrendBase _this24 = (ActivityWeatherTrendBase) activity;
                LocationEntry entry9 = (LocationEntry) param;

                if (entry9 != null) {
                    ForecastLoader forecastLoader = new ForecastLoader();
                    forecastLoader.load(entry9.city.id);
                    LocationEntry entry = forecastLoader.getLocationEntry();
                    if (entry != null) {
                        // All three formats take the city's time zone before any label below is
                        // formatted with them.
                        _this24.dayFormat.setTimeZone(entry.city.timeZone);
                        _this24.hourFormat.setTimeZone(entry.city.timeZone);
                        _this24.weekFormat.setTimeZone(entry.city.timeZone);
                        _this24.forecastList = forecastLoader.getDailyList();
                        // Unit suffixes: distance unit 1 gives "mi" and anything else "km";
                        // temperature unit 0 gives ℃ and anything else ℉.
                        String visibilityTitle = _this24.getString(R.string.visibility)
                                + " ( "
                                + (SettingsPrefs.getDistanceUnit() != 1 ? "km" : "mi")
                                + " )";
                        String feel_like_title = _this24.getString(R.string.feels_like)
                                + " ( "
                                + (SettingsPrefs.getTemperatureUnit() == 0 ? "\u2103" : "\u2109")
                                + " )";
                        // Only the first 72 hourly rows reach the two hourly charts; shorter lists
                        // are passed whole.
                        if (forecastLoader.getHourlyList().size() > 72) {
                            List forecastList = forecastLoader.getHourlyList().subList(0, 72);
                            _this24.setupVisibilityChart(visibilityTitle, forecastList);
                            _this24.setupFeelsLikeChart(feel_like_title, forecastList);
                        } else {
                            _this24.setupVisibilityChart(visibilityTitle, forecastLoader.getHourlyList());
                            _this24.setupFeelsLikeChart(feel_like_title, forecastLoader.getHourlyList());
                        }
                        String windSpeedTitle = _this24.getString(R.string.wind_speed)
                                + " (" + UnitUtils.getWindSpeedUnit()
                                + " )";

                        // Wind speed chart
                        List dailyList = _this24.forecastList;
                        // Resets before refilling: scroll back to the start, hide the catalog view
                        // and reset the chart, so old points don't mix with new ones.
                        _this24.binding.windSpeedScroll.smoothScrollTo(0, 0);
                        _this24.binding.windSpeedCatalog.setVisibility(View.GONE);
                        _this24.binding.windSpeedTitle.setText(windSpeedTitle);
                        _this24.binding.windSpeedChart.reset();
                        int size = dailyList.size();
                        _this24.windSpeeds = new float[size];
                        _this24.dateLabels = new String[size];
                        _this24.windDirections = new double[size];
                        // min starts at Float.MAX_VALUE so the first parsed speed replaces it.
                        // Days lacking item 13 plot 0 but do not move min or max.
                        _this24.minWindSpeed = Float.MAX_VALUE;
                        _this24.maxWindSpeed = Float.MIN_VALUE;
                        for (int i = 0; i < dailyList.size(); i++) {
                            DailyForecast daily = (DailyForecast) dailyList.get(i);
                            String[] labels = _this24.dateLabels;
                            // The first day is labelled with the uppercased "today" string; later
                            // days use dayFormat in the city's time zone.
                            if (i == 0) {
                                labels[i] = _this24.getString(R.string.today).toUpperCase();
                            } else {
                                labels[i] = _this24.dayFormat.format(new Date(daily.time));
                            }
                            ForecastItem direction = daily.getItem(14);
                            if (direction != null) {
                                // Item 14's value is shifted by 225 before storage, e.g. 90
                                // becomes 315. Days without it keep the array default of 0.
                                _this24.windDirections[i] = Float.parseFloat(direction.value) + 45.0F + 180.0F;
                            }
                            ForecastItem speed = daily.getItem(13);
                            if (speed != null) {
                                // Speeds are converted to the user's unit before min and max are
                                // tracked, so the axis range below is in display units.
                                float windSpeed = UnitUtils.convertWindSpeed(Double.parseDouble(speed.value));
                                if (_this24.minWindSpeed > windSpeed) {
                                    _this24.minWindSpeed = windSpeed;
                                }
                                if (_this24.maxWindSpeed < windSpeed) {
                                    _this24.maxWindSpeed = windSpeed;
                                }
                                _this24.windSpeeds[i] = windSpeed;
                            } else {
                                _this24.windSpeeds[i] = 0.0F;
                            }
                        }
                        // Clears any data the chart already holds, so addData below starts from an
                        // empty set.
                        if (_this24.binding.windSpeedChart.getData() != null) {
                            _this24.binding.windSpeedChart.getData().clear();
                        }
                        String[] windLabels = _this24.dateLabels;
                        float[] windSpeeds = _this24.windSpeeds;
                        double[] windDirections = _this24.windDirections;
                        TrendLineData windData = new TrendLineData();
                        windData.clear();
                        // Labels and speeds must have equal length, and both arrays here are sized
                        // from dailyList. On a mismatch none of the three daily charts is built
                        // and the error goes to ChartErrors.
                        if (windLabels.length == windSpeeds.length) {
                            int length = windLabels.length;
                            // labels is allocated only when absent, sized to the number of points
                            // added next.
                            if (windData.labels == null) {
                                windData.labels = new String[length];
                            }
                            for (int i = 0; i < length; i++) {
                                windData.addPoint(windLabels[i], windSpeeds[i]);
                            }
                            windData.directions = windDirections;
                            int windColor = _this24.getResources().getColor(R.color.color_line_def);
                            windData.color = windColor;
                            windData.setColor(windColor);
                            windData.setCubic();
                            windData.setGradientFill(_this24.getGradientFill());
                            windData.setLineWidth(4.0F);
                            windData.setFillEnabled();
                            windData.drawValues = true;
                            windData.drawCircles = true;
                            _this24.binding.windSpeedChart.addData(windData);
                            float minSpeed = _this24.minWindSpeed;
                            // Axis example: speeds from 3.4 to 5.2 give windMin 2 and windMax 6.
                            // All-zero speeds give 0 and 1, and the gap of 1 is then widened to 0
                            // and 5.
                            int windMin = (int) (!(minSpeed <= 0.0F) ? minSpeed - 1.0F : minSpeed);
                            int windMax = (int) (_this24.maxWindSpeed + 1.0F);
                            if (windMax - windMin <= 2) {
                                windMax += 4;
                            }
                            // Together with the swap below, these checks leave windMin strictly
                            // below windMax before setAxisRange.
                            if (windMin == windMax) {
                                windMax++;
                            }
                            if (windMin >= windMax) {
                                int temp = windMax;
                                windMax = windMin;
                                windMin = temp;
                            }
                            _this24.getResources().getColor(R.color.color_e5e5e5);
                            TrendLineChartView windSpeedChart = _this24.binding.windSpeedChart;
                            windSpeedChart.showLabels = true;
                            ChartGridConfig windGrid = windSpeedChart.gridConfig;
                            // chartType is 1 here, 3 for precipitation and 4 for UV. Each chart
                            // also gets its own label formatter and animation listener from the
                            // activity.
                            windSpeedChart.chartType = 1;
                            // -1 as a packed ARGB int is opaque white.
                            windGrid.labelColor = -1;
                            windSpeedChart.labelFormatter = _this24.windSpeedFormatter;
                            windSpeedChart.setAxisRange(windMin, windMax);
                            windGrid.labelStep = 1;
                            windGrid.drawXAxis = true;
                            windGrid.drawYAxis = false;
                            windSpeedChart.drawDots = false;
                            // Alpha 00 makes the grid lines fully transparent, although a grid
                            // width is still set.
                            windGrid.gridColor = Color.parseColor("#00E5E5E5");
                            windGrid.gridWidth = 2.0F;
                            // Bounce interpolation with no start delay; windSpeedAnimListener on
                            // the activity receives this animation's callbacks.
                            ChartAnimation windAnimation = new ChartAnimation();
                            windAnimation.interpolator = new BounceInterpolator();
                            windAnimation.startDelay = 0;
                            windAnimation.listener = _this24.windSpeedAnimListener;
                            windSpeedChart.playAnimation(windAnimation);
                            // setSize takes the number of days, matching the point count added
                            // above.
                            _this24.binding.windSpeedChart.setSize(dailyList.size());

                            // Precipitation chart
                            List precipitationList = _this24.forecastList;
                            int precipitationSize = precipitationList.size();
                            // dateLabels is reallocated and refilled with the same day labels,
                            // since this loop reads the same forecastList as the wind loop.
                            _this24.dateLabels = new String[precipitationSize];
                            _this24.precipitationAmounts = new float[precipitationSize];
                            _this24.precipitationProbabilities = new float[precipitationSize];
                            // These ints start at the extreme int values, so the first day's
                            // amount and probability set both bounds.
                            _this24.minPrecipitationAmount = Integer.MAX_VALUE;
                            _this24.maxPrecipitationAmount = Integer.MIN_VALUE;
                            _this24.minPrecipitationProbability = Integer.MAX_VALUE;
                            _this24.maxPrecipitationProbability = Integer.MIN_VALUE;
                            String today = _this24.getString(R.string.today).toUpperCase();
                            for (int i = 0; i < precipitationList.size(); i++) {
                                DailyForecast daily = (DailyForecast) precipitationList.get(i);
                                String[] labels = _this24.dateLabels;
                                if (i == 0) {
                                    labels[i] = today;
                                } else {
                                    labels[i] = _this24.dayFormat.format(new Date(daily.time));
                                }
                                ForecastItem precipitation = daily.getItem(25);
                                int amount;
                                // A day without item 25 counts as amount 0 and, unlike a missing
                                // wind speed, does take part in min and max.
                                if (precipitation == null) {
                                    amount = 0;
                                } else {
                                    double value = Double.parseDouble(precipitation.value);
                                    // Unit 1 scales by 0.1, unit 2 by 0.0393701, and any other
                                    // unit keeps the value. The result is truncated to int, e.g.
                                    // 12.7 with unit 1 gives 1.27 and plots 1.
                                    int unit = SettingsPrefs.getPrecipitationUnit();
                                    if (unit != 1) {
                                        if (unit == 2) {
                                            value *= 0.0393701;
                                        }
                                    } else {
                                        value *= 0.1;
                                    }
                                    amount = (int) (float) value;
                                }
                                if (_this24.minPrecipitationAmount > amount) {
                                    _this24.minPrecipitationAmount = amount;
                                }
                                if (_this24.maxPrecipitationAmount < amount) {
                                    _this24.maxPrecipitationAmount = amount;
                                }
                                _this24.precipitationAmounts[i] = amount;
                                // Probability comes from the daily record rather than an item and
                                // is truncated, e.g. 35.9 becomes 35.
                                int probability = (int) daily.precipitationProbability;
                                if (_this24.minPrecipitationProbability > probability) {
                                    _this24.minPrecipitationProbability = probability;
                                }
                                if (_this24.maxPrecipitationProbability < probability) {
                                    _this24.maxPrecipitationProbability = probability;
                                }
                                _this24.precipitationProbabilities[i] = probability;
                            }
                            _this24.binding.precipitationScroll.smoothScrollTo(0, 0);
                            _this24.binding.precipitationCatalog.setVisibility(View.GONE);
                            _this24.binding.precipitationChart.reset();
                            if (_this24.binding.precipitationChart.getData() != null) {
                                _this24.binding.precipitationChart.getData().clear();
                            }
                            TrendLineData precipitationData =
                                    new TrendLineData(_this24.dateLabels, _this24.precipitationAmounts);
                            int precipitationColor = _this24.getResources().getColor(R.color.color_line_def);
                            precipitationData.color = precipitationColor;
                            precipitationData.setColor(precipitationColor);
                            precipitationData.setCubic();
                            precipitationData.setGradientFill(_this24.getGradientFill());
                            precipitationData.setLineWidth(4.0F);
                            precipitationData.setFillEnabled();
                            precipitationData.drawValues = true;
                            precipitationData.drawCircles = true;
                            _this24.binding.precipitationChart.addData(precipitationData);
                            // Axis example: amounts 3 to 4 give min 2 and max 5. All zero gives 0
                            // and 1, and the small gap lifts max to 2. precipitationTop covers a
                            // min above max.
                            int minAmount = _this24.minPrecipitationAmount;
                            int precipitationMin;
                            if (minAmount <= 0) {
                                precipitationMin = 0;
                            } else {
                                precipitationMin = minAmount - 1;
                            }
                            int maxAmount = _this24.maxPrecipitationAmount;
                            int precipitationMax = maxAmount + 1;
                            if (precipitationMax - precipitationMin <= 2) {
                                precipitationMax = maxAmount + 2;
                            }
                            int precipitationTop = precipitationMin > precipitationMax
                                    ? precipitationMin + 1
                                    : precipitationMax;
                            _this24.getResources().getColor(R.color.color_e5e5e5);
                            TrendLineChartView precipitationChart = _this24.binding.precipitationChart;
                            precipitationChart.showLabels = true;
                            ChartGridConfig precipitationGrid = precipitationChart.gridConfig;
                            precipitationChart.chartType = 3;
                            precipitationGrid.labelColor = -1;
                            precipitationChart.labelFormatter = _this24.precipitationFormatter;
                            precipitationChart.setAxisRange(precipitationMin, precipitationTop);
                            precipitationGrid.labelStep = 1;
                            precipitationGrid.drawXAxis = true;
                            precipitationGrid.drawYAxis = false;
                            precipitationChart.drawDots = false;
                            precipitationGrid.gridColor = Color.parseColor("#00E5E5E5");
                            precipitationGrid.gridWidth = 2.0F;
                            ChartAnimation precipitationAnimation = new ChartAnimation();
                            precipitationAnimation.interpolator = new BounceInterpolator();
                            precipitationAnimation.startDelay = 0;
                            precipitationAnimation.listener = _this24.precipitationAnimListener;
                            precipitationChart.playAnimation(precipitationAnimation);
                            // The chart width follows whichever series is shown; both arrays have
                            // one slot per day here.
                            if (_this24.showPrecipitationAmount) {
                                _this24.binding.precipitationChart.setSize(_this24.precipitationAmounts.length);
                            } else {
                                _this24.binding.precipitationChart.setSize(_this24.precipitationProbabilities.length);
                            }
                            _this24.refreshPrecipitationView();

                            // UV index chart
                            List uvList = _this24.forecastList;
                            int uvSize = uvList.size();
                            _this24.uvIndexes = new float[uvSize];
                            _this24.uvDateLabels = new String[uvSize];
                            _this24.uvLevelNames = new String[uvSize];
                            _this24.minUvIndex = Integer.MAX_VALUE;
                            _this24.maxUvIndex = Integer.MIN_VALUE;
                            String todayLabel = _this24.getString(R.string.today).toUpperCase();
                            for (int i = 0; i < uvList.size(); i++) {
                                DailyForecast daily = (DailyForecast) uvList.get(i);
                                String[] labels = _this24.uvDateLabels;
                                if (i == 0) {
                                    labels[i] = todayLabel;
                                } else {
                                    labels[i] = _this24.dayFormat.format(new Date(daily.time));
                                }
                                ForecastItem uvItem = daily.getItem(32);
                                // A UV value is parsed as float and truncated, e.g. 5.8 becomes 5,
                                // and its level name comes from UvLevels. A missing item plots 0
                                // with the level name for 0, pulling min down or max up to 0 when
                                // needed.
                                if (uvItem != null) {
                                    int uvIndex = (int) Float.parseFloat(uvItem.value);
                                    if (_this24.minUvIndex > uvIndex) {
                                        _this24.minUvIndex = uvIndex;
                                    }
                                    if (_this24.maxUvIndex < uvIndex) {
                                        _this24.maxUvIndex = uvIndex;
                                    }
                                    _this24.uvIndexes[i] = uvIndex;
                                    _this24.uvLevelNames[i] = _this24.getString(UvLevels.getNameRes(uvIndex));
                                } else {
                                    if (_this24.minUvIndex > 0) {
                                        _this24.minUvIndex = 0;
                                    }
                                    if (_this24.maxUvIndex < 0) {
                                        _this24.maxUvIndex = 0;
                                    }
                                    _this24.uvIndexes[i] = 0.0F;
                                    _this24.uvLevelNames[i] = _this24.getString(UvLevels.getNameRes(0));
                                }
                            }
                            _this24.binding.uvIndexScroll.smoothScrollTo(0, 0);
                            _this24.binding.uvIndexCatalog.setVisibility(View.GONE);
                            _this24.binding.uvIndexChart.reset();
                            if (_this24.binding.uvIndexChart.getData() != null) {
                                _this24.binding.uvIndexChart.getData().clear();
                            }
                            float[] uvIndexes = _this24.uvIndexes;
                            // The UV series is built only when there is at least one day; setSize
                            // and refreshUvIndexView below run either way.
                            if (uvIndexes != null && uvIndexes.length != 0) {
                                _this24.uvIndexData = new TrendLineData(_this24.uvDateLabels, uvIndexes);
                                int uvColor = _this24.getResources().getColor(R.color.color_line_def);
                                TrendLineData uvData = _this24.uvIndexData;
                                uvData.color = uvColor;
                                uvData.setColor(uvColor);
                                uvData.setCubic();
                                uvData.setGradientFill(_this24.getGradientFill());
                                uvData.setLineWidth(4.0F);
                                uvData.setFillEnabled();
                                uvData.drawValues = true;
                                uvData.drawCircles = true;
                                _this24.binding.uvIndexChart.addData(_this24.uvIndexData);
                                // Trace for UV indexes 3 to 4: bottom is 2 and top 4, widened to
                                // 6. Because bottom < top they are swapped, so setAxisRange
                                // receives 2 then 6. A minimum above 10 sets bottom to min minus 2
                                // before the comparison.
                                int minUv = _this24.minUvIndex;
                                int bottom;
                                if (minUv <= 0) {
                                    bottom = 0;
                                } else {
                                    bottom = minUv - 1;
                                }
                                int top = _this24.maxUvIndex;
                                if (top - minUv <= 2) {
                                    top += 2;
                                }
                                if (minUv > 10) {
                                    bottom = minUv - 2;
                                }
                                if (bottom < top) {
                                    int temp = top;
                                    top = bottom;
                                    bottom = temp;
                                }
                                _this24.getResources().getColor(R.color.color_e5e5e5);
                                TrendLineChartView uvIndexChart = _this24.binding.uvIndexChart;
                                uvIndexChart.showLabels = true;
                                ChartGridConfig uvGrid = uvIndexChart.gridConfig;
                                uvIndexChart.chartType = 4;
                                uvGrid.labelColor = -1;
                                uvIndexChart.labelFormatter = _this24.uvIndexFormatter;
                                uvIndexChart.setAxisRange(top, bottom);
                                uvGrid.labelStep = 1;
                                uvGrid.drawXAxis = true;
                                uvGrid.drawYAxis = false;
                                uvIndexChart.drawDots = false;
                                uvGrid.gridColor = Color.parseColor("#00E5E5E5");
                                uvGrid.gridWidth = 2.0F;
                                ChartAnimation uvAnimation = new ChartAnimation();
                                uvAnimation.interpolator = new BounceInterpolator();
                                uvAnimation.startDelay = 0;
                                uvAnimation.listener = _this24.uvIndexAnimListener;
                                uvIndexChart.playAnimation(uvAnimation);
                                float[] currentUvIndexes = _this24.uvIndexes;
                                if (currentUvIndexes != null && currentUvIndexes.length > 0) {
                                    // The info icon is tinted from the first day's UV index,
                                    // truncated to int.
                                    int currentUv = (int) currentUvIndexes[0];
                                    _this24.binding.uvIndexInfo.setColorFilter(_this24.getUvColor(currentUv));
                                }
                                // ScrollStateListener, given first argument 8 and this activity,
                                // is attached to the UV scroll view.
                                _this24.binding.uvIndexScroll
                                        .setOnScrollStateChangedListener(new ScrollStateListener(8, _this24));
                                _this24.refreshUvIndexView();
                            }
                            _this24.binding.uvIndexChart.setSize(uvList.size());
                            _this24.refreshUvIndexView();
                            // After the charts are set up, DelayedRunnable 9 is posted on the
                            // outer scroll view with a 500 ms delay.
                            _this24.binding.scrollView.postDelayed(new DelayedRunnable(9, _this24), 500);
                        } else {
                            ChartErrors.report("Arrays size doesn't match.");
                        }
                    }
                }
                break;
            }
        }
    }
}
