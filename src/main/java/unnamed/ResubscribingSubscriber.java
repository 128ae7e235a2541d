/*
 * Subscribes to source and, after each error, can subscribe to it again. onError drops the current
 * upstream, clears subscribed and hands the error to errorSink, while drain subscribes whenever
 * subscribed is false and upstream is not disposed. Items and completion go to downstream through
 * DayNightIconProvider together with the shared ErrorCollector. dispose tears down both the
 * upstream handle and innerObserver.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ResubscribingSubscriber extends AtomicInteger
        implements StreamObserver, DisposableHandle {
    private static final long serialVersionUID = 802743776666017014L;

    public final SignalSubject errorSink;

    public final StreamObserver downstream;

    public final StreamSource source;

    public final RepeatTriggerObserver innerObserver;

    public final AtomicReference upstream;

    public final ErrorCollector errors;

    public final AtomicInteger wip;

    public volatile boolean subscribed;

    public ResubscribingSubscriber(StreamObserver actual,
                                   SignalSubject subjectHandler,
                                   StreamSource source) {
        this.downstream = actual;
        this.errorSink = subjectHandler;
        this.source = source;

        wip = new AtomicInteger();
        errors = new ErrorCollector();
        this.innerObserver = new RepeatTriggerObserver(this);
        this.upstream = new AtomicReference();
    }

    public final void drain() {

        // Only the caller that moves wip from 0 runs the loop. Concurrent or re-entrant calls just
        // raise wip, and the loop repeats until it has accounted for each of them.
        if (this.wip.getAndIncrement() == 0) {
            do {
                if (DisposableRefs.isDisposed((DisposableHandle) this.upstream.get())) {
                    return;
                }

                if (!this.subscribed) {
                    // Set before subscribe, so a drain re-entered from inside subscribe does not
                    // subscribe a second time.
                    this.subscribed = true;
                    this.source.subscribe(this);
                }
            } while (this.wip.decrementAndGet() != 0);

        }
    }

    @Override
    public final void dispose() {
        DisposableRefs.dispose(this.upstream);
        DisposableRefs.dispose(innerObserver);
    }

    @Override
    public final void onComplete() {
        DisposableRefs.dispose(innerObserver);
        DayNightIconProvider.emitComplete(downstream, this, this.errors);

    }

    @Override
    public final void onError(Throwable t) {
        DisposableRefs.replace(this.upstream, null);
        // Clearing subscribed after dropping upstream lets the next drain pass subscribe afresh.
        this.subscribed = false;
        this.errorSink.onNext(t);
    }

    @Override
    public final void onNext(Object t) {

        DayNightIconProvider.emitNext(this.downstream, t, this, this.errors);
    }

    @Override
    public final void onSubscribe(DisposableHandle d) {
        DisposableRefs.replace(this.upstream, d);
    }
}
