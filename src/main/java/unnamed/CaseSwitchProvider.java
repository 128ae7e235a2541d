/*
 * Implements one InstanceFactory that serves many bindings: the integer chosen at construction
 * decides, on every get() call, which listener type to request from the wrapped InstanceProvider
 * and which shared executor to pair it with. Most branches return a ListenerPair of that listener
 * and an executor from SharedExecutors. A few wrap the pair in a one-element set, and one returns
 * a string read from a configuration holder. Nothing is cached, so each get() call asks the
 * provider again.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class CaseSwitchProvider
        implements InstanceFactory {
    /**
     * Selects the branch in get() and is fixed at construction. Values 0 to 28 have their own
     * case, and any other value, including a negative one, falls to the default branch.
     */
    public final int switch_index;
    /**
     * Supplies the object that each branch casts. The cast type depends on switch_index, so a
     * provider of the wrong type fails with ClassCastException when get() runs, not when this
     * factory is built.
     */
    public final InstanceProvider param;

    public CaseSwitchProvider(InstanceProvider provider, int i) {

        switch_index = i;
        param = provider;
    }

    /**
     * The executor sets the branches apart. SharedExecutors.background is read and passed through
     * ProvisionChecks.checkNotNull before pairing, while SharedExecutors.direct and
     * SharedExecutors.mainThread go straight into ListenerPair without that check.
     */
    @Override
    public final Object get() {
        switch (switch_index) {
            case 0: {
                // Background-delivered branch. Cases 1, 3, 4, 5, 6, 7, 13 and 27 read the same
                // shared executor field in the same way.
                ClickEventListener listener = (ClickEventListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerPair(listener, executor);
            }
            case 1: {
                AdEventListener listener = (AdEventListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerPair(listener, executor);
            }
            case 2: {
                AdLoadListener listener = (AdLoadListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 3: {
                AdEventListener listener = (AdEventListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerPair(listener, executor);
            }
            case 4: {
                ImpressionListener listener = (ImpressionListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                ListenerPair pair = new ListenerPair(listener, executor);
                int i = BaseImmutableSet.maxTableSize;
                // Unlike the other background cases, the pair comes back inside a SingletonSet, so
                // the caller receives a one-element set rather than the pair itself.
                return new SingletonSet(pair);
            }
            case 5: {
                AdEventListener listener = (AdEventListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerPair(listener, executor);
            }
            case 6: {
                AdEventListener listener = (AdEventListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerPair(listener, executor);
            }
            case 7: {
                AdEventListener listener = (AdEventListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerPair(listener, executor);
            }
            case 8: {
                AdOpenListener listener = (AdOpenListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 9: {
                AdOpenListener listener = (AdOpenListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 10: {
                AdOpenListener listener = (AdOpenListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 11: {
                AdCloseListener listener = (AdCloseListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 12: {
                AdCloseListener listener = (AdCloseListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 13: {
                AppEventListener listener = (AppEventListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerPair(listener, executor);
            }
            case 14: {
                // Yields no listener. The provided object is cast to ConfigHolder, and the key
                // string of its config is returned after the null check, so this binding produces
                // a String.
                String str = ((ConfigHolder) param.get()).config.key;
                ProvisionChecks.checkNotNull(str);
                return str;
            }
            case 15: {
                MetadataListener listener = (MetadataListener) param.get();
                TaskExecutor executor = SharedExecutors.direct;
                // Wrapped in the immutable one-element set from Collections.singleton. Cases 18,
                // 25 and 28 build the same shape, with a PositionListener in case 28.
                Set<ListenerPair> singleton = Collections.singleton(new ListenerPair(listener, executor));
                ProvisionChecks.checkNotNull(singleton);
                return singleton;
            }
            case 16: {
                VideoEventListener listener = (VideoEventListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 17: {
                VideoEventListener listener = (VideoEventListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 18: {
                MetadataListener listener = (MetadataListener) param.get();
                TaskExecutor executor = SharedExecutors.direct;
                Set<ListenerPair> singleton = Collections.singleton(new ListenerPair(listener, executor));
                ProvisionChecks.checkNotNull(singleton);
                return singleton;
            }
            case 19: {
                RewardListener listener = (RewardListener) param.get();
                // Cases 19 to 23 and 26 deliver on SharedExecutors.mainThread instead of the
                // direct or background executor.
                return new ListenerPair(listener, SharedExecutors.mainThread);
            }
            case 20: {
                RewardListener listener = (RewardListener) param.get();
                return new ListenerPair(listener, SharedExecutors.mainThread);
            }
            case 21: {
                PaidEventListener listener = (PaidEventListener) param.get();
                return new ListenerPair(listener, SharedExecutors.mainThread);
            }
            case 22: {
                PaidEventListener listener = (PaidEventListener) param.get();
                return new ListenerPair(listener, SharedExecutors.mainThread);
            }
            case 23: {
                PaidEventListener listener = (PaidEventListener) param.get();
                return new ListenerPair(listener, SharedExecutors.mainThread);
            }
            case 24: {
                NativeAdListener listener = (NativeAdListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
            case 25: {
                MetadataListener listener = (MetadataListener) param.get();
                Set<ListenerPair> singleton = Collections.singleton(new ListenerPair(listener, SharedExecutors.direct));
                ProvisionChecks.checkNotNull(singleton);
                return singleton;
            }
            case 26: {
                FailureListener listener = (FailureListener) param.get();
                return new ListenerPair(listener, SharedExecutors.mainThread);
            }
            case 27: {
                ReportingListener listener = (ReportingListener) param.get();
                TaskExecutor executor = SharedExecutors.background;
                ProvisionChecks.checkNotNull(executor);
                return new ListenerPair(listener, executor);
            }
            case 28: {
                PositionListener listener = (PositionListener) param.get();
                TaskExecutor executor = SharedExecutors.direct;
                Set<ListenerPair> singleton = Collections.singleton(new ListenerPair(listener, executor));
                ProvisionChecks.checkNotNull(singleton);
                return singleton;
            }
            default: {
                // Reached for every switch_index outside 0 to 28. An unexpected index therefore
                // binds a LifecycleEventListener on the direct executor rather than throwing.
                LifecycleEventListener listener = (LifecycleEventListener) param.get();
                return new ListenerPair(listener, SharedExecutors.direct);
            }
        }
    }
}
