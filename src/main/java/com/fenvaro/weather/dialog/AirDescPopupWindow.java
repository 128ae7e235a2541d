/*
 * Shows a given description string in a popup built on the razerdp BasePopupWindow library. The
 * library calls onCreateContentView to inflate the layout, which is kept in contentView; setData
 * then fills the text and shows the popup, using the default scale animations for both showing and
 * dismissing.
 */
package com.fenvaro.weather.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.fenvaro.weather.R;

import razerdp.basepopup.BasePopupWindow;

public class AirDescPopupWindow extends BasePopupWindow {

    public View contentView;

    public AirDescPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置"控制浮层的背景（阴影）"
        setBackgroundColor(context.getResources().getColor(R.color.main_content_color));
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.dialog_popup_air_desc);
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
     * setData reads contentView, so it only works once the base constructor has created the
     * content; it anchors the popup at the top, centred horizontally, and passes both ints
     * unchanged to showPopupWindow.
     */
    public AirDescPopupWindow setData(int viewHeight, int popupHeight, String airDesc) {
        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        ((TextView)contentView.findViewById(R.id.tv_main_describe_day)).setText(airDesc);
        showPopupWindow(viewHeight, popupHeight);
        return this;
    }
}
