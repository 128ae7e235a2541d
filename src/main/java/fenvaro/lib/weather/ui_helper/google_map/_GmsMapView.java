/*
 * Hosts a Google Maps MapView that fills this ConstraintLayout and an indeterminate ProgressBar
 * centered over it. Both children and the helper are created by field initializers, which run
 * after the superclass constructor and before each constructor's body, so every constructor then
 * calls layoutChildren to attach them. The map is added first, so the bar draws above it, and
 * setProgressBarDark can swap the bar's tint afterwards.
 */
package fenvaro.lib.weather.ui_helper.google_map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

import unnamed.GmsMapHelper;

public class _GmsMapView extends ConstraintLayout {

    /**
     * The helper is handed this layout while it still has no children, because layoutChildren runs
     * only after all field initializers.
     */
    public final GmsMapHelper mapHelper = new GmsMapHelper(this);

    public final MapView mapView = new MapView(getContext());
    public final ProgressBar progressBar = new ProgressBar(getContext());

    //region Initial
    public _GmsMapView(@NonNull Context context) {
        super(context);
        layoutChildren();
    }

    public _GmsMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutChildren();
    }

    public _GmsMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutChildren();
    }

    /**
     * Must run once per instance: a second call would add views that already have this parent,
     * which addView rejects with an IllegalStateException.
     */
    public final void layoutChildren() {
        {
            // Fill the parent: constrained to the parent (id 0) on every side
            ConstraintLayout.LayoutParams params = generateDefaultLayoutParams();
            // Zero width and height mean match-constraint, so the size comes entirely from the
            // four parent constraints below.
            params.width = 0;
            params.height = 0;
            params.topToTop = 0;
            params.bottomToBottom = 0;
            params.startToStart = 0;
            params.endToEnd = 0;
            addView(mapView, params);
        }

        {
            ProgressBar v = progressBar;
            v.setIndeterminate(true);
            v.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
            // Centered in the parent (id 0)
            ConstraintLayout.LayoutParams params = generateDefaultLayoutParams();
            // Converts 64 dp to pixels for the current density and truncates; at density 2.0 both
            // sides become 128 px.
            params.width = params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
            params.topToTop = 0;
            params.bottomToBottom = 0;
            params.startToStart = 0;
            params.endToEnd = 0;
            addView(v, params);
        }
    }
    //endregion

    public void setProgressBarDark(boolean isDark) {
        // Dark mode picks a fixed opaque ARGB color; otherwise the tint goes back to the white set
        // in layoutChildren.
        ColorStateList color = ColorStateList.valueOf(isDark ? 0xFFFF8A00 : Color.WHITE);
        progressBar.setIndeterminateTintList(color);
    }
}
