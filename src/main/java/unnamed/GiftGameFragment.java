/*
 * Shows a horizontally scrolling grid of app entries in three rows, filled either from the static
 * list nh4.I or from a background if2 task. onViewCreated builds the list, the spinner drawable
 * and the adapter. When DayNightIconProvider.f reports true for the application, it uses the
 * cached list if that list has entries, and otherwise starts the task with this fragment as the
 * callback. The result arrives in onAppInfoLoaded, which stops the spinner and replaces the
 * adapter's items. onDestroy stops the spinner and cancels any task not already cancelled.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.loading.DoubleCircleBuilder;
import net.fenvaro.android.xmlparser.loading.ZLoadingBuilder;
import net.fenvaro.android.xmlparser.loading.ZLoadingDrawable;

public class GiftGameFragment extends androidx.fragment.app.b implements u22 {
    public oa adapter;
    public ZLoadingDrawable mLoadingDrawable;
    public AppCompatImageView mLoadingImage;
    public if2 mLoadTask;

    public GiftGameFragment() {
    }

    @Override
    public final boolean onAppInfoLoaded(ArrayList apps) {
        this.mLoadingImage.setVisibility(View.GONE);
        this.mLoadingDrawable.stop();
        oa currentAdapter = this.adapter;
        ArrayList items = currentAdapter.w;
        if (apps != null) {
            items.clear();
            items.addAll(apps);
            currentAdapter.f();
        }

        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return LayoutInflater.from(this.requireContext())
                .inflate(weather.forecast.alerts.widget.R.layout.fragment_gift_game, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The isRunning guard skips stopping a drawable that is not running; mLoadTask stays null
        // when the cached list was used, hence the null check below.
        if (this.mLoadingDrawable.isRunning()) {
            this.mLoadingDrawable.stop();
        }
        if2 task = this.mLoadTask;
        if (task != null && !task.isCancelled()) {
            this.mLoadTask.cancel(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(weather.forecast.alerts.widget.R.id.rv_gift_game);
        AppCompatImageView loadingImage = (AppCompatImageView) view.findViewById(weather.forecast.alerts.widget.R.id.iv_gift_loading);
        this.mLoadingImage = loadingImage;
        Context context = this.requireContext();
        // The spinner is a double-circle drawable in light grey; it stays hidden unless a load is
        // started below.
        ZLoadingBuilder loadingBuilder = (new DoubleCircleBuilder(context)).setColor(Color.parseColor("#EBEBEB"));
        this.mLoadingDrawable = new ZLoadingDrawable(loadingBuilder);
        this.mLoadingImage.setImageDrawable(this.mLoadingDrawable);
        recyclerView.setHasFixedSize(true);
        Context layoutContext = this.requireContext();
        // Orientation 0 is horizontal, so a span count of 3 gives three rows, with columns added
        // as items grow.
        GridLayoutManager layoutManager = new GridLayoutManager(layoutContext, 3, 0, false);
        recyclerView.setLayoutManager(layoutManager);
        Context adapterContext = this.requireContext();
        this.adapter = new oa(adapterContext, 1);
        recyclerView.setAdapter(this.adapter);
        // When this returns false nothing is loaded and the grid stays empty, though the item
        // listener below is still attached.
        boolean isAvailable = DayNightIconProvider.f(this.requireActivity().getApplication());
        if (isAvailable) {
            ArrayList cachedApps = nh4.I;
            if (cachedApps != null && !cachedApps.isEmpty()) {
                oa currentAdapter = this.adapter;
                ArrayList items = currentAdapter.w;
                items.clear();
                items.addAll(cachedApps);
                currentAdapter.f();
            } else {
                this.mLoadingImage.setVisibility(View.VISIBLE);
                this.mLoadingDrawable.start();
                Application application = this.requireActivity().getApplication();
                String fileName = nh4.A;
                // The task gets the app's files directory and the file name nh4.A, plus the
                // concatenation of nh4.x and nh4.z as its single execute argument; passing this
                // routes its result to onAppInfoLoaded.
                String filesPath = application.getFilesDir().getPath();
                if2 task = new if2(application, filesPath, fileName, this);
                // Kept so onDestroy can cancel it.
                this.mLoadTask = task;
                task.execute(new String[]{nh4.x + nh4.z});
            }
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
        // The listener gets this fragment and the default shared preferences; it is assigned after
        // the adapter is attached, in every branch.
        lj itemListener = new lj(6, this, preferences);
        this.adapter.y = itemListener;
    }
}
