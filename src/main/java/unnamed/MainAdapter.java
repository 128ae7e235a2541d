/*
 * Serves one list in one of three modes fixed at construction: a fixed sequence of 14 weather
 * cards fed by a ForecastLoader, rows delegated to a TabRecyclerView's tab adapter, or rows of
 * weather alerts from an AlertList. In the weather mode, getItemViewType maps each position
 * through viewTypes, and onCreateViewHolder inflates the matching card layout and holder.
 * bindWeatherHolder then picks a branch by holder class and fills it from the loader's location,
 * current conditions, daily and hourly forecasts, formatting times in the city's time zone. Every
 * callback reads the data field and casts it according to the mode, and tipsObserver carries the
 * single tips observer from one header bind to the next.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import com.fenvaro.air.ui.AqiDetailHolder;
import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderAqiBinding;
import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderCurrentBinding;
import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderDailyBinding;
import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderHeaderBinding;
import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderRainProbBinding;
import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderWindBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderDataSourceBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderEarthQuakeBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderJmaMapBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderJmaReportBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindyBinding;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.fenvaro.weather.view.widget.view.SunMoonView;
import com.quavitia.weather.smart.view.tips.ComprehensiveTipsHorizonalView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import weather.forecast.alerts.widget.R;

public final class MainAdapter extends AdapterBase {

    /**
     * Chosen once at construction and never changed. A value of 0 means the fixed weather-card
     * list, and data must be a ForecastLoader or null. A value of 1 means data is a
     * TabRecyclerView whose tabAdapter does the work. Any other value means data is an AlertList.
     * Every override switches on this field, not on the per-item view type passed in by the list.
     */
    public final int viewType;
    /**
     * Public and mutable, so the owner can swap in another object. Its runtime type must match
     * viewType, because each use is an unchecked cast made at call time, so the next bind sees the
     * new object.
     */
    public Object data;
    /**
     * The single observer on the shared TipsRepository.tipsLiveData. It is kept so that the next
     * header bind can remove it before registering a new one; without that, each rebind would add
     * one more observer feeding a tips view.
     */
    private ObserverBridge tipsObserver;

    /**
     * For example, new MainAdapter(2, alertList) selects the alert mode, since every value other
     * than 0 and 1 falls to the default branches.
     */
    public MainAdapter(int type, Object data) {
        this.viewType = type;
        this.data = data;
    }

    /**
     * Weather-card mode with data left null. Until data is set, most card branches in
     * bindWeatherHolder return at their null-loader check. The data-source card still applies its
     * margins, the earthquake card sees a current id of -1, and the volcano and ad holders are
     * handed null.
     */
    public MainAdapter() {
        this.viewType = 0;
    }

    /**
     * Payload-aware bind. In weather mode a full bind runs only when the payload list is empty;
     * any non-empty payload list skips bindWeatherHolder, so a partial notify leaves the card's
     * current content as it is. Other modes hand the call, payloads included, to the base class.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolderBase holder, int position, @NonNull List<Object> payloads) {
        switch (viewType) {
            case 0:
                if (ListUtils.isEmpty(payloads)) {
                    onBindViewHolder(holder, position);
                }else {
                    if ("REFRESH_RADAR".equals(payloads.get(0))) {

                    }
                }
                break;
            default:
                super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Full bind, dispatched on the adapter mode. Weather cards go to bindWeatherHolder, tab mode
     * forwards the same holder and position to the tab adapter, and alert mode fills one row from
     * the AlertList item at this position.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
        switch (viewType) {
            case 0 -> bindWeatherHolder(holder, position);
            case 1 -> ((TabRecyclerView) data).tabAdapter.onBindViewHolder(holder, position);
            default -> {
                // Alert mode relies on every holder coming from the default branch of
                // onCreateViewHolder, so the cast finds an AlertViewHolder that has both text
                // views.
                AlertViewHolder alertViewHolder = ((AlertViewHolder) holder);
                // The item is stored on the holder so that row-level code such as its click
                // listener can reach the bound object; items may be of two kinds, handled below.
                alertViewHolder.item = ((AlertList) data).items.get(position);
                TextView title = (AppCompatTextView) alertViewHolder.findView(R.id.base_alert_item_tv_title);
                TextView des = (AppCompatTextView) alertViewHolder.findView(R.id.base_alert_item_tv_des);
                Object item = alertViewHolder.item;
                // An item that is neither a WeatherAlert nor an AlertMessage leaves both texts
                // untouched, which on a recycled row means the previously bound text stays
                // visible.
                if (item instanceof WeatherAlert alert) {
                    String alertTitle = alert.title;
                    String description = alert.description;
                    title.setText(alertTitle);
                    // fall back to the headline when there is no description
                    des.setText(TextUtils.isEmpty(description) ? alert.headline : description);
                } else if (item instanceof AlertMessage message) {
                    // AlertMessage rows show the content as it is, with no headline fallback.
                    title.setText(message.title);
                    des.setText(message.content);
                }
            }
        }
    }


    /**
     * Binds one weather card. The holder's class picks the branch, and each branch reads only what
     * it needs from the ForecastLoader in data, usually after checking the loader and its location
     * for null. Holders that keep a loader reference get it assigned here, so their own code works
     * with the same loader the card was drawn from. A HoroscopeHolder matches no branch, so
     * binding it changes nothing here.
     */
    private void bindWeatherHolder(@NonNull ViewHolderBase holder, int position) {
        if (holder instanceof HeaderHolder headerHolder) {
            // Header card. It needs both a loader and a location; if either is missing the holder
            // keeps whatever it showed before.
            ForecastLoader loader = (ForecastLoader) data;
            if (loader == null) return;
            LocationEntry location = loader.location();
            if (location == null) return;
            headerHolder.loader = loader;
            CurrentWeather current = headerHolder.loader.current();
            LayoutMainHolderHeaderBinding binding = (LayoutMainHolderHeaderBinding) headerHolder.binding;
            // With no current conditions, both the current block and the AQI/tips block go
            // INVISIBLE, which keeps their space in the layout instead of collapsing it the way
            // GONE would.
            if (current == null) {
                binding.headerCurrent.content.setVisibility(View.INVISIBLE);
                binding.headerAqi.content.setVisibility(View.INVISIBLE);
            } else {
                binding.headerAqi.content.setVisibility(View.VISIBLE);
                binding.headerCurrent.content.setVisibility(View.VISIBLE);
                // The weather code is mapped to an icon name, which is then loaded into the header
                // icon view.
                String iconName = DatasourceNames.iconFor(current.code);
                DatasourceNames.loadIcon(binding.headerCurrent.icon, iconName);
                binding.headerCurrent.tempTv.setText(UnitUtils.formatTemp(current.temp));
                binding.headerCurrent.descTv.setText(current.desc);
                // The wind line is built from up to two values. It starts with the wind value,
                // then adds either the gust value or, only when no gust exists, the chill value,
                // joined through TextJoiner with a space separator. With none of them present, the
                // line is set to the empty string.
                String windText = "";
                ForecastValue wind = current.findValue(13);
                ForecastValue windGust = current.findValue(15);
                if (wind != null) {
                    windText = UnitUtils.windValue(wind.value);
                }
                if (windGust != null) {
                    windText = TextJoiner.start(windText, " ").append(windGust.value).toString();
                } else {
                    ForecastValue windChill = current.findValue(16);
                    if (windChill != null) {
                        windText = TextJoiner.start(windText, " ").append(windChill.value).toString();
                    }
                }
                binding.headerCurrent.windTv.setText(windText);

                // Today's range and the quick tip both need today's daily forecast. When it is
                // missing, setTipsHidden is not called at all, so the tip row keeps whatever state
                // the previous bind left.
                DailyForecast todayForecast = headerHolder.loader.today();
                if (todayForecast != null) {
                    binding.headerCurrent.maxTempTv.setText(UnitUtils.formatTemp(todayForecast.maxTemp));
                    binding.headerCurrent.minTempTv.setText(UnitUtils.formatTemp(todayForecast.minTemp));
                    LocationEntry loc = headerHolder.loader.location();
                    // A static flag written on every header bind. It is true when the device
                    // language is not one of the four listed codes: a French locale sets it to
                    // true, an English one to false.
                    TipsSettings.unsupportedLanguage = !ArrayHelper.toList(new String[]{"en", "nl", "sv", "it"})
                            .contains(Locale.getDefault().getLanguage());
                    ForecastCache forecastCache = loc.forecastCache;
                    // Stays null, which hides the tip, unless one of the sources below yields
                    // text.
                    String shortTips = null;
                    // Tips are computed only when typeCount(8) is zero or less. The data comes
                    // from the location's cache: up to 48 hourly entries and 5 daily entries.
                    if (loc.typeCount(8) <= 0) {
                        ArrayList hourlyList = forecastCache.hourlyForecasts(48);
                        ArrayList dailyList = forecastCache.dailyForecasts(5);
                        // With sourceType 1 and at least one day, the first day's summary is used
                        // directly. Otherwise the rule chain needs at least 24 hourly entries and
                        // is skipped for shorter lists.
                        if (loc.settings.sourceType == 1 && dailyList.size() > 0) {
                            shortTips = ((DailyForecast) dailyList.get(0)).summary;
                        } else if (hourlyList.size() >= 24) {
                            try {
                                CityInfo city = loc.city;
                                int cityId = city.cityId;
                                TimeZone timeZone = city.timeZone;
                                // The rules run in this exact order. FallbackTipRule comes last,
                                // so it is only asked after all eight WeatherTipRule instances
                                // return null or empty text.
                                Iterator iterator = CollectionHelper.listOf(new TipRule[]{new WeatherTipRule(2),
                                        new WeatherTipRule(1), new WeatherTipRule(3), new WeatherTipRule(5),
                                        new WeatherTipRule(6), new WeatherTipRule(4), new WeatherTipRule(0),
                                        new WeatherTipRule(7), new FallbackTipRule()}).iterator();
                                // the first rule that yields a non-empty tip wins
                                while (iterator.hasNext()) {
                                    TipRule rule = (TipRule) iterator.next();
                                    String tip = rule.buildTip(timeZone, hourlyList, dailyList);
                                    if (tip != null && tip.length() != 0) {
                                        Log.i("SmartQuickTips", "quickTips = " + tip);
                                        shortTips = tip;
                                        break;
                                    }
                                }
                            } catch (Throwable e) {
                                // Any failure in the rule chain, including an Error, is caught and
                                // printed so that the rest of the header still binds. shortTips is
                                // assigned only just before the break, so after a failure it is
                                // still null and the tip is hidden.
                                e.printStackTrace();
                            }
                        }
                    }
                    // An empty tip hides the tip row. A non-empty tip takes over the headline
                    // view, with the tips icon on its left, and hides the AQI icon, so this slot
                    // shows either the tip or the AQI content.
                    if (TextUtils.isEmpty(shortTips)) {
                        headerHolder.setTipsHidden(true);
                    } else {
                        Drawable drawable = ResourceUtils.getDrawable(headerHolder.itemView.getContext(), R.mipmap.ic_home_tips);
                        binding.headerAqi.headlineTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        binding.headerAqi.headlineTv.setText(shortTips);
                        binding.headerAqi.headlineTv.setVisibility(View.VISIBLE);
                        binding.headerAqi.aqiIcon.setVisibility(View.GONE);
                        headerHolder.setTipsHidden(false);
                    }
                }
            }
            // Tomorrow and the day after come from indexes 1 and 2, so fewer than three daily
            // entries makes the whole strip INVISIBLE. The size check already covers the
            // empty-list case.
            List<DailyForecast> dFcsts = headerHolder.loader.daily();
            if (!ListUtils.isEmpty(dFcsts) && dFcsts.size() >= 3) {
                binding.headerDaily.content.setVisibility(View.VISIBLE);
                DailyForecast tomorrow = dFcsts.get(1);
                if (tomorrow != null) {
                    int code = tomorrow.code;
                    headerHolder.tomorrowId = tomorrow.dayId;
                    String iconName = DatasourceNames.iconFor(code);
                    DatasourceNames.loadIcon(binding.headerDaily.tomorrowIcon, iconName);
                    String temp = UnitUtils.formatTemp(tomorrow.maxTemp) + " / " + UnitUtils.formatTemp(tomorrow.minTemp);
                    binding.headerDaily.tomorrowTempTv.setText(temp);
                    String rainProb;
                    // Cleared first so that a recycled row never keeps an old percentage when this
                    // day has none to show.
                    binding.headerDaily.tomorrowRainProbTv.setText("");
                    // The percentage is shown only for a weather code with precipitation and a
                    // value of at least 10 after truncation. For example, "37.9" parses to 37.9,
                    // casts to 37 and is shown with a % suffix, while "9.8" becomes 9 and leaves
                    // the text empty. A value that does not parse as a double throws
                    // NumberFormatException out of the bind.
                    if (UvLevelUtils.hasPrecipitation(code)) {
                        ForecastValue precipitation = tomorrow.findValue(26);
                        if (precipitation != null) {
                            double value = Double.parseDouble(precipitation.value);
                            int precipitationProbability = (int) value;
                            if (precipitationProbability >= 10) {
                                rainProb = NumberUtils.formatWithSuffix(precipitationProbability, "%");
                                binding.headerDaily.tomorrowRainProbTv.setText(rainProb);
                            }
                        }
                    }
                }
                // Unlike the tomorrow row, the day-after row also gets a label. It shows the date
                // followed by the time in parentheses, both formatted from that day's timestamp.
                DailyForecast afterForecast = dFcsts.get(2);
                if (afterForecast != null) {
                    int code = afterForecast.code;
                    headerHolder.afterId = afterForecast.dayId;
                    LocationEntry loc = headerHolder.loader.location();
                    DateFormat dateFormat = TimeFormatUtils.shortDateFormat();
                    DateFormat timeFormat = TimeFormatUtils.timeFormat();
                    // Both formatters get the city's zone, so the label reflects local time at the
                    // location rather than on the device.
                    dateFormat.setTimeZone(loc.city.timeZone);
                    timeFormat.setTimeZone(loc.city.timeZone);
                    Date date = new Date(afterForecast.timeMillis);
                    String timeText = dateFormat.format(date) + " (" + timeFormat.format(date) + ")";
                    binding.headerDaily.afterTv.setText(timeText);
                    String iconName = DatasourceNames.iconFor(code);
                    DatasourceNames.loadIcon(binding.headerDaily.afterIcon, iconName);
                    String temp = UnitUtils.formatTemp(afterForecast.maxTemp) + " / " + UnitUtils.formatTemp(afterForecast.minTemp);
                    binding.headerDaily.afterTempTv.setText(temp);
                    binding.headerDaily.afterRainProbTv.setText("");
                    if (UvLevelUtils.hasPrecipitation(code)) {
                        ForecastValue precipitation = afterForecast.findValue(26);
                        if (precipitation != null) {
                            double value = Double.parseDouble(precipitation.value);
                            int precipitationProbability = (int) value;
                            if (precipitationProbability >= 10) {
                                String rainProb = NumberUtils.formatWithSuffix(precipitationProbability, "%");
                                binding.headerDaily.afterRainProbTv.setText(rainProb);
                            }
                        }
                    }
                    // The icon's current layout params are read as IconLayoutParams and set back
                    // unchanged; setLayoutParams makes the view request a new layout pass.
                    IconLayoutParams lp = (IconLayoutParams) binding.headerDaily.afterIcon.getLayoutParams();
                    binding.headerDaily.afterIcon.setLayoutParams(lp);
                }
            } else {
                binding.headerDaily.content.setVisibility(View.INVISIBLE);
            }
            // The hourly strip shows at most 24 entries. subList is only a view over the loader's
            // list, and the addAll below copies those entries into the adapter's own list.
            List<HourlyForecast> hourly = headerHolder.loader.hourlyForecasts;
            if (hourly.size() > 24) {
                hourly = hourly.subList(0, 24);
            }
            if (ListUtils.isEmpty(hourly)) {
                binding.headerHourly.content.setVisibility(View.INVISIBLE);
            } else {
                binding.headerHourly.content.setVisibility(View.VISIBLE);
                // The chart works on the ints returned by UnitUtils.tempInt, so scaling and labels
                // use those converted values rather than the raw forecast values.
                List<Integer> temps = new ArrayList<>();
                for (int i = 0; i < hourly.size(); i++) {
                    temps.add(UnitUtils.tempInt(hourly.get(i).forecast.temp));
                }
                String[][] arr = UnitUtils.unitTable;
                ChartData chartData = new ChartData();
                // Chart geometry in pixels. Each hour takes itemW horizontally, and origin is both
                // the x inset of the first point and a vertical offset inside viewHeight.
                int itemW = (int) ViewUtils.dpToPx(70);
                int viewHeight = (int) ViewUtils.dpToPx(105);
                float origin = DensityUtils.dpToPx(35);
                if (temps.size() != 0) {
                    chartData.count = temps.size();
                    chartData.points = new ArrayList<>();
                    // Min and max start at the opposite integer extremes, so the first temperature
                    // replaces both.
                    chartData.maxValue = Integer.MIN_VALUE;
                    chartData.minValue = Integer.MAX_VALUE;
                    for (int i = 0; i < chartData.count; i++) {
                        int val = temps.get(i);
                        if (val > chartData.maxValue)
                            chartData.maxValue = val;
                        if (val < chartData.minValue) {
                            chartData.minValue = val;
                        }
                    }
                    // The range is padded by 5% and forced to 1 when every temperature is equal,
                    // so scaleY stays finite. Example, with dpToPx returning 70, 105 and 35 and
                    // temperatures of 10 and 20: range is 10.5 and scaleY is 70 / 10.5 ≈ 6.67. The
                    // colder point gets y = 105 - 35 / 1.5 ≈ 81.7 and the warmer point y = 105 -
                    // (35 + 66.7) / 1.5 ≈ 37.2, so warmer hours sit higher.
                    float range = (chartData.maxValue - chartData.minValue) * 1.05f;
                    if (range == 0.0f) {
                        range = 1f;
                    }
                    float baseY = viewHeight;
                    float scaleY = Math.abs(baseY - origin) / range;
                    chartData.entries = new ArrayList<>();
                    boolean rtl_layout = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
                    for (int i = 0; i < chartData.count; i++) {
                        float val = temps.get(i) - chartData.minValue;
                        ChartPoint entry = new ChartPoint();
                        // Left to right, x advances by itemW per hour from origin: 35, 105, 175
                        // with the numbers above. In a right-to-left locale, x starts at itemW -
                        // origin and falls by itemW per hour instead: 35, -35, -105.
                        float posX = i * itemW + origin;
                        float posY = baseY - (origin + val * scaleY) / 1.5f;
                        if (rtl_layout) {
                            posX = itemW - origin - i * itemW;
                        }
                        PointF point = new PointF(posX, posY);
                        // topY keeps the largest y seen, which is the lowest point on screen, and
                        // bottomY keeps the smallest; both are stored as truncated ints.
                        if (chartData.topY < point.y) {
                            chartData.topY = (int) point.y;
                        }
                        if (chartData.bottomY > posY) {
                            chartData.bottomY = (int) point.y;
                        }
                        chartData.points.add(point);
                        entry.point = point;
                        // Each entry gets the chart's unit as its label and the integer
                        // temperature as its value, and its point is the same PointF object stored
                        // in points.
                        entry.label = chartData.unit;
                        entry.value = temps.get(i);
                        chartData.entries.add(entry);
                    }
                }
                LocationEntry loc = headerHolder.loader.location();
                // The hour formatter is set to the city's zone before it reaches the hourly
                // adapter. The adapter receives the formatter, the copied hours and the chart
                // together, and only then is redrawn.
                DateFormat timeFormat = TimeFormatUtils.hourFormat();
                timeFormat.setTimeZone(loc.city.timeZone);
                headerHolder.hourlyAdapter.timeFormat = timeFormat;
                headerHolder.hourlyAdapter.items.clear();
                headerHolder.hourlyAdapter.items.addAll(hourly);
                headerHolder.hourlyAdapter.chartData = chartData;
                headerHolder.hourlyAdapter.notifyDataSetChanged();
            }
            ComprehensiveTipsHorizonalView alarmView = binding.alarmView;
            // Each bind builds a fresh AlarmItem. It serves both as the pattern that TipMatcher
            // compares items against and as the item added back to the group.
            AlarmItem alarmItem = new AlarmItem();
            ArrayList tipItems = alarmView.tipsGroup.items;
            // replace any previous item of this kind
            tipItems.removeIf(new TipPredicate(new TipMatcher(alarmItem)));
            tipItems.add(alarmItem);
            ComprehensiveTipsHorizonalView tipsView = ((LayoutMainHolderHeaderBinding) headerHolder.binding).alarmView;
            HeaderTipsCallback callback = new HeaderTipsCallback(headerHolder, location);
            // The selection and the cache are reset only when the location differs from the one
            // the view last showed. Rebinding the same location therefore keeps the selected tip
            // and the cached entries.
            if (!Equality.isSame(tipsView.location, location)) {
                tipsView.selectedTip = null;
                tipsView.tipCache.clear();
            }
            tipsView.location = location;
            tipsView.callback = callback;
            tipsView.bindLocation(location);
            // Only one observer exists at a time. The previous one is removed from the shared
            // LiveData before a new one is built for this tips view and tied to the view's
            // lifecycle owner, and LiveData stops delivering to it once that owner is destroyed.
            LiveData tipsLiveData = TipsRepository.tipsLiveData;
            if (tipsObserver != null) {
                tipsLiveData.removeObserver(tipsObserver);
            }
            tipsObserver = new ObserverBridge(new TipsViewUpdater(1, tipsView), 1);
            tipsLiveData.observe(tipsView.lifecycleOwner(), tipsObserver);
        } else if (holder instanceof DailyHolder dailyHolder) {
            // Daily card: shows at most the first 7 days. With no location or no days, the content
            // goes INVISIBLE and the row adapter keeps its old items.
            ForecastLoader loader = (ForecastLoader) data;
            if (loader == null) return;
            LocationEntry loc = loader.location();
            LayoutMainHolderDailyBinding binding = (LayoutMainHolderDailyBinding) dailyHolder.binding;
            if (loc == null) {
                binding.content.setVisibility(View.INVISIBLE);
            } else {
                dailyHolder.loader = loader;
                List<DailyForecast> forecasts = loader.daily();
                if (ListUtils.isEmpty(forecasts)) {
                    binding.content.setVisibility(View.INVISIBLE);
                } else {
                    binding.content.setVisibility(View.VISIBLE);
                    if (forecasts.size() > 7) {
                        forecasts = forecasts.subList(0, 7);
                    }
                    // Both formatters use the city's time zone and are handed to the row adapter
                    // before its items are replaced and the adapter is redrawn.
                    SimpleDateFormat format = TimeFormatUtils.shortDateFormat();
                    SimpleDateFormat df2 = TimeFormatUtils.timeFormat();
                    format.setTimeZone(loc.city.timeZone);
                    df2.setTimeZone(loc.city.timeZone);
                    dailyHolder.adapter.dateFormat = format;
                    dailyHolder.adapter.timeFormat = df2;
                    dailyHolder.adapter.items.clear();
                    dailyHolder.adapter.items.addAll(forecasts);
                    dailyHolder.adapter.notifyDataSetChanged();
                }
            }
        } else if (holder instanceof CurrentHolder currentHolder) {
            // Current card. A null loader returns with nothing changed, while a missing location
            // hides the content before returning.
            ForecastLoader loader = (ForecastLoader) data;
            View root = currentHolder.itemView;
            if (loader == null)
                return;
            LocationEntry loc = loader.location();
            if (loc == null) {
                ((LayoutMainHolderCurrentBinding) currentHolder.binding).content.setVisibility(View.INVISIBLE);
                return;
            }
            currentHolder.loader = loader;
            LayoutMainHolderCurrentBinding binding = (LayoutMainHolderCurrentBinding) currentHolder.binding;
            binding.content.setVisibility(View.VISIBLE);
            DailyForecast today = currentHolder.loader.today();
            // The sun/moon arc needs today's daily entry; without it the view is GONE and
            // collapses. The four rise and set times are formatted as hours in the city's zone,
            // and the four marker icons are tinted white. updateData runs after the texts, icons,
            // forecast and formatter have all been assigned.
            if (today != null) {
                binding.sunMoonView.setVisibility(View.VISIBLE);
                SimpleDateFormat df = TimeFormatUtils.hourFormat();
                df.setTimeZone(loader.location().city.timeZone);
                SunMoonView sunMoonView = binding.sunMoonView;
                sunMoonView.needMoon = true;
                sunMoonView.needSunTrack = true;
                sunMoonView.applySettings();
                String timeText1 = df.format(new Date(today.sunrise));
                String timeText2 = df.format(new Date(today.sunset));
                String timeText3 = df.format(new Date(today.moonrise));
                String timeText4 = df.format(new Date(today.moonset));
                binding.sunMoonView.setDefLineColor(Color.WHITE);
                SunMoonView view = binding.sunMoonView;
                Drawable dwSigna = view.getContext().getDrawable(R.mipmap.ic_sunrise_chart_sign);
                Bitmap signa = SettingsPrefs.tintBitmap(dwSigna, Color.WHITE);
                Drawable dwSignb = binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_sunset_chart_sign);
                Bitmap signb = SettingsPrefs.tintBitmap(dwSignb, Color.WHITE);
                Drawable dwSignc = binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_moonrise_chart_sign);
                Bitmap signc = SettingsPrefs.tintBitmap(dwSignc, Color.WHITE);
                Drawable dwSignd = binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_moonset_chart_sign);
                Bitmap signd = SettingsPrefs.tintBitmap(dwSignd, Color.WHITE);
                view.sunriseIcon = signa;
                view.sunsetIcon = signb;
                view.moonriseIcon = signc;
                view.moonsetIcon = signd;
                SunMoonView textView = binding.sunMoonView;
                textView.sunriseText = timeText1;
                textView.sunsetText = timeText2;
                textView.moonriseText = timeText3;
                textView.moonsetText = timeText4;
                binding.sunMoonView.highlightColor = 0xFFF4BC02;
                binding.sunMoonView.setMoonShadow(true);
                SunMoonView dataView = binding.sunMoonView;
                dataView.dayForecast = today;
                dataView.timeFormat = df;
                dataView.updateData();
            } else {
                binding.sunMoonView.setVisibility(View.GONE);
            }
            CurrentWeather current = currentHolder.loader.current();
            if (current != null) {
                long time = current.time;
                int moonPhaseRes;
                // Numbers 1 to 8 pick the named phase strings in order, from new moon to waning
                // crescent. Any other number shows the generic moon phase label.
                switch (SlotKey.phaseNumber(new SlotKey(19).moonPhase(time, loc.city.timeZone))) {
                    case 1:
                        moonPhaseRes = R.string.co_moon_phase_new_moon;
                        break;
                    case 2:
                        moonPhaseRes = R.string.co_moon_phase_waxing_crescent;
                        break;
                    case 3:
                        moonPhaseRes = R.string.co_moon_phase_1st_quarter;
                        break;
                    case 4:
                        moonPhaseRes = R.string.co_moon_phase_waxing_gibbous;
                        break;
                    case 5:
                        moonPhaseRes = R.string.co_moon_phase_full_moon;
                        break;
                    case 6:
                        moonPhaseRes = R.string.co_moon_phase_waning_gibbous;
                        break;
                    case 7:
                        moonPhaseRes = R.string.co_moon_phase_last_quarter;
                        break;
                    case 8:
                        moonPhaseRes = R.string.co_moon_phase_waning_crescent;
                        break;
                    default:
                        moonPhaseRes = R.string.co_moon_phase;
                        break;
                }
                // Moon phase
                binding.tvMoonPhase.setText(moonPhaseRes);
                // Moon phase icon
                int moonResId;
                // The same phase number is computed again for the icon. There is no case 5, so
                // both 5 and any number outside 1 to 8 fall to default and show the full-moon
                // icon; 5 and 0, for example, give the same picture.
                switch (SlotKey.phaseNumber(new SlotKey(19).moonPhase(time, loc.city.timeZone))) {
                    case 1:
                        moonResId = R.drawable.ic_moon_new_moon;
                        break;
                    case 2:
                        moonResId = R.drawable.ic_moon_crescent_moon;
                        break;
                    case 3:
                        moonResId = R.drawable.ic_moon_first_quarter_moon;
                        break;
                    case 4:
                        moonResId = R.drawable.ic_moon_waxing_gibbous;
                        break;
                    case 6:
                        moonResId = R.drawable.ic_moon_waning_gibbous;
                        break;
                    case 7:
                        moonResId = R.drawable.ic_moon_last_quarter_moon;
                        break;
                    case 8:
                        moonResId = R.drawable.ic_moon_waning_moon;
                        break;
                    default:
                        moonResId = R.drawable.ic_moon_full_moon;
                        break;
                }
                binding.moonPhaseIv.setImageResource(moonResId);
                // Data
                binding.currentContentTable.setVisibility(View.VISIBLE);
                // Feel like
                binding.tvFeelLikeValue.setText(UnitUtils.formatTemp(current.feelsLike));
                // Wind
                ForecastValue windSpeed = current.findValue(13);
                // The wind cell shows the converted value followed by a space and the unit.
                // Without a value it shows "--", as the visibility, UV and pressure cells also do.
                if (windSpeed != null) {
                    binding.tvWindValue.setText(UnitUtils.windText(windSpeed.value) + " " + UnitUtils.windUnit());
                } else {
                    binding.tvWindValue.setText("--");
                }
                // Rain prob.
                ForecastValue rainProbForecast = current.findValue(26);
                // With a precipitation value, the title is rain_chance and the value is truncated
                // to an int with a % suffix, so "62.5" shows as 62%. Without one, the title
                // switches to co_precipitation_probavility, and the number shown is
                // current.humidity truncated the same way.
                if (rainProbForecast != null) {
                    binding.holderPrecipitationProbTitleTv.setText(root.getContext().getString(R.string.rain_chance));
                    StringBuilder builder = new StringBuilder();
                    int rainProbNum = (int) Double.parseDouble(rainProbForecast.value);
                    String rainProb = ViewInflater.formatWithSuffix(rainProbNum, "%", builder);
                    binding.tvPrecipitationValue.setText(rainProb);
                } else {
                    binding.holderPrecipitationProbTitleTv.setText(root.getContext().getString(R.string.co_precipitation_probavility));
                    int humidity = (int) current.humidity;
                    StringBuilder builder = new StringBuilder();
                    String to = ViewInflater.formatWithSuffix(humidity, "%", builder);
                    binding.tvPrecipitationValue.setText(to);
                }
                // Visibility
                ForecastValue visibility = current.findValue(22);
                if (visibility != null) {
                    binding.tvVisibilityValue.setText(UnitUtils.formatValue(visibility));
                } else {
                    binding.tvVisibilityValue.setText("--");
                }
                // UV level / pressure
                if (LocationStore.getUvMode() == 1) {   // UV level mode
                    binding.titleUvLevel.setText(root.getContext().getString(R.string.uv_index));
                    String uvLevel;
                    int uvLevelRes;
                    ForecastValue uvIndex = current.findValue(32);
                    // A numeric UV index is truncated and mapped to a label resource, with a
                    // leading space. Without it, a non-empty rating text is shown instead, also
                    // with a leading space; with neither, the cell shows "--".
                    if (uvIndex != null) {
                        double uvIndexNum = Double.parseDouble(uvIndex.value);
                        uvLevelRes = UvLevelUtils.labelRes((int) uvIndexNum);
                        uvLevel = " " + root.getResources().getString(uvLevelRes);
                        binding.tvUvLevel.setText(uvLevel);
                    } else {
                        ForecastValue uvRating = current.findValue(33);
                        if (uvRating != null && !TextUtils.isEmpty(uvRating.value)) {
                            binding.tvUvLevel.setText(ViewInflater.concat(" ", uvRating.value));
                        } else {
                            binding.tvUvLevel.setText("--");
                        }
                    }
                } else {                                // pressure mode
                    ForecastValue barometricPressure = current.findValue(72);
                    binding.titleUvLevel.setText(root.getContext().getString(R.string.co_pressure));
                    if (barometricPressure != null) {
                        binding.tvUvLevel.setText(UnitUtils.formatValue(barometricPressure));
                    } else {
                        binding.tvUvLevel.setText("--");
                    }
                }
            } else {
                // With no current conditions the whole table is GONE, while the sun/moon view
                // above depends only on today's forecast.
                binding.currentContentTable.setVisibility(View.GONE);
            }
        } else if (holder instanceof AqiHolder aqiHolder) {
            // AQI card. The detail view is given the city id and put in non-detail mode before
            // loadData, so the load uses the current city.
            ForecastLoader loader = (ForecastLoader) data;
            if (loader == null) return;
            LocationEntry loc = loader.location();
            if (loc == null) return;
            aqiHolder.loader = loader;
            AqiDetailHolder aqiDetail = ((LayoutMainHolderAqiBinding) aqiHolder.binding).holderAqiDetail;
            aqiDetail.cityId = loc.city.cityId;
            aqiDetail.detailMode = false;
            aqiDetail.loadData();
        } else if (holder instanceof RainProbHolder rainProbHolder) {
            // Rain-probability card. All daily entries go to the adapter, with no 7-day cap. The
            // time zone is applied only when the city has one; otherwise the formatters keep their
            // defaults.
            ForecastLoader loader = (ForecastLoader) data;
            if (loader == null) return;
            LocationEntry loc = loader.location();
            LayoutMainHolderRainProbBinding binding = (LayoutMainHolderRainProbBinding) rainProbHolder.binding;
            if (loc == null) {
                binding.content.setVisibility(View.INVISIBLE);
            } else {
                rainProbHolder.loader = loader;
                List<DailyForecast> forecastCarousels = loader.daily();
                if (ListUtils.isEmpty(forecastCarousels)) {
                    binding.content.setVisibility(View.INVISIBLE);
                } else {
                    binding.content.setVisibility(View.VISIBLE);
                    SimpleDateFormat dueFormat = TimeFormatUtils.shortDateFormat();
                    SimpleDateFormat timeFormat = TimeFormatUtils.timeFormat();
                    if (loc.city.timeZone != null) {
                        dueFormat.setTimeZone(loc.city.timeZone);
                        timeFormat.setTimeZone(loc.city.timeZone);
                    }
                    rainProbHolder.adapter.dateFormat = dueFormat;
                    rainProbHolder.adapter.timeFormat = timeFormat;
                    rainProbHolder.adapter.items.clear();
                    rainProbHolder.adapter.items.addAll(forecastCarousels);
                    rainProbHolder.adapter.notifyDataSetChanged();
                }
            }
        } else if (holder instanceof WindHolder windHolder) {
            // Wind card. It builds a chart from each day's wind value after converting it with
            // UnitUtils.windFloat. Days without the value are skipped, so speeds can hold fewer
            // entries than the day list handed to the chart view.
            ForecastLoader loader = (ForecastLoader) data;
            if (loader == null) return;
            LocationEntry loc = loader.location();
            LayoutMainHolderWindBinding binding = (LayoutMainHolderWindBinding) windHolder.binding;
            if (loc == null) {
                binding.content.setVisibility(View.INVISIBLE);
            } else {
                windHolder.loader = loader;
                List<DailyForecast> forecastCarouselList = loader.daily();
                if (ListUtils.isEmpty(forecastCarouselList)) {
                    binding.content.setVisibility(View.INVISIBLE);

                } else {
                    binding.content.setVisibility(View.VISIBLE);
                    SimpleDateFormat dueFormat = TimeFormatUtils.shortDateFormat();
                    SimpleDateFormat timeFormat = TimeFormatUtils.timeFormat();
                    dueFormat.setTimeZone(loc.city.timeZone);
                    timeFormat.setTimeZone(loc.city.timeZone);
                    List<Float> speeds = new ArrayList<>();
                    for (int i = 0; i < forecastCarouselList.size(); i++) {
                        DailyForecast forecast = forecastCarouselList.get(i);
                        ForecastValue windSpeed = forecast.findValue(13);
                        if (windSpeed != null) {
                            float speed = UnitUtils.windFloat(Double.parseDouble(windSpeed.value));
                            speeds.add(speed);
                        }
                    }
                    // With no wind values at all, the chart view is not updated and keeps its
                    // previous data and items.
                    if (!ListUtils.isEmpty(speeds)) {
                        // topY and bottomY start at the opposite extremes, so the first point sets
                        // both, and the unit label is empty.
                        ChartData chartData = new ChartData(0);
                        chartData.topY = Integer.MIN_VALUE;
                        chartData.bottomY = Integer.MAX_VALUE;
                        chartData.unit = "";
                        int itemW = (int) ViewUtils.dpToPx(70);
                        int viewHeight = (int) ViewUtils.dpToPx(80);
                        if (speeds.size() != 0) {
                            chartData.count = speeds.size();
                            chartData.points = new ArrayList<>();
                            chartData.maxValue = Integer.MIN_VALUE;
                            chartData.minValue = Integer.MAX_VALUE;
                            for (int i = 0; i < chartData.count; i++) {
                                float val = speeds.get(i);
                                if (val > chartData.maxValue)
                                    chartData.maxValue = val;
                                if (val < chartData.minValue) {
                                    chartData.minValue = val;
                                }
                            }
                            float originH = DensityUtils.dpToPx(30);
                            // Same scheme as the hourly chart, with other constants: the range is
                            // scaled by 0.85, the height is 80, the offset is 30 and the divisor
                            // is 2.6. Example, with speeds of 5 and 15 at those pixel values:
                            // range is 8.5 and scaleY is 50 / 8.5 ≈ 5.88. The slower day sits at y
                            // = 80 - 30 / 2.6 ≈ 68.5 and the faster one at y = 80 - (30 + 58.8) /
                            // 2.6 ≈ 45.8.
                            float range = (chartData.maxValue - chartData.minValue) * 0.85f;
                            if (range == 0) {
                                range = 1;
                            }
                            float baseY = viewHeight;
                            float scaleY = Math.abs(baseY - originH) / range;
                            chartData.entries = new ArrayList<>();
                            boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
                            for (int i = 0; i < chartData.count; i++) {
                                float val1 = speeds.get(i);
                                val1 -= chartData.minValue;
                                ChartPoint entry = new ChartPoint();
                                float posX = i * itemW + originH;
                                float posY = baseY - (originH + val1 * scaleY) / 2.6f;
                                if (rtl) {
                                    posX = itemW - originH - i * itemW;
                                }
                                PointF point = new PointF(posX, posY);
                                if (chartData.topY < point.y) {
                                    chartData.topY = (int) point.y;
                                }
                                if (chartData.bottomY > posY) {
                                    chartData.bottomY = (int) point.y;
                                }
                                chartData.points.add(point);
                                entry.point = point;
                                entry.label = chartData.unit;
                                entry.value = speeds.get(i);
                                chartData.entries.add(entry);
                            }
                        }
                        windHolder.chartView.dateFormat = dueFormat;
                        windHolder.chartView.timeFormat = timeFormat;
                        windHolder.chartView.chartData = chartData;
                        windHolder.chartView.items.clear();
                        windHolder.chartView.items.addAll(forecastCarouselList);
                        windHolder.chartView.notifyDataSetChanged();
                    }
                }
            }
        } else if (holder instanceof WindyHolder windyHolder) {
            // Windy card: loads the layer for the city id on every bind. A null loader or location
            // returns before the holder changes.
            ForecastLoader loader = (ForecastLoader) data;
            Log.d("BaseHolderMainWindy", "setWeatherData: ");
            if (loader == null) return;
            LocationEntry loc = loader.location();
            if (loc == null) return;
            windyHolder.loader = loader;
            CityInfo cityInfo = loc.city;
            WindyLayers.windy.load(((BaseLayoutMainHolderWindyBinding) windyHolder.binding).windyLayout, cityInfo.cityId);
        } else if (holder instanceof EarthQuakeHolder earthQuakeHolder) {
            // Earthquake card. Switching to a loader with another locationId clears changed, so
            // the reload check below is skipped on that bind. currentId is the city id, or -1 when
            // the loader or its location is missing.
            ForecastLoader loader = (ForecastLoader) data;
            if (earthQuakeHolder.loader != null && loader != null && earthQuakeHolder.loader.locationId != loader.locationId) {
                earthQuakeHolder.changed = false;
            }
            earthQuakeHolder.loader = loader;
            int currentId = -1;
            if (loader != null) {
                LocationEntry loc = loader.location();
                if (loc != null) {
                    currentId = loc.city.cityId;
                }
            }
            int shownId = earthQuakeHolder.shownId;
            // Reloads only when something was shown before (shownId is not -1), changed is set,
            // and the city differs. Example: shownId 5, changed true and currentId 7 loads city 7
            // and records 7. With currentId 5 nothing happens, and a holder still at -1 loads
            // nothing here.
            if (shownId != -1 && earthQuakeHolder.changed && shownId != currentId) {
                WindyLayers.earthQuake.load(((BaseLayoutMainHolderEarthQuakeBinding) earthQuakeHolder.binding).earthQuakeLayout, currentId);
                earthQuakeHolder.shownId = currentId;
            }
        } else if (holder instanceof DataSourceHolder) {
            // Data-source card: needs no loader. The layout gets 10dp top and bottom margins,
            // wraps its content height, and is made visible.
            DataSourceHolder dataSourceHolder = (DataSourceHolder) holder;
            View layout = ((BaseLayoutMainHolderDataSourceBinding) dataSourceHolder.binding).holderDataSourceLayout;
            int topMargin = (int) ViewUtils.dpToPx(10);
            int bottomMargin = (int) ViewUtils.dpToPx(10);
            if (layout != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) layout.getLayoutParams();
                marginLayoutParams.setMargins(0, topMargin, 0, bottomMargin);
                marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layout.setLayoutParams(marginLayoutParams);
                layout.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof JmaReportHolder) {
            // JMA report card. For a city whose country code is not JP (ignoring case), the card
            // is hidden and nothing loads. Otherwise the report layer loads for the city id, the
            // layout gets its background color, and the progress bar is hidden.
            JmaReportHolder jmaReportHolder = (JmaReportHolder) holder;
            ForecastLoader loader = (ForecastLoader) data;
            if (loader == null) return;
            LocationEntry loc = loader.location();
            if (loc == null) return;
            jmaReportHolder.loader = loader;
            BaseLayoutMainHolderJmaReportBinding binding = (BaseLayoutMainHolderJmaReportBinding) jmaReportHolder.binding;
            if (!"JP".equalsIgnoreCase(loc.city.countryCode)) {
                WebCardHolder.hideCard(binding.holderJmaCard);
                return;
            }
            CityInfo cityInfo = loc.city;
            WindyLayers.jmaReport.load(binding.jmaLayout, cityInfo.cityId);
            int color = Color.parseColor("#C3FFFFFF");
            CardStyle.setBackGround(binding.jmaLayout, color);
            binding.jmaPb.setVisibility(View.GONE);
        } else if (holder instanceof JmaMapHolder) {
            // JMA map card: same country check as the report card, with a white background once
            // the map layer is loaded.
            JmaMapHolder jmaMapHolder = (JmaMapHolder) holder;
            ForecastLoader loader = (ForecastLoader) data;
            if (loader == null) return;
            LocationEntry loc = loader.location();
            if (loc == null) return;
            jmaMapHolder.loader = loader;
            BaseLayoutMainHolderJmaMapBinding binding = (BaseLayoutMainHolderJmaMapBinding) jmaMapHolder.binding;
            if (!"JP".equalsIgnoreCase(loc.city.countryCode)) {
                WebCardHolder.hideCard(binding.holderJmaMapCard);
            } else {
                CityInfo cityInfo = loc.city;
                WindyLayers.jmaMap.load(binding.jmaMapLayout, cityInfo.cityId);
                int color = Color.WHITE;
                CardStyle.setBackGround(binding.jmaMapLayout, color);
                binding.jmaMapPb.setVisibility(View.GONE);
            }

        } else if (holder instanceof VolcanoHolder) {
            // Volcano and ad holders are handed the loader directly, even when it is null.
            ForecastLoader loader = (ForecastLoader) data;
            ((VolcanoHolder) holder).setWeatherData(loader);

        } else if (holder instanceof AdHolder) {
            ForecastLoader loader = (ForecastLoader) data;
            ((AdHolder) holder).setWeatherData(loader);

        }
    }

    private void clearHolder(@NonNull ViewHolderBase holder) {
    }

    /**
     * In weather mode the type comes from viewTypes by position. getItemCount's 14 matches that
     * array's length, so every position in range has a type.
     */
    @Override
    public int getItemViewType(int position) {
        return switch (viewType) {
            case 0 -> viewTypes[position];
            default -> super.getItemViewType(position);
        };
    }

    /**
     * Weather mode always has exactly 14 cards. Tab mode reports tabCount only once a tab adapter
     * exists, and 0 before that. Alert mode counts the alert items.
     */
    @Override
    public int getItemCount() {
        return switch (viewType) {
            case 0 -> 14;
            case 1 -> {
                TabRecyclerView recyclerView = ((TabRecyclerView) data);
                yield recyclerView.tabAdapter == null ? 0 : recyclerView.tabCount;
            }
            default -> ((AlertList) data).items.size();
        };
    }

    /**
     * Only tab mode forwards the attach event, to the tab adapter.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolderBase holder) {
        switch (viewType) {
            case 0 -> {
            }
            case 1 -> ((TabRecyclerView) data).tabAdapter.onViewAttachedToWindow(holder);
            default -> {
            }
        }
    }

    /**
     * In weather mode, an earthquake holder being recycled is marked pendingRelease, and its
     * release runnable is posted to run 2000 ms later rather than at the moment of recycling.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolderBase holder) {
        switch (viewType) {
            case 0 -> {
                if (holder instanceof EarthQuakeHolder) {
                    EarthQuakeHolder earthQuakeHolder = (EarthQuakeHolder) holder;
                    earthQuakeHolder.pendingRelease = true;
                    earthQuakeHolder.itemView.postDelayed(earthQuakeHolder.releaseRunnable, 2000);
                }
            }
        }
    }

    /**
     * Creates holders per mode. In weather mode the per-item type picks the layout and holder
     * class, and any type not listed yields null. Tab mode lets the tab adapter create the holder,
     * then attaches a click listener to its item view. Alert mode builds the row view from the
     * list's factory and styles it once here, so binding only sets the texts.
     */
    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return switch (this.viewType) {
            case 0 -> {
                ViewHolderBase holder;
                if (viewType == 0) {
                    View v = ViewInflater.inflate(parent, R.layout.layout_main_holder_header, parent, false);
                    holder = new HeaderHolder(v);
                } else if (viewType == 1) {
                    View v = ViewInflater.inflate(parent, R.layout.layout_main_holder_daily, parent, false);
                    holder = new DailyHolder(v);
                } else if (viewType == 2) {
                    View v = ViewInflater.inflate(parent, R.layout.layout_main_holder_current, parent, false);
                    holder = new CurrentHolder(v);
                } else if (viewType == 4) {
                    View v = ViewInflater.inflate(parent, R.layout.layout_main_holder_aqi, parent, false);
                    holder = new AqiHolder(v);
                } else if (viewType == 3) {
                    View v = ViewInflater.inflate(parent, R.layout.base_layout_main_holder_windy, parent, false);
                    holder = new WindyHolder(v);
                } else if (viewType == 5) {
                    View v = ViewInflater.inflate(parent, R.layout.layout_main_holder_rain_prob, parent, false);
                    holder = new RainProbHolder(v);
                } else if (viewType == 6) {
                    View v = ViewInflater.inflate(parent, R.layout.layout_main_holder_wind, parent, false);
                    holder = new WindHolder(v);
                } else if (viewType == 13) {
                    // The ad holder is created with adaptiveSize turned on.
                    View v = ViewInflater.inflate(parent, R.layout.base_layout_main_holder_ad, parent, false);
                    holder = new AdHolder(v);
                    ((AdHolder) holder).adaptiveSize = true;
                } else if (viewType == 7) {
                    View v = ViewInflater.inflate(parent, R.layout.base_layout_main_holder_volcano, parent, false);
                    holder = new VolcanoHolder(v);

                } else if (viewType == 8) {
                    View v = ViewInflater.inflate(parent, R.layout.base_layout_main_holder_jma_report, parent, false);
                    holder = new JmaReportHolder(v);
                } else if (viewType == 9) {
                    View v = ViewInflater.inflate(parent, R.layout.base_layout_main_holder_jma_map, parent, false);
                    holder = new JmaMapHolder(v);
                } else if (viewType == 14) {
                    View v = ViewInflater.inflate(parent, R.layout.layout_main_holder_horoscope, parent, false);
                    holder = new HoroscopeHolder(v);
                } else if (viewType == 10) {
                    View v = ViewInflater.inflate(parent, R.layout.base_layout_main_holder_earth_quake, parent, false);
                    holder = new EarthQuakeHolder(v);
                } else if (viewType == 11) {
                    View v = ViewInflater.inflate(parent, R.layout.base_layout_main_holder_data_source, parent, false);
                    holder = new DataSourceHolder(v);
                } else {
                    holder = null;
                }
                yield holder;
            }
            case 1 -> {
                TabRecyclerView recyclerView = ((TabRecyclerView) data);
                ViewHolderBase holder = recyclerView.tabAdapter.onCreateViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(new HolderClickListener(20, this, holder));
                yield holder;
            }
            default -> {
                AlertList alertList = (AlertList) data;
                View view = (View) alertList.viewFactory.create();
                AlertViewHolder holder = new AlertViewHolder(view);
                holder.setClickListener(new AlertClickListener(0, this));
                AppCompatTextView title = (AppCompatTextView) holder.findView(R.id.base_alert_item_tv_title);
                AppCompatTextView des = (AppCompatTextView) holder.findView(R.id.base_alert_item_tv_des);
                // Text sizes scale from bases of 15 and 13 dp: a textScale of 1.2 gives 18 and
                // 15.6 dp.
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, alertList.textScale * 15.0f);
                des.setTextSize(TypedValue.COMPLEX_UNIT_DIP, alertList.textScale * 13.0f);
                title.setTextColor(alertList.titleColor);
                des.setTextColor(alertList.descColor);
                holder.findView(R.id.base_alert_item_line).setBackgroundColor(0x4dffffff);
                yield holder;
            }
        };
    }

    /**
     * Position-to-type table for weather mode. The array order is the card order in the list, so
     * the ad card sits third, between daily and current. Its values are the type numbers
     * onCreateViewHolder checks, and 12 does not appear.
     */
    public static final int[] viewTypes = {
            0, //header
            1,//daily
            13,//ad
            2, //current
            3, //windy
            4, //aqi
            5, //rainProb
            6, //wind
            7, //volcano
            8, //jma
            9, //jmaMap
            14, //horoscope
            10,//EarthQuake
            11,//DataSource
    };
}
