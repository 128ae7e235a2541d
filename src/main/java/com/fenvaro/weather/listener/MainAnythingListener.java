/*
 * Callback contract of ten methods through which an implementer hears about theme, notification,
 * unit, animation and city changes, info dialogs and city data loads.
 */
package com.fenvaro.weather.listener;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

public interface MainAnythingListener {

    void onThemeChange();

    void onNotificationChange();

    void onShowInfoDialog(int infoType);

    void onSettingUnitChange();

    void onChangeCity(int cityId);

    void onSwitchAnim();

    void onReloadCities(CityEntity locationCityEntity);

    void onLoadCityData(CityEntity cityEntity);

    void onFirstStartSettingDismiss();

    void onHeartUpdateData();
}
