/*
 * Row holder for a daily/hourly detail list item, keeping the view's generated binding and the
 * adapter that created it.
 */
package unnamed;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem2Binding;

public final class DailyHourlyViewHolder extends ViewHolderBase
{

    public final BaseLayoutDaliyHourlyDetailItem2Binding binding;
    public final DailyHourlyAdapter adapter;

    public DailyHourlyViewHolder(DailyHourlyAdapter dailyhourlyadapter, View view)
    {
        super(view);
        adapter = dailyhourlyadapter;
        // Binds to the view passed to `super`, so `binding` and `itemView` refer to the same
        // layout.
        binding = BaseLayoutDaliyHourlyDetailItem2Binding.bind(view);
    }
}
