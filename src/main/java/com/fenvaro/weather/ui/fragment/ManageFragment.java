/*
 * Drives the saved-city management screen: a vertical list of WeatherData rows with an edit mode,
 * delete, reorder by drag, pick-for-notification and select-to-open actions. setUpData observes
 * the city LiveData and pushes each non-empty list into both the adapter and mWeatherViewModel, so
 * the adapter's data is the list every later action reads. Edit mode lives in ManageAdapter; after
 * each toggle, switchEditModeUI must run so the toolbar, title and padding match it. Deletes,
 * reorders and selections write to AppPreferences and WeatherData and are then broadcast through
 * OverallObserver. The back button and the hardware back key share the same rules: leave edit mode
 * first, and block leaving while no city is stored.
 */
package com.fenvaro.weather.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.ManageAdapter;
import com.fenvaro.weather.listener.OverallObserver;

import weather.data.core.base.model.WeatherData;

import lib.weather.aqi.repository.AqiRepository;
import weather.core.base.app.LocationHelper;
import com.fenvaro.weather.widget.other.ItemDragCallback;
import weather.common.base.app.ui.dialog.LoadingDialogHelper;
import weather.core.base.app.utils.ActivityStack;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;

import feature.widget.api.update.DataUpdater;

import java.util.ArrayList;
import java.util.List;

public class ManageFragment extends BaseStatedFragment {

    public static final String TAG = "ManageFragment";
    public AppCompatImageButton btn_back;
    public View view_search;
    public AppCompatImageButton btn_edit;
    public AppCompatImageButton btn_locate;
    public RecyclerView mRecyclerView;
    public ManageAdapter mManagerAdapter;
    public ItemDragCallback mItemDragCallback;
    /**
     * Adapter index where the current drag began, recorded in onItemDragStart and compared in
     * onItemDragEnd to tell a real move from a drop in place.
     */
    public int mDragStartPosition;

    /**
     * Set by the dialog buttons and read by the dismiss listener to decide whether to clear the
     * activity stack.
     */
    public boolean wantAdd;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_manage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, because the back-key listener only works while the root view holds
        // focus, and focus can be lost while the fragment is paused.
        monitor();
    }

    @Override
    public void setUpData() {
        LocationHelper.getCityLiveData().observe(getViewLifecycleOwner(), cities -> {
            // An empty list only clears the flag; the adapter keeps its previous rows.
            if (CollectionUtils.isEmpty(cities)) {
                AppPreferences.setHasCities(false);
            } else {
                Log.d(TAG, "setUpData: " + cities.size());
                AppPreferences.setHasCities(true);
                mWeatherViewModel.setLocationList(cities);
                mManagerAdapter.setNewData(cities);
                // The edit button is left hidden while the list is in edit mode, because
                // switchEditModeUI hides it there.
                if (!mManagerAdapter.isEditMode()) {
                    btn_edit.setVisibility(View.VISIBLE);
                }
                // The loading dialog is posted after 500 ms and only while the fragment is
                // visible; the notification refresh is posted after 1000 ms in every case.
                if (isVisible()) {
                    mRecyclerView.postDelayed(LoadingDialogHelper::show, 500L);
                }
                mRecyclerView.postDelayed(OverallObserver::spreadNotificationChange, 1000L);
            }
        });
    }

    private void monitor() {
        if (getView() == null) return;
        // The root view must be focusable in touch mode and hold focus, or the key listener never
        // receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so one press is acted on once. Returning true consumes
            // the key; false lets the activity handle a normal back.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mManagerAdapter.isEditMode()) {
                    mManagerAdapter.switchEditMode();
                    switchEditModeUI();
                    return true;
                }
                if (CollectionUtils.isEmpty(WeatherData.getCityList())) {
                    showEmptyCityDialog();
                    return true;
                }

            }
            return false;
        });
    }

    private void showEmptyCityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_AlertDialog)
                .setMessage(getString(R.string.co_no_cities))
                .setCancelable(true);
        // Only the two buttons write wantAdd. A back-key cancel dismisses without touching it, so
        // the dismiss listener then sees the last value set: false before any tap, or true after
        // an earlier OK.
        builder.setPositiveButton(R.string.co_ok, (dialog, i) -> {
            wantAdd = true;
            dialog.dismiss();
        }).setNegativeButton(R.string.co_cancel, (dialog, i) -> {
            wantAdd = false;
            dialog.dismiss();
        }).setOnDismissListener(dialog -> {
            if (!wantAdd) {
                // With wantAdd false the whole activity stack is cleared, so the user cannot stay
                // in the app with no cities.
                ActivityStack.getInstance().clear();
            }
        });
        AlertDialog alertDialog = builder.show();
        // getButton is called after show() because the dialog's buttons do not exist until then.
        Button btn_ok = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn_ok.setTextColor(Color.BLACK);

        Button btn_cancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn_cancel.setTextColor(Color.RED);

        // Set after show so a tap outside cannot dismiss the dialog; it closes only through the
        // buttons or the back key.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void setUpView() {
        btn_back = getContentView().findViewById(R.id.btn_back);
        btn_back.setOnClickListener(v -> {
            // Same order as the back key: leave edit mode first, then block if no city is stored,
            // and only then close the screen.
            if (mManagerAdapter.isEditMode()) {
                mManagerAdapter.switchEditMode();
                switchEditModeUI();
                return;
            }

            if (CollectionUtils.isEmpty(WeatherData.getCityList())) {
                showEmptyCityDialog();
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            activity.onBackPressed();
        });
        mTitleView = getContentView().findViewById(R.id.tv_title);
        view_search = getContentView().findViewById(R.id.view_search);
        view_search.setOnClickListener(v -> {
            // Search is opened by the parent, which is cast to StationFragment and asked for the
            // fragment tagged "SearchFragment".
            if (getParentFragment() == null) return;
            ((StationFragment) getParentFragment()).onShowFragment("SearchFragment");
        });

        btn_edit = getContentView().findViewById(R.id.btn_edit);
        btn_edit.setOnClickListener(v -> {
            mManagerAdapter.switchEditMode();
            switchEditModeUI();
        });

        btn_locate = getContentView().findViewById(R.id.btn_locate);
        btn_locate.setOnClickListener(v -> mMainListener.onLocation(btn_locate));

        mRecyclerView = getContentView().findViewById(R.id.location_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter starts empty; the rows arrive from the LiveData observer in setUpData.
        ArrayList<WeatherData> list = new ArrayList<>();
        mManagerAdapter = new ManageAdapter(R.layout.layout_item_manage_location, list, onLocationItemListener);
        mRecyclerView.setAdapter(mManagerAdapter);

        mItemDragCallback = new ItemDragCallback(mManagerAdapter);
        // The drag callback's startPos is 0 when a selected position has been saved and -1 when
        // none has (-1 stored).
        mItemDragCallback.startPos = AppPreferences.getSelectedPosition() != -1 ? 0 : -1;
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mItemDragCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // Drags start only from the item_move_btn handle of each row.
        mManagerAdapter.enableDragItem(itemTouchHelper, R.id.item_move_btn, false);
        mManagerAdapter.setOnItemDragListener(onItemDragListener);
    }

    private void switchEditModeUI() {
        // Stops any animation running on the locate button before its visibility changes.
        btn_locate.clearAnimation();
        if (mManagerAdapter.isEditMode()) {
            // Edit mode hides edit, locate and search, shows a close icon on back, shows the count
            // title and removes the side padding; normal mode restores all of these.
            btn_edit.setVisibility(View.GONE);
            btn_locate.setVisibility(View.GONE);
            updateTitle();
        } else {
            btn_edit.setVisibility(View.VISIBLE);
            btn_locate.setVisibility(View.VISIBLE);
            mTitleView.setText(getString(R.string.Accu_LocationManagement));
        }
        view_search.setVisibility(mManagerAdapter.isEditMode() ? View.GONE : View.VISIBLE);
        btn_back.setImageResource(mManagerAdapter.isEditMode() ? R.drawable.ic_baseline_close_24 : R.drawable.ic_baseline_arrow_back_24);
        if (mManagerAdapter.isEditMode()) {
            mRecyclerView.setPadding(0, (int) DensityUtils.dpToPx(8.0f), 0, 0);
        } else {
            mRecyclerView.setPadding((int) DensityUtils.dpToPx(15.0f), (int) DensityUtils.dpToPx(8.0f), (int) DensityUtils.dpToPx(15.0f), 0);
        }
    }

    private void updateTitle() {
        // With zero or one row the plain title is shown. Otherwise the row count is appended, for
        // example 3 rows gives the title followed by " (3/10)".
        if (mManagerAdapter.getItemCount() <= 1) {
            mTitleView.setText(getString(R.string.Accu_LocationManagement));
            return;
        }

        String format = getString(R.string.Accu_LocationManagement) +
                " (" + mManagerAdapter.getData().size() + "/" +
                "10" +
                ")";
        mTitleView.setText(format);
    }

    public ManageAdapter.OnLocationItemListener onLocationItemListener = new ManageAdapter.OnLocationItemListener() {
        @Override // 删除
        public void onDelete(int position, WeatherData weatherData) {
            if (weatherData == null) return;
            CityEntity cityEntity = weatherData.getCityEntity();
            if (cityEntity == null) {
                return;
            }

            // The adapter row is removed only for a valid index; the stores below are cleaned up
            // even when it is not.
            if (position >= 0 && position < mManagerAdapter.getItemCount()) {
                mManagerAdapter.remove(position);
                // Rows above the selection move the saved selection up one. Example: selected 3,
                // delete 1, so selected becomes 2. Deleting at or below the selection leaves it
                // unchanged.
                if (position < AppPreferences.getSelectedPosition()) {
                    AppPreferences.setSelectedPosition(AppPreferences.getSelectedPosition() - 1);
                }
            }
            WeatherData.removeCity(cityEntity.getCityId());
            AqiRepository.getInstance().removeCity(cityEntity.getCityId());
            // 更新序号
            updateTitle();
            // 删除之后是否需要显示当前城市
            if (AppPreferences.getSelectedCityId() == cityEntity.getCityId()) {
                mWeatherViewModel.setLocationList(mManagerAdapter.getData());
                mRecyclerView.postDelayed(() -> mManagerAdapter.notifyDataSetChanged(), 1000);
                OverallObserver.spreadNotificationChange();
            }
            // Every delete broadcasts the new list, sends a notification change (a second one when
            // the selected city was deleted) and asks DataUpdater to refresh.
            OverallObserver.spreadChangeLocationData(mManagerAdapter.getData());
            OverallObserver.spreadNotificationChange();
            DataUpdater.update();
        }

        @Override
        public void onRemind(int position, WeatherData weatherData) {
            if (weatherData == null) return;
            CityEntity cityEntity = weatherData.getCityEntity();
            if (cityEntity == null) {
                return;
            }
            // The selected city is ignored here, so only another city can become the notification
            // city.
            if (cityEntity.getCityId() == AppPreferences.getSelectedCityId()) {
                // 当前选中的no need
                return;
            }
            // switchEditMode toggles the adapter state, and switchEditModeUI brings the toolbar
            // into line with it.
            mManagerAdapter.switchEditMode();
            switchEditModeUI();
            AppPreferences.setNotificationCityId(cityEntity.getCityId());
            OverallObserver.spreadNotificationChange();
            // The toast needs an attached context, so it is skipped once the fragment has left its
            // activity.
            if (isAdded() && !isDetached()) {
                String prefix = getString(R.string.notification_weather);
                String suffix = getString(R.string.co_apply_success);
                String content = prefix + "  " + suffix;
                Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
            }
            // After 300 ms every row is redrawn so the notification marker moves to the new city.
            mRecyclerView.postDelayed(() -> {
                mManagerAdapter.notifyItemRangeChanged(0, mManagerAdapter.getItemCount());
            }, 300);
        }

        @Override
        public void onSelect(int position, WeatherData weatherData) {
            if (weatherData == null) return;
            // Taps are ignored in edit mode, so a row cannot be opened while rows are being
            // deleted or moved.
            if (mManagerAdapter.isEditMode()) return;
            CityEntity cityEntity = weatherData.getCityEntity();
            if (cityEntity == null) {
                return;
            }
            AppPreferences.setSelectedPosition(position);
            AppPreferences.setSelectedCityId(cityEntity.getCityId());
            // 广播当前选中城市位置
            OverallObserver.spreadSelectLocation(position);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    };

    public OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
            // The raw adapter type makes getData an unchecked List, assigned to List<WeatherData>
            // below.
            BaseQuickAdapter adapter = mManagerAdapter;
            if (adapter == null) return;
            List<WeatherData> weatherLists = adapter.getData();
            // Changes are saved only if the row moved and both indices are inside the list. Every
            // non-null row then takes its index as its sort value. Example: dragging row 0 to 2 in
            // a 3-row list rewrites the sorts as 0,1,2 in the new order.
            if (mDragStartPosition != i && i != -1 && weatherLists.size() > i && weatherLists.size() > mDragStartPosition) {
                for (int index = 0; index < weatherLists.size(); index++) {
                    if (weatherLists.get(index) == null) {
                        continue;
                    }
                    CityEntity cityEntity = weatherLists.get(index).getCityEntity();
                    cityEntity.setSort(index);
                    // The saved selected position follows the current city to its new index.
                    if (AppPreferences.getCurrentCityId() == cityEntity.getCityId()) {
                        AppPreferences.setSelectedPosition(index);
                    }
                }

                // The new order is saved once, after the loop, and then broadcast as the new
                // location list.
                WeatherData.save();
                OverallObserver.spreadChangeLocationData(weatherLists);
            }
        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
            // Out-of-range start indices are ignored, so mDragStartPosition keeps its previous
            // value.
            if (i >= mManagerAdapter.getItemCount()) return;
            mDragStartPosition = i;
        }
    };
}
