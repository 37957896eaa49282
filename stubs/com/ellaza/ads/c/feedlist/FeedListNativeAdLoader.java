// Stand-in for FeedListNativeAdLoader (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c.feedlist;

import android.content.Context;

import com.ellaza.ads.c.ADError;
import com.ellaza.ads.c.ADExtraInfo;
import com.ellaza.ads.c.NativeADData;
import com.ellaza.ads.c.StandInCreative;

import java.util.Collections;

/** Loads one self-rendered (image, app) ad on the main thread, priced at least the bid floor. */
public class FeedListNativeAdLoader {
    private final Context context;
    private final String codeId;
    private int bidFloor;

    public FeedListNativeAdLoader(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void load(FeedListNativeADListener listener) {
        ADError refused = StandInCreative.refusal(codeId);
        StandInCreative.post(() -> {
            if (refused != null) {
                listener.onADError(refused);
                return;
            }
            NativeADData data = new NativeADData("广告标题", "广告描述", null, null, false,
                    new ADExtraInfo("应用", "开发者", "1.0"), Math.max(StandInCreative.PRICE, bidFloor));
            listener.onAdLoaded(Collections.singletonList(data));
        });
    }
}
