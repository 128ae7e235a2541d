/*
 * Holds a runnable's Future in an atomic reference shared by setFuture and dispose. Two sentinel
 * tasks mark the finished and disposed states. setFuture installs a future by compare-and-set
 * unless a sentinel is already there, and dispose swaps in DISPOSED and cancels the future it
 * held.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableFuture extends AtomicReference<Future<?>>
implements Disposable
{
    private static final long serialVersionUID = 1811839108042568751L;
    public static final FutureTask FINISHED = new FutureTask<>(MapsCommon.lockState, null);
    public static final FutureTask DISPOSED = new FutureTask<>(MapsCommon.lockState, null);
    public Thread runner;
    public final Runnable runnable;

    public DisposableFuture(Runnable r) { runnable = r; }

    public final void setFuture(Future<?> f) {
        Future<?> p;
        do {
            p = get();
            if (p == FINISHED) return;
            if (p == DISPOSED) {
                // Interrupting only when cancelling from another thread keeps the runner from
                // interrupting itself.
                f.cancel(runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(p, f));
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED && compareAndSet(f, DISPOSED)) {
            if (f != null) {
                f.cancel(runner != Thread.currentThread());
            }
        }
    }
}
