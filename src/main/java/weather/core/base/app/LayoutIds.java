package weather.core.base.app;

import com.fenvaro.weather.R;

/**
 * The layout resources of the base screens: the wind dial and its date rows.
 */
public class LayoutIds {
    public static final int activity_wind_direction = R.layout.activity_wind_direction;
    public static final int item_wind_date = R.layout.item_wind_date;
}
