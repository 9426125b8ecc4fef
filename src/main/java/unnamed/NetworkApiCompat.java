/*
 * Wraps requestNetwork so the request and callback go straight to the manager; the callback keeps
 * hearing about the matching network until it is unregistered.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

/**
 * Network calls of API 21 and later.
 */
public abstract class NetworkApiCompat {
    public static void requestNetwork(ConnectivityManager manager, NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        manager.requestNetwork(request, callback);
    }
}
