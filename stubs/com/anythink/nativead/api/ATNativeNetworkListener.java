// Stand-in for ATNativeNetworkListener (TopOn/AnyThink native): a plain stand-in written from the app's callers.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
