// Stand-in for ATNativeDislikeListener (TopOn/AnyThink native): a plain stand-in written from the app's callers.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
