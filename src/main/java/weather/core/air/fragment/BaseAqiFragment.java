/*
 * Builds the page in onCreateView, colouring each view and handing the ad containers to the
 * subclass, then in onViewCreated asks AqiRepository for the city's air data. Both the database
 * and the network callbacks post showAqi onto the view, so a cached reading can draw first and the
 * network reading redraw over it. Each showAqi call builds fresh adapters for the readings row and
 * the forecast days, replacing the earlier ones.
 */
package weather.core.air.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.air.bean.CityBean;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.AirFeedItemAdapter;
import com.fenvaro.weather.ui.adapter.AirQualityCircleAdapter;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.CirclePieView;

import java.util.List;

import lib.weather.aqi.callback.AqiCallback;
import lib.weather.aqi.model.entity.AqiData;
import lib.weather.aqi.repository.AqiRepository;
import lib.weather.aqi.utils.AqiUtils;
import weather.data.core.base.model.WeatherData;

/**
 * The air quality page of a city: today's index on a ring with its level, today's pollen and UV
 * readings, and the index of each day of the forecast, from AqiRepository. The subclass gives the
 * city, the colours and the ads.
 */
public abstract class BaseAqiFragment extends Fragment {

    /** The highest index the rings are drawn against. */
    private static final int AQI_MAX = 300;

    /** The line above the native ad, shown with the ad. */
    protected View mDividerLineView;

    /**
     * Set in onCreateView; showAqi finds its views through it, so it must not run before the view
     * exists.
     */
    private View mRootView;

    /**
     * Called several times during setup and in showAqi; its name, id and coordinates are read
     * without null checks, so it must return a city before onCreateView.
     */
    public abstract CityBean getCityBean();

    /** The saved cities. */
    public abstract List<CityBean> getCitiesBean();

    public abstract int getReturnIconResource();

    public abstract Drawable getBackground();

    public abstract int getDividerLineColor();

    public abstract int getDailyBezierLineColor();

    public abstract int getAqiTitleColor();

    public abstract int getAqiValueColor();

    public abstract int getAqiDescColor();

    public abstract int getAqiCircleRingColor();

    public abstract void loadBannerAd(ViewGroup adView);

    public abstract void loadNativeAd(ViewGroup adView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_air_quality, container, false);
        mRootView.setBackground(getBackground());
        ImageView returnView = mRootView.findViewById(R.id.aqi_return);
        returnView.setImageResource(getReturnIconResource());
        // The return icon defers to the activity's back handling rather than removing this
        // fragment itself.
        returnView.setOnClickListener(v -> requireActivity().onBackPressed());
        TextView cityView = mRootView.findViewById(R.id.aqi_city);
        cityView.setText(getCityBean().getName());
        cityView.setTextColor(getAqiTitleColor());
        ((TextView) mRootView.findViewById(R.id.aqi_title)).setTextColor(getAqiTitleColor());
        ((TextView) mRootView.findViewById(R.id.aqi_value)).setTextColor(getAqiValueColor());
        ((TextView) mRootView.findViewById(R.id.aqi_category)).setTextColor(getAqiDescColor());
        ((TextView) mRootView.findViewById(R.id.aqi_desc)).setTextColor(getAqiDescColor());
        ((CirclePieView) mRootView.findViewById(R.id.aqi_circle)).mRingNormalColor = getAqiCircleRingColor();
        mRootView.findViewById(R.id.aqi_divider).setBackgroundColor(getDividerLineColor());
        mRootView.findViewById(R.id.aqi_days_line).setBackgroundColor(getDailyBezierLineColor());
        // Kept in a field so the subclass can show or hide the line together with its native ad.
        mDividerLineView = mRootView.findViewById(R.id.aqi_native_divider);
        mDividerLineView.setBackgroundColor(getDividerLineColor());
        loadBannerAd(mRootView.findViewById(R.id.aqi_banner_ad));
        loadNativeAd(mRootView.findViewById(R.id.aqi_native_ad));
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is keyed by the city id and given the coordinates; the second argument is
        // passed as null.
        AqiRepository.getInstance().requestAqiFeed(getCityBean().getCityId(), null,
                getCityBean().getLatitude(), getCityBean().getLongitude(), new AqiCallback() {
                    @Override
                    public void onLocationFeedCallbackFromDB(AqiData aqiData) {
                        // view.post moves the update to the UI thread and runs it after the
                        // callback returns.
                        view.post(() -> showAqi(aqiData));
                    }

                    @Override
                    public void onLocationFeedCallbackFromNetwork(AqiData aqiData) {
                        view.post(() -> showAqi(aqiData));
                    }
                });
    }

    /** Shows the air quality; without any the page keeps "no data" under the ring. */
    private void showAqi(AqiData aqiData) {
        // A post can run after the fragment is detached; getResources and getContext need an
        // attached fragment, so the update is dropped then.
        if (aqiData == null || !isAdded()) return;
        TextView valueView = mRootView.findViewById(R.id.aqi_value);
        TextView categoryView = mRootView.findViewById(R.id.aqi_category);
        TextView descView = mRootView.findViewById(R.id.aqi_desc);
        int aqi = aqiData.getAqi();
        // A negative index counts as no reading: the ring, category and description keep their
        // layout text, but the readings row and the days still update.
        if (aqi >= 0) {
            CirclePieView circle = mRootView.findViewById(R.id.aqi_circle);
            // The ring gets the index, AQI_MAX and a colour that WeatherUtils picks from the
            // index; valueView is handed over with them.
            circle.setValueWithAnim(aqi, AQI_MAX, WeatherUtils.getAirBackgroundColor(aqi), valueView);
            categoryView.setText(aqiData.getCategory());
            descView.setText(AqiUtils.getAqiDescRes(aqi));
        }
        RecyclerView itemsView = mRootView.findViewById(R.id.aqi_items);
        // One grid row holds every reading: the span count equals the item count and each cell
        // gets an equal share of the screen width, e.g. 1080 px over 4 readings gives 270 px per
        // cell.
        int count = aqiData.getItems().size();
        itemsView.setLayoutManager(new GridLayoutManager(getContext(), count));
        AirFeedItemAdapter itemAdapter = new AirFeedItemAdapter(getResources().getDisplayMetrics().widthPixels / count);
        itemsView.setAdapter(itemAdapter);
        itemAdapter.setNewData(aqiData.getItems());

        RecyclerView daysView = mRootView.findViewById(R.id.aqi_days);
        daysView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        AirQualityCircleAdapter dayAdapter = new AirQualityCircleAdapter(R.layout.item_air_quality_day, getContext());
        daysView.setAdapter(dayAdapter);
        // The forecast days need the city from the cached WeatherData; without it the days adapter
        // is set but gets no data.
        WeatherData weatherData = WeatherData.getByCityId(getCityBean().getCityId());
        if (weatherData != null && weatherData.getCity() != null) {
            dayAdapter.update(aqiData.getDays(), weatherData.getCity(), AQI_MAX);
        }
    }
}
