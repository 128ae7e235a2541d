package weather.core.base.app;

import com.fenvaro.weather.R;

/**
 * The drawable resources of the base screens: the random ad card, the four launcher shortcuts and
 * the three frames of the lightning flash.
 */
public class DrawableIds {
    public static final int randomAdImage = R.mipmap.ic_launcher;
    public static final int randomAdDrawable = R.drawable.background_rect_round_gray;
    public static final int hourlyWeatherIcon = R.drawable.ic_desktop_icon_hourly;
    public static final int dayWeatherIcon = R.drawable.ic_desktop_icon_daily;
    public static final int todayDetailIcon = R.drawable.ic_desktop_icon_today;
    public static final int widgetsIcon = R.drawable.ic_desktop_icon_widgets;
    public static final int flash_1 = R.drawable.flash_1;
    public static final int flash_2 = R.drawable.flash_2;
    public static final int flash_3 = R.drawable.flash_3;
}
