/*
 * Drives MainActivity's method handler the way the Flutter side would, and checks its answers
 * against Robolectric's shadow ConnectivityManager. Each call collects its replies in its own
 * list, so a test can prove a call answered exactly once and with which value.
 */
package de.anywaysev.aiways_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.CallResult;
import unnamed.MethodInvocation;

/** The method calls of the Flutter side, through the handler that MainActivity registers. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private MainActivity activity;
    private ConnectivityManager manager;

    /**
     * Records every reply in order, storing unsupported as a string so that both kinds of reply
     * compare within one list.
     */
    static final class Answers extends ArrayList<Object> implements CallResult {
        @Override // unnamed.NetworkStateListener
        public void succeed(Object result) {
            add(result);
        }

        @Override // unnamed.CallResult
        public void unsupported() {
            add("unsupported");
        }
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        manager = activity.getSystemService(ConnectivityManager.class);
    }

    private Answers call(String method, Map<String, Object> arguments) {
        Answers answers = new Answers();
        // Passed as the reply sink and also returned, so replies that arrive later through network
        // callbacks still land in the list the test inspects.
        activity.methodHandler.handleMethodCall(new MethodInvocation(method, arguments), answers);
        return answers;
    }

    private ConnectivityManager.NetworkCallback onlyRequest() {
        // Fails unless exactly one network callback is registered; after a second join this also
        // proves the first request was unregistered.
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        return shadowOf(manager).getNetworkCallbacks().iterator().next();
    }

    /**
     * Adds a connected network with this id and transport, and optionally the INTERNET capability.
     */
    private Network network(int id, int transport, boolean internet) {
        Network network = ShadowNetwork.newInstance(id);
        shadowOf(manager).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, transport, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        return network;
    }

    @Test
    public void joinWifiAnswersOnceWhenTheNetworkComesAndANewJoinReleasesTheOld() {
        // Trace: the join registers one request; onAvailable binds the process to network 7 and
        // answers true; onLost unbinds. The list still holds a single true, so losing the network
        // sends no second reply.
        Answers answers = call("joinWifi", Map.of("ssid", "car", "key", "secret-key"));
        ConnectivityManager.NetworkCallback first = onlyRequest();
        assertEquals(activity.wifiCallback, first);
        Network network = ShadowNetwork.newInstance(7);
        first.onAvailable(network);
        assertEquals(network, manager.getBoundNetworkForProcess());
        first.onLost(network);
        assertNull(manager.getBoundNetworkForProcess());
        assertEquals(List.of(true), answers);

        Answers open = call("joinWifi", Map.of("ssid", "open"));
        ConnectivityManager.NetworkCallback second = onlyRequest();
        // A new callback object, while onlyRequest's size check shows the first one was
        // unregistered.
        assertTrue(first != second);
        second.onUnavailable();
        assertEquals(List.of(false), open);
        // Without an ssid the call answers false at once, so the list already holds false when
        // call returns.
        assertEquals(List.of(false), call("joinWifi", Map.of("key", "secret-key")));
    }

    @Test
    public void bindPicksANetworkOfItsTransportAndReleaseUnbinds() {
        // Starts with no networks, so bindWifi's false comes from finding nothing rather than from
        // a default shadow network.
        shadowOf(manager).clearAllNetworks();
        assertEquals(List.of(false), call("bindWifi", null));
        network(1, NetworkCapabilities.TRANSPORT_CELLULAR, false);
        Network wifi = network(2, NetworkCapabilities.TRANSPORT_WIFI, false);
        // Cellular network 1 lacks INTERNET, so bindCellular answers false even though a cellular
        // network exists.
        assertEquals(List.of(false), call("bindCellular", null));
        Network cellular = network(3, NetworkCapabilities.TRANSPORT_CELLULAR, true);
        assertEquals(List.of(true), call("bindCellular", null));
        assertEquals(cellular, manager.getBoundNetworkForProcess());
        // Wi-Fi network 2 is chosen although it lacks INTERNET, so the capability is required only
        // for cellular here.
        assertEquals(List.of(true), call("bindWifi", null));
        assertEquals(wifi, manager.getBoundNetworkForProcess());
        // Release answers true and clears the process binding, whichever network was bound.
        assertEquals(List.of(true), call("releaseWifi", null));
        assertNull(manager.getBoundNetworkForProcess());
    }

    @Test
    public void openWifiSettingsStartsThePanelAndUnknownCallsAreUnsupported() {
        // Robolectric records the started intent instead of launching it, so its action can be
        // checked next.
        assertEquals(List.of(true), call("openWifiSettings", null));
        assertEquals("android.settings.panel.action.WIFI", shadowOf(activity).getNextStartedActivity().getAction());
        // An unknown method name gets unsupported, not a value or an exception.
        assertEquals(List.of("unsupported"), call("scan", null));
    }
}
