/*
 * Starts the load from source at most once per holder. The outcome is exposed through the
 * ResultFuture stored in future, which is handed to both the success callback and the failure
 * callback.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class LazyFutureHolder {
    public ListenableFuture future;

    public final AsyncLoader source;

    public LazyFutureHolder(AsyncLoader source) {
        this.source = source;
    }

    public final void ensureLoaded() {
        ListenableFuture targetFuture = this.future;

        if (targetFuture == null) {
            ResultFuture promise = new ResultFuture();
            // Stored before load() is called, so a later ensureLoaded call sees a non-null future
            // and returns without loading again.
            this.future = promise;

            IndexedConsumer successConsumer = new IndexedConsumer(6, promise);
            IndexedFailureListener failureConsumer = new IndexedFailureListener(7, promise);

            AsyncLoader source = this.source;

            source.load().addCallbacks(successConsumer, failureConsumer);
        }
    }
}
