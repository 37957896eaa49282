// Stand-in for UMNCustomNativeAdapter (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.adtype.nativead.custom;

import android.content.Context;

import com.zaltelio.internal.AdConfigInfo;
import com.zaltelio.internal.AdLoadListener;
import com.zaltelio.internal.BaseAdConfig;

/**
 * Base of a network's native adapter, created by class name. load sets the listener the adapter
 * reports to and calls loadCustomAd; the adapter keeps its ad in customNativeAd.
 */
public abstract class UMNCustomNativeAdapter {
    protected BaseAdConfig mBaseAdConfig;
    protected AdConfigInfo nativeInfo;
    protected UMNCustomNativeAd customNativeAd;
    protected AdLoadListener loadListener;

    public abstract void loadCustomAd(Context context, BaseAdConfig adConfig, Object... params);

    /** Starts the result record (nativeInfo) of a request for adConfig. */
    protected void createNativeInfo(BaseAdConfig adConfig) {
        mBaseAdConfig = adConfig;
        nativeInfo = new AdConfigInfo(adConfig);
    }

    public final void load(Context context, BaseAdConfig adConfig, AdLoadListener listener, Object... params) {
        loadListener = listener;
        loadCustomAd(context, adConfig, params);
    }

    public UMNCustomNativeAd getCustomNativeAd() {
        return customNativeAd;
    }
}
