/*
 * Starts the ad SDKs in a fixed sequence: the OAID helper, the CJ mobile SDK (whose listener only
 * logs the outcome), the JinDong ad view manager, and then TopOn. TopOn's app id and key come from
 * the rule cached in AdUtils. AdUtils.parse calls initSdk right after it stores a rule, so those
 * credentials reflect the rule just saved.
 */
package com.renvivo.app.app.ad

import android.content.Context

import cj.mobile.CJMobileAd
import cj.mobile.listener.CJInitListener

import com.renvivo.app.app.Constant
import com.renvivo.app.app.react.ad.JinDongAdViewManager
import com.renvivo.app.app.utils.OaidUtils
import com.renvivo.app.app.utils.log.ALog
import com.anythink.core.api.ATSDK
import com.anythink.network.toutiao.TTATInitManager

object AdSdkManager {

    fun initSdk(context: Context) {
        OaidUtils.init()
        initCJMobileAd(context)
        JinDongAdViewManager.initAd()
        // With no cached rule, both getters fall back to empty strings.
        initToponSdk(context, AdUtils.appIdForPlatform, AdUtils.appKeyForPlatform)
    }

    private fun initCJMobileAd(context: Context){
        CJMobileAd.init(context, "YOUR_CJ_APP_ID", object : CJInitListener {
            override fun initSuccess() {
                ALog.dToFile(AdUtils.TAG, "initCJMobileAd initSuccess")
            }

            override fun initFailed(error: String?) {
                ALog.eToFile(AdUtils.TAG, "initCJMobileAd failed: $error")
            }

        })
    }

    private fun initToponSdk(context: Context, appId: String, appKey: String) {
        // The Toutiao adapter setting, the local strategy asset folder and the WeChat app id are
        // all applied before ATSDK.init runs.
        TTATInitManager.getInstance().setIsOpenDirectDownload(false)
        ATSDK.setLocalStrategyAssetPath(context, "localStrategy")
        ATSDK.setWXAppId(Constant.WX_APPID_PARENT)
        ATSDK.init(context, appId, appKey)
    }

    private fun logDeviceInfo(s: String) {
        ALog.iToFile(AdUtils.TAG,"topon deviceInfo: $s");
    }

}
