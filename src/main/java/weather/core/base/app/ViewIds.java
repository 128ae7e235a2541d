package weather.core.base.app;

import com.fenvaro.weather.R;

/**
 * The view ids of the base screens: the wind dial's window, card, compass, date strip and pager.
 */
public class ViewIds {
    public static final int wind_root = R.id.wind_root;
    public static final int wind_card = R.id.wind_card;
    public static final int wind_direction_view = R.id.wind_direction_view;
    public static final int text_navigator_view = R.id.text_navigator_view;
    public static final int view_pager = R.id.view_pager;
}
