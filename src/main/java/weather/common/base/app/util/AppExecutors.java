/*
 * Hands out three shared executors from one lazily created instance: a single-thread executor that
 * runs disk tasks one at a time in submission order, a cached pool for network and other
 * background tasks, and a main-thread executor. The getters are aliases: diskIO and getDiskIO
 * return the same executor, and the seven background names all return the one cached pool.
 */
package weather.common.base.app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's executors: one thread for database work, a pool for network and other background
 * work, and the main thread.
 */
public class AppExecutors {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppExecutors sInstance;

    private final ExecutorService mDiskIO = Executors.newSingleThreadExecutor();
    private final ExecutorService mNetworkIO = Executors.newCachedThreadPool();
    private final Executor mMainThread = new Executor() {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting queues the task on the main looper, so it runs later even when execute is
            // called from the main thread.
            mHandler.post(command);
        }
    };

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (AppExecutors.class) {
                if (sInstance == null) sInstance = new AppExecutors();
            }
        }
        return sInstance;
    }

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor getDiskIO() {
        return mDiskIO;
    }

    public Executor getNetworkIO() {
        return mNetworkIO;
    }

    public Executor getNetworkExecutor() {
        return mNetworkIO;
    }

    public Executor background() {
        return mNetworkIO;
    }

    public Executor backgroundExecutor() {
        return mNetworkIO;
    }

    public Executor backgroundThread() {
        return mNetworkIO;
    }

    public Executor getBackgroundExecutor() {
        return mNetworkIO;
    }

    public Executor getWorkExecutor() {
        return mNetworkIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }
}
