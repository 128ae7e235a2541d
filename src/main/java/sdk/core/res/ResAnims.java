package sdk.core.res;

import com.fenvaro.weather.R;

/**
 * The animation of the in-house SDK's splash screens: the start button and privacy row sliding in.
 */
public class ResAnims {
    public static final int anim_translate = R.anim.splash_translate;
}
