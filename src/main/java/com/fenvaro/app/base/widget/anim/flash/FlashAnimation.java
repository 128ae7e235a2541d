/*
 * Holds one image pinned to the top-right corner and preloads the flash animation for it.
 * frameResources lists three drawables, each twice, so stepping frameIndex through the six entries
 * shows each drawable for two steps. initView shows the first frame and starts the image hidden.
 */
package com.fenvaro.app.base.widget.anim.flash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import weather.core.base.app.AnimIds;
import weather.core.base.app.DrawableIds;

public class FlashAnimation extends RelativeLayout {

    public ImageView imageView;
    public int[] frameResources;
    public int frameIndex = 0;

    public Animation animation;

    public FlashAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameResources = new int[]{DrawableIds.flash_1,
                DrawableIds.flash_1,
                DrawableIds.flash_2,
                DrawableIds.flash_2,
                DrawableIds.flash_3,
                DrawableIds.flash_3};
        initView(context);
    }

    public final void initView(Context context) {
        imageView = new AppCompatImageView(context);
        imageView.setBackgroundResource(frameResources[frameIndex]);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The 50 top margin is in raw pixels, so the offset changes with screen density.
        params.setMargins(0, 50, 0, 0);
        addView(imageView, params);
        // GONE keeps the image from taking up layout space until something makes it visible.
        imageView.setVisibility(GONE);
        animation = AnimationUtils.loadAnimation(context, AnimIds.flash_anim);
    }



}
