/*
 * Wraps a DelegateContinuation and forwards state queries, cancellation and exception calls to it
 * unchanged, while adding owner bookkeeping to the value-carrying resume paths. Those paths store
 * this wrapper's value into the owner through FlagHolder.ownerUpdater. They also give the delegate
 * a cancellation handler tied to the owner, and that handler releases the owner with the same
 * value. Object-typed interface methods cast to UnitValue and forward to typed overloads, so any
 * other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ResumeWrapper implements ResumableContinuation, CancellationWaiter {
    public final DelegateContinuation delegate;
    public final Object value;
    /**
     * Receives this wrapper's value as its owner on resume and is released with that value on
     * cancellation.
     */
    public final FlagHolder owner;

    public ResumeWrapper(FlagHolder owner, DelegateContinuation delegate, Object value) {
        this.owner = owner;
        this.delegate = delegate;
        this.value = value;
    }

    /**
     * Ignores the throwable and always releases the owner with this wrapper's value.
     */
    private static final UnitValue releaseOwnerValue(FlagHolder mutex, ResumeWrapper wrapper, Throwable th) {
        mutex.release(wrapper.value);
        return UnitValue.INSTANCE;
    }

    @Override
    public void invokeOnCancellation(WaitSegment segment, int i) {
        this.delegate.invokeOnCancellation(segment, i);
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    @Override
    public void resumeUndispatched(ResumeDispatcher dispatcher, Object obj) {
        resumeUndispatched(dispatcher, (UnitValue) obj);
    }

    @Override
    public void resumeUndispatchedWithException(ResumeDispatcher dispatcher, Throwable th) {
        this.delegate.resumeUndispatchedWithException(dispatcher, th);
    }

    @Override
    public Object tryResume(Object obj, Object obj2) {
        return tryResume((UnitValue) obj, obj2);
    }

    /**
     * These static entry points let callbacks created elsewhere reach the private helpers.
     */
    public static UnitValue releaseOwner(FlagHolder flagHolder, ResumeWrapper resumeWrapper, Throwable th) {
        return releaseOwnerValue(flagHolder, resumeWrapper, th);
    }

    public static UnitValue restoreOwner(FlagHolder flagHolder, ResumeWrapper resumeWrapper, Throwable th, UnitValue unitValue, CoroutineContext coroutineContext) {
        return restoreOwnerValue(flagHolder, resumeWrapper, th, unitValue, coroutineContext);
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void initCancellability() {
        this.delegate.initCancellability();
    }

    /**
     * Goes to the Transformer overload below, which forwards to the delegate without touching the
     * owner.
     */
    @Override
    public void resume(Object obj, Transformer transformer) {
        resume((UnitValue) obj, transformer);
    }

    @Override
    public void resume(Object obj, TriFunction onCancellation) {
        resume((UnitValue) obj, onCancellation);
    }

    @Override
    public Object tryResumeWithException(Throwable th) {
        return this.delegate.tryResumeWithException(th);
    }

    @Override
    public void completeResume(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public void invokeOnCancellation(Transformer transformer) {
        this.delegate.invokeOnCancellation(transformer);
    }

    @Override
    public void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    public void resumeUndispatched(ResumeDispatcher dispatcher, UnitValue value) {
        this.delegate.resumeUndispatched(dispatcher, value);
    }

    public <R extends UnitValue> void resume(final R value, final TriFunction onCancellation) {
        // The owner is recorded before the delegate resumes, so the resumed code already sees this
        // value as owner.
        FlagHolder.ownerUpdater.set(this.owner, this.value);
        // The caller's onCancellation is not forwarded. An IndexedCallback bound to the owner and
        // this wrapper is passed in its place.
        this.delegate.resume(value, new IndexedCallback(2, this.owner, this));
    }

    @Override
    public Object tryResume(Object obj, Object obj2, TriFunction onCancellation) {
        return tryResume((UnitValue) obj, obj2, onCancellation);
    }

    @Override
    public boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    public Object tryResume(UnitValue value, Object obj) {
        return this.delegate.tryResume(value, obj);
    }

    private static final UnitValue restoreOwnerValue(FlagHolder owner, ResumeWrapper resumeWrapper, Throwable th, UnitValue unitValue, CoroutineContext coroutineContext) {
        // Setting the owner before release means release runs with this wrapper's value as the
        // current owner, even if it was not yet recorded because tryResume's token was still
        // pending.
        FlagHolder.ownerUpdater.set(owner, resumeWrapper.value);
        owner.release(resumeWrapper.value);
        return UnitValue.INSTANCE;
    }

    public <R extends UnitValue> Object tryResume(final R value, final Object obj, TriFunction onCancellation) {
        final FlagHolder flagHolder = this.owner;
        // The handler rebuilds the owner and releases it if the resumption is cancelled after the
        // delegate has accepted it.
        Object tryResume = this.delegate.tryResume(value, obj, new TriFunction() {
            @Override
            public final Object invoke(Object obj2, Object obj3, Object obj4) {
                return ResumeWrapper.restoreOwner(flagHolder, ResumeWrapper.this, (Throwable) obj2, (UnitValue) obj3, (CoroutineContext) obj4);
            }
        });
        // A non-null token means the delegate accepted the resumption, so the owner is recorded
        // only then. A null result leaves the owner unchanged.
        if (tryResume != null) {
            FlagHolder.ownerUpdater.set(this.owner, this.value);
        }
        return tryResume;
    }

    /**
     * Unlike the TriFunction overload, this path keeps the caller's handler and does no owner
     * bookkeeping.
     */
    public void resume(UnitValue value, Transformer onCancellation) {
        this.delegate.resume(value, onCancellation);
    }
}
