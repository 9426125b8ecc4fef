/*
 * Binds the whole process to a network when that network becomes available, and reports each
 * outcome to the activity. The activity gets the shared flag and listener on each callback, plus
 * whether binding succeeded. An unavailable network reports false. A lost network first clears the
 * process binding and then reports false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import de.anywaysev.aiways_app.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkBindCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;
    public final MainActivity activity;
    public final AtomicBoolean connectedFlag;
    public final NetworkStateListener listener;

    public NetworkBindCallback(ConnectivityManager connectivityManager, MainActivity activity, AtomicBoolean connectedFlag, NetworkStateListener listener) {
        super();
        this.connectivityManager = connectivityManager;
        this.activity = activity;
        this.connectedFlag = connectedFlag;
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        boolean bound = false;
        // Any exception from binding is swallowed, and bound stays false, so the activity is still
        // told the result.
        try {
            bound = connectivityManager.bindProcessToNetwork(network);
        } catch (Exception ignored) {
        }
        activity.handleNetworkBinding(connectedFlag, listener, bound);
    }

    @Override
    public void onUnavailable() {
        activity.handleNetworkBinding(connectedFlag, listener, false);
    }

    @Override
    public void onLost(Network network) {
        // Passing null removes the process binding, so traffic no longer goes only to the lost
        // network.
        try { connectivityManager.bindProcessToNetwork(null); } catch (Exception ignored) {}
        activity.handleNetworkBinding(connectedFlag, listener, false);
    }
}
