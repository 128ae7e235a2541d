/*
 * Lists weather alerts for the current city and shows one alert's details in place of the list.
 * setUpData observes the current WeatherData, asks it for an alert update when getUpdateFlags says
 * one is due and the network is up, and registers itself as a listener while that update runs.
 * Both update callbacks clear mUpdating and post mUIRunnable, which rebuilds the list and opens
 * the detail directly when there is exactly one alert. With no alerts and no update pending, the
 * screen closes itself. Back first returns from the detail to the list when there is more than one
 * alert; this applies to both the back button and the key listener set in onResume.
 */
package com.fenvaro.weather.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.AlarmAdapter;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.utils.CollectionUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weather.core.base.app.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlertFragment extends BaseStatedFragment implements WeatherData.WeatherDataListener {
    public static final String TAG = "AlertFragment";
    /**
     * Item count of the last list that was built. A value of one or less makes back leave the
     * screen instead of returning to the list.
     */
    public int alertSize = 0;
    /**
     * True while a requested update is running. It stops mUIRunnable from closing the screen on an
     * empty list and from removing the listener too early.
     */
    private boolean mUpdating = false;
    public ProgressBar mProgressBar;
    public RecyclerView mRecyclerView;
    public TextView mSummaryTextView;
    public TextView mAreaTextView;
    public TextView mStartTimeView;
    public TextView mEndTimeView;
    public TextView mSourceTextView;
    public TextView mContentTextView;
    public View view_alert_detail;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_alert;
    }

    @Override
    public void onResume() {
        super.onResume();
        monitor();
    }

    @Override
    public void setUpView() {
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.alert));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        view_alert_detail = getContentView().findViewById(R.id.view_alert_detail);
        mProgressBar = getContentView().findViewById(R.id.progress_circular);
        mRecyclerView = getContentView().findViewById(R.id.alarm_recycler);

        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        showGiftAdView();

        mSummaryTextView = getContentView().findViewById(R.id.tv_summary_text);
        mAreaTextView = getContentView().findViewById(R.id.tv_area_text);
        mStartTimeView = getContentView().findViewById(R.id.tv_start_t_text);
        mEndTimeView = getContentView().findViewById(R.id.tv_end_t_text);
        mSourceTextView = getContentView().findViewById(R.id.tv_source_text);
        mContentTextView = getContentView().findViewById(R.id.tv_content_text);

        // The back button goes through onBackPressed, so it returns from the detail to the list in
        // the same way as the back key.
        mBackButton.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void setUpData() {
        // Observed with the view's lifecycle, so the callback stops when the view is destroyed and
        // runs again each time the current data changes.
        LocationHelper.getCurrentWeatherData().observe(getViewLifecycleOwner(), v -> {
            mWeatherData = v;
            if (mWeatherData != null && mWeatherData.getCityEntity() != null) {
                // 64 requests the alert data
                int requestType = mWeatherData.getUpdateFlags(64);
                // With no braces, this if covers only the inner if/else. The post below runs for
                // every non-null city, whether or not an update was started.
                if (requestType != 0)
                    if (CollectionUtils.isNetworkAvailable(getContext())) {
                        mUpdating = true;
                        // The listener is added before requestUpdate, so a result delivered during
                        // that call still reaches this fragment.
                        mWeatherData.addListener(this);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mWeatherData.requestUpdate(requestType);
                    } else if (isAdded() && !isDetached()) {
                        Toast.makeText(getContext(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                    }
                // Draws whatever alerts are already cached. If an update was started above, its
                // callback posts the runnable again when the update finishes.
                mRecyclerView.post(mUIRunnable);
            }
        });
    }

    public void onBackPressed() {
        // The detail falls back to the list only when there is more than one alert. With a single
        // alert the detail is the whole screen, so back leaves it.
        if (view_alert_detail.getVisibility() == View.VISIBLE && alertSize > 1) {
            mRecyclerView.setVisibility(View.VISIBLE);
            view_alert_detail.setVisibility(View.GONE);
        } else {
            if (getActivity() == null) {
                return;
            }
            getActivity().onBackPressed();
        }

    }

    @Override
    public void updateDataSuccess(int flags) {
        mUpdating = false;
        // The listener is removed on every outcome, so later updates of the shared data do not
        // call back into this fragment.
        mWeatherData.removeListener(this);
        // Re-runs the UI runnable so the screen is redrawn from the fresh data.
        mRecyclerView.post(mUIRunnable);
    }

    @Override
    public void updateDataError(int flags) {
        mUpdating = false;
        mWeatherData.removeListener(this);
        mRecyclerView.post(mUIRunnable);
    }


    /**
     * Rebuilds the adapter from the current alerts on each run. With no alerts and no update in
     * flight the screen is closed through onBackPressed.
     */
    private final Runnable mUIRunnable = () -> {
        mProgressBar.setVisibility(View.GONE);
        if (!mUpdating) {
            mWeatherData.removeListener(this);
        }
        // An empty list during an update only waits for the callback, which posts this runnable
        // again.
        if (CollectionUtils.isEmpty(mWeatherData.getAlerts())) {
            if (!mUpdating) {
                onBackPressed();
            }
            return;
        }
        String addressTitle = getString(R.string.alert) + " · " + mWeatherData.getCityEntity().getCityName();
        mTitleView.setText(addressTitle);
        final AlarmAdapter adapter = new AlarmAdapter(R.layout.item_alarm_list, mWeatherData.getAlerts());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WeatherAlertEntity weatherAlertEntity = adapter.getItem(position);
            if (weatherAlertEntity == null) {
                return;
            }
            // The selected id is stored on the shared WeatherData before the detail is filled in.
            mWeatherData.setSelectedAlertId(weatherAlertEntity.getWeatherAlertId());
            setDetail(adapter.getItem(position));
        });
        // Stored for back handling. For example, with 3 alerts back returns from the detail to the
        // list, but with 1 alert it leaves the screen.
        alertSize = adapter.getItemCount();
        // A single alert skips the list and opens its detail directly.
        if (adapter.getItemCount() == 1) {
            WeatherAlertEntity weatherAlertEntity = adapter.getItem(0);
            if (weatherAlertEntity == null) {
                return;
            }
            mWeatherData.setSelectedAlertId(weatherAlertEntity.getWeatherAlertId());
            setDetail(adapter.getItem(0));
        }
    };

    private void monitor() {
        if (getView() == null) {
            return;
        }
        // The root view must hold focus to receive key events through its OnKeyListener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Only the down event of back is handled. Returning false lets the activity handle back,
        // which happens with one alert or none, or when the list is already showing.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (alertSize <= 1) {
                        return false;
                    } else {
                        if (view_alert_detail.getVisibility() == View.VISIBLE) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            view_alert_detail.setVisibility(View.GONE);
                        } else {
                            return false;
                        }
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private void setDetail(WeatherAlertEntity weatherAlertEntity) {
        if (weatherAlertEntity == null) {
            return;
        }
        mRecyclerView.setVisibility(View.GONE);
        CommonUtils.showView(view_alert_detail);
        mSummaryTextView.setText(weatherAlertEntity.getSummaryTextLocalized());
        mAreaTextView.setText(weatherAlertEntity.getAreaNameTextLocalized());
        mSourceTextView.setText(weatherAlertEntity.getSourceText());
        mContentTextView.setText(weatherAlertEntity.getText());
        // Times are formatted in the city's time zone when it is known, otherwise in the
        // formatter's own zone.
        SimpleDateFormat sdf = DateFormatUtils.getDateTimeFormat();
        if (mWeatherData != null && mWeatherData.getCityEntity() != null && mWeatherData.getCityEntity().getTimezone() != null) {
            sdf.setTimeZone(mWeatherData.getCityEntity().getTimezone());
        }
        // Timestamps are used as epoch milliseconds, which is what the Date constructor expects.
        mStartTimeView.setText(sdf.format(new Date(weatherAlertEntity.getStartTimeTimestamp())));
        mEndTimeView.setText(sdf.format(new Date(weatherAlertEntity.getEndTimeTimestamp())));
    }
}
