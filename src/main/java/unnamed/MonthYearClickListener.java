/*
 * Click handler for the calendar's month and year fields. Mode 0 builds twelve month options,
 * labelled with the picker's month format, and shows them anchored to the month text; any other
 * mode builds year options anchored to the year text. The two popups pass different boolean flags
 * to showPopup: true for months, false for years.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class MonthYearClickListener implements View.OnClickListener {
    public final DatePopupHelper picker;
    public final BaseCpMoonCalendarLayoutBinding binding;
    /**
     * 0 selects the month list; every other value selects the year list.
     */
    public final int mode;

    public MonthYearClickListener(DatePopupHelper picker, BaseCpMoonCalendarLayoutBinding binding, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                TextView tvDateMonth = binding.tvDateMonth;
                MonthFormatHolder formats = (MonthFormatHolder) picker.dateSource;
                Calendar calendar = Calendar.getInstance();
                // Only MONTH changes in the loop. The day is the 1st, so a month shorter than
                // today's date does not roll into the next; year and time stay current.
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                ArrayList months = new ArrayList<>();
                // Each option's value is the Calendar.MONTH index, running from 0 to 11. For
                // example, index 0 is January, labelled by formatting the 1st of January in the
                // current year.
                for (int month = 0; month < 12; month++) {
                    calendar.set(Calendar.MONTH, month);
                    // The format is applied to the calendar's millisecond time, so the label
                    // reflects the month just set.
                    String label = ((SimpleDateFormat) formats.monthFormat).format(Long.valueOf(calendar.getTimeInMillis()));
                    months.add(new PickerOption(label, month));
                }
                picker.showPopup(
                        tvDateMonth,
                        months,
                        true
                );
                break;
            default:
                TextView tvDateYear = binding.tvDateYear;
                ArrayList years = new ArrayList<>();
                // 79 options cover the years 1970 to 2048 (1970 + 78). Their labels are null, so
                // each option carries only the year number.
                for (int offset = 0; offset < 79; offset++) {
                    years.add(new PickerOption(null, 1970 + offset));
                }
                picker.showPopup(
                        tvDateYear,
                        years,
                        false
                );
                break;
        }
    }
}
