/*
 * Static facade that chooses a ViewUtilsImpl once, at class load, and forwards view operations to
 * it. ViewUtilsApi29 is used on API level 29 and above, and the base implementation below that.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {

    /**
     * Public and not final, so assigning it changes the behavior of every later call in this
     * class.
     */
    public static ViewUtilsImpl impl;

    public static final IndexedProperty TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsImpl();
        }

        TRANSLATION_ALPHA = new IndexedProperty("translationAlpha", 6, Float.class);

        new IndexedProperty("clipBounds", 7, Rect.class);
    }


    public static void setLeftTopRightBottom(View v, int l, int t, int r, int b) {
        impl.setLeftTopRightBottom(v, l, t, r, b);
    }

    public static void setVisibilityCompat(View view, int visibility) {
        impl.setVisibilityCompat(view, visibility);
    }

}
