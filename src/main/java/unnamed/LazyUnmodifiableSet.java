/*
 * Provider that resolves a set of pending providers once, on the first call to get. It calls each
 * of them, collects their results into a concurrent-backed set and drops the pending set. Every
 * later call returns a read-only view of that same set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
public final class LazyUnmodifiableSet implements ValueProvider {

    public volatile Set<Object> resolved;
    public volatile Set<ValueProvider> pending;

    @Override
    public final Object get() {
        // on first access the pending providers are resolved once and then dropped
        if (resolved == null) {
            // Double-checked locking: resolved is volatile, and the second check inside the lock
            // lets only one thread do the resolving.
            synchronized (this) {
                if (resolved == null) {
                    // A set backed by ConcurrentHashMap rejects null, so a provider returning null
                    // throws NullPointerException, and equal results collapse into one element.
                    Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        // pending must be assigned before the first get, or this loop throws
                        // NullPointerException.
                        for (ValueProvider lazy : pending) {
                            set.add(lazy.get());
                        }
                        pending = null;
                    }
                    // Published only after the set is full and pending is cleared, so readers that
                    // skip the lock see complete contents.
                    resolved = set;
                }
            }
        }
        return Collections.unmodifiableSet(resolved);
    }
}
