/*
 * Central Android Application for the weather app, and the base class that each concrete app
 * subclasses to supply its icons, backgrounds, activity classes, ad sources and default data
 * source. onCreate runs once per process and wires this instance and its two callback objects into
 * the data, result, UI, notification and widget helpers, which read them from static fields. It
 * also registers this object as a location listener, so the refresh and update callbacks further
 * down turn finished location updates into list notifications and widget redraws. loadAd chooses
 * between a rotating gift toolbar view, a native ad and a banner, based on the ad type and the
 * premium state. onConfigurationChanged redraws widgets when night mode changes, and closes
 * activities and clears a cache when the system language changes.
 */
package com.fenvaro.weather.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.air.bean.AdInfo;
import com.fenvaro.weather.view.mars.MarsWeaViewModel;
import com.fenvaro.weather.view.msn.MsnView;
import com.fenvaro.weather.view.radar.GoWeatherRadarView;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Background;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_A_Transparent;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Background;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget2x2_B_Transparent;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget5x2Styles;
import fenvaro.lib.weather.remote_view.app_widgets.BaseWidgetAuto;
import fenvaro.lib.weather.remote_view.ui.configuration._Widget5x2StyleConfigurationActivity;
import fenvaro.lib.weather.remote_view.ui.configuration._WidgetAutoConfigurationActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import okhttp3.OkHttpClient;

import unnamed.ActivityHooks;
import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityStack;
import unnamed.AdsManager;
import unnamed.AdsManagerFactory;
import unnamed.AirQualityData;
import unnamed.AppCallbacks;
import unnamed.AppConfigProvider;
import unnamed.AppSettings;
import unnamed.AppUtils2;
import unnamed.CacheHolder;
import unnamed.CityInfo;
import unnamed.ContextHolder;
import unnamed.DailyEntry;
import unnamed.DataCodec;
import unnamed.DatasourceHolder;
import unnamed.DayNightIconProvider;
import unnamed.DefaultHandler;
import unnamed.DispatchHolder;
import unnamed.ErrorReporter;
import unnamed.GiftAnimationListener;
import unnamed.GiftRotateTask;
import unnamed.GiftState;
import unnamed.ListUtils;
import unnamed.LocationEntry;
import unnamed.LocationStore;
import unnamed.LockState;
import unnamed.MsnNewsDataHelper;
import unnamed.NetworkCallback;
import unnamed.NotificationChannels;
import unnamed.NotificationConfig;
import unnamed.NotificationDataListener;
import unnamed.NotificationService;
import unnamed.NotifyWorker;
import unnamed.ParsedWeather;
import unnamed.ProcessInit;
import unnamed.RemoteCallback;
import unnamed.RemoteCallbackAdapter;
import unnamed.ResultUtils;
import unnamed.StyleAttrs;
import unnamed.TempUtils;
import unnamed.ThemeHolder;
import unnamed.ThemeRegistry;
import unnamed.UiConfig;
import unnamed.UiConfigRegistry;
import unnamed.ViewClickListener;
import unnamed.WeatherDataApi;
import unnamed.WeatherProvider;
import unnamed.WeatherUiHelper;
import unnamed.WeatherUpdateListeners;
import unnamed.WidgetHelper2x2;
import unnamed.WidgetHelper5x2;
import unnamed.WidgetHelperAuto;
import unnamed.WidgetHelpers;
import unnamed.WidgetProviderUtils;
import unnamed.WidgetRegistry;
import unnamed.WidgetStyle;
import unnamed.WidgetUpdater;

import weather.forecast.alerts.widget.R;

public abstract class ApplicationWeatherBase extends AbstractApplication implements AppConfigProvider, WeatherProvider, AppCallbacks {

    /**
     * Assigned in onCreate, so getInstance returns null until the framework has created the
     * application.
     */
    public static ApplicationWeatherBase instance;
    /**
     * Uses the no-argument Handler constructor, so it is bound to the looper of the thread that
     * builds the application; onCreate posts delayedTask to it.
     */
    public final Handler handler = new Handler();
    /**
     * Runnable that onCreate posts to handler with a five-second delay.
     */
    public final LockState delayedTask = new LockState(2);

    /**
     * Handed to WeatherUiHelper as its callback in onCreate.
     */
    public final DataCodec dataCallback = new DataCodec(17);
    /**
     * One adapter instance is shared by NotificationService and WidgetRegistry; both get it in
     * onCreate.
     */
    public final RemoteCallback remoteCallback = new RemoteCallbackAdapter(5, this);

    public MsnNewsDataHelper msnNewsDataHelper;

    public MsnView msnWebView;

    public GoWeatherRadarView radarWebView;

    public ViewGroup radarLayout;

    public boolean notchScreen;

    /**
     * Stores the masked night bits of uiMode, seeded in onCreate, so onConfigurationChanged can
     * tell a real day/night switch apart from other configuration changes.
     */
    public int nightModeFlags;

    public int showingNavHeight;

    public static ApplicationWeatherBase getInstance() {
        return instance;
    }

    public abstract int getDefaultDatasource();

    public abstract int getNotificationIconResId();

    public abstract Class<? extends Activity> getIntentStationClass();

    public abstract Class<? extends Activity> getMainClass();

    public abstract int getWeatherIconNameFenvaroStd(int code);

    public abstract int getWeatherBackgroundResourceId(int code);

    public abstract int getWeatherDarkIconNameFenvaroStd(int code);

    @Override
    public abstract boolean isAqiNativeAd();

    public abstract String getAppName();

    public abstract String getAppPromotionName();

    @Override
    public String appName() {
        return getAppPromotionName();
    }

    /**
     * Changes the shared AdsManager flag, so the setting lasts until enableOpenAd or showAppOpenAd
     * sets it back to true.
     */
    public void disableOpenAd() {
        AdsManagerFactory.get(this).appOpenAdEnabled = false;
    }

    public void enableOpenAd() {
        AdsManagerFactory.get(this).appOpenAdEnabled = true;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    public boolean isPlatinum() {
        return false;
    }

    @Override
    public abstract List adsSources();

    @Override
    public int interstitialAdsShowInterval() {
        return 2;
    }

    @Override
    public boolean isManuallyInit() {
        return false;
    }

    @Override
    public List<Class<? extends Activity>> excludeAppOpenAdsActivities() {
        // Starts with the station activity and both widget configuration activities, then appends
        // the superclass list, so entries from both sources are kept.
        List<Class<? extends Activity>> classes = new ArrayList<>();
        classes.add(getIntentStationClass());
        classes.add(_Widget5x2StyleConfigurationActivity.class);
        classes.add(_WidgetAutoConfigurationActivity.class);
        classes.addAll(super.excludeAppOpenAdsActivities());
        return classes;
    }

    @Override
    public void releaseAd(View adView) {
    }

    @Override
    public View loadAd(Activity activity, FrameLayout parentLayout, AdInfo adsInfo) {
        // Ad type 0 builds the gift toolbar view, but only with a live activity and no premium or
        // ad-removal state; in every other case this branch is skipped.
        if (adsInfo.ad_type == 0 && null != activity && !AppSettings.isPremium() && !AppSettings.isAdsRemoved()) {
            GiftSwitchView giftSwitchView = new GiftSwitchView(activity, null, 0);
            giftSwitchView.A = 0;
            giftSwitchView.B = false;
            // The styled attribute at index 1 sets the rotation period; if it is not set, the
            // default is 13000 ms.
            TypedArray typedArray = activity.obtainStyledAttributes(null, StyleAttrs.GIFT_SWITCH_VIEW);
            if (typedArray != null) {
                giftSwitchView.z = typedArray.getInt(1, 13000);
                typedArray.recycle();
            }
            if (activity.getApplicationContext() instanceof Application) {
                Application application = (Application) activity.getApplicationContext();
                // The view is still built and added when isValid is false, but it is hidden with
                // INVISIBLE, so it still takes up its layout space.
                boolean valid = DayNightIconProvider.isValid(application);
                if (!valid) {
                    giftSwitchView.setVisibility(View.INVISIBLE);
                }
            }
            // Inflates with attachToRoot true, so the returned view is the gift switch itself and
            // the two image views are looked up inside it.
            View content = LayoutInflater.from(giftSwitchView.getContext())
                    .inflate(R.layout.layout_toolbar_switch_view, giftSwitchView, true);
            giftSwitchView.r = (AppCompatImageView) content.findViewById(R.id.iv_gift);
            giftSwitchView.s = (AppCompatImageView) content.findViewById(R.id.tv_ads);
            giftSwitchView.y = new ArrayList<>();
            // A one-thread scheduler for each view; GiftRotateTask v is the job it repeats.
            giftSwitchView.t = Executors.newScheduledThreadPool(1);
            giftSwitchView.v = new GiftRotateTask(1, giftSwitchView);
            // grow and shrink animations, scaled around the view's center
            giftSwitchView.w = new ScaleAnimation(1.0F, 1.8F, 1.0F, 1.8F, 1, 0.5F, 1, 0.5F);
            // Both animations run for 200 ms and keep their end scale (fillAfter), so the icon
            // stays at 1.8x until the shrink animation brings it back to 1.0x.
            giftSwitchView.w.setDuration(200L);
            giftSwitchView.w.setFillAfter(true);
            giftSwitchView.x = new ScaleAnimation(1.8F, 1.0F, 1.8F, 1.0F, 1, 0.5F, 1, 0.5F);
            giftSwitchView.x.setDuration(200L);
            giftSwitchView.x.setFillAfter(true);
            // Only the grow animation gets a listener; the shrink animation has none.
            giftSwitchView.w.setAnimationListener(new GiftAnimationListener(giftSwitchView, 2));
            parentLayout.addView(giftSwitchView);
            // For a finishing activity the view is still returned, but no rotation is scheduled
            // and no click listener is set.
            if (!activity.isFinishing()) {
                if (giftSwitchView.t != null) {
                    Future future = giftSwitchView.u;
                    // already rotating
                    if (future != null && !future.isCancelled() && !giftSwitchView.t.isShutdown()) {
                        return giftSwitchView;
                    }
                }
                // Resets the gift to its default state before the first run, because the task
                // starts with zero delay.
                giftSwitchView.setGift(GiftState.DEFAULT);
                try {
                    if (!giftSwitchView.t.isShutdown()) {
                        // Runs the rotate task now and then every z ms; with the default, that is
                        // at 0, 13000, 26000 ms and so on. The Future is kept in u so the check
                        // above can spot a running schedule.
                        giftSwitchView.u = giftSwitchView.t.scheduleAtFixedRate(giftSwitchView.v, 0L, giftSwitchView.z, TimeUnit.MILLISECONDS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                giftSwitchView.setOnClickListener(new ViewClickListener(17, giftSwitchView, activity));
            }
            return giftSwitchView;
        } else {
            // Ad type 1 fills parentLayout directly and leaves the method returning null; any
            // other ad type, or a premium or ad-free user, also gets null with nothing added.
            if (adsInfo.ad_type == 1 && !AppSettings.isPremium() && !AppSettings.isAdsRemoved()) {
                // The subclass hook isAqiNativeAd picks a native ad; otherwise a banner is loaded
                // with the argument 60.
                if (isAqiNativeAd()) {
                    AdsManagerFactory.get(this).loadNativeAd(parentLayout.getContext(), parentLayout, 2, true, new DispatchHolder(5, parentLayout));
                } else {
                    AdsManager adsManager = AdsManagerFactory.get(this);
                    AdsManager.loadBannerAd(adsManager, this, parentLayout, 60);
                }
            }
        }
        return null;
    }

    public void showAppOpenAd(Activity activity) {
        // Sets the flag first, so a call to disableOpenAd made earlier does not stop this explicit
        // show.
        AdsManagerFactory.get(this).appOpenAdEnabled = true;
        AdsManager appOpenAdManager = AdsManagerFactory.get(this);
        appOpenAdManager.showAppOpenAd(activity, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits. Going from light to dark
        // changes the value and redraws all widgets; a rotation keeps the same bits and causes no
        // widget update.
        int currentNightModeFlags = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightModeFlags != nightModeFlags) {
            nightModeFlags = currentNightModeFlags;
            WidgetUpdater.updateAll(getApplicationContext());
        }
        String lang = Locale.getDefault().getLanguage();
        // Compares against the language stored under sys_lang by onCreate and by earlier changes,
        // so each new language is handled once.
        if (!lang.equals(AppUtils2.getString(AppSettings.context, "sys_lang", ""))) {
            // The system language changes.
            AppUtils2.putString(AppSettings.context, "sys_lang", lang);
            // Depending on the setting, either the main activity survives and the rest are
            // finished, or every tracked activity is removed from the front of the stack list and
            // finished until the list is empty.
            if (AppSettings.shouldKeepMainActivity()) {
                ActivityStack.getInstance().finishAllExcept(getMainClass());
            } else {
                ActivityStack.getInstance();
                while (!ActivityStack.activities.isEmpty()) {
                    Activity activity = (Activity) ActivityStack.activities.remove(0);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
            // The shared cache is cleared under its own lock, so other threads that synchronize on
            // it never see a half-cleared map.
            HashMap cache = CacheHolder.cache;
            synchronized (cache) {
                cache.clear();
            }
        }
    }

    @Override
    public int store() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Seeds nightModeFlags from the starting configuration, so the first
        // onConfigurationChanged compares against the real current mode and not against 0.
        nightModeFlags = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        // init default datasource
        DatasourceHolder.defaultDatasource = getDefaultDatasource();
        // init theme
        ThemeHolder theme = ThemeRegistry.current;
        // Has to be set before the AppUtils2 calls just below, which take AppSettings.context as
        // their context.
        AppSettings.context = this;
        // init sys language
        String currentLanguage = Locale.getDefault().getLanguage();
        AppUtils2.putString(AppSettings.context, "sys_lang", currentLanguage);
        String[] pressureEntries = getResources().getStringArray(R.array.pressure_entries);
        // Repairs a stored pressure unit index that falls outside the current resource array. With
        // three entries, a stored 3 is reset to 0, while 0 to 2 are kept.
        if (AppSettings.getPressureUnit() >= pressureEntries.length) {
            AppUtils2.putInt(AppSettings.context, "setting_pressure_unit", 0);
        }

        ApplicationWeatherBase dataApiApplication = instance;
        // WeatherDataApi is set up only when no application is set yet; its HTTP client gives each
        // call 30 seconds to finish.
        if (WeatherDataApi.application == null) {
            synchronized (WeatherDataApi.class) {
                WeatherDataApi.application = dataApiApplication;
                WeatherDataApi.okHttpClient = new OkHttpClient.Builder().callTimeout(30L, TimeUnit.SECONDS).build();
                WeatherDataApi.preferences = dataApiApplication.getSharedPreferences("_WeatherDataApiSettings2021", 0);
                LocationStore.init();
                // Wakes any thread waiting on the WeatherDataApi class monitor, which is legal
                // here because the block holds that monitor.
                WeatherDataApi.class.notifyAll();
            }
        }

        ApplicationWeatherBase resultApplication = instance;
        // ResultUtils gets this object as its callback and holds the application context only
        // through a WeakReference.
        ResultUtils.callback = this;
        ResultUtils.application = resultApplication;
        ResultUtils.contextRef = new WeakReference<>(resultApplication.getApplicationContext());

        ApplicationWeatherBase uiApplication = instance;
        DataCodec uiCallback = dataCallback;
        // triggers class initialization
        UiConfig uiConfig = UiConfigRegistry.current;
        WeatherUiHelper.application = uiApplication;
        WeatherUiHelper.callback = uiCallback;
        // WeatherUiHelper gets its own OkHttp client with default builder settings, separate from
        // the 30-second client of WeatherDataApi, and its own preferences file.
        WeatherUiHelper.okHttpClient = new OkHttpClient.Builder().build();
        WeatherUiHelper.preferences = WeatherUiHelper.application.getSharedPreferences("WeatherUiHelperApi", 0);

        // init source used to push msg
        ApplicationWeatherBase notifyApplication = instance;
        RemoteCallback notifyCallback = this.remoteCallback;
        // The hooks object is made here because NotifyWorker needs it below.
        ActivityHooks activityHooks = new ActivityHooks(this);
        if (notifyApplication != null) {
            NotificationConfig notificationConfig = new NotificationConfig('\0', 10);
            // Notification channels exist only from API 26, so older devices skip straight to
            // notificationConfig.init.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannels.prepare();
                NotificationChannel weatherChannel = NotificationChannels.createChannel(NotificationConfig.getChannelId(notifyApplication, 4113),
                        notifyApplication.getResources().getString(R.string.Yahoo_setting_weather_notification_title));
                NotificationChannels.configure(weatherChannel);
                NotificationChannels.prepare();
                // The temperature-change channel is built with createQuietChannel, while the
                // weather and severe-alert channels use createChannel.
                NotificationChannel temperatureChannel = NotificationChannels.createQuietChannel(NotificationConfig.getChannelId(notifyApplication, 4114),
                        notifyApplication.getResources().getString(R.string.Yahoo_temperture_change_notification_settings_row_label));
                NotificationChannels.configure(temperatureChannel);
                NotificationChannels.prepare();
                NotificationChannel alertChannel = NotificationChannels.createChannel(NotificationConfig.getChannelId(notifyApplication, 4116),
                        notifyApplication.getResources().getString(R.string.Accu_SevereWeatherAlerts));
                NotificationChannels.configure(alertChannel);
                ArrayList<NotificationChannel> channels = new ArrayList<>();
                channels.add(weatherChannel);
                channels.add(temperatureChannel);
                channels.add(alertChannel);
                // The string notification is the value of Context.NOTIFICATION_SERVICE; the three
                // channels are created in a single call.
                NotificationManager notificationManager = (NotificationManager) notifyApplication.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.createNotificationChannels(channels);
                }
            }
            notificationConfig.init(notifyApplication);
            int versionCode;
            try {
                // If the package lookup throws, the version code falls back to 1, so
                // notificationConfig always gets a value.
                versionCode = notifyApplication.getPackageManager().getPackageInfo(notifyApplication.getPackageName(), 0).versionCode;
            } catch (Throwable e) {
                e.printStackTrace();
                versionCode = 1;
            }
            notificationConfig.versionCode = versionCode;
            NotificationDataListener dataListener = new NotificationDataListener(notificationConfig, notifyApplication);
            // The listener joins the shared update set under that set's lock, so it hears weather
            // updates for as long as the process lives.
            HashSet updateListeners = WeatherUpdateListeners.listeners;
            synchronized (updateListeners) {
                updateListeners.add(dataListener);
            }
            Context applicationContext = notifyApplication.getApplicationContext();
            NotifyWorker notifyWorker = new NotifyWorker(notificationConfig, activityHooks, notifyApplication);
            // If the application context is not an Application, process setup is skipped and only
            // logged, but the static assignments below still run.
            if (!(applicationContext instanceof Application)) {
                Log.i("NotifiWorker-fore", "init err");
            } else {
                try {
                    String processName = "";
                    // Finds this process's name by matching its pid among the running processes.
                    // If there is no match, or the list is null, the name stays empty and
                    // ProcessInit.init is not called.
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) applicationContext.getSystemService("activity"))
                            .getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                            if (processInfo.pid == android.os.Process.myPid()) {
                                processName = processInfo.processName;
                                break;
                            }
                        }
                    }
                    // only in the main process
                    if (Objects.equals(processName, applicationContext.getPackageName())) {
                        ProcessInit.init((Application) applicationContext);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // These static assignments run whichever process branch was taken, so
            // NotificationService always has the worker and callback once onCreate has run.
            ContextHolder.context = applicationContext.getApplicationContext();
            NotificationService.remoteCallback = notifyCallback;
            NotificationService.worker = notifyWorker;
        }

        ApplicationWeatherBase widgetApplication = instance;
        RemoteCallback widgetCallback = this.remoteCallback;
        WidgetRegistry.context = widgetApplication;
        WidgetRegistry.remoteCallback = widgetCallback;
        // remoteCallback is a final field set when the object is built, so this handler is always
        // installed here.
        if (widgetCallback != null) {
            ProcessInit.handler = new DefaultHandler(17);
        }
        Set widgetHelpers = WidgetHelpers.helpers;
        Context widgetContext = WidgetRegistry.context;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(widgetContext);
        String packageName = widgetContext.getPackageName();
        // From API 26 the providers are read through a package-scoped helper; older APIs list all
        // installed providers and rely on the package check below.
        for (AppWidgetProviderInfo providerInfo : Build.VERSION.SDK_INT >= 26
                ? WidgetProviderUtils.getInstalledProvidersForPackage(appWidgetManager, packageName)
                : appWidgetManager.getInstalledProviders()) {
            // Only this app's own widget providers are turned into helpers.
            if (packageName.equals(providerInfo.provider.getPackageName())) {
                String className = providerInfo.provider.getClassName();
                try {
                    Class widgetClass = Class.forName(className);
                    // The checks are separate ifs, not else-ifs, so a provider class that extends
                    // more than one base widget gets one helper for each match.
                    if (BaseWidget5x2Styles.class.isAssignableFrom(widgetClass)) {
                        widgetHelpers.add(new WidgetHelper5x2(widgetClass));
                    }
                    if (BaseWidgetAuto.class.isAssignableFrom(widgetClass)) {
                        widgetHelpers.add(new WidgetHelperAuto(widgetClass));
                    }
                    if (BaseWidget2x2_A_Background.class.isAssignableFrom(widgetClass)) {
                        widgetHelpers.add(new WidgetHelper2x2(widgetClass, WidgetStyle.A_BACKGROUND));
                    }
                    if (BaseWidget2x2_A_Transparent.class.isAssignableFrom(widgetClass)) {
                        widgetHelpers.add(new WidgetHelper2x2(widgetClass, WidgetStyle.A_TRANSPARENT));
                    }
                    if (BaseWidget2x2_B_Background.class.isAssignableFrom(widgetClass)) {
                        widgetHelpers.add(new WidgetHelper2x2(widgetClass, WidgetStyle.B_BACKGROUND));
                    }
                    if (BaseWidget2x2_B_Transparent.class.isAssignableFrom(widgetClass)) {
                        widgetHelpers.add(new WidgetHelper2x2(widgetClass, WidgetStyle.B_TRANSPARENT));
                    }
                } catch (ClassNotFoundException e) {
                    Log.e(WidgetHelpers.TAG, "createWidgetHelper: ", e);
                }
            }
        }
        // Runs after the helper set has been filled, so the queued job sees every widget helper.
        WidgetRegistry.execute(new LockState(10));

        HashSet locationListeners = LocationStore.listeners;
        synchronized (locationListeners) {
            // Registers this object with LocationStore under the lock of its listener set.
            locationListeners.add(this);
        }
        msnNewsDataHelper = new MsnNewsDataHelper();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(1));

        // Clears any MarsWeaViewModel bean left from before for this new process.
        MarsWeaViewModel.setMarsWeaBean(null);

        try {
            // Registering the network callback is wrapped in a try block, so a failure here is
            // printed and does not stop onCreate.
            NetworkCallback networkCallback = new NetworkCallback();
            NetworkRequest request = new NetworkRequest.Builder().build();
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs delayedTask on the application handler 5000 ms after onCreate.
        handler.postDelayed(delayedTask, 5 * 1000);
        ErrorReporter.callback = new ActivityStack(18);
    }

    /**
     * Returns the radar view held by the application; it is still returned after
     * removeRadarWebView, because that method does not clear the field.
     */
    public GoWeatherRadarView getRadarWebView() {
        return radarWebView;
    }

    public void setRadarWebView(GoWeatherRadarView radarWebView) {
        this.radarWebView = radarWebView;
    }

    public ViewGroup getRadarLayout() {
        return radarLayout;
    }

    public void setRadarLayout(ViewGroup radarLayout) {
        this.radarLayout = radarLayout;
    }

    /**
     * Detaches the radar view from its parent, clears its callback and removes the android
     * JavaScript interface; the view itself stays in the field.
     */
    public void removeRadarWebView() {
        if (this.radarWebView != null) {
            ViewGroup parent = (ViewGroup) radarWebView.getParent();
            if (parent != null) {
                parent.removeView(radarWebView);
            }
            radarWebView.callback = null;
            radarWebView.removeJavascriptInterface("android");
        }
    }

    public MsnView getMsnWebView() {
        return msnWebView;
    }

    public void setMsnWebView(MsnView msnWebView) {
        this.msnWebView = msnWebView;
    }

    /**
     * Marks the web view as removed before release runs, then takes away its android JavaScript
     * interface; the field still holds the view afterwards.
     */
    public void removeMsnWebView() {
        if (this.msnWebView != null) {
            ViewGroup parent = (ViewGroup) msnWebView.getParent();
            if (parent != null) {
                parent.removeView(msnWebView);
            }
            msnWebView.removed = true;
            msnWebView.release();
            msnWebView.removeJavascriptInterface("android");
        }
    }

    /**
     * Makes a new helper if the field is null, so callers never get null here.
     */
    public MsnNewsDataHelper getMsnNewsDataHelper() {
        if (null == msnNewsDataHelper) {
            msnNewsDataHelper = new MsnNewsDataHelper();
        }
        return msnNewsDataHelper;
    }

    /**
     * Only stored and returned; nothing in this class sets or measures it.
     */
    public boolean isNotchScreen() {
        return notchScreen;
    }

    public void setNotchScreen(boolean notchScreen) {
        this.notchScreen = notchScreen;
    }

    /**
     * Only stored and returned; nothing in this class sets it.
     */
    public int getShowingNavHeight() {
        return showingNavHeight;
    }

    public void setShowingNavHeight(int showingNavHeight) {
        this.showingNavHeight = showingNavHeight;
    }

    /**
     * With no entry at the index, listeners are told right away; otherwise a refresh starts with
     * flag 64, the same bit that the two update callbacks below check before notifying.
     */
    @Override
    public void onRefreshingData(int locationIndex) {
        LocationEntry data = LocationStore.getLocation(locationIndex);
        if (null == data) {
            ResultUtils.notifyDataChanged(locationIndex);
        } else {
            data.refresh(64, true);
        }
    }

    /**
     * Both flag bits are checked on their own. A taskFlag of 72 (64 | 8) notifies the list and
     * redraws the widgets, 64 only notifies, and 8 only redraws.
     */
    @Override
    public void onUpdateDataSucceed(LocationEntry data, int taskFlag) {
        if ((taskFlag & 64) != 0) {
            ResultUtils.notifyDataChanged(data.city.id);
        }
        if ((taskFlag & 8) != 0) {
            int locationIndex = data.city.id;
            WidgetHelpers.updateWidgets(locationIndex, true);

            // After the per-city widget helpers run, every widget is also refreshed through
            // WidgetUpdater.
            WidgetUpdater.updateAll(getApplicationContext());
        }
    }

    /**
     * A null entry does nothing under either bit; the failure flag itself is not read.
     */
    @Override
    public void onUpdateDataFailed(LocationEntry data, int taskFlag, boolean failed) {
        if ((taskFlag & 64) != 0) {
            if (null != data) {
                ResultUtils.notifyDataChanged(data.city.id);
            }
        }
        if ((taskFlag & 8) != 0) {
            if (null != data) {
                int locationIndex = data.city.id;
                // Passes false to updateWidgets, where the success path passes true.
                WidgetHelpers.updateWidgets(locationIndex, false);
                if (data.city.id == AppSettings.getNotificationCityId()) {
                    WidgetHelpers.updateWidgets(data.city.id, false);
                }
            }
        }
    }

    /**
     * Builds a new ParsedWeather from two fixed strings on every call.
     */
    @Override
    public ParsedWeather rateParams() {
        return new ParsedWeather("chanel.weather.forecast.live", "feedback@mail.example");
    }

    @Override
    public int getCitiesCount() {
        return LocationStore.getCount();
    }

    /**
     * Loads the store first, then copies each entry's city in store order, so list index i matches
     * location i.
     */
    @Override
    public List<CityInfo> getCitiesList() {
        LocationStore.load();
        List<CityInfo> citiesList = new ArrayList<>();
        List cityDatas = LocationStore.getLocations();
        for (int i = 0; i < cityDatas.size(); i++) {
            citiesList.add(((LocationEntry) cityDatas.get(i)).city);
        }
        return citiesList;
    }

    /**
     * Returns null when LocationStore has no entry at that position.
     */
    @Override
    public CityInfo getCityData(int position) {
        LocationEntry cityData = LocationStore.getLocation(position);
        if (null != cityData) {
            return cityData.city;
        }
        return null;
    }

    /**
     * Returns null when LocationStore has no entry at that position; otherwise the entry supplies
     * the data.
     */
    @Override
    public AirQualityData getAirQualityData(int position) {
        LocationEntry cityData = LocationStore.getLocation(position);
        if (null != cityData) {
            return cityData.getAirQualityData();
        }
        return null;
    }

    /**
     * Defaults to true when there is no entry or no daily data. Otherwise the first daily entry
     * gives the daytime level; a level of 2 means light and 3 or more does not.
     */
    @Override
    public boolean isLightDay(int position) {
        LocationEntry cityData = LocationStore.getLocation(position);
        if (null != cityData) {
            List daily = cityData.getDailyList();
            if (ListUtils.isEmpty(daily)) {
                return true;
            } else {
                DailyEntry currentDailyEntry = (DailyEntry) daily.get(0);
                int daytime = TempUtils.getDaytimeLevel(cityData.city, currentDailyEntry);
                return daytime < 3;
            }
        }
        return true;
    }

    /**
     * Returns whatever the platform call returns, which for a sticky broadcast is its current
     * Intent and otherwise null.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The platform requires an exported or not-exported flag for receivers registered at
        // runtime only above API 33 (TIRAMISU), so API 33 and below keep the two-argument call.
        // Every receiver registered through this application context is registered as not exported.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

}
