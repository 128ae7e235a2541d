package common.weather.base.core.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the rows of a list.
 */
public class RecyclerDividerFactory {

    /** A line of this colour and height (pixels) under each row, inset marginStart pixels on the left. */
    public static RecyclerView.ItemDecoration create(Context context, int color, int height, int marginStart) {
        Paint paint = new Paint();
        paint.setColor(color);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                int left = parent.getPaddingLeft() + marginStart;
                int right = parent.getWidth() - parent.getPaddingRight();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    float top = child.getBottom() + child.getTranslationY();
                    canvas.drawRect(left, top, right, top + height, paint);
                }
            }
        };
    }
}
