/*
 * Loads and shows banner, interstitial, native and app-open ads across an ordered list of
 * AdsSource objects taken from the application, and offers an app-promotion dialog in place of
 * interstitials. Each load method walks a ListIterator over that list. It takes one source, looks
 * up the loader for a rule type and a slot key, and hands the loader a callback that carries the
 * same iterator and the source's index. Interstitial, banner and native loads check canRequestAds;
 * for app-open ads the check is in requestAppOpenAd. Session state lives in fields that
 * resetSession clears, and the process lifecycle restores appOpenTime on create.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.fenvaro.promotion.ads.helper.AppOpenAdsActivity;
import com.google.android.gms.ads.AdActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import weather.forecast.alerts.widget.R;

/**
 * The constructor registers this object on the process lifecycle, and onStateChanged receives
 * those events.
 */
public final class PromotionAdsHelper implements LifecycleStateObserver {
    public static final MutableRef DEFAULT_HOLDER;
    public static final int DEFAULT_MODE;
    /**
     * Number of sessions ended by resetSession, stored under app_open_time and read back on
     * process ON_CREATE.
     */
    public int appOpenTime;
    /**
     * Set by initAds once an init task has been launched for each source; resetSession clears it
     * so that initAds runs again.
     */
    public boolean adsInitialized;
    public boolean appOpenHandled;
    public boolean firstLaunchHandled;
    /**
     * Set when requestAppOpenAd starts an app-open load; cleared by resetSession.
     */
    public boolean appOpenLoadRequested;
    public boolean appOpenShown;
    public WeakReference activityRef;
    public FrameLayout appOpenContainer;
    /**
     * resetSession destroys this banner and drops it.
     */
    public BannerAdHolder pendingBanner;
    public final Application application;
    public final SharedPreferences preferences;
    /**
     * Sources in the application's order; every load chain walks them front to back.
     */
    public final ArrayList adsSources;
    /**
     * Filled in the constructor with AppOpenAdsActivity, then AdActivity once for each source,
     * then the application's own exclusions.
     */
    public final ArrayList excludedActivities;
    public final ConsentState consentState;
    public final AtomicBoolean initRequested;
    /**
     * When false, requestAppOpenAd does nothing.
     */
    public boolean appOpenEnabled;
    public final EventFlow eventFlow;
    public final ObservableValue adState;
    /**
     * Passed to a new IntervalDisplayRule when the application is not an AbstractApplication; it
     * is 4 unless an AbstractApplication supplies its own value.
     */
    public final int interstitialInterval;
    /**
     * Replaced in resetSession; showPromoteOrInterstitial casts it to IntervalDisplayRule and
     * changes its counters in place.
     */
    public AdsDisplayRule displayRule;

    static {
        HolderMode holderMode = HolderMode.DEFAULT;
        MutableRef mutableRef = new MutableRef();
        mutableRef.value = holderMode;
        DEFAULT_HOLDER = mutableRef;
        DEFAULT_MODE = 1;
    }

    public PromotionAdsHelper(Application application) {
        this.application = application;
        SharedPreferences sharedPreferences = application.getSharedPreferences("ads_helper_config", 0);
        sharedPreferences.getClass();
        this.preferences = sharedPreferences;
        this.adsSources = new ArrayList();
        this.excludedActivities = new ArrayList();
        // canRequestAds reads this consent state.
        this.consentState = (ConsentState) ((ConsentSupplier) ConsentComponents.from(application).consentSupplier).provide();
        this.initRequested = new AtomicBoolean(false);
        this.appOpenEnabled = true;
        this.eventFlow = new EventFlow(0, OverflowPolicy.SUSPEND);
        this.adState = new ObservableValue();
        // Default interval, kept when the application is not an AbstractApplication.
        int showInterval = 4;
        if (application instanceof AbstractApplication) {
            this.adsSources.clear();
            AbstractApplication abstractApplication = (AbstractApplication) application;
            showInterval = abstractApplication.interstitialAdsShowInterval();
            String country = Locale.getDefault().getCountry();
            country.getClass();
            Locale locale = Locale.getDefault();
            locale.getClass();
            String upperCase = country.toUpperCase(locale);
            upperCase.getClass();
            if (!TextUtils.isEmpty(upperCase)) {
                TextUtils.equals("RU", upperCase);
            }
            Iterable sources = abstractApplication.adsSources();
            this.excludedActivities.clear();
            // AppOpenAdsActivity comes first. The loop adds AdActivity once for each source, so
            // two sources put it in the list twice.
            this.excludedActivities.add(AppOpenAdsActivity.class);
            sources.getClass();
            Iterator it = sources.iterator();
            while (it.hasNext()) {
                AdsSource source = (AdsSource) it.next();
                source.getClass();
                this.adsSources.add(source);
                this.excludedActivities.addAll(ArrayHelpers.asList(new Class[]{AdActivity.class}));
            }
            List excludedList = ((AbstractApplication) this.application).excludeAppOpenAdsActivities();
            excludedList.getClass();
            this.excludedActivities.addAll(excludedList);
        }
        this.interstitialInterval = showInterval;
        Application currentApplication = this.application;
        // Uses the application's own rule when it is an AbstractApplication, otherwise an interval
        // rule built from showInterval, for example 4.
        AdsDisplayRule rule = currentApplication instanceof AbstractApplication ? ((AbstractApplication) currentApplication).adsDisplayRule() : new IntervalDisplayRule(showInterval);
        this.displayRule = rule;
        // Both registrations come last, after every field has been assigned.
        this.application.registerActivityLifecycleCallbacks(new AdsActivityCallbacks(0, this));
        ProcessLifecycle.INSTANCE.lifecycle.addObserver(this);
    }

    /**
     * Starts the interstitial chain at the first source; with no sources nothing is requested.
     */
    public static void loadInterstitialAds(PromotionAdsHelper helper, Context context) {
        context.getClass();
        if (helper.adsSources.isEmpty()) {
            return;
        }
        helper.loadInterstitialFrom(context, helper.adsSources.listIterator());
    }

    public static void loadBannerDefault(PromotionAdsHelper helper, Context context, FrameLayout frameLayout, int flags) {
        // Bit 8 of flags selects mode -1, otherwise mode 0: flags 8 or 9 give -1, flags 1 gives 0.
        // The banner uses slot 202 with an empty placement, no close icon and no callback.
        helper.loadClosableBanner(context, frameLayout, "", (flags & 8) != 0 ? -1 : 0, false, null);
    }

    public static void requestAppOpenAd(PromotionAdsHelper helper) {
        // Marks the request before starting the app-open chain at the first source, using the
        // application as the context.
        if (!helper.canRequestAds() || !helper.appOpenEnabled) {
            return;
        }
        helper.appOpenLoadRequested = true;
        helper.loadAppOpenAd(helper.application, helper.adsSources.listIterator());
    }

    /**
     * Shows the first loaded interstitial found at slot 100 of a source's type-1 rule and returns
     * true. The ad's remote callback is replaced by one that wraps the caller's callback, so show
     * events reach InterstitialShowCallback.
     */
    public final boolean showInterstitial(Activity activity, boolean reloadIfMissing, InterstitialCallback callback) {
        activity.getClass();
        if (isInterstitialLoaded()) {
            InterstitialShowCallback showCallback = new InterstitialShowCallback(callback, reloadIfMissing, this, activity);
            Iterator it = this.adsSources.iterator();
            while (it.hasNext()) {
                // Rule type 1 is the interstitial rule; sources without one are skipped.
                AdsRule rule = ((AdsSource) it.next()).getRule(1);
                InterstitialRule interstitialRule = rule instanceof InterstitialRule ? (InterstitialRule) rule : null;
                if (interstitialRule != null) {
                    InterstitialAdLoader loader = (InterstitialAdLoader) interstitialRule.ads.get(100, null);
                    if (loader != null) {
                        Application activityApplication = activity.getApplication();
                        activityApplication.getClass();
                        // An AbstractApplication that reports no ads skips the source; any other
                        // application is allowed.
                        if (!(activityApplication instanceof AbstractApplication) || ((AbstractApplication) activityApplication).hasAds()) {
                            Log.d("PromotionAdmob", "InterstitialAdsRule.showAds:");
                            LoadedInterstitialAd interstitialAd = loader.interstitialAd;
                            if (interstitialAd == null) {
                                Log.d("PromotionAdmob", "InterstitialAdsRule.showAds:interstitialAd=null");
                            } else {
                                FullScreenCallback fullScreenCallback = new FullScreenCallback(1, showCallback, loader);
                                InterstitialAdImpl adImpl = (InterstitialAdImpl) interstitialAd;
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    // A RemoteException while setting the callback is only logged,
                                    // and the ad is still shown.
                                    RemoteInterstitialAd remoteAd = adImpl.remoteAd;
                                    if (remoteAd != null) {
                                        remoteAd.setCallback(new RemoteCallbackAdapter(fullScreenCallback));
                                    }
                                } catch (RemoteException e) {
                                    AdsLog.logError("#007 Could not call remote method.", e);
                                }
                                interstitialAd.show(activity);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached when no ad was shown, loaded or not. A reload starts only if no request is
        // already in flight.
        if (!isInterstitialReady() && reloadIfMissing) {
            loadInterstitialAds(this, activity);
        }
        return false;
    }

    /**
     * Tries one source. nextIndex is read before next(), so it names the source just taken. A
     * source without an interstitial rule ends the chain without any callback. A missing slot-100
     * loader goes to onFailed on the chain callback.
     */
    public final void loadInterstitialFrom(Context context, ListIterator listIterator) {
        if (canRequestAds() && listIterator.hasNext()) {
            int nextIndex = listIterator.nextIndex();
            AdsRule rule = ((AdsSource) listIterator.next()).getRule(1);
            InterstitialRule interstitialRule = rule instanceof InterstitialRule ? (InterstitialRule) rule : null;
            if (interstitialRule != null) {
                NextSourceCallback nextCallback = new NextSourceCallback(nextIndex, this, context, listIterator, 0);
                context.getClass();
                InterstitialAdLoader loader = (InterstitialAdLoader) interstitialRule.ads.get(100, null);
                if (loader == null) {
                    nextCallback.onFailed("InterstitialAd 100 not exit");
                    return;
                }
                Context applicationContext = context.getApplicationContext();
                // Only an AbstractApplication can report that it has no ads; when it does, the
                // chain stops without a callback.
                if ((applicationContext instanceof Application) && ((applicationContext instanceof AbstractApplication) && !((AbstractApplication) applicationContext).hasAds())) {
                    return;
                }
                // The flag is set before the request. isInterstitialReady reports it, which keeps
                // showInterstitial from starting a second load.
                loader.loading = true;
                String adUnitId = loader.getHighQualityAdUnitId(context);
                // With an empty high-quality id the plain load runs. Otherwise the high-quality
                // load gets an InterstitialFallback built from the same loader, context and
                // callback.
                if (TextUtils.isEmpty(adUnitId)) {
                    if (loader.shouldLogEmptyId(context)) {
                        Log.i(loader.getTag(), "High quality AdUnitId is empty");
                    }
                    loader.loadAd(context, nextCallback);
                } else {
                    loader.loadHighQualityAd(context, adUnitId, nextCallback, new InterstitialFallback(loader, context, nextCallback, 0));
                }
            }
        }
    }

    /**
     * True when the application's store() returns 1, on an internal build, or when consent allows
     * requests. && binds tighter than ||, so the store check applies only to an
     * AbstractApplication.
     */
    public final boolean canRequestAds() {
        return (this.application instanceof AbstractApplication) && ((AbstractApplication) this.application).store() == 1 || AppEnvironment.isInternalBuild(this.application) || this.consentState.canRequestAds();
    }

    public final void loadDefaultBanner(Context context, ViewGroup viewGroup) {
        context.getClass();
        viewGroup.getClass();
        // Standard slot with mode -1 and no callback.
        loadStandardBanner(context, viewGroup, -1, null);
    }

    public final void loadStandardBanner(Context context, ViewGroup viewGroup, int mode, BannerCallback callback) {
        context.getClass();
        viewGroup.getClass();
        if (this.adsSources.isEmpty()) {
            return;
        }
        // Slot 200 with no close icon and zero padding.
        loadBannerFrom(context, this.adsSources.listIterator(), viewGroup, 200, "", mode, 0, 0, callback);
    }

    public final void loadClosableBanner(Context context, ViewGroup viewGroup, String placement, int mode, boolean showClose, BannerCallback callback) {
        context.getClass();
        viewGroup.getClass();
        placement.getClass();
        if (this.adsSources.isEmpty()) {
            return;
        }
        // The close icon is used only when showClose is set; the padding is read either way and
        // passed along for slot 202.
        int closeIconRes = showClose ? R.drawable.promotion_ads_ic_banner_close : 0;
        int closePadding = context.getResources().getDimensionPixelOffset(R.dimen.promotion_ads_banner_close_padding);
        loadBannerFrom(context, this.adsSources.listIterator(), viewGroup, 202, placement, mode, closeIconRes, closePadding, callback);
    }

    public final void loadAdaptiveBanner(Context context, ViewGroup viewGroup, BannerCallback callback) {
        viewGroup.getClass();
        if (this.adsSources.isEmpty()) {
            return;
        }
        // Slot 206 with mode 0 and no close icon.
        loadBannerFrom(context, this.adsSources.listIterator(), viewGroup, 206, "", 0, 0, 0, callback);
    }

    public final void loadNativeAd(Context context, ViewGroup viewGroup, int nativeLayout, boolean showClose, NativeAdCallback callback) {
        context.getClass();
        viewGroup.getClass();
        if (this.adsSources.isEmpty()) {
            return;
        }
        int closeIconRes = showClose ? R.drawable.promotion_ads_ic_banner_close : 0;
        // Native ads use slot 309 of each source's type-2 rule.
        loadNativeFrom(context, this.adsSources.listIterator(), viewGroup, 309, closeIconRes, nativeLayout, callback);
    }

    /**
     * One step of the banner chain on a source's type-0 rule. The callback receives the iterator,
     * the index and every load argument. A missing loader reports onFailed with the slot number,
     * for example "Banner 202 not exit". An application with no ads gets onComplete(null) instead
     * of a silent return.
     */
    public final void loadBannerFrom(Context context, ListIterator listIterator, ViewGroup viewGroup, int slot, String placement, int mode, int closeIconRes, int closePadding, BannerCallback callback) {
        if (canRequestAds() && listIterator.hasNext()) {
            int nextIndex = listIterator.nextIndex();
            AdsRule rule = ((AdsSource) listIterator.next()).getRule(0);
            BannerRule bannerRule = rule instanceof BannerRule ? (BannerRule) rule : null;
            if (bannerRule != null) {
                BannerLoadCallback loadCallback = new BannerLoadCallback(callback, nextIndex, this, context, listIterator, viewGroup, slot, placement, mode, closeIconRes, closePadding);
                context.getClass();
                viewGroup.getClass();
                placement.getClass();
                BannerAdLoader loader = (BannerAdLoader) bannerRule.ads.get(slot, null);
                if (loader == null) {
                    loadCallback.onFailed("Banner " + slot + " not exit");
                    return;
                }
                Context applicationContext = context.getApplicationContext();
                if ((applicationContext instanceof Application) && ((applicationContext instanceof AbstractApplication) && !((AbstractApplication) applicationContext).hasAds())) {
                    loadCallback.onComplete(null);
                    return;
                }
                BannerAdView bannerAdView = new BannerAdView(context);
                bannerAdView.setAdSize(loader.getAdSize(context));
                // The container is recorded in the loader before loading; destroyBanner removes it
                // again.
                loader.containers.add(viewGroup);
                // The resolved pair holds the high-quality ad unit id first and the view to load
                // into second.
                ValuePair adUnit = loader.resolveAdUnit(context, bannerAdView);
                String adUnitId = (String) adUnit.first;
                View view = (View) adUnit.second;
                if (TextUtils.isEmpty(adUnitId)) {
                    if (loader.shouldLogEmptyId(context)) {
                        Log.i(loader.getTag(), "High quality AdUnitId is empty");
                    }
                    loader.loadAd(context, viewGroup, view, mode, closeIconRes, closePadding, loadCallback);
                } else {
                    BannerFallback fallback = new BannerFallback(loader, context, viewGroup, view, mode, closeIconRes, closePadding, loadCallback, 0);
                    loader.loadHighQualityAd(viewGroup, adUnit, mode, closeIconRes, closePadding, loadCallback, fallback);
                }
            }
        }
    }

    /**
     * One step of the native chain on a source's type-2 rule. Unlike the banner and interstitial
     * steps, there is no check here for an application without ads.
     */
    public final void loadNativeFrom(Context context, ListIterator listIterator, ViewGroup viewGroup, int slot, int closeIconRes, int nativeLayout, NativeAdCallback callback) {
        if (canRequestAds() && listIterator.hasNext()) {
            int nextIndex = listIterator.nextIndex();
            AdsRule rule = ((AdsSource) listIterator.next()).getRule(2);
            NativeRule nativeRule = rule instanceof NativeRule ? (NativeRule) rule : null;
            if (nativeRule != null) {
                NativeLoadCallback loadCallback = new NativeLoadCallback(callback, nextIndex, this, context, listIterator, viewGroup, slot, closeIconRes, nativeLayout);
                context.getClass();
                viewGroup.getClass();
                NativeAdLoader loader = (NativeAdLoader) nativeRule.ads.get(slot, null);
                if (loader == null) {
                    loadCallback.onFailed("NativeAd " + slot + " not exit");
                    return;
                }
                loader.load(context, viewGroup, nativeLayout, closeIconRes, loadCallback);
            }
        }
    }

    /**
     * Ends an app session. It increments appOpenTime (3 becomes 4) and writes it asynchronously
     * with apply, then fetches a new display rule. It clears the init and app-open flags, destroys
     * the pending banner and empties the app-open container. Last, it calls release on every rule
     * of every source.
     */
    public final void resetSession() {
        int time = this.appOpenTime + 1;
        this.appOpenTime = time;
        this.appOpenLoadRequested = false;
        this.appOpenShown = false;
        this.preferences.edit().putInt("app_open_time", time).apply();
        Application currentApplication = this.application;
        this.displayRule = currentApplication instanceof AbstractApplication ? ((AbstractApplication) currentApplication).adsDisplayRule() : new IntervalDisplayRule(this.interstitialInterval);
        // With adsInitialized also cleared below, initAds will run again.
        this.initRequested.set(false);
        this.adsInitialized = false;
        this.appOpenHandled = false;
        BannerAdHolder banner = this.pendingBanner;
        if (banner != null) {
            banner.destroy();
        }
        this.pendingBanner = null;
        FrameLayout frameLayout = this.appOpenContainer;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        this.appOpenContainer = null;
        for (AdsSource source : (ArrayList<AdsSource>) this.adsSources) {
            SparseArray rules = source.rules;
            int size = rules.size();
            for (int i = 0; i < size; i++) {
                ((AdsRule) rules.valueAt(i)).release();
            }
        }
    }

    /**
     * For each source's banner loader at the slot, first drops the container from the loader. If a
     * holder is stored for that container, it destroys the holder, then clears the views and
     * removes the map entry. A container with no holder is only dropped.
     */
    public final void destroyBanner(ViewGroup viewGroup, int slot) {
        for (AdsSource source : (ArrayList<AdsSource>) this.adsSources) {
            AdsRule rule = source.getRule(0);
            BannerRule bannerRule = rule instanceof BannerRule ? (BannerRule) rule : null;
            if (bannerRule != null) {
                viewGroup.getClass();
                BannerAdLoader loader = (BannerAdLoader) bannerRule.ads.get(slot, null);
                if (loader != null) {
                    LinkedHashMap loadedAds = loader.loadedAds;
                    Set containers = loader.containers;
                    if (containers.contains(viewGroup)) {
                        containers.remove(viewGroup);
                    }
                    BannerAdHolder holder = (BannerAdHolder) loadedAds.get(viewGroup);
                    if (holder != null) {
                        holder.destroy();
                        viewGroup.removeAllViews();
                        BannerAdHolder removed = (BannerAdHolder) loadedAds.remove(viewGroup);
                    }
                }
            }
        }
    }

    /**
     * Sources without a native rule or without a loader at the slot are skipped.
     */
    public final void destroyNativeAd(ViewGroup viewGroup, int slot) {
        for (AdsSource source : (ArrayList<AdsSource>) this.adsSources) {
            AdsRule rule = source.getRule(2);
            NativeRule nativeRule = rule instanceof NativeRule ? (NativeRule) rule : null;
            if (nativeRule != null) {
                viewGroup.getClass();
                NativeAdLoader loader = (NativeAdLoader) nativeRule.ads.get(slot, null);
                if (loader != null) {
                    loader.destroy(viewGroup);
                }
            }
        }
    }

    /**
     * Runs once until resetSession clears the flag. It first constructs a WebView on the
     * application, then launches one AdmobInitTask coroutine for each source. Any exception leaves
     * adsInitialized false, so the next call tries again.
     */
    public final void initAds() {
        Application currentApplication = this.application;
        if (this.adsInitialized) {
            return;
        }
        try {
            new WebView(currentApplication);
            Iterator it = this.adsSources.iterator();
            while (it.hasNext()) {
                AdsSource source = (AdsSource) it.next();
                source.getClass();
                currentApplication.getClass();
                InitStateFlow initState = AdmobInitializer.STATE;
                Log.d("PromotionAdmob", "initAdmobAds: start");
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                TaskDispatcher dispatcher = DispatcherProvider.DEFAULT;
                MapsCommon.launchCoroutineWithContext(emptyContext, StartMode.DEFAULT, new AdmobInitTask(currentApplication, null), 2);
            }
            this.adsInitialized = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * appOpenRule is a static field of AdsSource, so each iteration checks the same rule. The
     * result is true when at least one source exists and that rule has an ad for the context.
     */
    public final boolean isAppOpenAvailable(Context context) {
        Iterator it = this.adsSources.iterator();
        while (it.hasNext()) {
            ((AdsSource) it.next()).getClass();
            AppOpenRule appOpenRule = AdsSource.appOpenRule;
            if (appOpenRule != null && appOpenRule.hasAvailableAd(context)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true while the shared rule's slot-500 loader has loading set, not when it holds an
     * ad. showAppOpenAd uses it to skip a second request.
     */
    public final boolean isAppOpenLoaded() {
        Iterator it = this.adsSources.iterator();
        while (it.hasNext()) {
            ((AdsSource) it.next()).getClass();
            AppOpenRule appOpenRule = AdsSource.appOpenRule;
            if (appOpenRule == null) {
                appOpenRule = null;
            }
            if (appOpenRule != null) {
                AppOpenAdLoader loader = (AppOpenAdLoader) appOpenRule.ads.get(500, null);
                if (loader != null && loader.loading) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any source's slot-100 interstitial loader holds an ad object.
     */
    public final boolean isInterstitialLoaded() {
        Iterator it = this.adsSources.iterator();
        while (it.hasNext()) {
            AdsRule rule = ((AdsSource) it.next()).getRule(1);
            InterstitialRule interstitialRule = rule instanceof InterstitialRule ? (InterstitialRule) rule : null;
            if (interstitialRule != null) {
                InterstitialAdLoader loader = (InterstitialAdLoader) interstitialRule.ads.get(100, null);
                if (loader != null && loader.interstitialAd != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any slot-100 interstitial loader has its loading flag set, whether or not an ad
     * has arrived.
     */
    public final boolean isInterstitialReady() {
        Iterator it = this.adsSources.iterator();
        while (it.hasNext()) {
            AdsRule rule = ((AdsSource) it.next()).getRule(1);
            InterstitialRule interstitialRule = rule instanceof InterstitialRule ? (InterstitialRule) rule : null;
            if (interstitialRule != null) {
                InterstitialAdLoader loader = (InterstitialAdLoader) interstitialRule.ads.get(100, null);
                if (loader != null && loader.loading) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One step of the app-open chain on the shared AdsSource.appOpenRule. It has no consent check
     * of its own; requestAppOpenAd performs that check. A loader that already has an ad or is
     * already loading stops the chain without a callback.
     */
    public final void loadAppOpenAd(Context context, ListIterator listIterator) {
        if (listIterator.hasNext()) {
            int nextIndex = listIterator.nextIndex();
            ((AdsSource) listIterator.next()).getClass();
            AppOpenRule appOpenRule = AdsSource.appOpenRule;
            if (appOpenRule == null) {
                appOpenRule = null;
            }
            if (appOpenRule != null) {
                NextSourceCallback nextCallback = new NextSourceCallback(nextIndex, this, context, listIterator, 1);
                context.getClass();
                AppOpenAdLoader loader = (AppOpenAdLoader) appOpenRule.ads.get(500, null);
                if (loader == null) {
                    nextCallback.onFailed("AppOpenAd 500 not exit");
                    return;
                }
                if (loader.isAdAvailable(context) || loader.loading) {
                    return;
                }
                // Set before the request, so the check above and isAppOpenLoaded see the load in
                // progress.
                loader.loading = true;
                String adUnitId = AdUnitIds.getHighQualityId(context, 8320);
                if (TextUtils.isEmpty(adUnitId)) {
                    if (loader.shouldLogEmptyId(context)) {
                        Log.i(loader.tag, "High quality AdUnitId is empty");
                    }
                    loader.loadAd(context, nextCallback);
                } else {
                    loader.loadHighQualityAd(context, adUnitId, nextCallback, new AppOpenFallback(loader, context, nextCallback, 0));
                }
            }
        }
    }

    /**
     * ON_CREATE restores appOpenTime from preferences, with 0 when it is unset. ON_START posts
     * TaskRunnable 15 on the main thread after 100 ms. Other events are ignored.
     */
    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event != LifecycleEvent.ON_CREATE) {
            if (event == LifecycleEvent.ON_START) {
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(15, this), 100L);
            }
        } else {
            this.appOpenTime = this.preferences.getInt("app_open_time", 0);
        }
    }

    /**
     * When some filtered rule has an ad available, shows it directly through showAppOpenAdNow if
     * the slot-500 loader exists, and otherwise starts AppOpenAdsActivity with request code 4369.
     * With no ad available, it requests a load unless one is already in flight.
     */
    public final void showAppOpenAd(Activity activity, AppOpenListener listener) {
        Object next;
        if (!canRequestAds()) {
            return;
        }
        FilteredSequence rules = SequenceHelpers.filter(CollectionHelpers.asSequence(this.adsSources), new AppOpenRuleFilter(1));
        FilteredIterator iterator = new FilteredIterator(rules);
        // Stops at the first rule that has an ad for this activity; next stays null when none
        // does.
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                if (((AppOpenRule) next).hasAvailableAd(activity)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        AppOpenRule appOpenRule = (AppOpenRule) next;
        if (appOpenRule != null) {
            if (((AppOpenAdLoader) appOpenRule.ads.get(500, null)) != null) {
                new FrameLayout(activity);
                showAppOpenAdNow(activity, listener);
                return;
            } else {
                AppOpenAdsActivity.Companion.getClass();
                activity.startActivityForResult(new Intent(activity, (Class<?>) AppOpenAdsActivity.class), 4369);
                return;
            }
        }
        if (isAppOpenLoaded()) {
            return;
        }
        requestAppOpenAd(this);
    }

    /**
     * Shows the first available app-open ad and does no consent check itself. Failure is reported
     * to AppOpenShowCallback when the loader is already showing, has no ad, or holds a null ad
     * object. A missing loader or an ad-network activity returns with no callback.
     */
    public final void showAppOpenAdNow(Activity activity, AppOpenCallback callback) {
        Object next;
        FilteredSequence rules = SequenceHelpers.filter(CollectionHelpers.asSequence(this.adsSources), new AppOpenRuleFilter(0));
        FilteredIterator iterator = new FilteredIterator(rules);
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                if (((AppOpenRule) next).hasAvailableAd(activity)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        AppOpenRule appOpenRule = (AppOpenRule) next;
        if (appOpenRule != null) {
            AppOpenShowCallback showCallback = new AppOpenShowCallback(3, this, callback);
            AppOpenAdLoader loader = (AppOpenAdLoader) appOpenRule.ads.get(500, null);
            if (loader != null) {
                Log.d("PromotionAdmob", "AppOpenAdsRule.showAppOpenAds:");
                if (loader.showing || !loader.isAdAvailable(activity)) {
                    Log.d("PromotionAdmob", "AppOpenAdsRule.showAppOpenAds:无有效广告");
                    showCallback.onShowFailed("无有效广告");
                    return;
                }
                // Never show on top of an ad network's own activity
                String name = activity.getClass().getName();
                if (StringHelpers.contains(name, "com.google.android.libraries.ads") || StringHelpers.contains(name, "com.bytedance") || StringHelpers.contains(name, "facebook")) {
                    return;
                }
                AppOpenAdWrapper appOpenAd = loader.appOpenAd;
                if (appOpenAd == null) {
                    Log.d("PromotionAdmob", "AppOpenAdsRule.showAppOpenAds:appOpenAd==null");
                    showCallback.onShowFailed("未加载广告");
                } else {
                    // The callback is set and showing is marked before show, so a second call
                    // during display fails at the showing check above.
                    appOpenAd.callbackHolder.callback = new FullScreenCallback(0, loader, showCallback);
                    loader.showing = true;
                    appOpenAd.show(activity);
                }
            }
        }
    }

    /**
     * Chooses between an interstitial and the app-promotion dialog using the IntervalDisplayRule
     * counters, which it updates on every call.
     */
    public final boolean showPromoteOrInterstitial(Activity activity, boolean reloadIfMissing, InterstitialCallback callback) {
        activity.getClass();
        boolean interstitialLoaded = isInterstitialLoaded();
        Application currentApplication = this.application;
        AbstractApplication abstractApplication = currentApplication instanceof AbstractApplication ? (AbstractApplication) currentApplication : null;
        boolean appPromotePrepared = abstractApplication != null ? abstractApplication.isAppPromotePrepared() : false;
        AdsDisplayRule rule = this.displayRule;
        IntervalDisplayRule intervalRule = (IntervalDisplayRule) rule;
        // True on the first show, or once actionCount has reached interval.
        boolean intervalReached = !(!intervalRule.firstShow && intervalRule.actionCount < intervalRule.interval);
        if (interstitialLoaded && intervalRule.skipCount <= 0 && intervalReached) {
            // After the first show, each interstitial widens the gap: with interval 4 and
            // actionCount 4, actionCount returns to 0 and interval becomes 5.
            intervalRule.actionCount = 0;
            if (intervalRule.firstShow) {
                intervalRule.firstShow = false;
            } else {
                intervalRule.interval++;
            }
            return showInterstitial(activity, reloadIfMissing, callback);
        }
        int skipCount = intervalRule.skipCount;
        // A positive skipCount holds off interstitials for that many calls and counts down here.
        if (skipCount > 0) {
            intervalRule.skipCount = skipCount - 1;
        }
        int actionCount = intervalRule.actionCount + 1;
        intervalRule.actionCount = actionCount;
        if (intervalRule.promoteDisabled || !appPromotePrepared) {
            return false;
        }
        // The promote dialog takes over once half of the interval has passed
        int interval = intervalRule.interval;
        if (actionCount <= interval / 2) {
            return false;
        }
        // With interval 4 and actionCount 2 and no interstitial loaded, actionCount becomes 3,
        // which is above 4 / 2 = 2. So interval becomes 5 and actionCount becomes 5 / 2 = 2. The
        // next call, at 3 against 2, passes again.
        int nextInterval = interval + 1;
        intervalRule.interval = nextInterval;
        intervalRule.actionCount = nextInterval / 2;
        if (currentApplication instanceof AbstractApplication) {
            // Returns the dialog's result, with the caller's callback wrapped in a TaggedHolder.
            return ((AbstractApplication) currentApplication).showAppPromoteDialog(activity, new TaggedHolder(3, callback));
        }
        return false;
    }
}
