/*
 * Registers a state provider with a saved-state registry and ties that registration to a
 * lifecycle. attach adds this object as a lifecycle observer and registers observerHolder's
 * stateProvider under tag. A destroy event removes the observer and clears attached, so attach can
 * run again afterwards.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleStateObserver {
    public boolean attached;
    public final String tag;
    public final StateHandleOwner observerHolder;

    public LifecycleAttachment(String tag, StateHandleOwner observerHolder) {
        this.tag = tag;
        this.observerHolder = observerHolder;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            // Only ON_DESTROY detaches; every other event is ignored.
            this.attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    public final void attach(SavedStateStore savedStateRegistry, ObservableLifecycle lifecycle) {
        // The getClass calls throw on null arguments before any state changes.
        savedStateRegistry.getClass();
        lifecycle.getClass();
        if (!this.attached) {
            this.attached = true;
            lifecycle.addObserver(this);
            savedStateRegistry.registerProvider(this.tag, this.observerHolder.stateProvider);
        } else {
            // A second attach while still attached changes nothing and only reports the failure
            // through Logger.
            Logger.fail("Already attached to lifecycleOwner");
        }
    }
}
