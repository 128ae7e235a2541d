/*
 * Base for background jobs: exec hands the worker to the shared executor only while running is
 * false, and run clears cancel, calls doWork and then resets running.
 */
package fenvaro.lib.datasource.accuweather.worker.excutor;

public abstract class RunnableWorker implements Runnable {

    public boolean cancel = false;
    public volatile boolean running = false;

    public void setCancel(boolean c){
        cancel = c;
    }

    public synchronized void exec(){
        if(!running) {
            running = true;
            ThreadWorker.getExecutor().execute(this);
        }
    }

    @Override
    public void run() {
        running = true;
        cancel = false;
        doWork();
        running = false;
    }

    public abstract void doWork();

}
