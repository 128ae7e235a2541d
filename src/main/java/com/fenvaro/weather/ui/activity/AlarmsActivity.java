package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.AlarmListAdapter;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.util.AppPrefs;
import lib.core.base.app.util.DateFormatUtil;

import promo.apps.lib.common.PromotionHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * Shows a city's weather alerts as a list and a detail pane. Only one of the two is visible at a
 * time.
 */
public class AlarmsActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private AlarmListAdapter mAlarmListAdapter;
    private View mAlertDetailView;

    private TextView mDescTitle;
    private TextView mAreaText;
    private TextView mStartTimeText;
    private TextView mEndTimeText;
    private TextView mSourceText;
    private TextView mSummaryTitle;
    private TextView mSummaryText;
    private TextView mTextText;
    private AppCompatImageView mAlarmImage;

    /**
     * Without "city_id", onLoadingData falls back to the current city preference.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AlarmsActivity.class);
        context.startActivity(intent);
    }

    /**
     * With showDetail true, the first alert's detail opens directly instead of the list.
     */
    public static void actionStart(Context context, int cityId, boolean showDetail) {
        Intent intent = new Intent(context, AlarmsActivity.class);
        intent.putExtra("city_id", cityId);
        intent.putExtra("show_detail", showDetail);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarms;
    }

    @Override
    public void initViews() {
        CitySelector.getBackgroundLiveData().observe(this, this::applyWindowBackground);

        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.co_alarm));

        mDescTitle = findViewById(R.id.tv_desc_title);
        mAlertDetailView = findViewById(R.id.nested_scroll_view);
        mAreaText = findViewById(R.id.tv_area_text);
        mStartTimeText = findViewById(R.id.tv_start_time_text);
        mEndTimeText = findViewById(R.id.tv_end_time_text);
        mSourceText = findViewById(R.id.tv_source_text);
        mSummaryTitle = findViewById(R.id.tv_summary_title);
        mSummaryText = findViewById(R.id.tv_summary_text);
        mTextText = findViewById(R.id.tv_text_text);
        mAlarmImage = findViewById(R.id.iv_alarm_image);

        mRecyclerView = findViewById(R.id.alarm_recycler);

        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = (GiftSwitchView) findViewById(R.id.iv_gift_cover);


        mAlarmListAdapter = new AlarmListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setItemPrefetchEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAlarmListAdapter);

        PromotionHelper.initGiftSwitch(this, mGiftSwitchView);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onBackPressed() {
        // With exactly one alert, only the detail was ever shown, so back leaves the screen.
        // Otherwise back closes an open detail first and returns to the list.
        if (mAlarmListAdapter != null && mAlarmListAdapter.getItemCount() == 1) {
            super.onBackPressed();
        } else if (mAlertDetailView.getVisibility() == View.VISIBLE) {
            mAlertDetailView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadingData() {
        int cityId = getIntent().getIntExtra("city_id", AppPrefs.getCurrentCityId());
        mWeatherData = WeatherData.getByCityId(cityId);
        // Closes the screen when there is no stored data for the city.
        if (mWeatherData == null) {
            finish();
            return;
        }

        mAlarmListAdapter.setNewData(mWeatherData.getWeatherAlerts());
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }

        mTitleView.setText(getString(R.string.co_alarm) + " \u00b7 "
                + mWeatherData.getCityEntity().getCityName());

        boolean isShowDetail = getIntent().getBooleanExtra("show_detail", false);
        // The list shows only when the count is not 1 and no detail was requested. Otherwise alert
        // 0 opens in the detail pane.
        if (mAlarmListAdapter.getItemCount() != 1 && !isShowDetail) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAlertDetailView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mAlertDetailView.setVisibility(View.VISIBLE);
            showAlertDetail(mAlarmListAdapter.getItem(0));
        }
        mAlarmListAdapter.setOnItemClickListener(this::onAlertItemClick);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void applyWindowBackground(BackgroundChangedEvent event) {
        if (null == event) {
            return;
        }
        getWindow().setBackgroundDrawableResource(event.getBackgroundResId());

    }

    private void onAlertItemClick(BaseQuickAdapter adapter, View view, int position) {
        showAlertDetail(mAlarmListAdapter.getItem(position));
    }

    /**
     * Fills and shows the detail pane. A null alert leaves both views as they were.
     */
    private void showAlertDetail(WeatherAlertEntity weatherAlertBean) {
        if (null == weatherAlertBean) {
            return;
        }
        CityEntity cityEntity = mWeatherData.getCityEntity();
        SimpleDateFormat dateFormat = DateFormatUtil.getDateTimeFormat();

        mAreaText.setText(cityEntity.getCityName());
        mDescTitle.setText(weatherAlertBean.getTitle());
        mStartTimeText.setText(dateFormat.format(new Date(weatherAlertBean.getStartTime())));
        mEndTimeText.setText(dateFormat.format(new Date(weatherAlertBean.getEndTime())));
        mSourceText.setText(weatherAlertBean.getSource());
        // The summary title and text are hidden or shown together.
        if (TextUtils.isEmpty(weatherAlertBean.getSummary())) {
            mSummaryText.setVisibility(View.GONE);
            mSummaryTitle.setVisibility(View.GONE);
        } else {
            mSummaryTitle.setVisibility(View.VISIBLE);
            mSummaryText.setVisibility(View.VISIBLE);
            mSummaryText.setText(weatherAlertBean.getSummary());
        }

        mTextText.setText(weatherAlertBean.getText());

        // Color.parseColor throws on a color string it cannot parse. The catch skips
        // setImageDrawable, so the image view keeps what it showed before.
        try {
            Drawable alarmIcon = ContextCompat.getDrawable(this, R.drawable.co_ic_alarm);
            if (alarmIcon != null) {
                DrawableCompat.setTint(alarmIcon, Color.parseColor(weatherAlertBean.getColor()));
            }
            mAlarmImage.setImageDrawable(alarmIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Showing the detail always hides the list, so onBackPressed can tell the two states apart
        // by the detail's visibility.
        mAlertDetailView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }
}
