// Stand-in for CustomBannerAdapter (TopOn/AnyThink banner): base of custom banner adapters, written from the app's adapters.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    protected CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();

    /** Called by the mediation once loaded: the adapter reports show, click and close to listener. */
    public final View internalGetBannerView(CustomBannerEventListener listener) {
        mImpressionEventListener = listener;
        return getBannerView();
    }
}
