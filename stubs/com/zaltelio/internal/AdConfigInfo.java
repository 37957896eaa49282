// Stand-in for AdConfigInfo (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/** The result record of one request: its config, the loaded ads, material status and bid price. */
public class AdConfigInfo {
    private final BaseAdConfig baseAdConfig;
    /** 0 when the material is usable; a network sets another code (e.g. no render, empty) otherwise. */
    public int checkMaterialStatus;
    public List<UMNCustomNativeAd> adList = new ArrayList<>();
    private int biddingEcpm;

    public AdConfigInfo(BaseAdConfig baseAdConfig) {
        this.baseAdConfig = baseAdConfig;
    }

    public BaseAdConfig getBaseAdConfig() {
        return baseAdConfig;
    }

    public void setBiddingEcpm(int biddingEcpm) {
        this.biddingEcpm = biddingEcpm;
    }

    public int getBiddingEcpm() {
        return biddingEcpm;
    }
}
