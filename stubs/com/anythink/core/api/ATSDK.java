// Stand-in for ATSDK (TopOn/AnyThink core): a plain stand-in written from the app's callers; no network call.
package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.StandInMediation;

/** Start-up of the stand-in mediation: ads load only after init with a non-empty app id and key. */
public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        StandInMediation.init(context, appId, appKey);
    }

    /** Asset folder holding a per-placement ad source ("<path>/<placementId>", see StandInMediation). */
    public static void setLocalStrategyAssetPath(Context context, String assetPath) {
        StandInMediation.setStrategyPath(assetPath);
    }

    public static void setWXAppId(String wxAppId) {
        StandInMediation.wxAppId = wxAppId;
    }
}
