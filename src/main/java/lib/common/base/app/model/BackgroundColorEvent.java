package lib.common.base.app.model;

/**
 * The window background of the main screen's selected city (a drawable or colour resource id),
 * handed to the other screens so they show the same background.
 */
public class BackgroundColorEvent {

    private final int mBackgroundResId;

    public BackgroundColorEvent(int backgroundResId) {
        mBackgroundResId = backgroundResId;
    }

    public int getBackgroundResId() {
        return mBackgroundResId;
    }

    public int getDrawableResId() {
        return mBackgroundResId;
    }

    public int getBackgroundRes() {
        return mBackgroundResId;
    }

    public int getColorRes() {
        return mBackgroundResId;
    }

    public int getColorResId() {
        return mBackgroundResId;
    }
}
