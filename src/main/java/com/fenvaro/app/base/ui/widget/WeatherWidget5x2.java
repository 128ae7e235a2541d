package com.fenvaro.app.base.ui.widget;

import atreides.lib.appwidget.widgetstyle5x2.WidgetStyle5x2Imp;

/**
 * 小部件 5x2
 */
public class WeatherWidget5x2 extends WidgetStyle5x2Imp {

}
