/*
 * Holds one cached thread pool shared by every worker; idle threads are reused and new ones are
 * created on demand.
 */
package fenvaro.lib.datasource.accuweather.worker.excutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadWorker {

    public static Executor executor = Executors.newCachedThreadPool();

    public static Executor getExecutor(){
        return executor;
    }

}
