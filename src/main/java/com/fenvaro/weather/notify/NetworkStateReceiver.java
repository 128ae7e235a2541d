/*
 * Broadcast receiver that checks every network the ConnectivityManager reports and posts a
 * NetworkStateChangeEvent on the default EventBus when at least one of them is connected. A lazily
 * created static instance is handed out through getInstance for callers that register one shared
 * receiver.
 */
package com.fenvaro.weather.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.fenvaro.weather.event.NetworkStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateReceiver extends BroadcastReceiver {

    public static NetworkStateReceiver networkChange;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, as
     * long as the public field is not reassigned.
     */
    public static NetworkStateReceiver getInstance() {
        if (networkChange == null) {
            networkChange = new NetworkStateReceiver();
        }
        return networkChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stays false when there are no networks or none is connected, and in that case nothing is
        // posted.
        boolean hasConnect = false;
        int sdk = Build.VERSION.SDK_INT;
        ConnectivityManager connManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Without a connectivity service nothing can be checked, so the broadcast is ignored.
        if (connManager == null) {
            return;
        }
        Network[] allNetworks = connManager.getAllNetworks();
        StringBuilder msg = new StringBuilder();
        if (allNetworks != null) {
            for (int i = 0; i < allNetworks.length; i++) {
                NetworkInfo networkInfo = connManager.getNetworkInfo(allNetworks[i]);
                // Networks whose info comes back null are skipped rather than counted.
                if (networkInfo != null) {
                    String typeName = networkInfo.getTypeName();
                    String s = typeName + " connect is " + networkInfo.isConnected();
                    msg.append(s);
                    if (networkInfo.isConnected()) {
                        hasConnect = true;
                    }
                }
            }
        }
        // Only a connected state is announced; losing every connection posts no event.
        if (hasConnect) {
            EventBus.getDefault().post(new NetworkStateChangeEvent());
        }
    }


}
