/*
 * Extends the Lottie view so that a JsonAnimBean decides what it shows. setJsonAnimBean loads the
 * bean's JSON from its asset folder and sets it to loop forever with hardware rendering.
 * cancelAnimation then shows the bean's static image resource. setImageColor tints every layer
 * through a value callback. The one registered listener hears about each composition after it has
 * been applied.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;

import com.airbnb.lottie.model.JsonAnimBean;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public class LottieAnimationImageView extends LottieAnimationView {
    /**
     * The last bean passed to setJsonAnimBean. cancelAnimation reads its mResId, and the next
     * setJsonAnimBean call compares against it.
     */
    public JsonAnimBean jsonAnimBean;
    /**
     * Only one listener is kept, so each add replaces the one before.
     */
    private LottieOnJsonLoadedListener jsonLoadedListener;

    public LottieAnimationImageView(Context context) {
        super(context);
    }

    public LottieAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLottieJsonLoadedListener(LottieOnJsonLoadedListener listener) {
        this.jsonLoadedListener = listener;
    }

    @Override
    public void cancelAnimation() {
        try {
            super.cancelAnimation();
            // With no bean set, cancelling only stops the animation. Any exception is printed and
            // not rethrown.
            if (jsonAnimBean != null) {
                setImageResource(jsonAnimBean.mResId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 着色
     */
    public void playAnimationChangeColor(int gradientColor) {
        super.playAnimation();
        setImageColor(gradientColor);
    }

    @Override
    public void setComposition(LottieComposition composition) {
        // The listener runs after super.setComposition, so the new composition is already in place
        // when it is told.
        super.setComposition(composition);
        if (jsonLoadedListener != null) {
            jsonLoadedListener.onCompositionLoaded();
        }
    }

    public void setImageColor(int color) {
        SimpleColorFilter filter = new SimpleColorFilter(color);
        // The "**" key path matches every content node, so the filter covers the whole animation.
        KeyPath keyPath = new KeyPath("**");
        LottieValueCallback<ColorFilter> callback = new LottieValueCallback(filter);
        addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
    }

    public void setJsonAnimBean(JsonAnimBean anim, boolean scaleAble) {
        boolean isChangeRes = false;
        if (jsonAnimBean != null) {
            // A scale-in needs an earlier bean whose mResId differs. The first call leaves
            // isChangeRes false, so it never animates.
            isChangeRes = jsonAnimBean.mResId != anim.mResId;
        }
        this.jsonAnimBean = anim;
        setImageAssetsFolder(anim.mFolderName);
        setAnimation(anim.mJsonName);
        setRepeatCount(LottieDrawable.INFINITE);
        setRenderMode(RenderMode.HARDWARE);
        // The view is reset to zero scale and then grows back to full size over 600 ms.
        if (isChangeRes && scaleAble) {
            setScaleX(0f);
            setScaleY(0f);
            this.animate().scaleX(1f).scaleY(1f).setDuration(600).start();
        }
    }

    public interface LottieOnJsonLoadedListener {
        void onCompositionLoaded();

    }
}
