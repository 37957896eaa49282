// Stand-in for GDTATSplashAdapter (TopOn/AnyThink's GDT splash adapter, named in the app's default splash source): plain, no network call.
package com.anythink.network.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.common.StandInViews;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;

/** Loads when app_id and unit_id are given; shows the stand-in splash (skip, countdown, click). */
public class GDTATSplashAdapter extends CustomSplashAdapter {
    private String unitId = "";
    private boolean ready;

    @Override
    public void loadCustomNetworkAd(android.content.Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        Object appId = serverExtra.get("app_id");
        Object unit = serverExtra.get("unit_id");
        unitId = unit == null ? "" : unit.toString();
        if (appId == null || appId.toString().isEmpty() || unitId.isEmpty()) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "GDT app_id or unit_id is empty");
            }
            return;
        }
        ready = true;
        if (mLoadListener != null) {
            mLoadListener.onAdCacheLoaded();
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        StandInViews.showSplash(container, new StandInViews.SplashEvents() {
            @Override
            public void onShow() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onClick() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onDismiss(int dismissType) {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return ready;
    }

    @Override
    public void destory() {
        ready = false;
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    /**
     * This stub gives a fixed text. The AnyThink GDT adapter gives the version of the GDT SDK it
     * wraps.
     */
    @Override
    public String getNetworkSDKVersion() {
        return "stand-in";
    }

    @Override
    public String getNetworkName() {
        return "GDT";
    }
}
