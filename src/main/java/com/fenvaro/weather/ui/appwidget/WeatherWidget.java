/*
 * Keeps home-screen widgets in step with weather data. When the widget updates, one shared
 * instance subscribes to EventBus for daily and hourly weather responses, and any response with a
 * non-empty result list makes every widget refresh. The static subscriber is taken by the first
 * onUpdate after it is cleared, and onDisabled drops it, so subscription lasts from that update
 * until the last widget is removed. Each update also spreads a notification-change signal and
 * hands the service class to w before calling w.a.
 */
package com.fenvaro.weather.ui.appwidget;

import a.u.w;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;
import atreides.lib.appwidget.widgetauto.WidgetAutoImp;

import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherWidget extends WidgetAutoImp {

    /**
     * Shared across the separate instances the system creates per broadcast. It is null until
     * onUpdate runs and is reset in onDisabled.
     */
    private static WeatherWidget sSubscriber;

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // onDisabled runs when the last widget is removed. The check keeps unregister from running
        // when no subscriber is registered.
        if (sSubscriber != null && EventBus.getDefault().isRegistered(sSubscriber)) {
            EventBus.getDefault().unregister(sSubscriber);
        }
        // Cleared even when it was not registered, so the next onUpdate adopts its own instance as
        // the subscriber.
        sSubscriber = null;
    }

    /**
     * MAIN_ORDERED queues delivery onto the main thread without blocking the poster. Null or empty
     * results are ignored, so a request that returns nothing never triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventBusMessageRequestDailyWeather(AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather response) {
        if (response.getResults() != null && !response.getResults().isEmpty()) {
            CowWeatherAppWidgetLib.notifyAllWidget();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventBusMessageRequestHourlyWeather(AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather response) {
        if (response.getResults() != null && !response.getResults().isEmpty()) {
            CowWeatherAppWidgetLib.notifyAllWidget();
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // onUpdate fires repeatedly, each time on a new instance. One shared subscriber is kept so
        // registration happens only once.
        if (sSubscriber == null) {
            sSubscriber = this;
        }
        // Checked apart from the null test so a subscriber kept from earlier but not registered is
        // registered again. EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(sSubscriber)) {
            EventBus.getDefault().register(sSubscriber);
        }
        OverallObserver.spreadNotificationChange();
        w.i_2 = WeatherService.class;
        w.a(context);
    }
}
