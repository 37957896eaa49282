// Stand-in for CustomNativeAdapter (TopOn/AnyThink native): base of custom native adapters, written from the app's adapters.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

/** A native adapter reports its CustomNativeAd through onAdCacheLoaded or its bid result. */
public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
