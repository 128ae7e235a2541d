/*
 * Holds one daily-hourly detail row: the item view is bound once at construction, and the owning
 * adapter is kept beside the binding.
 */
package unnamed;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem1Binding;

public final class DailyHourlyDetailViewHolder extends ViewHolderBase {
    public final DailyHourlyAdapter adapter;
    public final BaseLayoutDaliyHourlyDetailItem1Binding binding;

    public DailyHourlyDetailViewHolder(DailyHourlyAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        binding = BaseLayoutDaliyHourlyDetailItem1Binding.bind(itemView);
    }
}
