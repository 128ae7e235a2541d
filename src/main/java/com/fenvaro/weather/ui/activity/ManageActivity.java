/*
 * Lists the saved cities and lets the user reorder them by dragging, pick one, delete one, choose
 * the city shown in the notification, locate again, add cities through search, or open the edit
 * screen. initViews builds the adapter and the drag helper, initEvent wires the clicks and the
 * drag listener, and onLoadingData subscribes handleCitiesChanged to the view model's city list,
 * which then drives the rows, the empty and edit views and the title. Selected, located and
 * notification city ids are shared through AppPrefs. mDragStartPosition is written when a drag
 * starts and read when it ends. Leaving with no saved cities raises a dialog, and dismissing that
 * dialog without confirming finishes every activity in ActivityStack.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import atreides.lib.appwidget.CowWeatherAppWidgetLib;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.app.base.ui.activity.BaseLocationActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.CitiesManageAdapter;
import com.fenvaro.weather.listener.OverallObserver;

import weather.data.core.base.model.WeatherData;

import lib.weather.aqi.repository.AqiRepository;
import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import app.common.ui.core.drag.CityDragCallback;
import weather.common.base.app.ui.dialog.DataReadyHelper;
import weather.core.base.app.utils.ActivityStack;
import weather.common.base.app.util.ListUtils;
import weather.common.base.app.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class ManageActivity extends BaseLocationActivity {

    /**
     * 定位按钮
     */
    private View mLocationBtn;
    /**
     * 切换动画
     */
    private Animation mSwingAnim;
    /**
     * 编辑
     */
    private View mEditBtn;
    /**
     * 返回
     */
    private AppCompatImageButton mBackBtn;
    /**
     * 搜索
     */
    private View mSearchView;
    /**
     * 无数据View
     */
    private View mEmptyCitiesView;

    /**
     * 城市列表适配器
     */
    private CitiesManageAdapter mManagerAdapter;

    /**
     * Kept as a field so handleCitiesChanged can recompute the fixed position each time the city
     * list changes.
     */
    private CityDragCallback mItemDragCallback;
    /**
     * Set by onItemDragStart and compared with the drop position in onItemDragEnd, so a drop back
     * onto the start row skips the database write.
     */
    private int mDragStartPosition;

    /**
     * 无地点-跳转至搜索是否添加
     */
    private boolean wantAdd;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context, such as
     * the application or a service.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ManageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    public void initViews() {
        mContentView = findViewById(R.id.content_view);
        mBackBtn = findViewById(R.id.btn_back);
        mEditBtn = findViewById(R.id.btn_edit);
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.manage_location));
        mLocationBtn = findViewById(R.id.btn_location);
        mSearchView = findViewById(R.id.view_search);
        mEmptyCitiesView = findViewById(R.id.view_empty_data);
        RecyclerView mCitiesRv = findViewById(R.id.rv_cities);
        mCitiesRv.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        // The adapter starts with an empty list and gets its rows later from handleCitiesChanged.
        // mSelectListener is already set here because field initializers run at construction.
        mManagerAdapter = new CitiesManageAdapter(R.layout.item_cities_manage, new ArrayList<>(), mSelectListener);
        mCitiesRv.setAdapter(mManagerAdapter);

        mItemDragCallback = new CityDragCallback(mManagerAdapter);
        // Passes 0 when AppPrefs holds a located city id and -1 when it does not.
        // handleCitiesChanged reapplies the same rule whenever the list changes.
        mItemDragCallback.setFixedPosition(AppPrefs.getLocatedCityId() == -1 ? -1 : 0);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragCallback);
        mItemTouchHelper.attachToRecyclerView(mCitiesRv);

        mManagerAdapter.enableDragItem(mItemTouchHelper, R.id.view_content, true);
        //设置背景
        CitySelector.getBackgroundLiveData().observe(this, this::applyBackgroundTheme);
    }

    @Override
    public void initEvent() {
        mBackBtn.setOnClickListener(this::onBackClicked);
        mLocationBtn.setOnClickListener(this::onLocationClicked);
        mEditBtn.setOnClickListener(this::onEditClicked);
        mSearchView.setOnClickListener(this::onSearchClicked);
        mManagerAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                // A start position outside the list leaves mDragStartPosition at its previous
                // value.
                if (position >= mManagerAdapter.getItemCount()) {
                    return;
                }
                mDragStartPosition = position;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                if (mManagerAdapter == null) {
                    return;
                }
                // Each city's index in the adapter's current list is written as its sort value, so
                // the stored order follows the list as it stands after the drop.
                List<WeatherData> weatherData = mManagerAdapter.getData();
                //如果拖动之前和之后的位置没有发生变化，就不用数据库操作
                if (mDragStartPosition != position && position != -1 && weatherData.size() > position
                        && weatherData.size() > mDragStartPosition) {
                    // Every row is renumbered, not only the moved one: dragging row 3 to row 1 in
                    // a five-city list writes sort 0 to 4 for all five. If the selected city is
                    // among them, its new index becomes the selected position.
                    for (int i = 0; i < weatherData.size(); i++) {
                        if (weatherData.get(i) != null && weatherData.get(i).getCityEntity() != null) {
                            CityEntity cityEntity = weatherData.get(i).getCityEntity();
                            cityEntity.setSort(i);
                            if (AppPrefs.getSelectedCityId() == cityEntity.getCityId()) {
                                AppPrefs.setSelectedPosition(i);
                            }
                        }
                    }
                    // Persists the new order first, then tells city listeners so they reload it.
                    WeatherData.updateCityOrder();
                    CitySelector.notifyCitiesChanged();
                }
            }
        });
    }

    @Override
    public void onLocationStart() {
        // Only a locate this screen asked for, flagged by onLocationClicked, spins the button.
        if (isHandleToLocation) {
            startLocationAnim();
        }
    }

    @Override
    public void onLocationSuccess() {
        // Row 0 is redrawn only when the adapter has no item there. The flag is then cleared so
        // later fixes don't toast again.
        if (isHandleToLocation) {
            //更新定位城市
            if (mManagerAdapter != null && mManagerAdapter.getItem(0) == null) {
                mManagerAdapter.notifyItemChanged(0);
            }
            CitySelector.notifyCitiesChanged();
            setHandleToLocation(false);
            Toast.makeText(this, getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
        }
        // The animation is cancelled on every fix, including ones this screen did not request.
        cancelLocationAnim();
    }

    @Override
    public void onLocationFailed() {
        // Failure is reported when the user asked, or when location has never been ready.
        // DataReadyHelper is signalled in the same cases.
        if (isHandleToLocation || !AppPrefs.isLocationReady()) {
            Toast.makeText(this, getString(R.string.co_locating_failure), Toast.LENGTH_SHORT).show();
            DataReadyHelper.notifyDataReady();
        }
        cancelLocationAnim();
    }

    @Override
    public void onUpdateWeatherFailed() {

    }

    @Override
    public void onLoadingData() {
        // Every emission of the cities LiveData reaches handleCitiesChanged while this activity is
        // alive.
        mWeatherViewModel.getCitiesLiveData().observe(this, this::handleCitiesChanged);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加城市成功
        if (1 == requestCode) {
            // Request 1 comes from onSearchClicked. No intent data, or a city_id of -1, means
            // nothing was added, so nothing is redrawn.
            if (data == null) {
                return;
            }
            try {
                int mAddCityId = data.getIntExtra("city_id", -1);
                if (mAddCityId == -1) {
                    return;
                }
                // Only the last row is redrawn here. Any changed list still arrives through the
                // cities observer.
                mManagerAdapter.notifyItemChanged(mManagerAdapter.getItemCount() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //从编辑页面返回数据刷新
        } else if (2 == requestCode) {
            // Request 2 comes from onEditClicked, and the whole list is redrawn.
            mManagerAdapter.notifyDataSetChanged();
        }
    }

    private void startLocationAnim() {
        // A running swing is cancelled before restarting, so repeated taps start it over. The
        // animation is loaded once and then reused.
        if (mSwingAnim != null) {
            mSwingAnim.cancel();
        }
        if (mSwingAnim == null) {
            mSwingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_swing_anim);
        }
        mLocationBtn.startAnimation(mSwingAnim);
    }

    private void cancelLocationAnim() {
        if (mSwingAnim != null) {
            mSwingAnim.cancel();
        }
        mLocationBtn.clearAnimation();
    }

    private void onEditClicked(View view) {
        startActivityForResult(new Intent(this, EditLocationActivity.class), 2);
    }

    private void onSearchClicked(View view) {
        Intent searchIntent = new Intent(this, SearchActivity.class);
        startActivityForResult(searchIntent, 1);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Reads the stored city list, not the adapter. With no cities, leaving is replaced by the
        // empty-city dialog.
        if (ListUtils.isEmpty(WeatherData.getCityList())) {
            showEmptyCityDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void onLocationClicked(View view) {
        // Does nothing when the base class has no location helper.
        if (mLocationUtils != null) {
            setHandleToLocation(true);
            mLocationUtils.startLocation();
        }
    }

    private void showEmptyCityDialog() {
        // The dialog is cancelable, so back or an outside tap dismisses it without either button.
        // wantAdd then keeps whatever value it last had, which is false until confirm is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        builder.setMessage(getString(R.string.co_no_cities));
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.co_ok, this::onAddDialogConfirm);
        builder.setNegativeButton(R.string.co_cancel, this::onAddDialogCancel);
        builder.setOnDismissListener(this::onAddDialogDismissed);
        builder.show();
    }

    private void onAddDialogConfirm(DialogInterface dialog, int which) {
        // The flag is set before dismissing, because the dismiss listener runs afterwards and
        // reads it. Confirming keeps the user on this screen.
        wantAdd = true;
        dialog.dismiss();
    }

    private void onAddDialogCancel(DialogInterface dialog, int which) {
        wantAdd = false;
        dialog.dismiss();
    }

    private void onAddDialogDismissed(DialogInterface dialog) {
        // Any dismissal not preceded by confirm closes every activity in ActivityStack.
        if (!wantAdd) {
            ActivityStack.getInstance().finishAllActivities();
        }
    }

    /**
     * 数据发生改变
     *
     * @param list 结果源数据
     */
    private void handleCitiesChanged(List list) {
        // hasCities is kept in step with the list. The adapter always receives the list. Only a
        // non-empty list is pushed to the view model, and the title is only updated then.
        if (ListUtils.isEmpty(list)) {
            AppPrefs.setHasCities(false);
            mManagerAdapter.setNewData(list);
            isNeedEditMode(list);
        } else {
            isNeedEditMode(list);
            AppPrefs.setHasCities(true);
            mWeatherViewModel.setCities(list);
            // The fixed drag position is recomputed before the adapter gets the new rows, since
            // the located city may have appeared or gone.
            mItemDragCallback.setFixedPosition(AppPrefs.getLocatedCityId() == -1 ? -1 : 0);
            mManagerAdapter.setNewData(list);
            OverallObserver.spreadNotificationChange();
            updateTitle();
        }
    }

    private void updateTitle() {
        // One row shows the plain title, and four rows show "(4/10)". An empty list fails the
        // first test and shows "(0/10)". The test uses getItemCount, but the number shown comes
        // from getData().size().
        if (mManagerAdapter.getItemCount() == 1) {
            //如果只有一个城市 就显示为位置管理
            mTitleView.setText(getString(R.string.Accu_LocationManagement));
        } else {
            int count = mManagerAdapter.getData().size();
            String title = getString(R.string.Accu_LocationManagement) + " (" + count + "/" + "10)";
            mTitleView.setText(title);
        }
    }

    /**
     * 是否开启编辑模式
     *
     * @param result 城市集合
     */
    private void isNeedEditMode(List<WeatherData> result) {
        // With no cities, the empty view is shown and editing is hidden.
        if (ListUtils.isEmpty(result)) {
            mEmptyCitiesView.setVisibility(View.VISIBLE);
            mEditBtn.setVisibility(View.GONE);
            return;
        }
        // 如果只有一个城市且为定位 隐藏编辑功能
        if (result.size() == 1) {
            WeatherData weatherData = result.get(0);
            if (weatherData != null && weatherData.getCityEntity() != null && weatherData.getCityEntity().isLocatedCity()) {
                mEmptyCitiesView.setVisibility(View.GONE);
                mEditBtn.setVisibility(View.GONE);
                return;
            }
        }
        // Reached with two or more cities, or with one saved city that is not located.
        mEmptyCitiesView.setVisibility(View.GONE);
        mEditBtn.setVisibility(View.VISIBLE);
    }


    private final CitiesManageAdapter.IOnFindLocatedListener mSelectListener = new CitiesManageAdapter.IOnFindLocatedListener() {
        @Override
        public void onSelect(WeatherData weatherData, int position) {
            // A row with a city stores its position and id, broadcasts the choice, and leaves
            // through onBackPressed, so the empty-list check still applies. A row without a city
            // asks for a new location fix.
            if (weatherData != null && weatherData.getCityEntity() != null) {
                AppPrefs.setSelectedPosition(position);
                AppPrefs.setSelectedCityId(weatherData.getCityEntity().getCityId());
                OverallObserver.spreadSelectLocation(position);
                onBackPressed();
            } else {
                requestLocation(true);
            }
        }

        @Override
        public void onRemind(WeatherData weatherData, int position) {
            CityEntity cityEntity = weatherData.getCityEntity();
            // Picking the current notification city does nothing. Otherwise every row is redrawn,
            // since the previously chosen row changes as well.
            if (cityEntity.getCityId() == AppPrefs.getNotificationCityId())
                return;
            AppPrefs.setNotificationCityId(cityEntity.getCityId());
            OverallObserver.spreadNotificationChange();
            mManagerAdapter.notifyItemRangeChanged(0, mManagerAdapter.getItemCount());
            Toast.makeText(ManageActivity.this, R.string.co_apply_success, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onDelete(WeatherData weatherData, int needChoose) {
            // Rows without a city entity are ignored.
            if (weatherData == null || weatherData.getCityEntity() == null) {
                return;
            }
            confirmToRemove(weatherData.getCityEntity());
        }
    };

    /**
     * 删除项目
     *
     * @param entity 实体
     */
    private void confirmToRemove(CityEntity entity) {
        // The row leaves the adapter at once. The stored city is deleted 500 ms later on the
        // handler.
        mManagerAdapter.removeItem(entity);
        getHandler().postDelayed(() -> finishRemoveCity(entity), 500);
    }

    private void finishRemoveCity(CityEntity entity) {
        // The city is removed from the store before notifyCitiesChanged, so listeners see the list
        // without it. The title, widgets and toolbar views are refreshed in between.
        WeatherData.removeCity(entity.getCityId());
        //删除该城市的污染物 生活指数数据
        AqiRepository.getInstance().deleteCityData(entity.getCityId());
        mBackBtn.setImageResource(R.drawable.ic_baseline_arrow_back_24);
        mLocationBtn.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.VISIBLE);
        updateTitle();
        CowWeatherAppWidgetLib.notifyAllWidget();
        CitySelector.notifyCitiesChanged();
    }

    /**
     * 设置活动背景
     *
     * @param event 事件
     */
    private void applyBackgroundTheme(BackgroundChangedEvent event) {
        // A null event leaves the current background unchanged.
        if (event == null) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundRes());
    }
}
