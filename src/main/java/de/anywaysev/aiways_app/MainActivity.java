/*
 * Holds the activity's instance state: onCreate builds the method handler, onResume reports the
 * resume to the process-wide lifecycle owner, and two helpers serve network joins.
 * releaseWifiNetwork clears wifiCallback before unregistering it, so a second call finds null and
 * only unbinds. handleNetworkBinding lets one answer through per flag, from whichever thread calls
 * first, and delivers it on the main thread.
 */
package de.anywaysev.aiways_app;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppLifecycleOwner;
import unnamed.MethodHandler;
import unnamed.NetworkBindCallback;
import unnamed.NetworkStateListener;
import unnamed.PluginDispatcher;

/**
 * The program's start. It registers the handler of the app's method calls, which the Flutter side
 * reaches through methodHandler.
 */
public final class MainActivity extends Activity {
    public NetworkBindCallback wifiCallback;
    public MethodHandler methodHandler;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, so methodHandler is null until the first onCreate has run.
        methodHandler = new PluginDispatcher(0, this);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        AppLifecycleOwner.INSTANCE.onActivityResumed();
    }

    /**
     * Unregisters the pending Wi-Fi request, if any, and unbinds the process from its network.
     * Answers whether that worked.
     */
    public final boolean releaseWifiNetwork() {
        ConnectivityManager manager = getSystemService(ConnectivityManager.class);
        if (manager == null) {
            return false;
        }
        try {
            NetworkBindCallback callback = wifiCallback;
            // Cleared before the unregister, so a later call skips the unregister and only
            // unbinds.
            wifiCallback = null;
            if (callback != null) {
                manager.unregisterNetworkCallback(callback);
            }
            // Binding to null returns the process to the default network, and the platform's
            // result becomes this method's answer.
            return manager.bindProcessToNetwork(null);
        } catch (Exception e) {
            return false;
        }
    }

    /** Answers a join once only, on the main thread; the flag records that it was answered. */
    public final void handleNetworkBinding(AtomicBoolean answered, NetworkStateListener listener, boolean bound) {
        // compareAndSet lets only the first caller per flag post an answer, and later reports for
        // the same join are dropped.
        if (answered.compareAndSet(false, true)) {
            runOnUiThread(() -> listener.succeed(bound));
        }
    }
}
