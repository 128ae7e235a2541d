/*
 * The city management list, with drag support. Each row shows a city's name, a move handle and a
 * delete button, plus a remind icon that marks the city used for notifications. Each row's
 * background is a gradient picked from that city's current hourly weather and loaded through
 * Glide. Delete and remind taps go to the IOnFindLocatedListener given at construction.
 * mPrevRemindTv is shared by all rows so that only one remind icon shows as dimmed.
 */
package com.fenvaro.weather.ui.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.CityManageItemBean;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 位置编辑页面
 */
public class LocationEditAdapter extends BaseItemDraggableAdapter<CityManageItemBean, BaseViewHolder> {
    /**
     * The remind icon currently shown dimmed. It is set during binding for the notification city
     * and moved on each remind tap.
     */
    public ImageView mPrevRemindTv;

    public IOnFindLocatedListener iOnFindLocatedListener;

    public LocationEditAdapter(int layoutResId, List<CityManageItemBean> data, IOnFindLocatedListener listener) {
        super(layoutResId, data);
        this.iOnFindLocatedListener = listener;
    }

    /**
     * Builds a new list of the cities in the current order of the adapter's data, which reflects
     * any drag reordering.
     */
    public List<CityEntity> getCityEntities() {
        List<CityEntity> cityEntities = new ArrayList<>();
        for (CityManageItemBean bean : mData) {
            cityEntities.add(bean.getCityEntity());
        }
        return cityEntities;
    }

    @Override
    public void convert(BaseViewHolder helper, CityManageItemBean bean) {
        ImageView ivRemind = helper.getView(R.id.iv_city_remind);
        if (bean.getCityEntity().isLocatedCity()) {
            if (Build.VERSION.SDK_INT >= 19) {
                helper.getView(R.id.iv_city_move).setAlpha(0.4f);
            }
            // A located city with an empty key has no resolved location. The row shows the
            // locating-failure text and hides the move handle.
            if (TextUtils.isEmpty(bean.getCityEntity().getCityKey())) {
                TextView tvLocation = helper.getView(R.id.tv_city);
                tvLocation.setText(R.string.co_locating_failure);
                helper.setTextColor(R.id.tv_city, 0xffff0000);

                helper.setVisible(R.id.iv_city_move, false);
            } else {
                helper.setVisible(R.id.iv_city_move, true);
                String data = bean.getCityEntity().getCityName() + ", " + bean.getCityEntity().getAdminName()
                        + " (" + bean.getCityEntity().getCountryName() + ")";
                helper.setText(R.id.tv_city, data);
                helper.setTextColor(R.id.tv_city, 0xFFFFFFFF);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                helper.getView(R.id.iv_city_move).setAlpha(1f);
            }
            helper.setVisible(R.id.iv_city_move, true);
            String data = bean.getCityEntity().getCityName() + ", " + bean.getCityEntity().getAdminName()
                    + " (" + bean.getCityEntity().getCountryName() + ")";
            helper.setText(R.id.tv_city, data);
            helper.setTextColor(R.id.tv_city, 0xFFFFFFFF);
        }

        // This block runs after the one above and sets the move handle's alpha again, so the
        // values shown are 0.5 for the located city and 1 for the others. The delete button is
        // hidden only for the located city.
        if (bean.getCityEntity().isLocatedCity()) {
            helper.getView(R.id.iv_city_move).setAlpha(0.5f);
            helper.getView(R.id.iv_city_delete).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_city_move).setAlpha(1f);
            helper.getView(R.id.iv_city_delete).setVisibility(View.VISIBLE);
        }

        // Dims the icon of the city whose id matches the saved notification city, and remembers
        // that icon as the dimmed one.
        if (bean.getCityEntity().getCityId() == SettingConfigure.getNotifyCityId()) {
            ivRemind.setAlpha(0.5f);
            mPrevRemindTv = ivRemind;
        } else {
            ivRemind.setAlpha(1f);
        }

        // On a tap, the listener is called with the position read at tap time, so it reflects any
        // moves since binding. The old dimmed icon is then restored, and this one is dimmed
        // instead.
        ivRemind.setOnClickListener(v -> {
            iOnFindLocatedListener.onRemind(bean, helper.getAdapterPosition());

            if (mPrevRemindTv != null) {
                mPrevRemindTv.setAlpha(1f);
            }
            ivRemind.setAlpha(0.5f);
            mPrevRemindTv = ivRemind;
        });


        helper.getView(R.id.iv_city_delete).setOnClickListener(v -> iOnFindLocatedListener.onDelete(bean, helper.getAdapterPosition()));
        final View item_city = helper.getView(R.id.item_bg);
        // weather icon 1 is the fallback background when no hourly weather is known
        int alpha = WeatherUtils.getGradientBackground(1, true);
        if (bean.getHourlyWeather() != null) {
            alpha = WeatherUtils.getGradientBackground(bean.getHourlyWeather().getWeatherIcon(),
                    bean.getHourlyWeather().isDaylight());
        }
        // The pending Glide target is stored on the row view under its own id. Clearing it before
        // a new load stops an earlier load for another city from later painting over a recycled
        // row.
        Object prevTarget = item_city.getTag(R.id.item_bg);
        if (prevTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) prevTarget);
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(Integer.valueOf(alpha));
        // Loads the gradient drawable resource at half size, with the bitmap compression quality
        // set to 60.
        requestBuilder.sizeMultiplier(0.5F);
        requestBuilder.apply(new RequestOptions().set(BitmapEncoder.COMPRESSION_QUALITY, Integer.valueOf(60)));
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                item_city.setBackground(drawable);
            }
        };
        item_city.setTag(R.id.item_bg, target);
        requestBuilder.into(target);
    }

    /**
     * Callbacks for the delete and remind taps of a row. Each receives the row's bean and its
     * adapter position at the time of the tap.
     */
    public interface IOnFindLocatedListener {
        void onDelete(CityManageItemBean bean, int positionInList);

        void onRemind(CityManageItemBean bean, int positionInList);

    }
}
