/*
 * Two-argument callback for a failed low-quality load. It logs the failure and its message when
 * the loader allows logging for the context. It then drops this container from the loader's shared
 * pending set and hands the message to the result callback, returning the unit value.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.util.LinkedHashSet;

public final class LowQualityLoadCallback implements SuspendBlock {
    public final LowQualityLoader loader;
    public final Context context;
    public final ViewGroup container;
    public final ResultCallback callback;

    public LowQualityLoadCallback(LowQualityLoader loader, Context context, ViewGroup viewGroup, ResultCallback callback) {
        this.loader = loader;
        this.context = context;
        this.container = viewGroup;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object resultString, Object dataLoadState) {
        // The first argument must be a String and the second an Integer; other types fail here
        // with ClassCastException.
        String resultStringX = (String)resultString;
        ((Integer)dataLoadState).intValue();

        LowQualityLoader loader = this.loader;
        boolean shouldLog = loader.shouldLog(this.context);
        LinkedHashSet containers = loader.pendingContainers;
        if (shouldLog) {
            Log.i(loader.getLogTag(), "Load low quality failed");
            Log.i(loader.getLogTag(), resultStringX);
        }

        ViewGroup viewGroup = this.container;
        // Removal happens only if the container is still pending, so repeated failures for the
        // same container leave the set unchanged.
        if (CollectionChecks.contains(containers, viewGroup)) {
            CollectionCasts.asMutableCollection(containers);
            containers.remove(viewGroup);
        }

        // The callback receives the message whether or not the container was pending.
        this.callback.onResult(resultStringX);
        return UnitValue.INSTANCE;
    }
}
