/*
 * A single shared instance keeps the listeners. init registers one receiver for connectivity
 * broadcasts on the application context, and each broadcast re-reads the active network and calls
 * every listener. A listener added after a broadcast only hears later ones.
 */
package com.caltenor.afdl.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity and tells each listener when the network comes up or goes away.
 */
public class NetworkStatusManager {
    private static final NetworkStatusManager instance = new NetworkStatusManager();
    private final List<ApiCallback> listeners = new ArrayList<>();

    public static NetworkStatusManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Each init call registers a further receiver, so calling it twice makes every listener
        // hear each change twice.
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkInfo info = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // Iterates over a copy, so a listener may call addListener during delivery without
                // breaking the loop.
                for (ApiCallback listener : new ArrayList<>(listeners)) {
                    // No active network (null info) counts as lost.
                    if (info != null && info.isConnected()) {
                        listener.onStart();
                    } else {
                        listener.onError("NETWORK_UNAVAILABLE", "network unavailable");
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addListener(ApiCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
