// Stand-in for FeedListNativeADListener (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c.feedlist;

import com.ellaza.ads.c.ADCommonListener;
import com.ellaza.ads.c.NativeADData;

import java.util.List;

public interface FeedListNativeADListener extends ADCommonListener {
    void onAdLoaded(List<NativeADData> list);
}
