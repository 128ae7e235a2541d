package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widget chooser of the main screen's menu lists the app's widget styles. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsActivityTest {

    @Test
    public void theChooserListsTheAutoAndTheFiveByTwoWidget() {
        WidgetsActivity widgets = Robolectric.buildActivity(WidgetsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView styles = (RecyclerView) widgets.getSupportFragmentManager().findFragmentById(R.id.widget_fragment).getView();
        styles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        styles.layout(0, 0, 1080, 1920);

        assertEquals(2, styles.getAdapter().getItemCount());
        assertEquals(widgets.getString(R.string.cow_style_auto), name(styles, 0));
        assertEquals(widgets.getString(R.string.cow_style_5x2), name(styles, 1));
    }

    private static String name(RecyclerView styles, int position) {
        View item = styles.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.cow_style_name)).getText().toString();
    }
}
