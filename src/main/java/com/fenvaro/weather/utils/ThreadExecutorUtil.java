/*
 * Holds one shared fixed pool of eight threads, created lazily by getInstance or eagerly by init
 * when absent.
 */
package com.fenvaro.weather.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadExecutorUtil {

    public static ExecutorService executor;
    public final static int THREAD_COUNT = 8;

    /**
     * 单例
     * */
    public synchronized static ExecutorService getInstance() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(THREAD_COUNT);
        }
        return executor;
    }

    public static void shutdown() {
        if (executor != null) {
            executor.shutdown();
            // Clearing the field lets a later getInstance or init create a fresh pool, since a
            // shut-down pool rejects new tasks.
            executor = null;
        }
    }

    public static void init() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(THREAD_COUNT);
        }
    }

}
