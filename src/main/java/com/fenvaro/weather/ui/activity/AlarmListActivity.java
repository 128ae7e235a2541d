/*
 * Shows the weather alerts stored for one city, either as a list or as the detail of a single
 * alert, and cancels their notifications once they load. The city comes from a parcelable extra
 * or, if that is missing, is loaded from the database by an integer id. initAlertDatas then
 * observes that city's alerts, and initData hands each non-empty list to setIndex(1). The index
 * field tracks the level shown: 1 is the list, or the only alert's detail when there is just one,
 * and 2 is the detail of the alert at position.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.ui.adapter.AlarmListAdapter;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import promotion.lib.ads.gift.GiftMenuHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AlarmListActivity extends BaseActivity implements MainAds.IMainAdsListener {

    public static final String TAG = AlarmListActivity.class.getSimpleName();
    public boolean isSyncReady = false;
    public CityEntity cityBean;//当前需要显示的城市
    public List<WeatherAlertEntity> alarmBeanList;//当前城市的预警信息列表
    public RecyclerView recycler;
    public AlarmListAdapter adapter;
    /**
     * Current level, starting at 1. setIndex keeps it matched to the visible views, and
     * onBackPressed reads it to decide between stepping down and closing.
     */
    public int index = 1;
    public View detail;
    public TextView tv_area;
    public TextView tv_start_time;
    public TextView tv_end_time;
    public TextView tv_source;
    public TextView tv_summary;
    public TextView tv_summary_title;
    public TextView tv_text;
    public ImageView iv_color;
    /**
     * Index into alarmBeanList of the alert the detail view shows. List taps set it, and it is
     * forced to 0 when there is a single alert.
     */
    public int position;
    /**
     * Reads alert start and end times written as date, 'T', time and then a zone, in English
     * locale so parsing does not follow the device language.
     */
    public SimpleDateFormat parser;
    /**
     * Window background resource passed by the caller, defaulting to the sunny light color.
     */
    public int bgId;

    /**
     * Opens the screen for a city already in memory. onCreate reads the entity back from the
     * cityEntity extra and uses bgId for the window background.
     */
    public static void startAction(Context context, CityEntity cityBean, int bgId) {
        Intent intent = new Intent(context, AlarmListActivity.class);
        intent.putExtra("cityEntity", cityBean);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen from an id alone, so onCreate must load the city from the database, and the
     * background falls back to the default.
     */
    public static void startAction(Context context, int cityId) {
        Intent intent = new Intent(context, AlarmListActivity.class);
        intent.putExtra("city_id", cityId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // At level 1 the activity closes normally. Otherwise the level below is shown, so back
        // from a detail returns to the list. The toolbar arrow goes through here too.
        if (index == 1) {
            super.onBackPressed();
        } else {
            setIndex(index - 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSyncReady = false;
        setContentView(R.layout.activity_alarm);
        ViewGroup layoutAdBottom = findViewById(R.id.layout_ad_bottom);
        mainAds = new MainAds(this, this);
        // The same resource id is used directly as the window background, so it must be a color or
        // drawable resource.
        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setTitle(getString(R.string.co_alarm));
        recycler = findViewById(R.id.recycler_alarm_list);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        adapter = new AlarmListAdapter(this);
        recycler.setAdapter(adapter);
        // The tapped row's position is stored before moving to level 2, because setIndex reads
        // position to choose the alert.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AlarmListActivity.this.position = position;
            setIndex(index + 1);
        });
        detail = findViewById(R.id.nested_scroll_view);
        tv_area = findViewById(R.id.tv_area);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_source = findViewById(R.id.tv_source);
        tv_summary = findViewById(R.id.tv_summary);
        tv_summary_title = findViewById(R.id.tv_summary_title);
        tv_text = findViewById(R.id.tv_text);
        iv_color = findViewById(R.id.iv_color);
        parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
        cityBean = getIntent().getParcelableExtra("cityEntity");
        // Without a parcelled city, the saved city is looked up by the city_id extra, or -1 if it
        // is absent. A null result closes the screen. Because this is a LiveData observer, a later
        // change to that row runs initAlertDatas again.
        if (cityBean == null) {
            AccuWeatherLib.Data.City.getSavedCityByIdFromDB(getIntent().getIntExtra("city_id", -1)).observe(this, new Observer<CityEntity>() {
                @Override
                public void onChanged(CityEntity CityEntity) {
                    cityBean = CityEntity;
                    if (cityBean != null) {
                        initAlertDatas();
                    } else {
                        finish();
                    }
                }
            });

        } else {
            initAlertDatas();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mainAds.getAdSwitchView() != null) {
            MenuItem item = menu.findItem(R.id.ml_menu_gift);
            if (GiftMenuHelper.canShowGift(this) && !GiftMenuHelper.isGiftSuppressed()) {
                item.setVisible(true);
                GiftMenuHelper.bindGiftItem(this, item, mainAds.getAdSwitchView());
            } else {
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onAdsShow() {

    }

    private void initAlertDatas() {
        // Observes the stored alerts for the city id. A null or empty result is ignored, so the
        // last list stays on screen. Each non-empty update goes through initData, which returns
        // the view to level 1 even if a detail was open.
        AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityBean.getCityId()).observe(this, new Observer<List<WeatherAlertEntity>>() {
            @Override
            public void onChanged(List<WeatherAlertEntity> weatherAlertEntities) {
                if (weatherAlertEntities != null && !weatherAlertEntities.isEmpty()) {
                    alarmBeanList = weatherAlertEntities;
                    initData();
                }
            }
        });
    }

    /**
     * 显示预警信息，并取消对应的通知
     */
    private void initData() {

        if (alarmBeanList != null && !alarmBeanList.isEmpty()) {
            //如果通知栏正在显示预警信息，则进入页面后取消之
            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Each alert id is also used as its notification id, so cancelling by it removes a
            // notification shown for that alert. The same id is then passed to setPost.
            for (WeatherAlertEntity bean : alarmBeanList) {
                mNotifyMgr.cancel(bean.getWeatherAlertId());
                AccuWeatherLib.Data.WeatherAlert.setPost(bean.getWeatherAlertId());
            }
            setIndex(1);
        }
    }


    @SuppressLint("SetTextI18n")
    private void setIndex(int index) {
        // 1 shows the list and 2 shows a detail. Any other value only updates index and leaves the
        // views as they are.
        switch (index) {
            default:
                this.index = index;
                break;
            case 1:
                // With more than one alert the list is shown. With a single alert, position is
                // forced to 0 and control falls through into case 2. The detail then appears while
                // index stays 1, so back closes the screen.
                if (alarmBeanList.size() > 1) {
                    adapter.setNewData(alarmBeanList);
                    toolbar.setTitle(getString(R.string.co_alarm));
                    recycler.setVisibility(View.VISIBLE);
                    detail.setVisibility(View.GONE);
                    this.index = index;
                    break;
                } else {
                    position = 0;
                }
            case 2:
                // Times are parsed with parser and reformatted with the sun and moon time format.
                // Any exception in either conversion moves to the catch block, which rebuilds both
                // rows from the raw text.
                SimpleDateFormat sdf = DateFormatUtils.getSunMoonTimeFormat();
                WeatherAlertEntity bean = alarmBeanList.get(position);
                tv_area.setText(getString(R.string.co_area) + " " + cityBean.getCityName());
                toolbar.setTitle(bean.getDescriptionTextLocalized());
                try {
                    String date = sdf.format(parser.parse(bean.getStartTimeText()));
                    tv_start_time.setText(getString(R.string.co_start_time) + " " + date);
                    // An empty end time hides that row instead of showing a label with no value.
                    if (!TextUtils.isEmpty(bean.getEndTimeText())) {
                        date = sdf.format(parser.parse(bean.getEndTimeText()));
                        tv_end_time.setText(getString(R.string.co_end_time) + " " + date);
                        tv_end_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_end_time.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Falls back to the first 19 characters, shaped like yyyy-MM-ddTHH:mm:ss, with
                    // a space for the T. Text must have at least 19 characters.
                    String date = bean.getStartTimeText().substring(0, 19).replace("T", " ");
                    tv_start_time.setText(getString(R.string.co_start_time) + " " + date);
                    if (!TextUtils.isEmpty(bean.getEndTimeText())) {
                        String date2 = bean.getEndTimeText().substring(0, 19).replace("T", " ");
                        tv_end_time.setText(getString(R.string.co_end_time) + " " + date2);
                        tv_end_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_end_time.setVisibility(View.GONE);
                    }
                }
                tv_source.setText(getString(R.string.co_source) + " " + bean.getSourceText());
                // The summary and the full text are each hidden together with their title when
                // empty, so no heading is left without content.
                if (TextUtils.isEmpty(bean.getSummaryTextLocalized())) {
                    tv_summary.setVisibility(View.GONE);
                    tv_summary_title.setVisibility(View.GONE);
                } else {
                    tv_summary.setVisibility(View.VISIBLE);
                    tv_summary_title.setVisibility(View.VISIBLE);
                    tv_summary.setText(bean.getSummaryTextLocalized());
                }
                if (TextUtils.isEmpty(bean.getText())) {
                    findViewById(R.id.tv_text_title).setVisibility(View.GONE);
                    tv_text.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_text_title).setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(bean.getText());
                }
                // The small alarm icon is tinted with the alert's hex color. Below Lollipop the
                // color is still parsed, but the icon is shown untinted.
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_alarm_small01);
                if (drawable != null) {
                    int color = Color.parseColor(bean.getColorHex());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawable.setTint(color);
                    }
                }
                iv_color.setImageDrawable(drawable);
                detail.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                this.index = index;
                break;
        }
    }
}
