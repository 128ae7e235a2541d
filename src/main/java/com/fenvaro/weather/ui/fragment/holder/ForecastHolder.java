/*
 * Keeps the context and row helper for a card fed by a daily headline entity; the constructor only
 * stores both and performs no view lookups.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;

public class ForecastHolder extends BaseHolder{
    public BaseViewHolder helper;
    public Context context;

    public ForecastHolder(Context context, BaseViewHolder helper) {
        super(context);
        this.context = context;
        this.helper = helper;
    }

    public void initUI(){

    }
    public void setData(DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity){

    }
}
