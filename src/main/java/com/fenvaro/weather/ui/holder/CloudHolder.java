/*
 * Plays a five-frame cloud map. setWeatherData takes the first five map entries of the packet, or
 * shows the loading state when there are fewer, and setMapData fills the frame addresses and the
 * time labels in the city's time zone. startPlayMap loads one frame through Glide into one shared
 * target and slides the thumb under that frame's label. When continuing, it schedules runnable to
 * show the next frame after 500 ms, until it passes the last frame, returns to frame 0 and stops.
 * canPlay and isPlaying gate every step; the play button, the time labels and setCanPlay change
 * them, and clear cancels pending steps.
 */
package com.fenvaro.weather.ui.holder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.ActivityMain;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import lib.weather.base.common.data.WeatherPacket;
import weather.core.base.app.utils.ActivityStack;
import com.fenvaro.weather.utils.DateFormatUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CloudHolder extends BaseMainHolder {
    private static final String TAG = "CloudHolder";
    /**
     * Filled by setMapData. Each entry is the address of one frame's image, in time order.
     */
    public String[] mapUrlArray = new String[5];
    public AppCompatImageView cloud_map_play_iv;
    public AppCompatImageView cloud_map_image;
    public View cloud_map_loading;
    public View cloud_map_loading_pb;
    public AppCompatTextView cloud_map_time_tv1;
    public AppCompatTextView cloud_map_time_tv2;
    public AppCompatTextView cloud_map_time_tv3;
    public AppCompatTextView cloud_map_time_tv4;
    public AppCompatTextView cloud_map_time_tv5;
    public View cloud_map_progress_bar;
    public View cloud_map_progress_bar_thumb;
    public View cloud_map_time_v;
    /**
     * Index of the frame last given to Glide; the play button resumes from it.
     */
    public int currentIndex = 0;
    /**
     * A quarter of the progress bar's width, set after layout; the thumb position for frame 4
     * comes from it.
     */
    public int thumbX = 0;
    /**
     * canPlay allows playback. isPlaying is true while a step runs or is scheduled. startPlayMap
     * returns early when isPlaying is true, so every caller clears it first.
     */
    public boolean canPlay = true;
    public boolean isPlaying = false;
    /**
     * Tied to the looper of the thread that builds the holder; it carries the delayed frame steps.
     */
    public Handler handler = new Handler();


    public CloudHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }


    @Override
    public void setWeatherData(WeatherPacket mWeatherPacket) {
        if (mWeatherPacket == null || mWeatherPacket.getWeatherData() == null) {
            return;
        }
        this.mWeatherPacket = mWeatherPacket;
        List<CloudMapEntity> mapData = mWeatherPacket.getWeatherData().getCloudMapList();
        if (mapData == null || mapData.isEmpty()) {
            showLoadingView();
        } else {
            // Fewer than five entries keep the loading state, because the labels and frames expect
            // five; entries after the fifth are ignored.
            if (mapData.size() >= 5) {
                setMapData(mapData.subList(0, 5));
                hideLoadingView();
            } else {
                showLoadingView();
            }

        }
    }

    private void setMapData(List<CloudMapEntity> mapData) {
        SimpleDateFormat formatter = DateFormatUtils.getTimeFormat();
        String[] times = new String[5];
        CityEntity location = mWeatherPacket.getWeatherData().getCityEntity();
        if (location != null) {
            // Labels use the city's time zone when there is a city; otherwise the formatter keeps
            // its own zone.
            formatter.setTimeZone(location.getTimezone());
        }
        // The old addresses are copied before the loop overwrites the array, so a change can be
        // detected afterwards.
        String[] oldUrls = mapUrlArray.clone();
        for (int i = 0; i < mapData.size(); i++) {
            CloudMapEntity cacheData = mapData.get(i);
            // The timestamp goes straight into Date, so it must already be in milliseconds.
            times[i] = formatter.format(new Date(cacheData.getUnixTimestamp()));
            mapUrlArray[i] = cacheData.getCloudMapUrl();
        }
        cloud_map_time_tv1.setText(times[0]);
        cloud_map_time_tv2.setText(times[1]);
        cloud_map_time_tv3.setText(times[2]);
        cloud_map_time_tv4.setText(times[3]);
        cloud_map_time_tv5.setText(times[4]);
        // If playback is already running, only the icon is refreshed. Otherwise it starts from
        // frame 0 and auto-advances when allowed, or just shows frame 0 of new frames when
        // playback is stopped.
        if (isPlaying) {
            cloud_map_play_iv.setImageResource(R.mipmap.ic_cloud_map_stop);
        } else if (canPlay) {
            startPlayMap(0, true);
        } else if (!Arrays.equals(oldUrls, mapUrlArray)) {
            // startPlayMap will not run while canPlay is false, so it is raised for this one call;
            // with canNext false the call itself clears both flags again.
            canPlay = true;
            startPlayMap(0, false);
            canPlay = false;
        }

    }

    public void clear() {
        if (cloud_map_image != null) {
            // Removes runnable from the image view's queue as well as from the handler;
            // postDelayed only posts it to the handler.
            cloud_map_image.removeCallbacks(runnable);
        }
        handler.removeCallbacks(runnable);
    }

    public void setCanPlay(boolean canPlay){
        this.canPlay = canPlay;
    }

    public void initView(View view) {

        cloud_map_play_iv = view.findViewById(R.id.cloud_map_play_iv);
        cloud_map_loading = view.findViewById(R.id.cloud_map_loading);
        cloud_map_loading_pb = view.findViewById(R.id.cloud_map_loading_pb);
        cloud_map_time_v = view.findViewById(R.id.cloud_map_time_v);
        cloud_map_progress_bar = view.findViewById(R.id.cloud_map_progress_bar);
        cloud_map_progress_bar_thumb = view.findViewById(R.id.cloud_map_progress_bar_thumb);
        cloud_map_image = view.findViewById(R.id.cloud_map_image);
        // Widths are known only after layout, hence post; until it runs, thumbX is 0.
        cloud_map_progress_bar.post(()-> thumbX = cloud_map_progress_bar.getWidth()/4);
        cloud_map_time_tv1 = view.findViewById(R.id.cloud_map_time_tv1);
        cloud_map_time_tv2 = view.findViewById(R.id.cloud_map_time_tv2);
        cloud_map_time_tv3 = view.findViewById(R.id.cloud_map_time_tv3);
        cloud_map_time_tv4 = view.findViewById(R.id.cloud_map_time_tv4);
        cloud_map_time_tv5 = view.findViewById(R.id.cloud_map_time_tv5);

        // Stopping clears both flags, so the next scheduled runnable step finds canPlay false and
        // returns. Resuming starts again from currentIndex with auto-advance.
        cloud_map_play_iv.setOnClickListener(view1 -> {
            if (canPlay) {
                canPlay = false;
                isPlaying = false;
                cloud_map_play_iv.setImageResource(R.mipmap.ic_cloud_map_play);
            } else {
                canPlay = true;
                startPlayMap(currentIndex, true);
                cloud_map_play_iv.setImageResource(R.mipmap.ic_cloud_map_stop);
            }
        });
        // Each time label jumps to its frame without auto-advance. The flags are set so
        // startPlayMap will run, it removes any pending step, and with canNext false it leaves
        // playback stopped on that frame.
        cloud_map_time_tv1.setOnClickListener(view12 -> {
            canPlay = true;
            isPlaying = false;
            startPlayMap(0, false);
        });
        cloud_map_time_tv2.setOnClickListener(view13 -> {
            canPlay = true;
            isPlaying = false;
            startPlayMap(1, false);
        });
        cloud_map_time_tv3.setOnClickListener(view14 -> {
            canPlay = true;
            isPlaying = false;
            startPlayMap(2, false);
        });
        cloud_map_time_tv4.setOnClickListener(view15 -> {
            canPlay = true;
            isPlaying = false;
            startPlayMap(3, false);
        });
        cloud_map_time_tv5.setOnClickListener(view16 -> {
            canPlay = true;
            isPlaying = false;
            startPlayMap(4, false);
        });
    }


    private void showLoadingView() {
        cloud_map_play_iv.setVisibility(View.INVISIBLE);
        cloud_map_progress_bar.setVisibility(View.INVISIBLE);
        cloud_map_progress_bar_thumb.setVisibility(View.INVISIBLE);
        cloud_map_time_v.setVisibility(View.INVISIBLE);
        cloud_map_loading.setVisibility(View.VISIBLE);
        cloud_map_loading_pb.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        cloud_map_play_iv.setVisibility(View.VISIBLE);
        cloud_map_progress_bar.setVisibility(View.VISIBLE);
        cloud_map_progress_bar_thumb.setVisibility(View.VISIBLE);
        cloud_map_time_v.setVisibility(View.VISIBLE);
        cloud_map_loading_pb.setVisibility(View.GONE);
        cloud_map_loading.setVisibility(View.GONE);
    }


    private void startPlayMap(int i, boolean canNext) {
        try {
            // These guards also end a running chain: a runnable step that finds canPlay false, or
            // the main activity gone, stops there.
            if (!canPlay || isPlaying) {
                return;
            }
            if(!ActivityStack.getInstance().isActivityAlive(ActivityMain.class)){
                return;
            }
            isPlaying = true;
            // Any pending step is dropped, so only one chain of frames runs at a time.
            handler.removeCallbacks(runnable);
            cloud_map_play_iv.setImageResource(R.mipmap.ic_cloud_map_stop);
            // Past the last frame, the state is reset, the thumb returns to 0 and frame 0 is
            // loaded, which ends playback. For example, from frame 4 runnable calls
            // startPlayMap(5, true), which lands here.
            if (i >= mapUrlArray.length) {
                currentIndex = 0;
                canPlay = false;
                isPlaying = false;
                cloud_map_progress_bar_thumb.setTranslationX(0);
                cloud_map_play_iv.setImageResource(R.mipmap.ic_cloud_map_play);
                Glide.with(itemView.getContext())
                        .load(mapUrlArray[currentIndex])
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(customTarget);
                return;
            }
            currentIndex = i;

            Glide.with(itemView.getContext())
                    .load(mapUrlArray[currentIndex])
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(customTarget);

            // Move the progress thumb under the current time label
            int thumbXPosition=0;
            // The thumb sits at the centre of the frame's label minus 6 dp. Frame 0 stays at 0,
            // and frame 4 uses four quarters of the bar width instead of a label; for example, a
            // 400 px bar gives thumbX 100 and a position of 400 px minus 6 dp.
            if(currentIndex==1){
                thumbXPosition = (int) ((cloud_map_time_tv2.getLeft()+cloud_map_time_tv2.getRight())/2.0F - DensityUtils.dp2px(6));
            } else if(currentIndex==2){
                thumbXPosition = (int) ((cloud_map_time_tv3.getLeft()+cloud_map_time_tv3.getRight())/2.0F - DensityUtils.dp2px(6));
            } else if(currentIndex==3){
                thumbXPosition = (int) ((cloud_map_time_tv4.getLeft()+cloud_map_time_tv4.getRight())/2.0F - DensityUtils.dp2px(6));
            } else if(currentIndex==4){
                thumbXPosition = (int) (thumbX*4 - DensityUtils.dp2px(6));
            }

            cloud_map_progress_bar_thumb.animate().translationX(thumbXPosition).setDuration(300).start();
            Log.d(TAG, "startPlayMap: "+thumbX+"   "+currentIndex+"   "+mapUrlArray[currentIndex]);

            // With canNext the next frame follows in 500 ms, and isPlaying stays true until then
            // so other calls are blocked. Without canNext both flags drop and the play icon comes
            // back.
            if (canNext) {
                handler.postDelayed(runnable, 500);
            } else {
                isPlaying = false;
                canPlay = false;
                cloud_map_play_iv.setImageResource(R.mipmap.ic_cloud_map_play);
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed; the flags keep whatever values they had when
            // it was thrown.
            e.printStackTrace();
        }
    }

    /**
     * One target is reused for every frame, so a newer Glide load on it replaces an older one. A
     * drawable is applied only while the main activity is alive.
     */
    private final CustomTarget<Drawable> customTarget = new CustomTarget<Drawable>() {
        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            if(!ActivityStack.getInstance().isActivityAlive(ActivityMain.class)){
                return;
            }
            cloud_map_image.setImageDrawable(resource);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    };


    private final Runnable runnable = () -> {
        // isPlaying is cleared first, because startPlayMap returns early while it is true; then
        // the next frame is requested with auto-advance.
        isPlaying = false;
        startPlayMap(currentIndex+ 1,true);
    };

}
