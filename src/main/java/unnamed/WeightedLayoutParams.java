/*
 * Layout parameters that extend the platform ViewGroup.LayoutParams with a weight, a gravity and
 * two flags. Both constructors only delegate to the parent, so the extra fields start at 0 and
 * false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.LayoutParams {
    public float weight;
    public int gravity;
    public boolean expanded;
    public boolean fillParent;

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
