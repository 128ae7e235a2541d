/*
 * Builds one provided value per get() call, choosing how by the kind field. Most kinds wrap a
 * signal source in a TimedSignalSource that uses a ScheduledExecutorService from primary and a
 * delay read as an Integer from FlagStore under a per-kind flag. Kind 6 instead returns a signal
 * set gated by a boolean flag, kind 15 a SignalCollector over a set of sources, and any other kind
 * a CompositeListener. primary and secondary are typed loosely and each branch casts them to what
 * it needs, so they must match the kind.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements ValueFactory {
    /**
     * Selects the branch in get(); the two-argument constructor fixes it at 15, and values outside
     * 0 to 15 fall to the default branch.
     */
    public final int kind;
    /**
     * Usually yields the ScheduledExecutorService for the timeout wrapper; kind 6 reads it as a
     * ContextSource and the default branch as a SetValueSource.
     */
    public final ValueSource primary;
    /**
     * Holds the module or source that each branch casts to a specific type, such as
     * SignalSetSource for kind 15 or InstanceValueSource for the default branch.
     */
    public final ValueSource secondary;

    /**
     * Used for kind 15: primary must yield a ScheduledExecutorService, and secondary supplies the
     * set of signal sources.
     */
    public ProviderFactory(InstanceValueSource primary, SignalSetSource secondary) {
        kind = 15;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        // Apart from the shared EmptySignalSet.EMPTY in kind 6, each call builds new wrapper
        // objects; this factory caches nothing between calls.
        switch (kind) {
            case 0: {
                // Kind 0 takes the signal from the module's createSignal, then wraps it with a
                // timeout.
                PrimarySignalModule module = (PrimarySignalModule) secondary;
                SignalSource aggregator = module.createSignal();
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.primarySignalTimeout;
                // The flag value is unboxed from Integer, so the flag must be present in FlagStore
                // values; the int is then widened to the long delay.
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        aggregator,
                        delay,
                        service);
            }

            case 1: {
                // Kind 1 matches kind 0 but reads a SecondarySignalModule and the
                // secondarySignalTimeout flag.
                SecondarySignalModule module = (SecondarySignalModule) secondary;
                SignalSource aggregator = module.createSignal();
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.secondarySignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        aggregator,
                        delay,
                        service);
            }

            case 2: {
                // Kind 2 builds a ContextSignalSource from the checked default executor and the
                // module's context, with 0 as its third argument.
                ContextModule module = (ContextModule) secondary;
                TaskExecutor adapter = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(adapter);
                Context context = ((ContextSource) module.contextSource).getContext();

                ContextSignalSource processor = new ContextSignalSource(adapter, context, 0);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.contextSignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        processor,
                        delay,
                        service);
            }

            case 3: {
                // Kind 3 wraps the SignalState held in the module's holder in a
                // DelegateSignalSource, with 3 as its first argument.
                StateModule module = (StateModule) secondary;
                SignalState observable = (SignalState) module.holder.value;
                DelegateSignalSource processor = new DelegateSignalSource(
                        3,
                        observable);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.stateSignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        processor,
                        delay,
                        service);
            }

            case 4: {
                // Kind 4 uses the module's firstSignal; kind 12 uses secondSignal from the same
                // module type with a separate timeout flag.
                DualSignalModule module = (DualSignalModule) secondary;
                SignalSource aggregator = module.firstSignal();
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.dualFirstSignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        aggregator,
                        delay,
                        service);
            }

            case 5: {
                SourceModule module = (SourceModule) secondary;
                // Kind 5 takes the context from the module's source before checking the executor,
                // then passes the context first to ContextSignalSource.
                Context context = ((ContextSource) module.source).getContext();

                TaskExecutor aggregator = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(aggregator);
                ContextSignalSource processor = new ContextSignalSource(context, aggregator, 3);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.contextLookupTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        processor,
                        delay,
                        service);
            }

            case 6: {
                // Kind 6 returns a SignalSet, not a timed source, and here primary is a
                // ContextSource rather than an executor supplier.
                SourceModule module = (SourceModule) secondary;
                TaskExecutor aggregator = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(aggregator);
                Context context = ((ContextSource) module.source).getContext();

                ContextSignalSource source = new ContextSignalSource(aggregator, context, 4);

                Context uploadContext = ((ContextSource) primary).getContext();

                Flag flag = Flags.contextSignalEnabled;

                SignalSet signals;
                // The Boolean flag is unboxed, so it must be present. For example, flag true on a
                // supported device gives a SingletonSignalSet holding the source, while flag false
                // or an unsupported device gives EmptySignalSet.EMPTY.
                if ((Boolean) FlagStore.instance.values.get(flag)) {
                    DeviceUtils deviceUtils = Services.instance.deviceUtils;
                    // isSupported is checked against the context from primary, not the module's
                    // context.
                    if (DeviceUtils.isSupported(uploadContext)) {
                        int marker = SignalSet.marker;
                        signals = new SingletonSignalSet(source);
                    } else {
                        int marker = SignalSet.marker;
                        signals = EmptySignalSet.EMPTY;
                    }
                } else {
                    int marker = SignalSet.marker;
                    signals = EmptySignalSet.EMPTY;
                }

                WeatherIconLoader.checkNotNull(signals);
                return signals;
            }

            case 7: {
                // Kind 7 creates a PairedValue from the module's pairSource and combines it with
                // the default executor in a PairedSignalSource, with 1 as its third argument.
                PairModule module = (PairModule) secondary;
                TaskExecutor merger = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(merger);

                PairedValue socket = module.pairSource.create();

                PairedSignalSource merged =
                        new PairedSignalSource(merger, socket, 1);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.pairedSignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        merged,
                        delay,
                        service);
            }

            case 8: {
                // Kinds 8 and 11 both build an InputSignalSource from the default executor and an
                // object read from the module's source; the first argument is 3 here and 4 there.
                SourceModule module = (SourceModule) secondary;
                TaskExecutor wrapper = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(wrapper);

                SignalInput socket =
                        (SignalInput) module.source.get();

                InputSignalSource processor =
                        new InputSignalSource(3,
                                wrapper,
                                socket);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.inputSignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        processor,
                        delay,
                        service);
            }

            case 9: {
                // Kind 9 wraps a StatePublisher from the module's source in a DelegateSignalSource
                // with 4 as its first argument, where kind 3 uses 3 with a SignalState.
                SourceModule module = (SourceModule) secondary;
                StatePublisher publisher =
                        (StatePublisher) module.source.get();

                DelegateSignalSource observable =
                        new DelegateSignalSource(
                                4,
                                publisher);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.publisherSignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        observable,
                        delay,
                        service);
            }

            case 10: {
                // Kind 10 builds an AppContextSignalSource from the module's context and the
                // default executor.
                SourceModule module = (SourceModule) secondary;
                TaskExecutor model = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(model);
                Context model2 = ((ContextSource) module.source).getContext();

                AppContextSignalSource processor =
                        new AppContextSignalSource(model2, model);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.appContextSignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        processor,
                        delay,
                        service);
            }

            case 11: {
                SourceModule module = (SourceModule) secondary;

                TaskExecutor model = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(model);
                SignalEngine engine =
                        (SignalEngine) module.source.get();

                InputSignalSource processor =
                        new InputSignalSource(4,
                                model,
                                engine);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag delayAdId = Flags.engineSignalTimeout;
                long delay = ((Integer) FlagStore.instance
                        .values
                        .get(delayAdId)).intValue();

                return new TimedSignalSource(
                        processor,
                        delay,
                        service);
            }

            case 12: {
                DualSignalModule module = (DualSignalModule) secondary;
                SignalSource processor = module.secondSignal();
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                // The value named factor sits in the same delay position as in the other branches.
                Flag key = Flags.dualSecondSignalTimeout;
                long factor = ((Integer) FlagStore.instance
                        .values
                        .get(key)).intValue();

                return new TimedSignalSource(
                        processor,
                        factor,
                        service);
            }

            case 13: {
                // Kind 13 builds a ClientSignalSource from the module's SignalClient, the default
                // executor and the module's context, with 3 as its first argument.
                ClientModule module = (ClientModule) secondary;
                SignalClient client =
                        (SignalClient) module.clientSource.get();
                TaskExecutor api = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(api);
                Context ctx = ((ContextSource) module.contextSource).getContext();

                ClientSignalSource processor =
                        new ClientSignalSource(3,
                                client,
                                api,
                                ctx);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag key = Flags.clientSignalTimeout;
                long factor = ((Integer) FlagStore.instance
                        .values
                        .get(key)).intValue();

                return new TimedSignalSource(
                        processor,
                        factor,
                        service);
            }

            case 14: {
                // Kind 14 matches kind 2, but uses 5 as the ContextSignalSource's third argument
                // and reads the contextStateTimeout flag.
                SourceModule module = (SourceModule) secondary;
                TaskExecutor loader = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(loader);
                Context ctx = ((ContextSource) module.source).getContext();

                ContextSignalSource processor =
                        new ContextSignalSource(loader, ctx, 5);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Flag key = Flags.contextStateTimeout;
                long factor = ((Integer) FlagStore.instance
                        .values
                        .get(key)).intValue();

                return new TimedSignalSource(
                        processor,
                        factor,
                        service);
            }

            case 15: {
                // Kind 15 is the only branch that returns a SignalCollector. It combines the
                // executor, the scheduler from primary, and a SignalSourceSet built from the set
                // that secondary supplies, and reads no timeout flag.
                TaskExecutor executor = TaskExecutors.defaultExecutor;
                WeatherIconLoader.checkNotNull(executor);
                ScheduledExecutorService service = (ScheduledExecutorService) primary.get();

                Set set = ((SignalSetSource) secondary).setSource.get();
                SignalSourceSet merged =
                        new SignalSourceSet(set);

                return new SignalCollector(executor,
                        service,
                        merged);
            }

            default: {
                // The default branch is reached for kind 16 or more, or for a negative kind.
                // secondary is cast to InstanceValueSource and primary to SetValueSource, and
                // their values are combined in a CompositeListener.
                ListenerTarget primaryPool =
                        (ListenerTarget) ((InstanceValueSource) secondary).get();

                return new CompositeListener(
                        primaryPool,
                        ((SetValueSource) primary).get()
                );
            }
        }
    }

    /**
     * The arguments are stored crosswise: the first becomes secondary and the second becomes
     * primary. Pass the module or source that the branch casts from secondary first, and the
     * executor supplier second.
     */
    public ProviderFactory(ValueSource primary, ValueSource secondary, int kind) {
        this.kind = kind;
        this.secondary = primary;
        this.primary = secondary;
    }
}
