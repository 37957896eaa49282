/*
 * Connects an ad SDK's splash ad to TopOn's custom splash adapter. loadCustomNetworkAd reads the
 * shake and mute flags and the app and slot ids, stops early through callLoadError when something
 * is missing, initializes the SDK, and then calls startLoad. startLoad loads on a pool thread,
 * stores the loaded ad, reports either a bid price or a cache-loaded event, and attaches listeners
 * that forward show, click and dismiss events. The isBidding flag chooses which TopOn listener
 * gets each result. show needs a load to have run first, and destory releases the loaded ad on the
 * UI thread.
 */
package com.renvivo.app.app.ad.topon.custom.yt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.renvivo.app.app.ad.topon.custom.yt.common.YTErrorType;
import com.renvivo.app.app.ad.topon.custom.yt.common.YTExtraKey;
import com.renvivo.app.app.ad.topon.custom.yt.utils.YTThreadUtils;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;
import java.util.UUID;

/**
 * 优推 聚合 TopOn 开屏广告
 */
public class YtCustomerSplash extends CustomSplashAdapter {

    /**
     * Created anew by each startLoad call and used by show to render the splash into a container.
     */
    private SAAllianceAd saAllianceAd;

    private String appID = "";
    private String slotID = "";
    /**
     * Only startBiddingRequest sets this to true, and nothing here resets it, so every later
     * result from this instance goes to the bidding listener.
     */
    private boolean isBidding = false;
    private Map<String, Object> extInfoMap;
    /**
     * Both flags default to true unless local extras override them.
     */
    private boolean isEnableShake = true, isMute = true;
    /**
     * Set only after every parameter check passes; show returns early while it is null and uses it
     * to build a wrapper FrameLayout.
     */
    private Context mContext;

    /**
     * Non-null means isAdReady reports true; destory clears it.
     */
    private SASplashAd splashAd;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBiddingListener atBiddingListener) {
        Log.i("YTAdapter", "----开始加载开屏竞价广告----");
        isBidding = true;
        // The bid outcome is reported later, from the load callbacks in startLoad or from
        // callLoadError.
        loadCustomNetworkAd(context, serviceExtras, localExtras);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // localExtra may be null, but serverExtra is dereferenced without a check, so it must be
        // non-null.
        if (localExtra != null) {
            if (localExtra.containsKey(YTExtraKey.ENABLE_SHAKE)) {
                isEnableShake = (boolean) localExtra.get(YTExtraKey.ENABLE_SHAKE);
            }
            if (localExtra.containsKey(YTExtraKey.VIDEO_MUTE)) {
                isMute = (boolean) localExtra.get(YTExtraKey.VIDEO_MUTE);
            }
        }

        //获取开发者自己在Topon平台上为每一家广告平台配置的自平台参数，下面是以优推平台为示例的获取方式
        //appid从 serverExtra 中获取
        if (serverExtra.containsKey("appid")) {
            appID = (String) serverExtra.get("appid");
        } else {
            // A missing appid stops the load before the slot and context checks run, so this error
            // is reported first.
            callLoadError(YTErrorType.ERROR_TYPE_PARAMS, "应用id或广告位id为空，请检查聚合后台下发配置!");
            return;
        }
        if (serverExtra.containsKey("slot_id")) {
            slotID = (String) serverExtra.get("slot_id");
        }
        // "unitid" is used only when "slot_id" is absent or empty; for example, "slot_id" missing
        // and "unitid" = "A1" gives slotID "A1".
        if (slotID == null || slotID.isEmpty()) {
            if (serverExtra.containsKey("unitid")) {
                slotID = (String) serverExtra.get("unitid");
            }
        }

        if (context == null) {
            //传入的context为null时，直接回调load失败
            callLoadError(YTErrorType.ERROR_TYPE_PARAMS, "context is null,please check context");
            return;
        }

        if (slotID == null || slotID.isEmpty()) {
            callLoadError(YTErrorType.ERROR_TYPE_PARAMS, "广告位id为空，请检查聚合后台下发配置!");
            return;
        }

        mContext = context;

        // The callback goes on to load whatever isInit is, so an init failure surfaces only
        // through the load callbacks.
        YtCustomerInit.initYouTuiADN(context, appID, new YtCustomerInit.YtAdInitCallBack() {
            @Override
            public void callBack(boolean isInit) {
                Log.d("YTAdapter", "YT init callBack:" + isInit);
                // Only an Activity context is handed to the SDK; any other context passes null.
                if (context instanceof Activity) {
                    startLoad((Activity) context);
                } else {
                    startLoad(null);
                }
            }
        });
    }

    private void startLoad(Activity activity) {
        // The whole load runs on the shared pool, off the calling thread.
        YTThreadUtils.runOnThreadPool(() -> {
            //第三方游推
            SAAllianceAdParams splashOpenParam = new SAAllianceAdParams();
            Log.i("YTAdapter", "----加载优推开屏广告, slotId = " + slotID + ", 摇一摇 = " + isEnableShake + ", 静音 = " + isMute + "----");
            splashOpenParam.setPosId(slotID);
            splashOpenParam.setEnableShake(isEnableShake);
            splashOpenParam.setMute(isMute);
            // The one mute flag feeds both mute setters.
            splashOpenParam.setVideoMuted(isMute);

            saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
            if (saAllianceAd == null) {
                callLoadError(YTErrorType.ERROR_TYPE_LOAD, "create SAAllianceAd fail");
                return;
            }
            // Wraps the ad object so the bid result built below can carry it.
            final YtCustomerBiddingNotice ytCustomerBiddingNotice = new YtCustomerBiddingNotice(saAllianceAd);
            saAllianceAd.loadSASplashAd(splashOpenParam, null, 3000, new SASplashAdLoadListener() {
                @Override
                public void onTimeOut() {
                    callLoadError(YTErrorType.ERROR_TYPE_LOAD, "load time out");
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Log.e("YTAdapter", "onAdError, error code = " + errorCode + ", error msg = " + errorMessage);
                    callLoadError(errorCode, errorMessage);
                }

                @Override
                public void onSplashAdLoad(SASplashAd saSplashAd) {
                    if (saSplashAd == null) {
                        callLoadError(YTErrorType.ERROR_TYPE_LOAD, "load fail, saSplashAd is null");
                        return;
                    }
                    splashAd = saSplashAd;
                    extInfoMap = YtCustomerInit.getAdInfo(splashAd.getAdInfo());
                    if (isBidding) {
                        double ecpm = 0;
                        try {
                            // getECPM returns a string, so a value such as "12.5" becomes a bid of
                            // 12.5 RMB cents, while an unparseable value such as "abc" throws,
                            // leaves ecpm at 0 and fails the bid below.
                            ecpm = Double.parseDouble(splashAd.getECPM());
                        } catch (Exception ignored) {
                        }
                        if (ecpm <= 0) {
                            callLoadError(0, "bid ecpm error!");
                            return;
                        }
                        // A fresh random token is made for each successful bid.
                        String biddingToken = UUID.randomUUID().toString();
                        if (mBiddingListener != null) {
                            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, biddingToken, ytCustomerBiddingNotice, ATAdConst.CURRENCY.RMB_CENT), null);
                        }
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }

                    // The listener is attached after the load is reported; skip and time-over both
                    // map to the same dismiss callback.
                    splashAd.setSplashAdInteractionListener(new SASplashAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.i("YTAdapter", "onAdShow");
                            if (mImpressionListener != null) {
                                mImpressionListener.onSplashAdShow();
                            }
                        }

                        @Override
                        public void onAdClick() {
                            Log.i("YTAdapter", "onAdClick");
                            if (mImpressionListener != null) {
                                mImpressionListener.onSplashAdClicked();
                            }
                        }

                        @Override
                        public void onAdSkip() {
                            Log.i("YTAdapter", "onAdSkip");
                            if (mImpressionListener != null) {
                                mImpressionListener.onSplashAdDismiss();
                            }
                        }

                        @Override
                        public void onAdTimeOver() {
                            Log.i("YTAdapter", "onAdTimeOver");
                            if (mImpressionListener != null) {
                                mImpressionListener.onSplashAdDismiss();
                            }
                        }
                    });
                }

                @Override
                public void onResourceLoad() {
                }
            });
        });
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // The runnable goes through the pool and is then posted to the main handler, so view work
        // runs on the UI thread after show has already returned.
        YTThreadUtils.runOnUIThreadByThreadPool(() -> {
            // Returns silently when no load has run or no container was given.
            if (saAllianceAd == null || container == null || mContext == null) {
                return;
            }
            //务必先执行removeAllViews方法
            container.removeAllViews();
            // A FrameLayout container is used directly; any other ViewGroup gets a full-size
            // FrameLayout that is filled first and then added.
            if (container instanceof FrameLayout) {
                saAllianceAd.showSplash(container);
            } else {
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                saAllianceAd.showSplash(frameLayout);
                container.addView(frameLayout);
            }
        });
    }

    @Override
    public void destory() {
        // Runs inline when already on the main thread, otherwise posts.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (splashAd != null) {
                    splashAd.destroy();
                    splashAd = null;
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        //需要返回对应广告平台的广告是否ready的判断
        return splashAd != null;
    }

    @Override
    public String getNetworkPlacementId() {
        //这边返回的是开发者自平台上配置的广告位id
        return slotID;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        //返回给聚合后台可以用于过滤(频控/屏蔽等规则)的过滤键值对
        if (extInfoMap != null) {
            // Holds the ad's info once a load has succeeded; before that the base class default is
            // used.
            return extInfoMap;
        }
        return super.getNetworkInfoMap();
    }

    @Override
    public String getNetworkSDKVersion() {
        //需要返回对应的SDK版本号
        return YtCustomerInit.getYouTuiSdkVersion();
    }

    @Override
    public String getNetworkName() {
        //需要返回对应SDK的平台名称
        return YtCustomerInit.getYouTuiName();
    }

    /**
     * Routes by isBidding: in bidding mode the numeric code is dropped and only the message is
     * sent.
     */
    private void callLoadError(int code, String message) {
        if (isBidding) {
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(message), null);
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(code), message);
            }
        }
    }
}
