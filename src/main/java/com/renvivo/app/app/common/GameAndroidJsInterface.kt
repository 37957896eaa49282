/*
 * Exposes methods to JavaScript in an AgentWeb page so a game can ask about and play reward ads.
 * Answers go back by loading javascript: URLs that call window.admgr callbacks, always posted to
 * the UI thread because JavascriptInterface methods are invoked off it. The banner methods only
 * log their input.
 */
package com.renvivo.app.app.common

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.RewardVideoLoader
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.utils.log.ALog
import com.anythink.core.api.ATAdInfo
import com.blankj.utilcode.util.ThreadUtils
import com.just.agentweb.AgentWeb

class GameAndroidJsInterface(private var agent: AgentWeb?, private var context: Context?) {
    private val gameTag: String = "GameJsInterface"

    @JavascriptInterface
    fun checkAd(data: String) {
        ALog.iToFile(gameTag, "checkAd: $data")

        // The input is ignored and the answer is fixed: an ad exists and can be clicked.
        val response = "{\"canClick\":true,\"hasAd\":true}"
        val url = String.format("javascript:window.admgr.checkAdAppCallBack('%s')", response)
        ThreadUtils.runOnUiThread {
            agent?.urlLoader?.loadUrl(url)
        }
    }

    @JavascriptInterface
    fun playAd(data: String) {
        ALog.iToFile(gameTag, "playAd: $data")

        // With no ad rule for position 21, or a context that is not an Activity, the method
        // returns without calling back, so the page receives no answer.
        val adRuleBean = AdUtils.getAdRuleForPosition(21) ?: return
        (context as? Activity)?.let {
            it.runOnUiThread {
                val mRewardLoader = RewardVideoLoader.create()
                mRewardLoader.setActivity(context as Activity)
                    .setPosition(adRuleBean.position)
                    .setPlacementId(adRuleBean.spaceId)
                    .setAdCallback(object : RewardVideoListener {
                        override fun onAdClose(isRewardVerify: Boolean, atAdInfo: ATAdInfo?) {
                            // Only a verified reward sends the success callback; closing the ad
                            // without a reward sends nothing to the page.
                            if (isRewardVerify) {
                                val response =
                                    "{\"status\":10001,\"message\":\"播放成功\",\"type\":0}"
                                val url =
                                    String.format("javascript:window.admgr.playAdAppCallBack('%s')",
                                        response)
                                ThreadUtils.runOnUiThread {
                                    agent?.urlLoader?.loadUrl(url)
                                }
                            }
                        }
                    })
                    .request()
            }
        }
    }

    @JavascriptInterface
    fun showBannerAd(data: String) {
        Log.i(gameTag, "showBannerAd: $data")
    }

    @JavascriptInterface
    fun hideBannerAd(data: String) {
        Log.i(gameTag, "hideBannerAd: $data")
    }
}
