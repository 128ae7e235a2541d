/*
 * Provider that returns one of four kinds of object, picked by kind, from a context and one
 * argument supplied by argProvider. Kind 0 looks up the PackageInfo for an ApplicationInfo's
 * package name and gives null when the package is not found. Kind 1 wraps the context and a String
 * in a NamedContext. Kind 2 builds a ServiceHolder from AdSettings through createHolder. Any other
 * kind builds a RequestEnvironment from the context, a RequestConfig and the shared default
 * service.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Provides one of several objects, chosen by {@code kind}.
 */

public final class ComponentFactory implements ProviderFactory {
    public final int kind;
    public final ContextModule contextProvider;
    /**
     * The argument's runtime type depends on kind: ApplicationInfo for 0, String for 1, AdSettings
     * for 2, RequestConfig otherwise. A mismatch fails with ClassCastException in get.
     */
    public final InstanceProvider argProvider;

    /**
     * The two-argument form fixes kind at 2, so get always delegates to createHolder.
     */
    public ComponentFactory(ContextModule contextModule, InstanceProvider argumentProvider) {
        this.kind = 2;
        this.argProvider = argumentProvider;
        this.contextProvider = contextModule;
    }

    public ServiceHolder createHolder() {
        AdSettings settings = (AdSettings) this.argProvider.get();
        this.contextProvider.getContext();
        return new ServiceHolder(21, settings);
    }

    public ComponentFactory(ContextModule contextModule, InstanceProvider argumentProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextModule;
        this.argProvider = argumentProvider;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                Context context = this.contextProvider.getContext();
                ApplicationInfo applicationInfo = (ApplicationInfo)this.argProvider.get();
                PackageInfo packageInfo = null;

                try {
                    // A NameNotFoundException for the package name is caught, so kind 0 yields
                    // null rather than throwing, and callers must handle null.
                    packageInfo = PackageInfoSource.forContext(context).getPackageInfo(0, applicationInfo.packageName);

                } catch (PackageManager.NameNotFoundException e) {
                    packageInfo = null;
                }

                return packageInfo;
            }
            case 1: {
                Context context = this.contextProvider.getContext();
                String name = (String) this.argProvider.get();
                return new NamedContext(context, name);
            }
            case 2: {
                return this.createHolder();
            }
            default: {
                Context context = this.contextProvider.getContext();
                RequestConfig config = (RequestConfig)this.argProvider.get();
                SharedService sys = SharedServices.DEFAULT;
                // The shared default is passed through checkNotNull before it is handed to the new
                // environment along with the context and config.
                WeatherIconLoader.checkNotNull(sys);
                return new RequestEnvironment(context, config, sys);
            }
        }
    }
}
