/*
 * Base class for the weather screen's section holders. Each constructor hands the item view to the
 * subclass's initView, and setWeatherData is the point where bound data reaches the subclass. It
 * also provides helpers that replace a TextView's text only when it changes and animate it into
 * place. A further helper builds an ad view into a container with fixed colours and keeps it in
 * mRandomAdView.
 */
package com.fenvaro.weather.ui.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;

import weather.data.core.base.model.WeatherData;

import promo.gift.app.core.ads.AdConfig;
import promo.gift.app.core.ads.AdManager;

public abstract class BaseHolder extends BaseViewHolder {
    public ViewGroup mRandomAdView;
    public WeatherData mWeatherData;
    public int mType =0;

    public BaseHolder(View itemView) {
        super(itemView);
        // initView runs inside the superclass constructor, before the subclass's own field
        // initializers. A subclass field with an explicit initializer would therefore overwrite
        // whatever initView assigned to it.
        initView(itemView);
    }

    public BaseHolder(View itemView,int type) {
        super(itemView);
        // mType is set before initView so that initView can read it; the one-argument constructor
        // leaves it at 0.
        mType =type;
        initView(itemView);
    }

    public abstract void initView(View itemView);


    public abstract void setWeatherData(WeatherData weatherData);

    public void loadingRandomAd(ViewGroup container){
        Drawable placeholder = container.getResources().getDrawable(R.drawable.background_rect_round_orange);
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setBackgroundColor(Color.WHITE);
        builder.setTextColor(Color.GRAY);
        builder.setStrokeColor(Color.GRAY);
        builder.setBackgroundRes(R.drawable.background_rect_round_gray);
        builder.setPlaceholder(placeholder);
        AdConfig adConfig = builder.build();
        mRandomAdView = AdManager.getInstance().createAd(container.getContext(), container,adConfig);
    }

     public void setText(TextView textView,String text){
        // The update is skipped when the view already shows the same string, so rebinding
        // identical data does not restart the animation. text must be non-null once the view holds
        // text, since equals is called on it.
        if(TextUtils.isEmpty(textView.getText())||!text.equals(textView.getText().toString())){
            textView.setText(text);
            textView.animate().translationY(0).alpha(1).setDuration(500).start();
        }
    }

    public void setTextTranslationX(TextView textView, String text,int translationX){
        if(TextUtils.isEmpty(textView.getText())||!text.equals(textView.getText().toString())){
            // The view starts offset by translationX pixels and fully transparent, then slides
            // back to 0 and fades in over 600 ms. For example, -50 starts it 50 pixels to the
            // left.
            textView.setTranslationX(translationX);
            textView.setAlpha(0);
            textView.setText(text);
            textView.animate().translationX(0).alpha(1).setDuration(600).start();
        }
    }

    public void setTextTranslationY(TextView textView,String text,int translationY){
        if(TextUtils.isEmpty(textView.getText())||!text.equals(textView.getText().toString())){
            textView.setTranslationY(translationY);
            textView.setAlpha(0);
            textView.setText(text);
            textView.animate().translationY(0).alpha(1).setDuration(600).start();
        }
    }



}
