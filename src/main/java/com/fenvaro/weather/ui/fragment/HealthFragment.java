/*
 * Shows the current city's life-index entries as a vertical list and, when one is tapped, swaps
 * the list for a detail panel about that entry. setUpData observes the current weather data and
 * registers this fragment as a listener. It then either requests an update, when the update flags
 * call for one and the network is up, or fills the list at once and unregisters. Filling always
 * goes through doPullDataToUI. The isDetail flag is shared by showDetail, the header back button
 * and the hardware back key handler, and both back paths restore the list and the city title in
 * the same way.
 */
package com.fenvaro.weather.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import weather.core.base.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthFragment extends BaseStatedFragment implements WeatherData.WeatherDataListener {
    public static final String TAG = "HealthFragment";

    /**
     * True while the detail panel replaces the list; it decides whether back closes the panel or
     * pops the whole fragment.
     */
    public boolean isDetail = false;

    public RecyclerView mRecyclerView;

    public View mDetailView;
    public ImageView mLifeIcon;
    public TextView mLifeValue, mLifeText;

    public View mProgressBar;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_health;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener is set again on every resume because the root view must hold focus to
        // receive the back key.
        monitor();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setUpView() {
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.health_activities));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(v -> onBackPressed());
        mDetailView = getContentView().findViewById(R.id.view_health_detail);
        mLifeIcon = getContentView().findViewById(R.id.icon_life);
        mLifeValue = getContentView().findViewById(R.id.tv_life_name);
        mLifeText = getContentView().findViewById(R.id.tv_life_text);
        mProgressBar = getContentView().findViewById(R.id.progressBar);
        mRecyclerView = getContentView().findViewById(R.id.recycler_health);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decorationView = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decorationView.setDrawable(getResources().getDrawable(R.color.item_view_bot_divi_bg1));
        mRecyclerView.addItemDecoration(decorationView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(3);
        // The entity is read from the adapter's own data, so the position matches the sorted order
        // set in doPullDataToUI.
        mAdapter.setOnItemClickListener((adapter, view, position) -> showDetail((LifeIndexEntity) adapter.getData().get(position)));
        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        mBannerAdLayout = getContentView().findViewById(R.id.view_bottom_ad);
        showBannerAdView();
    }

    @Override
    public void setUpData() {
        // The observer is tied to the view lifecycle, so it stops delivering once the view is
        // destroyed; null emissions are ignored.
        LocationHelper.getCurrentWeatherData().observe(getViewLifecycleOwner(), weatherData -> {
            if (weatherData == null) {
                return;
            }
            this.mWeatherData = weatherData;
            String tiltle = getString(R.string.health_activities) + " \u00b7 " + mWeatherData.getCity().getCityName();
            mTitleView.setText(tiltle);
            // Registered before the flag check so that updateDataSuccess or updateDataError can
            // reach this fragment after requestUpdate; the branches below that make no request
            // unregister right away.
            mWeatherData.addListener(HealthFragment.this);
            // non-zero when the life index data has to be refreshed first
            int weatherType = mWeatherData.getUpdateFlags(128);
            if (weatherType != 0) {
                if (WeatherUtils.isNetworkConnected(getContext())) {
                    // The progress bar stays visible until doPullDataToUI or updateDataError hides
                    // it.
                    mProgressBar.setVisibility(View.VISIBLE);
                    this.mWeatherData.requestUpdate(weatherType);
                } else {
                    if (isAdded() || !isDetached()) {
                        Toast.makeText(getContext(), getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
                    }
                    mWeatherData.removeListener(HealthFragment.this);
                }
            } else {
                doPullDataToUI();
                mWeatherData.removeListener(this);
            }
        });
    }

    /**
     * operation recycler view
     */
    public BaseQuickAdapter<LifeIndexEntity, BaseViewHolder> mAdapter = new BaseQuickAdapter<LifeIndexEntity, BaseViewHolder>(R.layout.item_recycler_health_life) {
        @Override
        public void convert(BaseViewHolder helper, LifeIndexEntity item) {
            ImageView imageView = helper.getView(R.id.iv_icon);
            imageView.setImageResource(WeatherUtils.getActivityWeatherIcon(item.getNameId()));
            TextView tittleView = helper.getView(R.id.tv_title);
            tittleView.setText(item.getNameTextLocalized());
            TextView value = helper.getView(R.id.tv_value);
            // A missing category clears the value text, so a recycled row does not keep the
            // previous item's category.
            if (!TextUtils.isEmpty(item.getCategoryTextLocalized())) {
                value.setText(item.getCategoryTextLocalized());
            } else {
                value.setText("");
            }
        }
    };

    /**
     * Drops entries for which getActivityWeatherIcon returns -1 and hands the rest to the adapter
     * sorted by localized name length, shortest first; for example, names of 11, 4 and 7
     * characters end up in the order 4, 7, 11. If the converted list is empty, only the progress
     * bar is hidden and the list keeps its previous contents.
     */
    private void doPullDataToUI() {
        if (mWeatherData == null) return;
        mProgressBar.setVisibility(View.GONE);
        List<LifeIndexEntity> lifeIndexEntities = CommonUtils.toLifeIndexList(mWeatherData.getLifeIndexData());
        if (WeatherUtils.isEmpty(lifeIndexEntities)) return;
        List<LifeIndexEntity> tempList = new ArrayList<>();
        for (LifeIndexEntity entity : lifeIndexEntities) {
            if (WeatherUtils.getActivityWeatherIcon(entity.getNameId()) != -1) {
                tempList.add(entity);
            }
        }
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        Collections.sort(tempList, (item1, item2) -> item1.getNameTextLocalized().length() - item2.getNameTextLocalized().length());
        mAdapter.setNewData(tempList);
    }

    /**
     * In detail mode this consumes ACTION_DOWN of the back key and restores the list and title, so
     * the key does not close the screen; returning false in every other case lets normal back
     * handling run.
     */
    private void monitor() {
        if (getView() == null) return;
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isDetail) {
                    // Falls back to the bare title when no weather data or city is loaded yet.
                    if (mWeatherData != null && mWeatherData.getCity() != null) {
                        String tiltle = getString(R.string.health_activities) + " \u00b7 " + mWeatherData.getCity().getCityName();
                        mTitleView.setText(tiltle);
                    } else {
                        mTitleView.setText(getString(R.string.health_activities));
                    }

                    mDetailView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    isDetail = false;
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Header back button; in detail mode it does the same as the key handler, otherwise it pops
     * this fragment from the parent's back stack.
     */
    private void onBackPressed() {
        if (isDetail) {
            if (mWeatherData != null && mWeatherData.getCity() != null) {
                String tiltle = getString(R.string.health_activities) + " \u00b7 " + mWeatherData.getCity().getCityName();
                mTitleView.setText(tiltle);
            } else {
                mTitleView.setText(getString(R.string.health_activities));
            }

            mDetailView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            isDetail = false;
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * The header shows the entry's name until one of the back paths restores the city title.
     */
    private void showDetail(LifeIndexEntity item) {
        isDetail = true;
        mRecyclerView.setVisibility(View.GONE);
        CommonUtils.showView(mDetailView);

        mTitleView.setText(item.getNameTextLocalized());
        mLifeIcon.setImageResource(WeatherUtils.getActivityWeatherIcon(item.getNameId()));
        mLifeValue.setText(item.getCategoryTextLocalized());
        // Without a description the text view is hidden; the name is still set on it but is not
        // shown.
        if (!TextUtils.isEmpty(item.getTextLocalized())) {
            mLifeText.setVisibility(View.VISIBLE);
            mLifeText.setText(item.getTextLocalized());
        } else {
            mLifeText.setVisibility(View.GONE);
            mLifeText.setText(item.getNameTextLocalized());
        }
    }

    @Override
    public void updateDataError(int flags) {
        // Only the progress bar is hidden; the list keeps what it had and no message is shown.
        mProgressBar.setVisibility(View.GONE);
        mWeatherData.removeListener(HealthFragment.this);
    }

    @Override
    public void updateDataSuccess(int flags) {
        doPullDataToUI();
        // After unregistering, later updates of the same weather data do not refresh this screen
        // until the observer in setUpData fires again.
        mWeatherData.removeListener(HealthFragment.this);
    }

}
