/*
 * Implements SignalTracker in three ways. Preparation work is submitted as tasks to the supplied
 * ExecutorService. Touch input is recorded into the current session. Metrics are assembled through
 * a chain of future transformations. The version text lives in an AtomicReference that getVersion
 * reads on each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class VersionedAdTracker implements SignalTracker {
    /**
     * Initial version text. getVersion returns whatever this reference holds at the time of the
     * call.
     */
    public final AtomicReference<String> versionString = new AtomicReference<>("2.904631200.-1");
    public final SessionManager sessionManager;
    public final ConfigStore config;
    public final TokenChecker tokenValidator;
    public final EventLogger logger;
    public final ExecutorService ioExecutor;

    public VersionedAdTracker(SessionManager sessionManager, ConfigStore config, TokenChecker tokenValidator, EventLogger logger, ExecutorService ioExecutor) {
        this.sessionManager = sessionManager;
        this.config = config;
        this.tokenValidator = tokenValidator;
        this.logger = logger;
        this.ioExecutor = ioExecutor;
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final String getVersion() {
        return versionString.get();
    }

    @Override
    public final PendingResult prepareAsync(Context context) {
        // Only submits the task. The work in ContextTask runs on ioExecutor, and its outcome
        // arrives through the returned PendingResult.
        return SharedUtils.submit(new ContextTask(15, this, context, false), ioExecutor);
    }

    @Override
    public final PendingResult prepareViewAsync(Context context, View view, Activity activity) {
        return SharedUtils.submit(new DispatchTask(this, context, view, activity, 3), ioExecutor);
    }

    @Override
    public final PendingResult prepareNamedAsync(Context context, String viewName, View view) {
        return SharedUtils.submit(new DispatchTask(this, context, viewName, view, 4), ioExecutor);
    }

    @Override
    public final void onInputEvent(InputEvent event) {
        // Without a current session, the event is only logged. Input events that are not
        // MotionEvents are ignored silently. A TouchSessionException from recording is logged
        // rather than propagated to the caller.
        TouchSession session = sessionManager.currentSession();
        if (session == null) {
            logger.log(15004);
        } else if (event instanceof MotionEvent) {
            try {
                session.recordTouch((MotionEvent) event);
            } catch (TouchSessionException e) {
                logger.logError(15005, e);
            }
        }
    }

    @Override
    public final FluentResult collectMetrics() {
        // Pipeline in order: fetch the config, replace a failed fetch with TrackerSteps.fallback,
        // apply TrackerStep 0, run AsyncStep, apply TrackerStep 1, then apply
        // TrackerSteps.complete. The catching stage wraps only the fetch, so a failure in a later
        // step is not replaced by the fallback. Every stage uses DirectExecutor.INSTANCE, so each
        // runs on whichever thread completed the future before it.
        FluentResult future = FluentResult.from(config.fetch());

        return SharedUtils.transform(
                SharedUtils.transform(
                        SharedUtils.transformAsync(
                                SharedUtils.transform(
                                        SharedUtils.catching(future, Throwable.class, TrackerSteps.fallback, DirectExecutor.INSTANCE),
                                        new TrackerStep(this, 0),
                                        DirectExecutor.INSTANCE
                                ),
                                new AsyncStep(15, this),
                                DirectExecutor.INSTANCE
                        ),
                        new TrackerStep(this, 1),
                        DirectExecutor.INSTANCE
                ),
                TrackerSteps.complete,
                DirectExecutor.INSTANCE
        );
    }
}
