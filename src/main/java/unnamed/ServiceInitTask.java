/*
 * Runnable that performs one of four ad service setup steps for its owner, picked by a kind fixed
 * at construction. Kind 0 initializes the owner's context. Kind 1 starts the runtime's shared tabs
 * connection once and may bind to a service in another package. Kind 2 loads a remote flag
 * retriever proxy and registers an error event listener with it. Any other kind checks the stored
 * settings and disables them when validation fails. In kind 2, load failures and RemoteException
 * are logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * Runs one of several ad service setup steps, chosen by {@code kind}.
 */
public final class ServiceInitTask implements Runnable {

    public final int kind;
    /**
     * Supplies the context, settings, context holder and version info read by the different kinds.
     */
    public final AdServiceOwner owner;

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                Context context = owner.context;
                ContextSetup.initialize(context, true);
                return;
            }
            case 1: {
                TabsConnection connection = AdRuntime.INSTANCE.tabsConnection;
                Context context = owner.context;
                AdSettings settings = owner.settings;
                // The connection is a single shared instance, and getAndSet lets only the first
                // task to reach it, on any thread, store the context and settings.
                if (!connection.started.getAndSet(true)) {
                    connection.context = context;
                    connection.settings = settings;
                    // Binding is skipped when a client already exists, when there is no context,
                    // when no package is found, or when the found package is this app's own.
                    if (connection.client == null && context != null) {
                        String packageName = TabsServiceBinder.findPackageName(context);
                        if (packageName != null && !packageName.equals(context.getPackageName())) {
                            TabsServiceBinder.bindService(context, packageName, connection);
                        }
                    }
                }
                return;
            }
            case 2: {
                ErrorEventListener listener = new ErrorEventListener("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
                ContextHolder holder = owner.contextHolder;
                Context context = holder.context;

                RemoteProxyBase proxy;
                try {
                    final String extractedClass = "com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy";
                    // Any exception while loading or casting the remote creator falls into the
                    // catch below, which logs it and ends the task.
                    IBinder remoteCreator = (IBinder) RemoteModuleLoader.forContext(context).instantiate(extractedClass);
                    if (remoteCreator == null) {
                        proxy = null;
                    } else {
                        // A local implementation of the interface is used directly when the binder
                        // lives in this process; otherwise the binder is wrapped in a new proxy.
                        Object queriedInterior = remoteCreator.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                        if (queriedInterior instanceof RemoteBinderProxy) {
                            proxy = (RemoteBinderProxy) queriedInterior;
                        } else {
                            proxy = new RemoteBinderProxy(remoteCreator, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy", 5);
                        }
                    }
                } catch (Exception e) {
                    ModuleLoadException loadError = new ModuleLoadException(e);
                    AdLog.warn("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:"
                            .concat(String.valueOf(loadError.getMessage())));
                    return;
                }

                // A null creator means there is nothing to register with, so the step ends
                // quietly.
                if (proxy == null) {
                    return;
                }
                try {
                    // The listener is written as an interface into the request parcel, which is
                    // passed to transact with code 1.
                    Parcel parcel = proxy.obtainRequest();
                    ParcelWriter.writeInterface(parcel, listener);
                    proxy.transact(parcel, 1);
                    return;
                } catch (RemoteException e2) {
                    AdLog.warn("Error calling setFlagsAccessedBeforeInitializedListener: "
                            .concat(String.valueOf(e2.getMessage())));
                    return;
                }
            }
            default: {
                AdRuntime runtime = AdRuntime.INSTANCE;
                // The store is loaded before its enabled flag is read under the store's lock.
                SettingsStore storeA = runtime.settingsHolder.getSettingsStore();
                storeA.ensureLoaded();
                boolean y;
                synchronized(storeA.lock) {
                    y = storeA.enabled;
                }
                if (y) {
                    // Loaded and locked again to read the query id, after confirming the settings
                    // are enabled.
                    SettingsStore storeB = runtime.settingsHolder.getSettingsStore();
                    storeB.ensureLoaded();
                    String queryId;
                    synchronized(storeB.lock) {
                        queryId = storeB.queryId;
                    }
                    Context context = owner.context;
                    VersionInfoParcel versionInfoParcel = owner.versionInfo;
                    final String version = versionInfoParcel.r;
                    // When the stored query id fails validation against the context and version,
                    // the store is disabled and its query id reset.
                    if (!runtime.validator.isValid(context, queryId, version)) {
                        runtime.settingsHolder.getSettingsStore().setEnabled(false);
                        runtime.settingsHolder.getSettingsStore().setQueryId("");
                    }
                }
            }
        }
    }


    /**
     * kind picks the branch in run, with 0, 1 and 2 named there and any other value taking the
     * default branch.
     */
    public ServiceInitTask(AdServiceOwner item, int i) {
        this.kind = i;
        this.owner = item;
    }
}
