/*
 * Runs a data migration as soon as the screen opens and shows its progress. A failed attempt is
 * retried until three attempts have failed, and then a failure icon with retry and skip buttons
 * appears. Success shows a done icon and opens MainActivity two seconds later. Skip slides a
 * confirmation panel up over the progress view, and back slides it away again. Confirming opens
 * MainActivity without migrating.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.R;

import lib.weather.core.data.migrate.MigrationHelper;

public class MigrateAccuActivity extends AppCompatActivity {

    private View mMigrateView;
    private View mMigrateFailedView;

    private TextView mLoadingTextView;
    private View mProgressBar;
    private AppCompatImageView mResultImage;

    private View mMigrateButtonView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migrate_accu);
        Window window = getWindow();
        // Content is laid out behind the status and navigation bars with dark bar icons. The
        // status bar is made transparent over a white window background.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mMigrateView = findViewById(R.id.view_upgrading);
        mMigrateFailedView = findViewById(R.id.view_upgrading_failed);
        mLoadingTextView = findViewById(R.id.tv_loading_text);
        mProgressBar = findViewById(R.id.progress_circular);
        mResultImage = findViewById(R.id.iv_migrate_result);
        mMigrateButtonView = findViewById(R.id.view_migrate_button);
        Button mRetryButton = findViewById(R.id.btn_try_again);
        Button mSkipButton = findViewById(R.id.btn_want_skip_upgrade);
        mRetryButton.setOnClickListener(this::onRetryClicked);
        mSkipButton.setOnClickListener(this::onSkipUpgradeClicked);
        TextView textView = findViewById(R.id.btn_back_up);
        textView.setOnClickListener(this::onBackToUpgradeClicked);
        TextView confirmTextView = findViewById(R.id.btn_confirm_skip);
        confirmTextView.setOnClickListener(this::onConfirmSkipClicked);
        // Counts attempts from zero. See migrateData for the limit.
        migrateData(0);
    }

    private void onRetryClicked(View view) {
        mProgressBar.setVisibility(View.VISIBLE);
        mResultImage.setVisibility(View.GONE);
        // Resets the result area and restarts the count at 0, which allows three more attempts.
        mMigrateButtonView.setVisibility(View.INVISIBLE);
        migrateData(0);
    }

    private void onSkipUpgradeClicked(View view) {
        mMigrateFailedView.setVisibility(View.VISIBLE);
        // The failed panel is first moved down by its own height. It then slides up into place
        // while the progress view slides up out, both over 1000 ms.
        mMigrateFailedView.setTranslationY(mMigrateFailedView.getHeight());
        mMigrateView.animate().translationY(-mMigrateView.getHeight()).setDuration(1000).start();
        mMigrateFailedView.animate().translationY(0).setDuration(1000).start();
        mMigrateButtonView.setVisibility(View.INVISIBLE);
    }

    private void onBackToUpgradeClicked(View view) {
        mMigrateView.setVisibility(View.VISIBLE);
        // Reverses the skip animation: the progress view slides back to 0 and the failed panel
        // moves down by its own height.
        mMigrateView.animate().translationY(0).setDuration(1000).start();
        mMigrateFailedView.animate().translationY(mMigrateFailedView.getHeight()).setDuration(1000).start();
        mMigrateButtonView.setVisibility(View.VISIBLE);
    }

    private void onConfirmSkipClicked(View view) {
        // Leaves for MainActivity without migrating and finishes this screen.
        MainActivity.actionStart(this);
        finish();
    }

    private void migrateData(int count) {
        // Attempts run with count 0, 1 and 2. A failure of attempt 2 calls migrateData(3), which
        // shows the failure icon, text and buttons.
        if (count >= 3) {
            mProgressBar.setVisibility(View.INVISIBLE);
            mResultImage.setImageResource(R.mipmap.ic_failed);
            mResultImage.setVisibility(View.VISIBLE);
            mLoadingTextView.setText(getString(R.string.co_data_upgrade_failed));
            mMigrateButtonView.setVisibility(View.VISIBLE);
            return;
        }
        // A migration is started only when MigrationHelper reports one is needed.
        if (MigrationHelper.needMigrate()) {
            MigrationHelper.MigrateCallback callback = new MigrationHelper.MigrateCallback() {

                @Override
                @SuppressLint("LongLogTag")
                public void onFailure() {
                    Log.d("loadingData:Migrate onFailure ", "");
                    // Each failure retries at once with the next count.
                    migrateData(count + 1);
                }

                @Override
                @SuppressLint("LongLogTag")
                public void onSuccess() {
                    mProgressBar.setVisibility(View.INVISIBLE);
                    mResultImage.setVisibility(View.VISIBLE);
                    mResultImage.setImageResource(R.mipmap.ic_done);
                    mLoadingTextView.setText(getString(R.string.fenvaro_done));
                    Log.d("loadingData:Migrate onSuccess ", "");
                    // Posted on the progress bar view, so MainActivity opens and this screen
                    // finishes 2000 ms after success.
                    mProgressBar.postDelayed(this::returnToMain, 2000);
                }

                private void returnToMain() {
                    MainActivity.actionStart(MigrateAccuActivity.this);
                    finish();
                }
            };
            MigrationHelper.migrate(callback);
        }
    }
}
