package weather.core.base.app;

import com.fenvaro.weather.R;

/**
 * The animation resources of the base screens: page enter and page exit transitions, and the
 * lightning flash.
 */
public class AnimIds {
    public static final int enterIn = R.anim.ac_open_enter;
    public static final int enterOut = R.anim.ac_open_exit;
    public static final int exitIn = R.anim.ac_close_enter;
    public static final int exitOut = R.anim.ac_close_exit;
    public static final int flash_anim = R.anim.flash_anim;
}
