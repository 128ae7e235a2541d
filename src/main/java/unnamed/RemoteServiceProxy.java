/*
 * Thin proxy that forwards its binder, string and int to `RemoteProxyBase` and is typed as a
 * `ServiceInterface`.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxyBase implements ServiceInterface
{
    public RemoteServiceProxy(IBinder iBinder, String s, int v)
    {
        super(iBinder, s,v);
    }
}
