/*
 * Builds an alert dialog with the details of one forecast entry. onCreateDialog takes the daily
 * branch when "isDaily" is set or a "daily_entity" argument is present, and the hourly branch
 * otherwise. In each branch a parcelled entity comes first; only when it is absent is the entry
 * looked up at "position" in the filtered list of the weather data LocationHelper currently holds.
 * Rows are joined by line, and item turns a position outside the list into null. When no entry is
 * found, the dialog opens with an empty title and message and only its OK button.
 */
package lib.weather.base.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.WeatherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import weather.core.base.app.LocationHelper;
import weather.core.base.app.utils.CommonUtils;
import weather.data.core.base.model.WeatherData;

/**
 * The forecast of one hour or one day (its day half, or its night half when isLight is false):
 * the entity given as "hourly_entity" or "daily_entity", else the selected city's hour or day at
 * "position".
 */
public class ForecastDetailDialog extends DialogFragment {
    public static final String TAG = "ForecastDetailDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Bundle.getInt gives 0 when the key is missing, so a lookup without "position" falls back
        // to the first entry.
        int position = args.getInt("position");
        // May be null when the LiveData has no value yet; both fallback lookups check it first.
        WeatherData data = LocationHelper.getWeatherData().getValue();
        // Date-and-time format, used only for an hour's title; a day's title uses the date-only
        // format.
        SimpleDateFormat format = DateFormatUtils.getDateTimeFormat();
        String title = "";
        StringBuilder text = new StringBuilder();
        // The containsKey test lets a caller pass just "daily_entity" without also setting
        // "isDaily".
        if (args.getBoolean("isDaily") || args.containsKey("daily_entity")) {
            DailyWeatherEntity day = args.getParcelable("daily_entity");
            // Falls back to the held weather only when no entity was passed.
            if (day == null && data != null) day = item(CommonUtils.filterDaily(data.getDailyWeathers()), position);
            if (day != null) {
                // Defaults to true, so a day shows its day half unless "isLight" is explicitly
                // false.
                boolean light = args.getBoolean("isLight", true);
                title = DateFormatUtils.getDateFormat().format(new Date(day.getUnixTimestamp()));
                // Passes a null value, so the phrase stands alone on its row with no ": " after
                // it.
                line(text, light ? day.getDaytimeIconPhraseLocalized() : day.getNighttimeIconPhraseLocalized(), null);
                line(text, getString(light ? R.string.co_t_max_temp : R.string.co_t_min_temp),
                        WeatherUtils.getTemperature(light ? day.getMaxTemperatureC() : day.getMinTemperatureC()));
                // The int cast drops any fraction, so a probability of 47.9 shows as "47%".
                line(text, getString(R.string.co_rain_probability), (int) (light ? day.getDaytimePrecipitationProbability() : day.getNighttimePrecipitationProbability()) + "%");
                line(text, getString(R.string.co_wind_direction), light ? day.getDaytimeWindDirectionText() : day.getNighttimeWindDirectionText());
                line(text, getString(R.string.co_wind_speed), WeatherUtils.getWindSpeedWithUnit(light ? day.getDaytimeWindSpeedKmh() : day.getNighttimeWindSpeedKmh()));
                line(text, getString(R.string.co_wind_gust), WeatherUtils.getWindSpeedWithUnit(light ? day.getDaytimeWindGustSpeedKmh() : day.getNighttimeWindGustSpeedKmh()));
            }
        } else {
            HourlyWeatherEntity hour = args.getParcelable("hourly_entity");
            if (hour == null && data != null) hour = item(CommonUtils.filterHourly(data.getHourlyWeathers()), position);
            if (hour != null) {
                title = format.format(new Date(hour.getUnixTimestamp()));
                // The first row of an hour pairs its phrase with its temperature, for example
                // "Sunny: 21°".
                line(text, hour.getIconPhraseLocalized(), WeatherUtils.getTemperature(hour.getTemperatureC()));
                line(text, getString(R.string.feels_like), WeatherUtils.getTemperature(hour.getRealFeelTemperatureC()));
                line(text, getString(R.string.co_rain_probability), (int) hour.getPrecipitationProbability() + "%");
                line(text, getString(R.string.co_wind_direction), hour.getWindDirectionText());
                line(text, getString(R.string.co_wind_speed), WeatherUtils.getWindSpeedWithUnit(hour.getWindSpeedKmh()));
                line(text, getString(R.string.co_wind_gust), WeatherUtils.getWindSpeedWithUnit(hour.getWindGustSpeedKmh()));
            }
        }
        // The builder gets whatever title and text were filled in, so a missing entry still opens
        // a dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    private static <T> T item(List<T> list, int position) {
        // Guards both ends: with three entries, position 3 or -1 gives null rather than an
        // exception.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    private static void line(StringBuilder text, String name, String value) {
        // A newline goes before every row but the first, so the text has no leading or trailing
        // blank line.
        if (text.length() > 0) text.append('\n');
        text.append(name);
        // A null value leaves the row as the name alone.
        if (value != null) text.append(": ").append(value);
    }
}
