/*
 * Full-screen dialog that shows sunrise, sunset, moonrise and moonset times for one day of a
 * stored city. show passes a city id and an optional daily id through fragment arguments.
 * onCreateView sizes the window, sets the title, looks the city up in LocationStore and picks the
 * day: either the entry with the given id, or the first entry of the filtered daily list.
 * bindSunMoon formats the four times in the city's time zone and feeds them, with tinted icons, to
 * the SunMoonView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.base.databinding.DialogLayoutSunriseSunsetBinding;
import com.fenvaro.weather.view.widget.view.SunMoonView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SunriseSunsetDialogFragment extends BaseDialogFragment {
    public static final int STYLE = 0;
    public DialogLayoutSunriseSunsetBinding binding;

    /**
     * Any exception, including the NullPointerException from a cleared weak reference, is caught
     * and printed, so a failed show just leaves no dialog.
     */
    public static void show(WeakReference weakReferenceContext, int cityId, String dailyId) {
        try {
            SunriseSunsetDialogFragment fragment = new SunriseSunsetDialogFragment();

            AppCompatActivity appCompatActivity = (AppCompatActivity) weakReferenceContext.get();

            // A destroyed activity gets no dialog; the fragment is created but not shown.
            if (!appCompatActivity.isDestroyed()) {
                FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();

                TransactionRecord ft = new TransactionRecord(supportFragmentManager);
                ft.transition = 4099;

                Bundle bundle = new Bundle();

                // These keys must match the ones onCreateView reads back.
                bundle.putInt("city_id", cityId);
                bundle.putString("dailyId", dailyId);

                fragment.setArguments(bundle);
                fragment.showWith(ft, "");
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepare runs before applyStyle sets the full-screen dialog theme with style argument 0.
        this.prepare();
        this.applyStyle(0,
                weather.forecast.alerts.widget.R.style.AppTheme_FullScreenDialogFragment);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        Window win;

        // Window setup is skipped when there is no dialog or no window yet.
        if (dialog != null && (win = dialog.getWindow()) != null) {
            win.getDecorView().setSystemUiVisibility(1280);
            win.addFlags(-2147483648);
            win.setWindowAnimations(weather.forecast.alerts.widget.R.style.AppTheme_FullScreenDialogFragment_Anim);
            Display display = win.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attr = win.getAttributes();
            attr.gravity = 17;
            // Width is 85% of the display width, truncated; a 1080 pixel display gives 918.
            attr.width = (int) (display.getWidth() * 0.85);

            win.setAttributes(attr);
        }

        if (dialog != null) {
            // A touch outside the dialog cancels it.
            dialog.setCanceledOnTouchOutside(true);
        }
        View view = inflater.inflate(weather.forecast.alerts.widget.R.layout.dialog_layout_sunrise_sunset, container, false);
        this.binding = DialogLayoutSunriseSunsetBinding.bind(view);
        StringBuilder sb = new StringBuilder();

        sb.append(this.getString(
                    weather.forecast.alerts.widget.R.string.co_sun_moon_Sun));

        // The title reads as the sun string, then " & ", then the moon string.
        sb.append(" & ");

        sb.append(this.getString(
                    weather.forecast.alerts.widget.R.string.co_sun_moon_Moon));

        this.binding.tvTitle.setText(sb.toString());


        if (this.getArguments() != null) {
            // -1 marks a missing city id. When no city is found, nothing is bound and the view
            // stays as the layout sets it.
            int cityId = this.getArguments().getInt("city_id", -1);
            String dailyId = this.getArguments().getString("dailyId", "");

            if (cityId != -1) {
                LocationEntry weatherEntity = LocationStore.findById(cityId);

                if (weatherEntity != null) {
                    ArrayList dailies = weatherEntity.getDailyList();

                    // With a daily id, the first entry whose id equals it is bound, and if none
                    // matches nothing is bound. Without one, the first entry of
                    // UvLevelUtils.filterDaily's result is used, if that list is not empty.
                    if (!TextUtils.isEmpty(dailyId)) {
                        Iterator dailyEntity = dailies.iterator();

                        while (true) {
                            if (!dailyEntity.hasNext()) {
                                break;
                            }

                            DailyEntry dailyIndex;
                            if (!dailyId.equals((dailyIndex = (DailyEntry) dailyEntity.next()).id)) {
                                continue;
                            }

                            DailyEntry dailyEntity1 = dailyIndex;
                            this.bindSunMoon(weatherEntity, dailyEntity1);
                            break;
                        }
                    } else {
                        List dailies1 = UvLevelUtils.filterDaily(dailies);
                        if (!ListUtils.isEmpty(dailies1)) {
                            Object dailyIndexx = dailies1.get(0);
                            DailyEntry dailyEntity2 = (DailyEntry) dailyIndexx;
                            this.bindSunMoon(weatherEntity, dailyEntity2);

                        }
                    }

                }
            }
        }

        // The close button gets its listener whether or not a day was bound.
        binding.btnClose.setOnClickListener(new ClickHandler(6, this));
        return view;
    }

    /**
     * Makes the SunMoonView visible and fills it for the given day; refresh is called only after
     * every field below is set.
     */
    public final void bindSunMoon(LocationEntry entity, DailyEntry selectedDaily) {
        binding.sunMoonView.setVisibility(View.VISIBLE);
        SimpleDateFormat timeFormat = TimeFormatUtils.createTimeFormat();
        // The formatter uses the city's time zone, so the times show as local to that city rather
        // than to the device.
        timeFormat.setTimeZone(entity.city.timeZone);

        SunMoonView sunMoonView = this.binding.sunMoonView;
        sunMoonView.showSun = true;
        sunMoonView.showMoon = true;
        sunMoonView.applyVisibility();

        // Each time is an epoch timestamp in milliseconds, as Date(long) expects.
        String sunrise = timeFormat.format(
                new Date(selectedDaily.sunriseTime));
        String sunset = timeFormat.format(
                new Date(selectedDaily.sunsetTime));
        String moonrise = timeFormat.format(
                new Date(selectedDaily.moonriseTime));
        String moonset = timeFormat.format(
                new Date(selectedDaily.moonsetTime));

        // Colors are ARGB ints with alpha in the top byte; the line and path share 0x882D2D2D,
        // while the icons are tinted with 0xEE2D2D2D.
        this.binding.sunMoonView.setDefLineColor(0x882D2D2D);

        // Each of the four chart icons is loaded from the view's context and tinted with the same
        // color.
        Bitmap highSunBitmap =
                AppSettings.tintedBitmap(sunMoonView.getContext()
                        .getDrawable(weather.forecast.alerts.widget.R.mipmap.ic_sunrise_chart_sign), 0xEE2D2D2D);


        Bitmap lowSunBitmap =
                AppSettings.tintedBitmap(this.binding.sunMoonView.getContext()
                        .getDrawable(weather.forecast.alerts.widget.R.mipmap.ic_sunset_chart_sign), 0xEE2D2D2D);
        Bitmap highMoonBitmap =
                AppSettings.tintedBitmap(this.binding.sunMoonView.getContext()
                        .getDrawable(weather.forecast.alerts.widget.R.mipmap.ic_moonrise_chart_sign), 0xEE2D2D2D);
        Bitmap lowMoonBitmap =
                AppSettings.tintedBitmap(this.binding.sunMoonView.getContext()
                        .getDrawable(weather.forecast.alerts.widget.R.mipmap.ic_moonset_chart_sign), 0xEE2D2D2D);


        sunMoonView.sunriseBitmap = highSunBitmap;
        sunMoonView.sunsetBitmap = lowSunBitmap;
        sunMoonView.moonriseBitmap = highMoonBitmap;
        sunMoonView.moonsetBitmap = lowMoonBitmap;
        sunMoonView.sunriseText = sunrise;
        sunMoonView.sunsetText = sunset;
        sunMoonView.moonriseText = moonrise;
        sunMoonView.moonsetText = moonset;

        sunMoonView.setMoonTimeColor(0xFF000000);
        sunMoonView.pathColor = (0x882D2D2D);

        sunMoonView.setMoonShadow(true);

        // daily and timeFormat are set before refresh, which comes last so it sees every value
        // assigned above.
        this.binding.sunMoonView.daily = (selectedDaily);
        this.binding.sunMoonView.timeFormat = (timeFormat);
        this.binding.sunMoonView.refresh();

    }
}
