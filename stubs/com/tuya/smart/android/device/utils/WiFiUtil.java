// Stand-in for the device-cloud SDK's Wi-Fi helper: the phone's current network through WifiManager
// (its name without the quotes that WifiManager puts around it; no name when the phone is on no
// network).
package com.tuya.smart.android.device.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class WiFiUtil {

    public static String getCurrentSSID(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = manager.getConnectionInfo().getSSID();
        return WifiManager.UNKNOWN_SSID.equals(ssid) ? "" : ssid.replace("\"", "");
    }

    public static void removeNetwork(Context context, String ssid) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        for (WifiConfiguration configuration : manager.getConfiguredNetworks()) {
            if (configuration.SSID != null && configuration.SSID.equals("\"" + ssid + "\"")) {
                manager.removeNetwork(configuration.networkId);
            }
        }
    }
}
