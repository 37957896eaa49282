// Stand-in for ADCustomController (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

import java.util.ArrayList;
import java.util.List;

/** The host's privacy answers; by default everything is allowed and no identifier is supplied. */
public abstract class ADCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseStoragePermission() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public String getImei() {
        return "";
    }

    public List<String> getInstalledPackages() {
        return new ArrayList<>();
    }

    public String getAndroidId() {
        return "";
    }

    public String getOaid() {
        return "";
    }

    public String getMacAddress() {
        return "";
    }
}
