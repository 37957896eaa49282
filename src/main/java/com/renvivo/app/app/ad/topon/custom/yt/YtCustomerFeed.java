/*
 * Adapts an external ad SDK's feed ads to the mediation framework's custom native adapter, for
 * both bidding and plain loading. A load reads the app and slot ids from the server extras and
 * waits for the SDK initializer. It then, on a pool thread, chooses a native or express path from
 * the configured unit type and width. Each path wraps the ad it gets back and reports success
 * either to the bidding listener with a price or to the load listener, and every failure goes
 * through callLoadError, which picks the listener by the same isBidding flag. destory releases
 * whichever wrapped ad is held, on the UI thread.
 */
package com.renvivo.app.app.ad.topon.custom.yt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.SAAllianceNativeFeedAdData;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.alliance.ssp.ad.api.nativead.SANativeFeedAdLoadListener;
import com.renvivo.app.app.ad.topon.custom.yt.utils.YTThreadUtils;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 优推原生广告
 */

public class YtCustomerFeed extends CustomNativeAdapter {

    private static final String TAG = "YtCustomerFeed";
    /**
     * Created for each load on the pool thread; the bidding notice built in startAdLoad is given
     * this same instance.
     */
    private SAAllianceAd saAllianceAd;
    private YtCustomerBiddingNotice ytCustomerBiddingNotice;
    private YTFeedNativeAd nativeAd;
    private YTFeedExpressAd expressAd;

    /**
     * Ad material info, filled only on the express path; it stays null after a native load, so
     * getNetworkInfoMap then returns the superclass map.
     */
    private Map<String, Object> extInfoMap;

    private String appId = "";
    private String slotId = "";

    private String slotType = "";//广告类型
    /**
     * Held as a dp string; if it is still empty when an express load starts, the load fails.
     */
    private String width = "";//广告宽

    private String height = "";//广告高

    /**
     * Set only by startBiddingRequest and never cleared; it decides whether results go to
     * mBiddingListener or mLoadListener.
     */
    private boolean isBidding = false;

    private boolean isEnableShake = true;
    private boolean isMute = true;
    private int adWidth = 0;

    /**
     * bidding广告
     */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Must be set before loading so that every later callback and callLoadError reports to the
        // bidding listener.
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Local extras may be null, and missing keys keep the defaults of shake on and muted;
        // present values must be Boolean or the cast throws.
        if (localExtras != null) {
            if (localExtras.containsKey("ENABLE_SHAKE")) {
                isEnableShake = (boolean) localExtras.get("ENABLE_SHAKE");
            }
            if (localExtras.containsKey("VIDEO_MUTE")) {
                isMute = (boolean) localExtras.get("VIDEO_MUTE");
            }
        }

        // appid is required. slot_id is preferred, and unitid is used when slot_id is missing or
        // empty; e.g. slot_id "" with unitid "123" loads slot 123.
        if (serverExtras.containsKey("appid")) {
            appId = (String) serverExtras.get("appid");
            if (serverExtras.containsKey("slot_id")) {
                slotId = (String) serverExtras.get("slot_id");
            }
            if (slotId == null || slotId.isEmpty()) {
                if (serverExtras.containsKey("unitid")) {
                    slotId = (String) serverExtras.get("unitid");
                }
            }
            if (slotId == null || slotId.isEmpty()) {
                callLoadError(393217, "广告位id为空，请检查聚合后台下发配置!");
                return;
            }
        } else {
            callLoadError(393217, "应用id或广告位id为空，请检查聚合后台下发配置!");
            return;
        }

        // Type and width are read inside the callback, after init, and startAdLoad runs whatever
        // value isInit has.
        YtCustomerInit.initYouTuiADN(context, appId, new YtCustomerInit.YtAdInitCallBack() {
            @Override
            public void callBack(boolean isInit) {
                try {
                    if (serverExtras.containsKey("unit_type")) {
                        slotType = serverExtras.get("unit_type").toString();
                    }
                    // For both type and width, a local value overrides the server value read just
                    // before it.
                    if (localExtras != null && localExtras.containsKey("unit_type")) {
                        slotType = localExtras.get("unit_type").toString();
                    }

                    if (serverExtras.containsKey("width")) {
                        width = serverExtras.get("width").toString();
                    }
                    // key_width wins over a local width and is converted from px; e.g. 1080 px at
                    // density 3.0 gives "360".
                    if (localExtras != null && localExtras.containsKey("key_width")) {
                        width = localExtras.get("key_width").toString();
                        // key_width 为像素值，转换为dp
                        width = "" + pxToDp(context, Integer.valueOf(width));
                    } else if (localExtras != null && localExtras.containsKey("width")) {
                        width = localExtras.get("width").toString();
                    }
                } catch (Exception loadAdParamsError) {
                    // A bad value, such as a non-numeric key_width, is only logged; loading goes
                    // on with whatever was set before the error.
                    Log.e(TAG, "loadAdParams error :" + loadAdParamsError.getMessage());
                }
                startAdLoad(context);
            }
        });
    }

    //设置广告请求参数
    private void startAdLoad(Context context) {
        // Ad creation and the load request run off the calling thread.
        YTThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                SAAllianceAdParams adParams = new SAAllianceAdParams();

                Log.i(YtCustomerInit.YT_TAG, "----加载优推原生广告, slotId = " + slotId + ", 类型 = " + slotType + ", 宽度 = " + width + ", 摇一摇 = " + isEnableShake + ", 静音 = " + isMute + "----");
                adParams.setPosId(slotId);

                adParams.setEnableShake(isEnableShake);//是否支持摇一摇
                adParams.setMute(isMute);//是否静音

                // A non-Activity context creates the ad with a null Activity; the native branch
                // below rejects that case, but express goes on.
                if (context instanceof Activity) {
                    saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd((Activity) context);
                } else {
                    saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(null);
                }

                if (saAllianceAd == null) {
                    callLoadError(393218, "create SAAllianceAd fail");
                    return;
                }
                adParams.setVideoMuted(isMute);//视频是否静音

                // Built before either load so that a successful bid result can carry it.
                ytCustomerBiddingNotice = new YtCustomerBiddingNotice(saAllianceAd);

                // slotType must be exactly "native" or "express"; an empty or other value goes to
                // default and fails.
                switch (slotType) {
                case "native":
                    if (context instanceof Activity) {
                        loadNativeAd(context, adParams);
                    } else {
                        callLoadError(393217, "context is null or context not instanceof Activity");
                    }
                    break;
                case "express":
                    // Only express needs a width. It is used as both the image width and the
                    // template width, with image height 0, and a non-numeric width is logged here
                    // while the load still proceeds.
                    if (width.isEmpty()) {
                        callLoadError(393217, "width is empty");
                        return;
                    }
                    try {
                        adParams.setImageAcceptedWidth(Integer.valueOf(width));//期望的图片宽度
                        adParams.setImageAcceptedHeight(0);
                        adParams.setExpressViewAcceptedWidth(Integer.valueOf(width));//模板渲染广告期望的宽度
                    } catch (Exception e) {
                        Log.e(TAG, "set params error");
                        e.printStackTrace();
                    }
                    loadExpressAd(context, adParams);
                    break;
                default:
                    callLoadError(393217, "未监测到原生广告类型标识，请检查聚合后台下发配置");
                    break;
                }
            }
        });
    }

    //模板渲染信息流广告，返回的是SAExpressFeedAd
    private void loadExpressAd(Context context, SAAllianceAdParams adParams) {
        Log.e(TAG, "loadExpressAd");

        // Express ads pass through a render step before success is reported.
        saAllianceAd.loadSAExpressFeedAd(adParams, null, new SAExpressFeedAdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "onAdError, error code = " + code + ", error msg = " + msg);
                callLoadError(code, msg);
            }

            @Override
            public void onResourceLoad() {

            }

            @Override
            public void onExpressFeedAdLoad(List<SAExpressFeedAd> expressFeedAds) {
                // Only the first ad in the list is used; the rest are ignored.
                if (expressFeedAds == null || expressFeedAds.isEmpty()) {
                    callLoadError(393218, "load fail, ad list is null");
                    return;
                }
                SAExpressFeedAd expressFeedAd = expressFeedAds.get(0);
                expressAd = new YTFeedExpressAd(context, expressFeedAd);
                extInfoMap = YtCustomerInit.getAdInfo(expressFeedAd.getAdInfo());

                expressAd.setExpressAdListener(new YTFeedExpressAd.ExpressAdRenderListener() {
                    @Override
                    public void onRenderSuccess() {
                        Log.i(YtCustomerInit.YT_TAG, "express render success");

                        // Success is reported only after the render succeeds, not when the load
                        // returns.
                        if (isBidding) {
                            //竞价广告：上报ecpm（分转元）
                            double ecpm = 0;
                            try {
                                // A missing or unparsable price leaves ecpm at 0, which counts as
                                // a failed bid; e.g. "1500" is reported as 15.0.
                                ecpm = Double.parseDouble(expressFeedAd.getECPM());
                            } catch (Exception ignored) {
                            }
                            if (ecpm <= 0) {
                                callLoadError(0, "bid ecpm error!");
                                return;
                            }
                            ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.RMB;
                            // Each successful bid gets a fresh random id.
                            String customBidId = UUID.randomUUID().toString();
                            if (mBiddingListener != null) {
                                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm / 100, customBidId, ytCustomerBiddingNotice, currency), expressAd);
                            }
                        } else {

                            if (mLoadListener != null) {
                                mLoadListener.onAdCacheLoaded(expressAd);
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(int errorCode, String msg) {
                        callLoadError(errorCode, msg);
                    }
                });
            }
        });
    }

    private void loadNativeAd(Context context, SAAllianceAdParams adParams) {

        saAllianceAd.loadSANativeFeedAd(adParams, new SANativeFeedAdLoadListener() {
            @Override
            public void onResourceLoad() {

            }

            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "onAdError, error code = " + code + ", error msg = " + msg);
                callLoadError(code, msg);
            }

            @Override
            public void onNativeFeedAdLoad(SAAllianceNativeFeedAdData adData) {
                Log.i(YtCustomerInit.YT_TAG, "onNativeFeedAdLoad");

                // Native ads are reported right after load, with no render step, and they leave
                // extInfoMap untouched.
                if (adData == null) {
                    callLoadError(393218, "load fail, ad list is null");
                    return;
                }
                nativeAd = new YTFeedNativeAd(context, adData);
                if (isBidding) {
                    //竞价广告：上报ecpm（分转元）
                    double ecpm = 0;
                    try {
                        ecpm = Double.parseDouble(adData.getECPM());
                    } catch (Exception ignored) {
                    }
                    if (ecpm <= 0) {
                        callLoadError(0, "bid ecpm error!");
                        return;
                    }
                    ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.RMB;
                    String customBidId = UUID.randomUUID().toString();
                    if (mBiddingListener != null) {
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm / 100, customBidId, ytCustomerBiddingNotice, currency), nativeAd);
                    }
                } else {

                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded(nativeAd);
                    }
                }
            }
        });

    }

    @Override
    public void destory() {
        // Release runs on the UI thread, and the fields are nulled so that a second call does
        // nothing.
        YTThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (nativeAd != null) {
                            nativeAd.destroy();
                            nativeAd = null;
                        }
                        if (expressAd != null) {
                            expressAd.destroy();
                            expressAd = null;
                        }
                    }
                }
        );
    }

    @Override
    public String getNetworkName() {
        return YtCustomerInit.getYouTuiName();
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
    public Map<String, Object> getNetworkInfoMap() {
        return extInfoMap != null ? extInfoMap : super.getNetworkInfoMap();
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean isConsent, boolean isEUTraffic) {
        // Consent is not passed to the SDK, and this always returns false.
        return false;
    }

    /**
     * Single failure sink. When bidding, it sends a fail result with no ad and drops the code;
     * otherwise it sends the code as a string with the message.
     */
    private void callLoadError(int code, String msg) {
        if (isBidding) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(msg), null);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(code), msg);
            }
        }
    }

    /**
     * Divides by the screen density and rounds to the nearest whole number; e.g. 100 px at 2.75 is
     * 36.36, so it returns 36.
     */
    private int pxToDp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        int dpValue = Math.round((float) pxValue / scale);
        return dpValue;
    }

}
