package lib.weather.base.core.ui.dialog;

import lib.weather.base.app.ui.dialog.ForecastDetailDialog;

/**
 * The forecast of the day given as "daily_entity".
 */
public class DailyDetailSheet extends ForecastDetailDialog {
    public static final String TAG = "DailyDetailSheet";
}
