// Stand-in for TopOn/AnyThink's mediation core: a plain stand-in that fills every request locally, with no network call.
package com.anythink.core.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The shared state of the stand-in SDK: init, scenarios and the per-placement cache of loaded ads.
 * <p>
 * Where an ad comes from: an ad source is a JSON object {"adapter_class": "...", "content": "{server
 * extras}", "bidding": false}, the form the app gives as a splash default source. It is read from the
 * local strategy asset "&lt;path&gt;/&lt;placementId&gt;" (ATSDK.setLocalStrategyAssetPath) or, for a
 * splash, from its default source. The adapter is instantiated by class name and loaded (or asked to
 * bid when "bidding" is true). A placement without a source is filled by the stand-in network at once.
 * Loads fail when the SDK was not initialised with an app id and key, or the placement id is empty.
 * Results always reach the app on the main thread, posted after the call that asked for them (and
 * after the adapter's own callback has returned, so it has finished setting itself up).
 */
public final class StandInMediation {
    public static final String STAND_IN_NETWORK = "StandIn";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> SCENARIOS = new HashMap<>();
    private static final Map<String, LoadedAd> CACHE = new HashMap<>();

    private static boolean initialized;
    private static String strategyPath;
    public static String wxAppId;

    private StandInMediation() {
    }

    /** A loaded ad: the adapter and ad object behind it (null for the stand-in network) and its info. */
    public static final class LoadedAd {
        public final ATBaseAdAdapter adapter;
        public final BaseAd ad;
        public final ATAdInfo info;
        public final ATBiddingResult bid;

        LoadedAd(ATBaseAdAdapter adapter, BaseAd ad, ATAdInfo info, ATBiddingResult bid) {
            this.adapter = adapter;
            this.ad = ad;
            this.info = info;
            this.bid = bid;
        }
    }

    public interface Result {
        void loaded(LoadedAd ad);

        void failed(AdError error);
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
    }

    public static void setStrategyPath(String path) {
        strategyPath = path;
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    /** Runs r now on the main thread, or posts it there from any other thread. */
    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /** Runs r once, after view is attached to a window (an impression needs a shown view). */
    public static void whenShown(View view, Runnable r) {
        if (view.isAttachedToWindow()) {
            MAIN.post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static synchronized void entryScenario(String placementId, String scenarioId) {
        SCENARIOS.put(placementId, scenarioId);
    }

    public static synchronized String scenario(String placementId) {
        return SCENARIOS.get(placementId);
    }

    /** Why a request for placementId is refused, or null when it may go ahead. */
    public static AdError checkRequest(String placementId) {
        if (!initialized) {
            return new AdError("2002", "SDK is not initialized with an app id and app key");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("3001", "placement id is empty");
        }
        return null;
    }

    public static synchronized void offer(String placementId, LoadedAd ad) {
        CACHE.put(placementId, ad);
    }

    public static synchronized LoadedAd peek(String placementId) {
        return placementId == null ? null : CACHE.get(placementId);
    }

    public static synchronized LoadedAd take(String placementId) {
        return placementId == null ? null : CACHE.remove(placementId);
    }

    /** Info of an ad about to be shown, with the scenario given or the one entered for its placement. */
    public static ATAdInfo shownInfo(LoadedAd ad, String scenarioId) {
        ad.info.setScenarioId(scenarioId != null && !scenarioId.isEmpty() ? scenarioId : scenario(ad.info.getTopOnPlacementId()));
        if (ad.bid != null && ad.bid.biddingNotice != null) {
            ad.bid.biddingNotice.notifyBidDisplay(true, ad.bid.price);
        }
        return ad.info;
    }

    /** The ad source for placementId: the local strategy asset, else defaultSource, else null. */
    public static JSONObject source(Context context, String placementId, String defaultSource) {
        String text = null;
        if (strategyPath != null && context != null && placementId != null) {
            try (InputStream in = context.getAssets().open(strategyPath + "/" + placementId)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                text = out.toString(StandardCharsets.UTF_8.name());
            } catch (Exception ignored) {
                // no local strategy for this placement
            }
        }
        if (text == null) {
            text = defaultSource;
        }
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** Loads one ad for placementId from source (see the class comment); result on the main thread. */
    public static void load(Context context, String placementId, JSONObject source, Map<String, Object> localExtra,
                            Result result) {
        if (source == null) {
            post(() -> result.loaded(new LoadedAd(null, null,
                    new ATAdInfo(placementId, STAND_IN_NETWORK, placementId, 0), null)));
            return;
        }
        String className = source.optString("adapter_class");
        ATBaseAdAdapter adapter;
        try {
            adapter = (ATBaseAdAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            post(() -> result.failed(new AdError("4001", "adapter class cannot be created: " + className)));
            return;
        }
        Map<String, Object> serverExtra = contentMap(source);
        Map<String, Object> local = localExtra == null ? new HashMap<>() : new HashMap<>(localExtra);
        boolean[] done = {false};
        if (source.optBoolean("bidding")) {
            adapter.internalStartBiddingRequest(context, serverExtra, local, (bid, baseAd) -> post(() -> {
                if (done[0]) {
                    return;
                }
                done[0] = true;
                if (bid != null && bid.isSuccess) {
                    if (bid.biddingNotice != null) {
                        bid.biddingNotice.notifyBidWin(0, bid.price, new HashMap<>());
                    }
                    result.loaded(new LoadedAd(adapter, baseAd, info(placementId, adapter, bid.priceInRmb()), bid));
                } else {
                    result.failed(new AdError("4005", bid == null ? "bid failed" : bid.errorMsg));
                }
            }));
        } else {
            adapter.internalLoad(context, serverExtra, local, new ATCustomLoadListener() {
                @Override
                public void onAdCacheLoaded(BaseAd... ads) {
                    post(() -> {
                        if (done[0]) {
                            return;
                        }
                        done[0] = true;
                        BaseAd ad = ads != null && ads.length > 0 ? ads[0] : null;
                        result.loaded(new LoadedAd(adapter, ad, info(placementId, adapter, 0), null));
                    });
                }

                @Override
                public void onAdLoadError(String errorCode, String errorMsg) {
                    post(() -> {
                        if (done[0]) {
                            return;
                        }
                        done[0] = true;
                        result.failed(new AdError(errorCode, errorMsg));
                    });
                }
            });
        }
    }

    private static ATAdInfo info(String placementId, ATBaseAdAdapter adapter, double ecpm) {
        String networkPlacementId;
        try {
            networkPlacementId = adapter.getNetworkPlacementId();
        } catch (RuntimeException e) {
            networkPlacementId = null;
        }
        return new ATAdInfo(placementId, adapter.getNetworkName(), networkPlacementId, ecpm);
    }

    /** The source's "content" (a JSON string or object) as the adapter's server extras. */
    private static Map<String, Object> contentMap(JSONObject source) {
        Map<String, Object> map = new HashMap<>();
        JSONObject content = source.optJSONObject("content");
        if (content == null) {
            try {
                content = new JSONObject(source.optString("content", "{}"));
            } catch (Exception e) {
                content = new JSONObject();
            }
        }
        for (Iterator<String> it = content.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, content.opt(key));
        }
        return map;
    }
}
