/*
 * Routes a native ad request for one slot to one of two ad types once the SDK has finished
 * initialising. loadCustomAd builds the shared info object and keeps the context weakly. The init
 * callback then either reports a load error or calls loadAd, which takes the self-rendered path
 * for adStyle 1 and the express path for any other style. The chosen ad is stored in
 * customNativeAd and reports to the same loadListener.
 */
package com.zaltelio.network.simeng;

import android.content.Context;

import com.zaltelio.adtype.nativead.api.UMNNativeParams;
import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAdapter;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.internal.BaseAdConfig;
import com.zaltelio.internal.InitCallback;

import java.lang.ref.WeakReference;

public class SimengNativeAdapter extends UMNCustomNativeAdapter {
    /**
     * Held weakly so the adapter does not keep the caller's context alive, which means get()
     * returns null once the context has been collected.
     */
    private WeakReference<Context> contextRef;

    public void loadAd(BaseAdConfig adConfig) {
        // If the developer params are not UMNNativeParams, no ad is created and no listener is
        // told.
        if (mBaseAdConfig.devConfig instanceof UMNNativeParams) {
            UMNNativeParams iMNNativeParams = (UMNNativeParams) mBaseAdConfig.devConfig;
            if (iMNNativeParams.adStyle == 1) {
                loadSimengNativeAd(iMNNativeParams, adConfig);
            } else {
                loadExpressAd(adConfig);
            }
        }
    }

    private void loadSimengNativeAd(UMNNativeParams umnParams, BaseAdConfig adConfig) {
        SimengNativeAd ad = new SimengNativeAd(contextRef.get(), "3", adConfig.slotInfo.slotId, nativeInfo);
        customNativeAd = ad;
        ad.loadNativeAd(loadListener);
    }

    @Override
    public void loadCustomAd(Context context, BaseAdConfig adConfig, Object... params) {
        createNativeInfo(adConfig);
        // Must be set before initSDK, because onSuccess leads to the loaders that read it.
        contextRef = new WeakReference<Context>(context);
        // initialise the Simeng SDK before loading
        SimengInitManager.getInstance().initSDK(context, adConfig, new InitCallback() {
            @Override
            public void onError(Throwable error) {
                if (loadListener != null) {
                    loadListener.onNoAdError(new ErrorInfo("500041", SimengInitManager.getInstance().getName() + "初始化失败 " + error.getMessage()).setInfo(nativeInfo));
                }
            }

            @Override
            public void onSuccess() {
                loadAd(adConfig);
            }
        });
    }


    private void loadExpressAd(BaseAdConfig adConfig) {
        SimengNativeExpressAd ad = new SimengNativeExpressAd(contextRef.get(), adConfig.slotInfo.slotId, nativeInfo);
        customNativeAd = ad;
        ad.loadAd(loadListener);
    }

}
