/*
 * Adapts a third-party banner SDK to the mediation framework's custom banner adapter, for both
 * plain loads and client-side bidding. loadCustomNetworkAd reads the slot id, width and flags from
 * the server and local extras and initializes the SDK. startAdLoad then builds the request on a
 * thread pool and asks the SDK for a banner. The load callback stores the ad and its view for
 * getBannerView, then reports either a bid price or a cache-loaded event. The isBidding flag, set
 * by startBiddingRequest before loading, decides whether successes and failures reach the bidding
 * listener or the load listener; destory releases the ad on the UI thread.
 */
package com.renvivo.app.app.ad.topon.custom.yt;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.banner.SABannerAd;
import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;
import com.renvivo.app.app.ad.topon.custom.yt.utils.YTThreadUtils;
import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;

import java.util.Map;
import java.util.UUID;

public class YtCustomerBanner extends CustomBannerAdapter {

    private static final String TAG = "YtCustomerBanner";
    private View bannerView;

    private SABannerAd bannerAd;

    private String appId = "";
    private String slotId = "";
    private Map<String, Object> extInfoMap;

    private boolean isBidding = false;
    private boolean isEnableShake = true;
    private boolean isMute = true;

    private String width = "";

    private Context loadContext;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Set before the load starts so that every later success or failure, including those from
        // callLoadError, is routed to the bidding listener rather than the load listener.
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    /**
     * 第三方sdk的广告请求api触发
     *
     * @param context
     * @param serverExtra 流量分组上所配置相关的广告源参数
     * @param localExtra  本地参数
     */
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Kept as a fallback for building the banner container, because startAdLoad receives null
        // when the context is not an Activity.
        loadContext = context;

        if (localExtra != null) {
            if (localExtra.containsKey("ENABLE_SHAKE")) {
                // Unboxing cast: a value that is not a Boolean throws ClassCastException, and a
                // null value throws NullPointerException.
                isEnableShake = (boolean) localExtra.get("ENABLE_SHAKE");
            }

            if (localExtra.containsKey("VIDEO_MUTE")) {
                isMute = (boolean) localExtra.get("VIDEO_MUTE");
            }
        }

        // Without "appid" the load fails at once with the combined app id and slot id error, even
        // if a slot id is present.
        if (serverExtra.containsKey("appid")) {
            appId = (String) serverExtra.get("appid");

            if (serverExtra.containsKey("slot_id")) {
                slotId = (String) serverExtra.get("slot_id");
            }

            // "unitid" is consulted only when "slot_id" is missing, null or empty.
            if (slotId == null || slotId.isEmpty()) {
                if (serverExtra.containsKey("unitid")) {
                    slotId = (String) serverExtra.get("unitid");
                }
            }

            if (slotId == null || slotId.isEmpty() ) {
                callLoadError(393217, "广告位id为空，请检查聚合后台下发配置!");
                return;
            }

            // Width precedence is local "key_width" (pixels, converted to dp), then local "width",
            // then server "width"; for example, key_width 1080 at density 3.0 becomes "360".
            if (serverExtra.containsKey("width")) {
                width = serverExtra.get("width").toString();
            }

            if (localExtra != null && localExtra.containsKey("key_width")) {
                width = localExtra.get("key_width").toString();
                width = pxToDp(context, Integer.parseInt(width)) + "";
            } else if (localExtra != null && localExtra.containsKey("width")) {
                width = localExtra.get("width").toString();
            }

            // Loading starts in this callback whatever isInit reports; a non-Activity context
            // reaches startAdLoad as null.
            YtCustomerInit.initYouTuiADN(context, appId, new YtCustomerInit.YtAdInitCallBack() {
                @Override
                public void callBack(boolean isInit) {
                    if (context instanceof Activity) {
                        startAdLoad((Activity) context);
                    } else {
                        startAdLoad(null);
                    }
                }
            });
        } else {
            callLoadError(393217, "应用id或广告位id为空，请检查聚合后台下发配置!");
        }
    }

    private void startAdLoad(Activity context) {
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                SAAllianceAdParams params = new SAAllianceAdParams();

                Log.i("YTAdapter", "----加载优推横幅广告，slotId = " + slotId + "----, 宽度 = " + width);

                // 加载广告参数
                params.setPosId(slotId);
                params.setEnableShake(isEnableShake);
                params.setMute(isMute);
                params.setVideoMuted(isMute);
                // Both setters parse the same string, so an empty or non-numeric width throws on
                // the first call, neither width is set, and the request still goes ahead.
                try {
                    params.setImageAcceptedWidth(Integer.valueOf(width));
                    params.setExpressViewAcceptedWidth(Integer.valueOf(width));
                } catch (Exception e) {
                    Log.e(TAG, "set params error");
                    e.printStackTrace();
                }

                // 创建广告对象
                SAAllianceAd saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(context);
                // A null ad object is reported through callLoadError, so it reaches whichever
                // listener the current mode uses.
                if (saAllianceAd == null) {
                    callLoadError(393218, "create SAAllianceAd fail");
                    return;
                }
                // Built before the load so that a bid result can carry a notice tied to this same
                // ad object for later win or loss reporting.
                YtCustomerBiddingNotice ytCustomerBiddingNotice = new YtCustomerBiddingNotice(saAllianceAd);

                saAllianceAd.loadSABannerAd(params, null, new SABannerAdLoadListener() {
                    @Override
                    public void onBannerAdLoad(SABannerAd sABannerAd, View expressView) {

                        if (sABannerAd == null) {
                            callLoadError(393218, "load fail, SABannerAd is null");
                            return;
                        }

                        bannerAd = sABannerAd;

                        // In bidding mode, an eCPM that cannot be parsed stays at 0.0 and fails
                        // the bid, as does any non-positive value.
                        if (isBidding) {
                            double price = 0.0;
                            try {
                                price = Double.parseDouble(bannerAd.getECPM());
                            } catch (Exception e) {
                            }
                            if (price <= 0.0){
                                callLoadError(0, "bid ecpm error!");
                                return;
                            }

                            ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.RMB;
                            String ecpmLevel = UUID.randomUUID().toString();

                            if (mBiddingListener != null) {
                                // The SDK's eCPM is divided by 100 before it is reported; for
                                // example, "1500" becomes 15.0 RMB. A random UUID gives each bid a
                                // distinct ecpm level string.
                                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price / 100.0, ecpmLevel,
                                        ytCustomerBiddingNotice, currency), null);
                            }
                        } else {
                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded();
                            }
                        }
                        // Attached after success has been reported; later SDK errors still pass
                        // through callLoadError and so follow the isBidding routing.
                        bannerAd.setBannerAdInteractionListener(new SABannerAdInteractionListener() {
                            @Override
                            public void onAdError(int i, String s) {
                                Log.e(TAG, "onAdError, error code = " + i + ", error msg = " + s);
                                // 广告错误
                                callLoadError(i, s);
                            }

                            @Override
                            public void onAdShow() {
                                //广告展示
                                Log.i(TAG, "onAdShow");
                                if (mImpressionEventListener != null) {
                                    mImpressionEventListener.onBannerAdShow();
                                }
                            }

                            @Override
                            public void onAdClick() {
                                //广告点击
                                Log.i(TAG, "onAdClick");
                                if (mImpressionEventListener != null) {
                                    mImpressionEventListener.onBannerAdClicked();
                                }
                            }

                            @Override
                            public void onAdClose() {
                                //广告关闭
                                Log.i(TAG, "onAdClose: ");
                                if (mImpressionEventListener != null) {
                                    mImpressionEventListener.onBannerAdClose();
                                }
                            }
                        });

                        // When the SDK returns no express view, a wrap-content FrameLayout is
                        // created and showBanner renders into it. Either way bannerView is set for
                        // getBannerView.
                        if (expressView == null) {

                            // context is null for non-Activity loads, so the context saved in
                            // loadCustomNetworkAd is used instead.
                            FrameLayout flView = new FrameLayout(context != null ? context : loadContext);
                            flView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            saAllianceAd.showBanner(flView);

                            bannerView = flView;
                        } else {
                            bannerView = expressView;
                        }
                    }

                    @Override
                    public void onResourceLoad() {
                        //资源加载成功
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "onAdError, error code = " + i + ", error msg = " + s);
                        // 广告错误
                        callLoadError(i, s);
                    }
                });
            }
        });
    }

    @Override
    public View getBannerView() {
        // Returns null, with an error log, when called before a load has stored a view.
        View adView = bannerView;

        if (adView == null) {
            adView = null;
            Log.e(TAG, "ad view is null, please check if load finish");
        }
        return adView;
    }

    @Override
    public void destory() {
        // Destruction runs on the UI thread. Nulling bannerAd makes repeated calls do nothing.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
            }
        });
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return YtCustomerInit.getYouTuiSdkVersion();
    }

    @Override
    public String getNetworkName() {
        return YtCustomerInit.getYouTuiName();
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Falls back to the superclass map while extInfoMap is null.
        if (extInfoMap != null) {
            return extInfoMap;
        }
        return super.getNetworkInfoMap();
    }

    /**
     * load 失败回调
     *
     * @param code
     * @param msg
     */
    private void callLoadError(int code, String msg) {
        // In bidding mode only the message is passed to ATBiddingResult.fail and the code is
        // dropped; otherwise the code is sent to the load listener as a string.
        if (isBidding) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg),null);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(code), msg);
            }
        }
    }

    private int pxToDp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest dp; for example, 1080 px at density 2.75 gives 392.7, which
        // becomes 393.
        int dp = Math.round(px / displayMetrics.density);
        return dp;
    }

}
