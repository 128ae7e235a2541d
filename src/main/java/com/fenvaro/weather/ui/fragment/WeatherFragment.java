/*
 * Shows one page of weather cards in one of two modes. With mCity null (built by
 * newInstance(position)), it takes the WeatherData at its position, fills MainWeatherAdapter with
 * a WeatherDataPacket, requests AQI on a background executor, handles pull-to-refresh and shows a
 * banner ad that hides on scroll. With mCity set, setUpCityPage builds a WeatherDataStation that
 * is read again whenever AccuWeatherLib's stored weather for the city changes, and mCityListener
 * starts the network requests when the screen reloads that city. In the position mode, updates
 * arrive through the UpdateListener callbacks, and the fragment registers itself and
 * onUpdateDataListener again inside those callbacks. The OverallObserver listeners are added when
 * the view is set up and removed when it is destroyed.
 */
package com.fenvaro.weather.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.MainWeatherAdapter;
import com.fenvaro.weather.listener.AnythingListener;
import com.fenvaro.weather.listener.OverallObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import weather.data.core.base.model.WeatherData;

import commonlib.weather.aqi.manager.AqiManager;
import commonlib.weather.aqi.callback.LocationFeedCallback;
import commonlib.weather.aqi.model.feed.LocationFeed;
import commonlib.weather.base.app.packet.WeatherDataPacket;
import weather.common.base.app.util.AppExecutors;
import commonlib.weather.base.app.utils.AppSettings;
import weather.core.base.app.utils.CommonUtils;
import commonlib.weather.base.app.utils.WeatherFormatter;

import adlib.core.base.app.AdLoadListener;
import promo.gift.app.core.ads.AdManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.fenvaro.weather.listener.MainAnythingListener;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * WeatherFragment
 * 天气
 */
public class WeatherFragment extends BaseStatedFragment implements WeatherData.UpdateListener {
    private static final String TAG = "WeatherFragment";

    public SmartRefreshLayout main_pager_refresh;
    public RecyclerView main_pager_recycler;
    public MainWeatherAdapter main_pager_rv_adapter;

    // Google广告
    public ViewGroup view_banner_ad;
    public com.google.android.gms.ads.AdView adaptiveBanner;

    public WeatherData mWeatherData;
    /**
     * Listener registered alongside the checkPending(64) request. On success it redraws only
     * adapter position 0 and then registers itself again.
     */
    public WeatherData.UpdateListener onUpdateDataListener = new WeatherData.UpdateListener() {
        @Override
        public void updateDataSuccess(int flags) {
            // A callback that arrives after mWeatherData has become null does nothing and does not
            // register again.
            if (mWeatherData == null) {
                return;
            }
            if (main_pager_rv_adapter != null) {
                main_pager_rv_adapter.notifyItemChanged(0);
            }
            mWeatherData.addListener(onUpdateDataListener);
        }

        @Override
        public void updateDataError(int flags) {
        }
    };

    /** The city of the page, when the C main screen made it. */
    public CityEntity mCity;
    /** A view pool for the pages' card lists; the C main screen clears it when it closes. */
    public static final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

    /**
     * Unlike position, the city is held in a plain field rather than in the arguments bundle.
     */
    public static WeatherFragment newInstance(int position, CityEntity city) {
        WeatherFragment fragment = newInstance(position);
        fragment.mCity = city;
        return fragment;
    }

    public static WeatherFragment newInstance(int position) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // mPosition and mWeatherViewModel are inherited fields. mWeatherData may still be null
        // here; updateWeatherData and the refresh handler then look it up by position in
        // WeatherData.getWeatherDataList().
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
            mWeatherData = mWeatherViewModel.getWeatherData(mPosition);
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.layout_main_pager_weather;
    }

    @Override
    public void setUpData() {
        // City pages are filled through setUpCityPage, so only position pages load here.
        if (mCity == null) updateWeatherData();
    }

    @Override
    public void setUpView() {
        // City pages skip everything below: the OverallObserver registration, the refresh handler,
        // the ad and the loading-status observer.
        if (mCity != null) {
            setUpCityPage();
            return;
        }
        OverallObserver.addListener(mAnythingListener);

        main_pager_refresh = getContentView().findViewById(R.id.main_pager_refresh);
        main_pager_recycler = getContentView().findViewById(R.id.main_pager_recycler);


        //预设RecyclerView子项缓存
        main_pager_recycler.setItemViewCacheSize(180);
        main_pager_recycler.setDrawingCacheEnabled(true);
        main_pager_recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        main_pager_recycler.setLayoutManager(linearLayoutManager);

        main_pager_rv_adapter = new MainWeatherAdapter();
        main_pager_recycler.setAdapter(main_pager_rv_adapter);
        main_pager_rv_adapter.openLoadAnimation();

        // If the list is shorter than mPosition + 1, get() throws; the exception is caught and
        // printed, mWeatherData stays null, and the handler returns before reloading.
        main_pager_refresh.setOnRefreshListener(refreshLayout -> {
            try {
                if (mWeatherData == null) {
                    mWeatherData = WeatherData.getWeatherDataList().get(mPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mWeatherData == null) {
                return;
            }

            updateWeatherData();
        });

        // When the app is ad-free, neither the banner nor its scroll listener is set up.
        if (!AppSettings.isAdFree()) {
            // Google Banner
            view_banner_ad = getContentView().findViewById(R.id.view_bottom_ad);
            try {
                // The container becomes visible only once the ad has loaded; if loading throws,
                // the container is hidden.
                adaptiveBanner = AdManager.getInstance().loadBannerAd(getContext(), view_banner_ad, new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        view_banner_ad.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (view_banner_ad != null) {
                    view_banner_ad.setVisibility(View.GONE);
                }
            }
            // recycler滑动隐藏广告
            main_pager_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // 添加滚动监听
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (view_banner_ad != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                            // The banner hides once the third card (position 2) or a later one is
                            // the last visible card. For example, a last visible position of 1
                            // shows the banner and 2 hides it.
                            if (lastVisibleItemPosition >= 2) {
                                view_banner_ad.setVisibility(View.GONE);
                            } else {
                                view_banner_ad.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }

        // A loading status of 2 ends the refresh indicator as a success after a 400 ms delay. The
        // observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        if (mWeatherData != null) {
            mWeatherData.getLoadingStatus().observe(getViewLifecycleOwner(), status -> {
                if (status == 2) {
                    main_pager_refresh.finishRefresh(400, true);
                }
            });
        }

    }

    /**
     * Resolves the page's WeatherData, runs the checkPending(44) and checkPending(64) requests,
     * then rebuilds the adapter's packet and requests AQI. It uses main_pager_refresh and
     * main_pager_rv_adapter, which setUpView assigns.
     */
    private void updateWeatherData() {
        // The size check keeps get() in range; for example, with two entries and mPosition 2 the
        // data stays null and the method returns.
        if (mWeatherData == null && WeatherData.getWeatherDataList().size() > mPosition) {
            mWeatherData = WeatherData.getWeatherDataList().get(mPosition);
        }
        if (mWeatherData == null) {
            return;
        }

        // Asks for the out-of-date weather; a non-zero value holds the kinds that could not be
        // asked for. The listener is removed before those are cancelled.
        int pending = mWeatherData.checkPending(44);
        // When some kinds could not be requested, the indicator stops at once. The toast appears
        // only when there is no network and the fragment is attached, because getString needs an
        // attached fragment.
        if (pending != 0) {
            main_pager_refresh.finishRefresh();

            if (!CommonUtils.isNetworkConnected(getContext()) && isAdded() && !isDetached()) {
                Toast.makeText(getContext(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }

            mWeatherData.removeListener(this);
            mWeatherData.cancel(pending);
        } else {
            // On success the fragment registers itself, so the next updateDataSuccess runs this
            // method again. The parent MainFragment gets the alert state and the background for
            // this position.
            mWeatherData.addListener(this);
            main_pager_refresh.finishRefresh(400, true);
            // alert state
            if (getParentFragment() != null) {
                ((MainFragment) getParentFragment()).refreshAlert(!CommonUtils.hasAlert(mWeatherData.getAlertInfo()), mPosition);
                ((MainFragment) getParentFragment()).updateBackground(mPosition);
            }
            // The notification is refreshed only for the current city. A null city entity throws
            // here; the exception is caught, so the rest of the method still runs.
            try {
                if (AppSettings.getCurrentCityId() == mWeatherData.getCityEntity().getCityId()) {
                    // 显示并更新天气通知
                    OverallObserver.spreadNotificationChange();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The 64 request is handled apart from the 44 result: onUpdateDataListener is registered,
        // and it is removed again when the request is cancelled.
        int pendingAqi = mWeatherData.checkPending(64);
        mWeatherData.addListener(onUpdateDataListener);
        if (pendingAqi != 0) {
            mWeatherData.removeListener(onUpdateDataListener);
            mWeatherData.cancel(pendingAqi);
        } else {
            mWeatherData.addListener(onUpdateDataListener);
        }
        // The packet is built from whatever data is present, even when requests were cancelled, so
        // the adapter shows the stored values.
        WeatherDataPacket dataPacket = new WeatherDataPacket(mWeatherData);
        dataPacket.setTemperatureText(WeatherFormatter.getTemperatureText(mWeatherData.getCurrentWeather()));
        dataPacket.setHumidityText(WeatherFormatter.getHumidityText(mWeatherData.getForecast()));
        dataPacket.setPressureText(WeatherFormatter.getPressureText(mWeatherData.getForecast(), mWeatherData.getCurrentWeather()));
        //设置新数据并刷新UI
        main_pager_rv_adapter.setWeatherData(dataPacket);
        // AQI is requested on every pass through this method.
        updateAqiDataToUI();
    }

    /**
     * For a located city, the last saved location ([0] latitude, [1] longitude) replaces the
     * stored city coordinates. The database and network callbacks both hand their feed to the
     * adapter.
     */
    private void updateAqiDataToUI() {
        if (mWeatherData == null || mWeatherData.getCityEntity() == null) {
            return;
        }
        CityEntity cityEntity = mWeatherData.getCityEntity();
        double latitude = cityEntity.getCityLatitude();
        double longitude = cityEntity.getCityLongitude();
        if (cityEntity.isLocatedCity()) {
            double[] lastLocation = AppSettings.getLastLocation();
            latitude = lastLocation[0];
            longitude = lastLocation[1];
        }
        // The lambda can only capture effectively final locals, and latitude and longitude may be
        // reassigned above.
        double finalLatitude = latitude;
        double finalLongitude = longitude;
        AppExecutors.getInstance().backgroundExecutor().execute(() -> {
            AqiManager.getInstance().requestAqi(
                    cityEntity.getCityId(),
                    cityEntity.getCityName(),
                    finalLatitude,
                    finalLongitude,
                    new LocationFeedCallback() {
                        @Override
                        public void onLocationFeedCallbackFromDB(LocationFeed locationFeed) {
                            main_pager_rv_adapter.setLocationFeed(locationFeed);
                        }

                        @Override
                        public void onLocationFeedCallbackFromNetwork(LocationFeed locationFeed) {
                            main_pager_rv_adapter.setLocationFeed(locationFeed);
                        }
                    }
            );
        });
    }

    /**
     * Any successful update reruns the whole of updateWeatherData.
     */
    @Override
    public void updateDataSuccess(int flags) {
        updateWeatherData();
    }

    /**
     * Registers again so that later updates still arrive, and ends the indicator as failed after
     * 400 ms.
     */
    @Override
    public void updateDataError(int flags) {
        if (mWeatherData != null) {
            mWeatherData.addListener(this);
        }
        main_pager_refresh.finishRefresh(400, false);
    }

    /**
     * This initializer runs when the fragment is constructed, before onAttach reads the position,
     * so the name carries the value mPosition has at that point.
     */
    private final AnythingListener mAnythingListener = new AnythingListener(WeatherFragment.class.getName() + mPosition) {
        @Override
        public void onFontScaleChange() {
            // Setting the same adapter again drops the existing item views so they are rebuilt at
            // the new font scale before the data is bound again.
            main_pager_recycler.setAdapter(main_pager_rv_adapter);
            updateWeatherData();
        }

        @Override
        public void onSettingUnitChange() {
            main_pager_rv_adapter.notifyDataSetChanged();
        }
    };

    /**
     * The banner is destroyed here, while the OverallObserver listener is removed earlier, in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adaptiveBanner != null) {
            adaptiveBanner.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OverallObserver.removeListener(mAnythingListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On city pages main_pager_refresh is never assigned, so this does nothing there.
        if (main_pager_refresh != null) {
            main_pager_refresh.setEnabled(true);
        }
    }

    /** The cards of the C main screen's page (mCity set). */
    public com.fenvaro.weather.ui.adapter.MainWeatherAdapter mCityAdapter;

    /**
     * The C main screen's page: the city's cards, read from AccuWeatherLib whenever its stored
     * weather changes. The screen's own pull-to-refresh reloads the city, so the page's is off.
     */
    private void setUpCityPage() {
        // The layout is turned off through a direct lookup, so the main_pager_refresh field stays
        // null on this path.
        getContentView().findViewById(R.id.main_pager_refresh).setEnabled(false);
        main_pager_recycler = getContentView().findViewById(R.id.main_pager_recycler);
        main_pager_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The static pool lets pages reuse one another's card views.
        main_pager_recycler.setRecycledViewPool(pool);
        mCityAdapter = new com.fenvaro.weather.ui.adapter.MainWeatherAdapter(
                com.fenvaro.weather.ui.adapter.MainWeatherAdapter.makeItemPosition());
        main_pager_recycler.setAdapter(mCityAdapter);
        // The screen's pull-to-refresh works while the cards are scrolled to the top.
        main_pager_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false only at the top; this applies only when the
                // host is MainActivity.
                if (getActivity() instanceof com.fenvaro.weather.ui.main.MainActivity) {
                    ((com.fenvaro.weather.ui.main.MainActivity) getActivity()).mainViews
                            .setSwipeRefreshEnable(!recyclerView.canScrollVertically(-1));
                }
            }
        });

        // Card type n is shown at position n.
        HashMap<Integer, Integer> positions = new HashMap<>();
        // Makes TYPE_COUNT entries mapping each type to itself, for example 0 to 0 and 1 to 1.
        for (int type = 0; type < com.fenvaro.weather.ui.adapter.MainWeatherAdapter.TYPE_COUNT; type++) {
            positions.put(type, type);
        }
        // The station's result map is copied into a new list before it reaches the adapter.
        WeatherDataStation station = new WeatherDataStation(mCity,
                (city, items) -> mCityAdapter.refreshCityData(city, new ArrayList<>(items.values())));
        station.setViewPositionMap(positions);
        // The map is initialized before the observer is attached, because each change to the
        // stored weather for this city calls readWeatherData.
        station.initWeatherDataMap();
        AccuWeatherLib.Data.Views.getAllWeatherFromDB(mCity.getCityId())
                .observe(getViewLifecycleOwner(), weather -> station.readWeatherData());

        // Removed when the view lifecycle reaches ON_DESTROY, just as the position mode removes
        // its listener in onDestroyView.
        OverallObserver.addListener(mCityListener);
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                OverallObserver.removeListener(mCityListener);
            }
        });
    }

    /** The C main screen reloads a city (on open and on refresh): the page of that city fetches its weather. */
    private final MainAnythingListener mCityListener = new MainAnythingListener() {
        @Override
        public void onReloadCities(CityEntity city) {
            // Reloads of other cities, and null cities, are ignored; for this city six
            // asynchronous requests start for its id.
            if (city == null || city.getCityId() != mCity.getCityId()) {
                return;
            }
            int cityId = mCity.getCityId();
            AccuWeatherLib.Data.CurrentWeather.requestCurrentWeatherASNY(cityId);
            AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);
            AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityId);
            AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(cityId);
            AccuWeatherLib.Data.LifeIndex.requestLifeIndexASNY(cityId);
            AccuWeatherLib.Data.CloudMap.requestCloudMapASNY(cityId);
        }

        @Override
        public void onSettingUnitChange() {
            // A unit change redraws every card; the remaining callbacks are left empty.
            mCityAdapter.notifyDataSetChanged();
        }

        @Override
        public void onThemeChange() {
        }

        @Override
        public void onNotificationChange() {
        }

        @Override
        public void onShowInfoDialog(int infoType) {
        }

        @Override
        public void onChangeCity(int cityId) {
        }

        @Override
        public void onSwitchAnim() {
        }

        @Override
        public void onLoadCityData(CityEntity cityEntity) {
        }

        @Override
        public void onFirstStartSettingDismiss() {
        }

        @Override
        public void onHeartUpdateData() {
        }
    };
}
