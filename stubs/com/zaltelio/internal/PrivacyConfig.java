// Stand-in for PrivacyConfig (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

import java.util.ArrayList;
import java.util.List;

/** The host app's privacy answers and identifiers, read by the networks when they ask. */
public final class PrivacyConfig {
    public static volatile boolean canReadLocation = true;
    public static volatile boolean canUsePhoneState = true;
    public static volatile boolean canReadInstalledPackages = true;
    public static volatile boolean canUseNetworkState = true;
    public static volatile boolean canUseOaid = true;
    public static volatile boolean canUseMacAddress = true;
    public static volatile String imei = "";
    public static volatile String androidId = "";
    public static volatile String oaid = "";
    public static volatile String macAddress = "";
    public static volatile List<String> installedPackages = new ArrayList<>();
    public static volatile int sdkMode;

    private PrivacyConfig() {
    }
}
