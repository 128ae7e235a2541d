/*
 * Shows a numeric air value as a coloured label in a BasePopupWindow popup. onCreateContentView
 * inflates the layout into contentView, and setData maps the value through WeatherUtils to both a
 * background drawable and a description text before showing the popup with scale animations.
 */
package com.fenvaro.weather.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import razerdp.basepopup.BasePopupWindow;

public class AirValuePopupWindow extends BasePopupWindow {

    public View contentView;

    public AirValuePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_popup_air_value);
        return contentView;
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    /**
     * The background and the text are both looked up from the same airValue. The two ints go
     * unchanged to showPopupWindow, and contentView must already exist from onCreateContentView;
     * unlike the description popup, no background colour is set behind this one.
     */
    public AirValuePopupWindow setData(int viewHeight, int popupHeight, int airValue) {
        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        TextView airText = (TextView) contentView.findViewById(R.id.tv_main_describe_day);
        airText.setBackgroundResource(WeatherUtils.getAirBackgroundDrawable(airValue));
        airText.setText(WeatherUtils.getAirDescription(getContext(), airValue));
        showPopupWindow(viewHeight, popupHeight);
        return this;
    }
}
