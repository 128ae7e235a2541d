/*
 * A static dispatcher that keeps two listener lists, one of AnythingListener and one of
 * MainAnythingListener, each with overloaded add and remove methods. Each spread method calls one
 * callback on the listeners of one or both lists, in registration order, on the caller's thread.
 * Because the lists are CopyOnWriteArrayLists, each loop walks a snapshot. So a listener that adds
 * or removes listeners during a callback causes no ConcurrentModificationException, and the change
 * takes effect from the next spread. Listeners stay registered, and referenced, until removed.
 */
package com.fenvaro.weather.listener;

import android.content.Intent;

import com.fenvaro.weather.service.WeatherService;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import weather.data.core.base.model.WeatherData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OverallObserver {
    /**
     * add has no duplicate check, so a listener added twice is called twice per spread; each
     * remove drops only the first match.
     */
    public final static CopyOnWriteArrayList<AnythingListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(AnythingListener listenerListener) {
        listeners.add(listenerListener);
    }

    public static void removeListener(AnythingListener listenerListener) {
        listeners.remove(listenerListener);
    }

    /**
     * The listeners of the city manager and main screens, told of city, theme and setting changes.
     */
    public final static CopyOnWriteArrayList<MainAnythingListener> mainListeners = new CopyOnWriteArrayList<>();

    /**
     * Same rules as the other list: no duplicate check, and remove drops one occurrence.
     */
    public static void addListener(MainAnythingListener listener) {
        mainListeners.add(listener);
    }

    public static void removeListener(MainAnythingListener listener) {
        mainListeners.remove(listener);
    }

    /**
     * Only main listeners are told of city list changes.
     */
    public static void spreadChangeCities(CityEntity cityEntity) {
        for (MainAnythingListener listener : mainListeners) {
            listener.onReloadCities(cityEntity);
        }
    }

    public static void spreadChangeCity(int cityId) {
        for (MainAnythingListener listener : mainListeners) {
            listener.onChangeCity(cityId);
        }
    }

    /**
     * A city picked in the manage list: the main screens change to it.
     */
    public static void spreadManageClickItem(int position, int cityId) {
        // The order is fixed: the pager position reaches the AnythingListeners before the city id
        // reaches the main listeners.
        spreadSelectLocation(position);
        spreadChangeCity(cityId);
    }

    public static void spreadThemeChanged() {
        for (MainAnythingListener listener : mainListeners) {
            listener.onThemeChange();
        }
    }

    public static void spreadDismissFirstSetting() {
        for (MainAnythingListener listener : mainListeners) {
            listener.onFirstStartSettingDismiss();
        }
    }

    public static void spreadSelectLocation(int pagerPosition) {
        for (AnythingListener listener : listeners) {
            listener.onSelectLocation(pagerPosition);
        }
    }

    public static void spreadChangeLocationData(List<WeatherData> list) {
        for (AnythingListener listener : listeners) {
            listener.onChangeLocationData(list);
        }
    }

    public static void spreadFontScaleChange() {
        for (AnythingListener listener : listeners) {
            listener.onFontScaleChange();
        }
    }

    public static void spreadUpdateWidgetData(int appWidgetId, int widgetAppType) {
        for (AnythingListener listener : listeners) {
            listener.onUpdateWidgetData(appWidgetId, widgetAppType);
        }
    }

    /**
     * Both lists hear unit changes, the AnythingListeners first.
     */
    public static void spreadUnitChanged() {
        for (AnythingListener listener : listeners) {
            listener.onSettingUnitChange();
        }
        for (MainAnythingListener listener : mainListeners) {
            listener.onSettingUnitChange();
        }
    }

    public static void spreadDefNotification() {
        for (AnythingListener listener : listeners) {
            listener.onDefNotification();
        }
    }

    public static void spreadChangeIntent(Intent intent) {
        for (AnythingListener listener : listeners) {
            listener.onChangeIntent(intent);
        }
    }

    public static void spreadNotificationChange() {
        for (AnythingListener listener : listeners) {
            // Only the AnythingListener whose getName() equals WeatherService's class name is
            // told. Every listener in this list must return a non-null name, because equals is
            // called on it.
            if (listener.getName().equals(WeatherService.class.getName())) {
                listener.onNotificationChange();
            }
        }
        // All main listeners are told, with no name filter.
        for (MainAnythingListener listener : mainListeners) {
            listener.onNotificationChange();
        }
    }

}
