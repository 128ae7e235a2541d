package weather.core.base.app;

import com.fenvaro.weather.R;

/**
 * The colour resources of the base screens.
 */
public class ColorIds {
    public static final int navigationColor = R.color.black;
}
