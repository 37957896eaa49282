/*
 * Holds process-wide settings for the ad SDK, runs its initialization, and reports back through
 * YtAdInitCallBack. setYTInitConfig should be called before the first initYouTuiADN, because the
 * static settings are read only when init actually runs. After a successful init, later calls skip
 * the SDK and call back at once on the caller's thread. Otherwise init runs on a pool thread and
 * the callback is posted to the UI thread. The class also turns SDK ad info into a flat map and
 * supplies the network name and SDK version.
 */
package com.renvivo.app.app.ad.topon.custom.yt;

import android.content.Context;
import android.util.Log;

import com.alliance.ssp.ad.api.SAAllianceAdInitParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.YTAdInitSdkListener;
import com.alliance.ssp.ad.bean.YTAdInfo;
import com.renvivo.app.app.ad.topon.custom.yt.utils.YTStringUtils;
import com.renvivo.app.app.ad.topon.custom.yt.utils.YTThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class YtCustomerInit {

    public static final String YT_TAG = "YTAdapter";
    /**
     * Set from the SDK's init result, so it is false both before init and after a failed one; in
     * either case the next call runs init again.
     */
    private static final AtomicBoolean hasInitSdk = new AtomicBoolean(false);

    private static boolean isDebug = true;

    public static String YTSDKInitParamsIsDebug = "YTSDKInitParamsIsDebug";//Boolean isDebug
    public static String YTSDKInitParamsInstallAppList = "YTSDKInitParamsInstallAppList";//Boolean isEnableAppList
    public static String YTSDKInitParamsCustomIMEI = "YTSDKInitParamsCustomIMEI";//String imei
    public static String YTSDKInitParamsCustomOAID = "YTSDKInitParamsCustomOAID";//String oaid
    private static String customIMEI = "";
    private static String customOAID = "";
    private static Boolean isEnableAppList = true;

    /**
     * 初始化SDK配置
     */
    public static void setYTInitConfig(Map<String, Object> ytInitConfig) {
        // Null leaves every setting unchanged, and missing keys keep their current values; the
        // debug and app-list values must be Boolean or the cast throws.
        if (ytInitConfig == null) {
            return;
        }
        if (ytInitConfig.containsKey(YTSDKInitParamsIsDebug)) {
            isDebug = (boolean) ytInitConfig.get(YTSDKInitParamsIsDebug);
        }
        if (ytInitConfig.containsKey(YTSDKInitParamsInstallAppList)) {
            isEnableAppList = ((Boolean) ytInitConfig.get(YTSDKInitParamsInstallAppList)).booleanValue();
        }
        if (ytInitConfig.containsKey(YTSDKInitParamsCustomIMEI)) {
            // Accepts a value of any type and turns it into text with String.valueOf.
            customIMEI = String.valueOf(ytInitConfig.get(YTSDKInitParamsCustomIMEI));
        }
        if (ytInitConfig.containsKey(YTSDKInitParamsCustomOAID)) {
            customOAID = String.valueOf(ytInitConfig.get(YTSDKInitParamsCustomOAID));
        }

    }


    /**
     * inits is the app id passed to SDK init.
     */
    public static void initYouTuiADN(final Context context, String inits, YtAdInitCallBack callBack) {

        if (hasInitSdk.get()) {
            if (callBack != null) {
                Log.i(YT_TAG, "----优推，inits = " + inits + "----");
                callBack.callBack(hasInitSdk.get());
            }
            return;
        }
        YTThreadUtils.runOnThreadPool(() -> {
            SAAllianceAdSdk.init(inits, context, new SAAllianceAdInitParams.Builder()
                            .setDebug(isDebug)
                            .setCustomImei(YTStringUtils.isNotEmpty(customIMEI) ? customIMEI : "")
                            .setCustomOaid(YTStringUtils.isNotEmpty(customOAID) ? customOAID : "")
                            .setCanUseInstallAppList(isEnableAppList)
                            .build(), new YTAdInitSdkListener() {
                        @Override
                        public void initResult(boolean isSuccess, String msg) {
                            Log.i(YT_TAG, "----优推初始化，isSuccess = " + isSuccess + "---- msg " + msg);
                            hasInitSdk.set(isSuccess);
                        }
                    }
            );

            // The callback reads the flag only when it runs on the UI thread, so it reports
            // whatever the init listener had set by that time.
            if (callBack != null) {
                YTThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callBack(hasInitSdk.get());
                    }
                });
            }
        });
    }

    public static String getYouTuiSdkVersion() {
        return SAAllianceAdSdk.getYouTuiADNSDKVersion();
    }

    public interface YtAdInitCallBack {
        void callBack(boolean isInit);
    }

    /**
     * 获取广告素材信息
     */
    public static Map<String, Object> getAdInfo(YTAdInfo adInfo) {
        Map<String, Object> map = new HashMap<>();
        if (adInfo != null) {
            // Image URLs are joined into one comma-separated string; e.g. URLs a and b give "a,b".
            map.put("imageUrl", String.join(",", adInfo.getUrl()));
            map.put("adTitle", adInfo.getAdTitle());
            map.put("adDesc", adInfo.getAdDesc());
            map.put("adRequestId", adInfo.getAdRequestId());
            map.put("clickUrl", adInfo.getClickUrl());
        }
        return map;
    }

    public static String getYouTuiName() {
        return "YouTui";
    }
}
