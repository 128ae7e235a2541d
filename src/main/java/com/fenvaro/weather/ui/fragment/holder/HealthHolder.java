/*
 * Drives the health and life index card: a three-column, non-scrolling grid of LifeIndexEntity
 * items plus a title and a more button. The constructor does all setup through helper and starts
 * the adapter with an empty list. setHealthData swaps in a non-empty list, records the city and
 * shows the card. Item clicks open that index's detail page, possibly after an interstitial ad,
 * and the more button opens the full index screen for the stored city.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.HealthLifeActivity;
import com.fenvaro.weather.ui.activity.LifeDetailActivity;
import com.fenvaro.weather.ui.adapter.LifeIndexAdapter;
import com.fenvaro.weather.ui.main.MainViews;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import promotion.library.ads.core.interstitial.AdClosedCallback;
import promotion.library.ads.core.interstitial.InterstitialAdManager;

import java.util.ArrayList;
import java.util.List;

public class HealthHolder extends BaseHolder implements View.OnClickListener {
    public View item_recycler_health;
    public TextView tv_title;
    public TextView tv_more;
    public View view_more;
    public RecyclerView rv_health;
    public LifeIndexAdapter indexsAdapter;
    public CityEntity cityEntity;

    public HealthHolder(Context context, BaseViewHolder helper) {
        super(context);
        item_recycler_health = helper.findViewById(R.id.item_recycler_health);
        tv_title = (TextView) helper.findViewById(R.id.tv_title);
        tv_more = (TextView) helper.findViewById(R.id.tv_more);
        view_more = helper.findViewById(R.id.view_more);

        helper.putView(R.id.item_recycler_health, item_recycler_health);
        helper.putView(R.id.tv_title, tv_title);
        helper.putView(R.id.tv_more, tv_more);
        helper.putView(R.id.view_more, view_more);

        tv_title.setText(getResources().getString(R.string.co_health_life_index));
        tv_more.setText(getResources().getString(R.string.co_more));

        rv_health = (RecyclerView) helper.findViewById(R.id.rv_health);
        helper.putView(R.id.rv_health, rv_health);

        // Three columns, with vertical scrolling turned off so the grid never scrolls by itself.
        rv_health.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        indexsAdapter = new LifeIndexAdapter(new ArrayList<>());

        rv_health.setAdapter(indexsAdapter);

        // The entity is read from the adapter's data at the clicked position only when the screen
        // opens, either at once when showAd returns false or inside the ad-closed callback.
        indexsAdapter.setOnItemClickListener((item, view, position) -> {
            if (!InterstitialAdManager.getInstance().showAd(new AdClosedCallback() {
                @Override
                public void onInterstitialAdClosed() {
                    LifeIndexEntity indexEntity = (LifeIndexEntity) item.getData().get(position);
                    LifeDetailActivity.actionStart(getContext(), indexEntity, MainViews.backgroundId);
                }
            })) {
                LifeIndexEntity indexEntity = (LifeIndexEntity) item.getData().get(position);
                LifeDetailActivity.actionStart(getContext(), indexEntity, MainViews.backgroundId);
            }
        });

        tv_title.setOnClickListener(this);
        view_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A title tap only rebinds the current items through notifyDataSetChanged; the more button
        // does nothing until setHealthData has stored a city.
        switch (v.getId()) {
            case R.id.tv_title:
                if (indexsAdapter != null) {
                    indexsAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.view_more:
                if (cityEntity != null) {
                    HealthLifeActivity.actionStart(getContext(),
                            cityEntity, MainViews.backgroundId);
                }
                break;
        }
    }

    /**
     * A null or empty list is ignored entirely, so the old items and the old city stay. The city
     * is recorded only together with a non-empty list, and showView runs only while the card is
     * GONE.
     */
    public void setHealthData(List<LifeIndexEntity> indexList, CityEntity entity) {
        if (indexList != null && !indexList.isEmpty()) {
            indexsAdapter.setNewData(indexList, false);
            cityEntity = entity;
            if (item_recycler_health.getVisibility() == View.GONE) {
                showView(item_recycler_health);
            }
        }
    }

}
