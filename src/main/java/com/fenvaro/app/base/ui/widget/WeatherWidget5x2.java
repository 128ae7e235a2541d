package com.fenvaro.app.base.ui.widget;

import fenvaro.lib.weather.remote_view.app_widgets.BaseWidget5x2Styles;

/**
 * 小部件 5x2
 */
public class WeatherWidget5x2 extends BaseWidget5x2Styles {

}
