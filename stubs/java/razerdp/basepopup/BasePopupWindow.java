// Stand-in for razerdp BasePopup 2.x (razerdp.basepopup.BasePopupWindow), written from this app's
// callers: a PopupWindow wrapper whose subclass makes the content view. The content lies on a
// window-wide layer of the background colour, is placed at a point by its gravity, runs the show
// and dismiss animations the subclass gives, and a tap on the layer dismisses it.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private static final long ANIMATION_DURATION = 300;

    private final Context mContext;
    private final FrameLayout mLayer;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.NO_GRAVITY;
    private OnDismissListener mOnDismissListener;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mLayer = new FrameLayout(context);
        mLayer.addView(mContentView);
        mLayer.setOnClickListener(v -> dismiss());
        mPopupWindow = new PopupWindow(mLayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setOnDismissListener(() -> {
            mDismissing = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    /** The popup's content, made once by the constructor. */
    public abstract View onCreateContentView();

    protected abstract Animation onCreateShowAnimation();

    protected abstract Animation onCreateDismissAnimation();

    public Context getContext() {
        return mContext;
    }

    /** Inflates a layout for the content, keeping its root's layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    /** A scale from or to nothing around the content's centre. */
    protected Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public BasePopupWindow setWidth(int width) {
        mWidth = width;
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        mHeight = height;
        return this;
    }

    /** Colour of the layer behind the content. */
    public BasePopupWindow setBackgroundColor(int color) {
        mLayer.setBackgroundColor(color);
        return this;
    }

    /** How the content sits at the point given to showPopupWindow(x, y). */
    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Shows the content at the point (x, y) of the window: centred on it, or ending at it, as the
     * gravity says, else starting at it; kept inside the window horizontally.
     */
    public void showPopupWindow(int x, int y) {
        View anchor = findDecorView();
        if (anchor == null || mPopupWindow.isShowing()) {
            return;
        }
        mContentView.measure(measureSpec(mWidth, anchor.getWidth()), measureSpec(mHeight, anchor.getHeight()));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        int left = horizontal == Gravity.CENTER_HORIZONTAL ? x - width / 2 : horizontal == Gravity.RIGHT ? x - width : x;
        int top = vertical == Gravity.CENTER_VERTICAL ? y - height / 2 : vertical == Gravity.BOTTOM ? y - height : y;
        left = Math.max(0, Math.min(left, anchor.getWidth() - width));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, mHeight);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.leftMargin = left;
        params.topMargin = Math.max(0, top);
        mContentView.setLayoutParams(params);
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null) {
            mContentView.startAnimation(show);
        }
    }

    /** Runs the dismiss animation, then closes the popup. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation exit = onCreateDismissAnimation();
        if (exit == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mContentView.post(mPopupWindow::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(exit);
    }

    private static int measureSpec(int size, int available) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        int mode = size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, available), mode);
    }

    private View findDecorView() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Told when the popup has closed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
