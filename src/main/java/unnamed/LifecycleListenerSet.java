/*
 * Implements Glide's Lifecycle. Listeners are kept in a weakly keyed set, and the current state is
 * replayed to each listener as it is added. destroy() marks the set destroyed and then notifies
 * every listener registered at that moment.
 */
package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet
        implements Lifecycle {
    /**
     * Backed by a WeakHashMap, so listeners that are no longer referenced elsewhere drop out
     * without removeListener being called.
     */
    public final Set<LifecycleListener> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public final void addListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
        // Destroyed takes precedence over started. A listener added while neither flag is set
        // receives onStop.
        if (isDestroyed) {

            listener.onDestroy();
        } else if (isStarted) {

            listener.onStart();
        } else {

            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    public final void destroy() {
        isDestroyed = true;
        // Iterates over a copy from Util.getSnapshot, so listeners can remove themselves during
        // onDestroy without disturbing the loop.
        for (LifecycleListener lifecycleListener : Util.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

}
