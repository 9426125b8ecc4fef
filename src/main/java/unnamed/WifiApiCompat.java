/*
 * Static helpers that create a WifiNetworkSpecifier.Builder and give it a WPA2 passphrase,
 * changing the builder in place.
 */
package unnamed;

import android.net.wifi.WifiNetworkSpecifier;

/**
 * Wi-Fi calls of API 29 and later.
 */
public abstract class WifiApiCompat {
    public static WifiNetworkSpecifier.Builder newSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

    /** Sets a WPA2 passphrase. */
    public static void setPassphrase(WifiNetworkSpecifier.Builder builder, String key) {
        builder.setWpa2Passphrase(key);
    }
}
