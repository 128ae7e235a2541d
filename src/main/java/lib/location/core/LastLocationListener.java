package lib.location.core;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands the fused client's last known location to the tool's listener, unless the tool was
 * cancelled meanwhile. The location may be null.
 */
public class LastLocationListener implements OnCompleteListener<Location> {
    private final LocationTool mTool;

    public LastLocationListener(LocationTool tool) {
        mTool = tool;
    }

    @Override
    public void onComplete(Task<Location> task) {
        if (mTool.cancelled) {
            return;
        }
        if (task.isSuccessful()) {
            mTool.listener.onLocatedSuccess(new LocationInfo(task.getResult()));
        } else {
            mTool.listener.onLocatedFailed();
        }
    }
}
