// Stand-in for the drawer toggle icon of the in-house promotion SDK, which cannot be had: the
// hamburger/arrow icon with a red dot while a new widget style is unread.
package promotion.library.ads.core.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class ToggleDrawable extends DrawerArrowDrawable {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasNewWidget;

    public ToggleDrawable(Context context) {
        super(context);
        dotPaint.setColor(Color.RED);
    }

    public void setHasNewWidget(boolean hasNewWidget) {
        this.hasNewWidget = hasNewWidget;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (hasNewWidget) {
            Rect bounds = getBounds();
            float radius = bounds.width() / 8f;
            canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, dotPaint);
        }
    }
}
