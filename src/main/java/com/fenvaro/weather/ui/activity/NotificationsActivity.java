/*
 * Shows four notification styles in a two-column grid and lets the user apply one.
 * makeNotificationData reads the saved "NotificationName" preference and marks the matching
 * builder as in use. When the adapter reports a tap through onApply, the activity stores the
 * tapped position and builder class name and opens EditDialogFragment with that item's preview
 * image. The shared callback saves both values, updates the adapter and spreads the change when
 * the dialog's add button is pressed. Its onDismiss clears isShowing so the next tap can open a
 * dialog again.
 */
package com.fenvaro.weather.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.bean.NotificationBean;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.notify.Notification1Builder;
import com.fenvaro.weather.notify.Notification2Builder;
import com.fenvaro.weather.notify.Notification3Builder;
import com.fenvaro.weather.notify.Notification4Builder;
import com.fenvaro.weather.ui.adapter.NotificationsAdapter;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.SpaceItemDecoration;
import com.umeng.analytics.MobclickAgent;

import promotion.lib.ads.gift.GiftMenuHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends BaseActivity implements NotificationsAdapter.IOnApplyUseSkinListener, MainAds.IMainAdsListener {

    public NotificationsAdapter notificationsAdapter;
    public RecyclerView notification_recycler;
    /**
     * Filled once by makeNotificationData and handed to the adapter; the order of the adds fixes
     * positions 0 to 3, which are saved as the notify style.
     */
    public List<NotificationBean> notificationList=new ArrayList<>();
    public int bgId;
    /**
     * position and selectName are written by onApply and read later by the callback when the
     * dialog's add button is tapped.
     */
    public int position;
    public String selectName;
    /**
     * Set in onApply and cleared in the callback's onDismiss, so only one dialog can be open at a
     * time.
     */
    public boolean isShowing=false;
    /**
     * The colour resource travels as the "bgId" extra and is read back in initViews.
     */
    public static void startAtion(Context context,@ColorRes int bgId) {
        Intent intent = new Intent(context, NotificationsActivity.class);
        intent.putExtra("bgId",bgId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Any exception during setup is printed and swallowed, so the activity stays open with
        // whatever views were set up before the failure.
        try {
            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAdsShow() {

    }

    private void initViews(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        notification_recycler=(RecyclerView)findViewById(R.id.notification_recycler);
        toolbar.setTitle(getResources().getString(R.string.co_notification));
        // When the intent carries no "bgId" extra, bg_sunny_light is used as the window
        // background.
        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);
        // Fills the list before the adapter is built, so the first layout already shows all four
        // styles.
        makeNotificationData();
        notificationsAdapter=new NotificationsAdapter(R.layout.item_notification_recycler,notificationList ,this);
        notification_recycler.setLayoutManager(new GridLayoutManager(this,2));
        // Adds 10dp of spacing between items; the 2 matches the grid's span count.
        notification_recycler.addItemDecoration(new SpaceItemDecoration((int) WeatherUtils.dp2px(10),2));
        notification_recycler.setHasFixedSize(true);
        notification_recycler.setAdapter(notificationsAdapter);
        // onPrepareOptionsMenu and onDestroy read this to show the gift menu item and to destroy
        // its ad view.
        mainAds = new MainAds(this, this);
    }


    public void makeNotificationData(){
        // With no saved name, the default is Notification1Builder's class name, so the first item
        // is marked as used. Each bean's flag is true only when its class name equals the stored
        // string. For example, a stored Notification3Builder name marks only position 2.
        String notifyName= SPutil.getInstance().getSharedPreferences()
                .getString("NotificationName",Notification1Builder.class.getName());
        notificationList.add(new NotificationBean(R.mipmap.ic_notification_01,
               Notification1Builder.class.getName().equals(notifyName),Notification1Builder.class));
        notificationList.add(new NotificationBean(R.mipmap.ic_notification_hours_01,
                Notification2Builder.class.getName().equals(notifyName),Notification2Builder.class));
        notificationList.add(new NotificationBean(R.mipmap.notification_daily_3,
                Notification3Builder.class.getName().equals(notifyName),Notification3Builder.class));
        notificationList.add(new NotificationBean(R.mipmap.notification_hourly_4,
                Notification4Builder.class.getName().equals(notifyName),Notification4Builder.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
        // The gift item is only changed when an ad switch view exists; otherwise it keeps its
        // inflated visibility.
        if (mainAds.getAdSwitchView() != null) {
            MenuItem invalidate_menu_item = menu.findItem(R.id.ml_menu_gift);
            if (GiftMenuHelper.isGiftEnabled(this) && !GiftMenuHelper.isGiftHidden()) {
                invalidate_menu_item.setVisible(true);
                GiftMenuHelper.showGiftMenuItem(this, invalidate_menu_item, mainAds.getAdSwitchView());
            } else {
                invalidate_menu_item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity's own teardown runs.
        if (mainAds != null) {
            if (mainAds.getAdSwitchView() != null) {
                mainAds.getAdSwitchView().destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the analytics library can track the time the screen
        // is shown.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onApply(int position, NotificationBean notificationBean) {
        // Drops taps while a dialog is showing; a quick double tap opens only one dialog.
        if (isShowing)return;
        isShowing=true;
        this.position=position;
        // The builder's class name is what gets saved as "NotificationName" and matched in
        // makeNotificationData on the next visit.
        selectName=notificationBean.getNotifyClass().getName();
        EditDialogFragment dialogFragment = new EditDialogFragment();
        Bundle bundle=new Bundle();
        // Only the preview image id is passed; the dialog decodes and shows it itself.
        bundle.putInt("imageId",notificationBean.getImageId());
        dialogFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialogFragment.show(transaction, EditDialogFragment.TAG);
        // The callback is read only when the button is tapped or the dialog is dismissed, so
        // setting it just after show still applies to this dialog.
        dialogFragment.setCallback(callback);

    }


    /**
     * Shared by every dialog the activity opens; it relies on position and selectName having been
     * set by onApply.
     */
    public EditDialogFragment.Callback callback=new EditDialogFragment.Callback() {
        @Override
        public void onAddClick() {
            // Re-applying the style already in use does nothing and shows no toast. Otherwise, the
            // index goes to SettingConfigure and the class name goes to preferences, so both
            // stores name the same style.
            if (SettingConfigure.getNotifyStyle()!=position){
                SettingConfigure.setNotifyStyle(position);
                SPutil.getInstance().getSharedPreferences().edit()
                        .putString("NotificationName",selectName).apply();
                notificationsAdapter.setUsedPosition(position);
                Toast.makeText(NotificationsActivity.this,R.string.co_apply_success,Toast.LENGTH_SHORT).show();
                // Tells observers of OverallObserver that the notification choice changed.
                OverallObserver.spreadNotificationChange();
            }
        }

        @Override
        public void onDismiss() {
            // Runs on every dismissal, whether from the add button, the back key or a tap outside,
            // so the next tap in the grid works.
            isShowing=false;
        }
    };

    /**
     * Confirmation dialog that shows a style preview and reports the add tap and any dismissal
     * through Callback.
     */
    public static class EditDialogFragment extends DialogFragment {

        public static final String TAG = EditDialogFragment.class.getSimpleName();
        public Callback mCallback;

        @SuppressLint("ClickableViewAccessibility")
        @androidx.annotation.Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
            // With no title and a transparent window background, only the inflated layout is
            // drawn.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
            Window window = getDialog().getWindow();
            // Lets the dialog's content lay out behind the status bar and makes that bar
            // transparent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (window != null) {
                    View decorView = window.getDecorView();//get DecorView
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;//this is Full screen
                    decorView.setSystemUiVisibility(option);

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加flag，让状态栏与activity状态栏融为一体
                    window.setStatusBarColor(Color.TRANSPARENT);

                    window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                }
            }
            // Makes the dialog 90% of the display width; on a 1080-pixel-wide display that gives
            // 972 pixels.
            Display display=window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params=window.getAttributes();
            params.width = (int) (display.getWidth()*0.9);
            window.setAttributes(params);
            View view = inflater.inflate(R.layout.dialog_notification_edit, container, false);
            if(getArguments()!=null){
                int imageId=getArguments().getInt("imageId");
                ImageView imageView=view.findViewById(R.id.iv_teach);
                setViewImageResource(getContext(),imageView,imageId);
            }
            Button btnOk = view.findViewById(R.id.btn_add);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss, so the choice is saved before onDismiss
                    // clears isShowing. Any exception thrown by dismiss is ignored, so the tap
                    // does not crash.
                    if (mCallback != null) {
                        mCallback.onAddClick();
                    }
                    try {
                        dismiss();
                    }catch (Exception e){

                    }
                }
            });
            return view;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Forwards every dismissal to the callback after the framework's own handling.
            super.onDismiss(dialog);
            if (mCallback != null) {
                mCallback.onDismiss();
            }
        }

        /**
         * Decoding as RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. The stream is
         * closed in the finally block even when decoding throws.
         */
        public void setViewImageResource(Context mContext, ImageView imageView, int bgID) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            // 获取资源图片
            InputStream is = mContext.getResources().openRawResource(bgID);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(is, null, opt);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            imageView.setImageDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
        }

        public void setCallback(Callback callback) {
            mCallback = callback;
        }

        /**
         * onAddClick fires on the add button only; onDismiss fires on every way the dialog closes.
         */
        public interface Callback {
            void onAddClick();

            void onDismiss();
        }
    }

}
