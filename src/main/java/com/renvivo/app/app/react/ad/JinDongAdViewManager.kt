/*
 * Exposes a banner ad to React Native as a native view: each view instance the bridge creates is a
 * RelativeLayout, and a ServiceAd banner is requested into it. The companion object initializes
 * the ad SDK behind a flag that all instances share, and createViewInstance calls it before every
 * request. Ad events are only logged, except a received ad, which also passes the container to
 * AdUtils.setupLayoutHack.
 */
package com.renvivo.app.app.react.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.bwt.top.AdSdk
import com.bwt.top.BannerAdListener
import com.bwt.top.ServiceAd
import com.bwt.top.ad.bean.AdInfo
import com.bwt.top.exception.AdError
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class JinDongAdViewManager : ViewGroupManager<RelativeLayout>() {

    companion object {

        val TAG = AdUtils.TAG + "_JinDongAdView"

        /**
         * Set only from the init callback's result, so it stays false until the SDK reports
         * success, and a false result lets the next initAd call try again.
         */
        private var adInit = false

        fun initAd(){
            if (adInit) {
                ALog.dToFile(TAG,"JinDong sdk is initialized，skip")
                return;
            }

            ALog.dToFile(TAG,"JinDong sdk init")

            AdSdk.getInstance().setDebug(false)
            AdSdk.getInstance().setBaseHttp("http://ad.lovefree.cc") //设置基础服务器地址
            AdSdk.getInstance().init(Utils.getApp(), "YOUR_JINDONG_APP_ID") { b ->
                adInit = b
            }


        }

    }

    /**
     * React Native finds this view manager by this string, so the JS side must use exactly this
     * name for the component.
     */
    override fun getName(): String {
        return "JinDongAdView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RelativeLayout {
        initAd()
        val viewGroup = RelativeLayout(reactContext)

        //The React context may not hold an activity, so fall back to other sources.
        val activity: Activity? = reactContext.currentActivity
            ?: KtxActivityManger.getCurrentActivity()
            ?: ActivityUtils.getTopActivity()

        // The activity can still be null here if all three sources return none, and it is passed
        // on as is.
        requestAd(activity, viewGroup)

        return viewGroup
    }

    /**
     * Builds a new ServiceAd for the container on every call, and this class keeps no reference to
     * it after loadAd.
     */
    fun requestAd(activity: Activity?, container: ViewGroup){
        val ad = ServiceAd(activity, container);
        ad.setAdId("YOUR_JINDONG_AD_ID"); //设置广告位id
        ad.showCloseView();
        ad.setAutoRefreshInterval(0)
        ad.setAdListener(object: BannerAdListener(){
            override fun onAdReceive(adInfo: AdInfo?) {
                ALog.dToFile(TAG, "JinDong onAdReceive() platform: ${adInfo?.platform}," +
                        " icon: ${adInfo?.platformIcon}, isReleased: ${adInfo?.isReleased}")
                AdUtils.setupLayoutHack(container)
            }

            override fun onAdExpose(adInfo: AdInfo?) {
                ALog.dToFile(TAG, "JinDong onAdExpose() adInfo: ${adInfo}")
            }

            override fun onAdClick(adInfo: AdInfo?) {
                ALog.dToFile(TAG, "JinDong onAdClick() adInfo: ${adInfo}")
            }

            override fun onAdClose(adInfo: AdInfo?) {
                ALog.dToFile(TAG, "JinDong onAdClose() adInfo: ${adInfo}")

            }

            override fun onAdFailed(adError: AdError?) {
                ALog.eToFile(TAG, "JinDong onAdFailed() code: ${adError?.errorCode()}, error: ${adError?.errorMsg()}")
            }
        });
        // Runs last, after the id, close view, refresh interval and listener are set, so the load
        // uses them and its callbacks reach the listener.
        ad.loadAd();
    }
}
