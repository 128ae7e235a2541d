/*
 * Alerts screen that lists the current city's weather alerts and shows one alert's details.
 * onLoadingData observes the shared weather LiveData, starts an update when the data asks for one,
 * and registers this activity as listener while that request is pending. It then posts
 * mUIRunnable, which rebuilds the list, and both update callbacks unregister and post it again.
 * Tapping an alert hides the list and fills the detail view, and a list of exactly one alert opens
 * its detail at once. backPressed returns from the detail to the list only when there was more
 * than one alert.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.AlarmAdapter;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public class ActivityAlerts extends BaseActivity implements WeatherData.WeatherDataListener {

    public static final String TAG = "AlertFragment";

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityAlerts.class);
        context.startActivity(intent);
    }

    public View view_alert_detail;

    public RecyclerView mRecyclerView;
    public ProgressBar mProgressBar;
    public TextView mSummaryTextView;
    public TextView mAreaTextView;
    public TextView mStartTimeView;
    public TextView mEndTimeView;
    public TextView mSourceTextView;
    public TextView mContentTextView;

    /**
     * Item count of the most recently built adapter. backPressed uses it to choose between going
     * back to the list and leaving the screen.
     */
    public int alertSize=0;
    /**
     * Set from sending an update request until either callback runs. While it is set, an empty
     * alert list keeps the screen open instead of closing it.
     */
    private boolean mUpdatePending = false;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_alert;
    }

    @Override
    public void initViews() {
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.alert));
        mBackButton = findViewById(R.id.btn_back);
        view_alert_detail=findViewById(R.id.view_alert_detail);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_circular);
        mRecyclerView = (RecyclerView) findViewById(R.id.alarm_recycler);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = (GiftSwitchView) findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        mSummaryTextView = (TextView) findViewById(R.id.tv_summary_text);
        mAreaTextView = (TextView) findViewById(R.id.tv_area_text);
        mStartTimeView = (TextView) findViewById(R.id.tv_start_t_text);
        mEndTimeView = (TextView) findViewById(R.id.tv_end_t_text);
        mSourceTextView = (TextView) findViewById(R.id.tv_source_text);
        mContentTextView = (TextView) findViewById(R.id.tv_content_text);
    }

    @Override
    public void initEvent() {
        mBackButton.setOnClickListener(v -> {
            backPressed();
        });
    }



    /**
     * Switches from the list to the detail: hides the list, shows view_alert_detail and fills its
     * texts. A null alert leaves the screen unchanged.
     */
    private void setDetail(WeatherAlertEntity weatherAlertEntity) {
        if (weatherAlertEntity == null) return;
        mRecyclerView.setVisibility(View.GONE);
        CommonUtils.showView(view_alert_detail);
        mSummaryTextView.setText(weatherAlertEntity.getSummaryTextLocalized());
        mAreaTextView.setText(weatherAlertEntity.getAreaNameTextLocalized());
        mSourceTextView.setText(weatherAlertEntity.getSourceText());
        mContentTextView.setText(weatherAlertEntity.getText());

        // Times are formatted in the city's time zone when one is known, otherwise in whatever
        // zone the DateFormatUtils format already has.
        SimpleDateFormat format = DateFormatUtils.getDateFormat();
        if (mWeatherData != null && mWeatherData.getCity() != null && mWeatherData.getCity().getTimezone() != null) {
            format.setTimeZone(mWeatherData.getCity().getTimezone());
        }
        // new Date reads the timestamps as milliseconds since the epoch.
        mStartTimeView.setText(format.format(new Date(weatherAlertEntity.getStartTimeTimestamp())));
        mEndTimeView.setText(format.format(new Date(weatherAlertEntity.getEndTimeTimestamp())));
    }

    @Override
    public void onLoadingData() {
        LocationHelper.getWeatherLiveData().observe(this, weatherData -> {
            mWeatherData = weatherData;
            if (mWeatherData == null || mWeatherData.getCity() == null)
                return;

            // 64 requests the alert data; a non-zero mask means an update is needed
            int mask = mWeatherData.getUpdateMask(64);
            if (mask != 0) {
                // The listener is registered only when a request is actually sent. It is removed
                // again in both update callbacks.
                if (CollectionUtils.isNetworkAvailable(this)) {
                    mUpdatePending = true;
                    mWeatherData.addListener(this);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mWeatherData.requestUpdate(mask);
                } else {
                    Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                }
            }
            // Posted even while an update is in flight, so stored alerts appear right away. The
            // pending flag keeps an empty list from closing the screen before the response
            // arrives.
            mRecyclerView.post(mUIRunnable);
        });
        // Each background event replaces the window background, and a null event keeps the current
        // one.
        LocationHelper.getBackgroundLiveData().observe(this, backgroundColorEvent -> {
            if (backgroundColorEvent == null) {
                return;
            }
            getWindow().setBackgroundDrawableResource(backgroundColorEvent.getBackgroundRes());
        });
    }

    @Override
    public void updateDataError(int mask) {
        mUpdatePending = false;
        if (mWeatherData != null) {
            mWeatherData.removeListener(this);
        }
        if (mRecyclerView != null) {
            mRecyclerView.post(mUIRunnable);
        }
    }

    @Override
    public void updateDataSuccess(int mask) {
        mUpdatePending = false;
        if (mWeatherData != null) {
            mWeatherData.removeListener(this);
        }
        if (mRecyclerView != null) {
            mRecyclerView.post(mUIRunnable);
        }
    }

    /**
     * Rebuilds the adapter from scratch on each run. It is posted only after mWeatherData and its
     * city were found non-null, or after an update finishes. With no alerts and no refresh
     * pending, the screen closes.
     */
    private final Runnable mUIRunnable = () -> {
        // Hidden on every run, including the run posted right after a request is sent.
        mProgressBar.setVisibility(View.GONE);

        if (CollectionUtils.isEmpty(mWeatherData.getAlerts())) {
            if (!mUpdatePending) {
                onBackPressed();
            }
            return;
        }

        // getCity was checked for null before the first post, so the title can read the city name.
        String areaName = mWeatherData.getCity().getCityName();
        String titleAlerts = getString(R.string.alert) + " · " + areaName;
        mTitleView.setText(titleAlerts);

        AlarmAdapter mAlarmAdapter = new AlarmAdapter(R.layout.item_alarm_list, mWeatherData.getAlerts());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAlarmAdapter);
        mAlarmAdapter.openLoadAnimation(3);
        mAlarmAdapter.bindToRecyclerView(mRecyclerView);

        // A tap records the alert's id as the selected alert on the shared WeatherData, then opens
        // its detail.
        mAlarmAdapter.setOnItemClickListener((adapter, view, position) -> {
            WeatherAlertEntity weatherAlertEntity = mAlarmAdapter.getItem(position);
            if (weatherAlertEntity == null) {
                return;
            }
            mWeatherData.setSelectedAlertId(weatherAlertEntity.getWeatherAlertId());
            setDetail(mAlarmAdapter.getItem(position));
        });
        // Example: with 3 alerts alertSize is 3, so back from a detail returns to the list. With 1
        // alert the detail opens just below, and back leaves the screen.
        alertSize=mAlarmAdapter.getItemCount();
        if (mAlarmAdapter.getItemCount() == 1) {
            WeatherAlertEntity weatherAlertEntity = mAlarmAdapter.getItem(0);
            if (weatherAlertEntity == null) {
                return;
            }
            mWeatherData.setSelectedAlertId(weatherAlertEntity.getWeatherAlertId());
            setDetail(mAlarmAdapter.getItem(0));
        }
    };

    /**
     * With one alert the list was never shown, so leaving through onBackPressed is the only way
     * back from its detail.
     */
    public void backPressed(){
        if (view_alert_detail.getVisibility()==View.VISIBLE&&alertSize>1){
            mRecyclerView.setVisibility(View.VISIBLE);
            view_alert_detail.setVisibility(View.GONE);
        }else {
            onBackPressed();
        }
    }
}
