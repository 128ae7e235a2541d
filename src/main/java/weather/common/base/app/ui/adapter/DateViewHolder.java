package weather.common.base.app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a date pager (layout item_wind_date); the row shows nothing, the date is in the pager's
 * title strip.
 */
public class DateViewHolder extends RecyclerView.ViewHolder {

    public DateViewHolder(View itemView) {
        super(itemView);
    }
}
