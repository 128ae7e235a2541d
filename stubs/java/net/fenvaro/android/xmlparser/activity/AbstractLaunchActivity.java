// Stand-in for the launcher base of the in-house ad SDK (AbstractLaunchActivity), which cannot be
// had. It shows no splash ad: it asks once for the permissions the app names and has not been
// granted, and then, on the answer or after mMinLastTime ms, hands over to intentToActivity().
package net.fenvaro.android.xmlparser.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLaunchActivity extends Activity {

    private static final int REQUEST_PERMISSIONS = 1;

    /** Longest wait for a splash ad; no ad is loaded here, so nothing waits this long. */
    protected long mMaxLastTime = 3000L;
    /** Time the launch screen stays before the app's first screen opens. */
    protected long mMinLastTime = 1000L;
    /** Launches between two splash ads. */
    protected int mAdShowInterval = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mEntered;

    public abstract Class getActivityClass();

    public abstract boolean isEnterWithoutAds();

    public abstract String[] getPermissions();

    public abstract void initParams();

    public abstract void intentToActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        List<String> missing = new ArrayList<>();
        String[] permissions = getPermissions();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty() || savedInstanceState != null) {
            mHandler.postDelayed(this::enter, mMinLastTime);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            enter();
        }
    }

    private void enter() {
        if (mEntered || isFinishing()) {
            return;
        }
        mEntered = true;
        intentToActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
