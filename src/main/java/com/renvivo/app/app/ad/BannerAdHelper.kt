/*
 * A builder that configures and loads a TopOn banner, forwarding SDK callbacks to a
 * BannerListener. The setters return this for chaining and must run before loadAd, because
 * loadToponAd reads posId, scenarioId and the width when it builds the view. Each loadAd creates a
 * new ATBannerView. That view reaches the caller only through onAdLoaded, and nothing here
 * attaches it to a parent. Auto-refresh success and failure are only logged.
 */
package com.renvivo.app.app.ad

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renvivo.app.app.ad.interfaces.BannerListener
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.ScreenUtils

class BannerAdHelper(val context: Context) {
    private var listener: BannerListener? = null
    private val TAG = "${AdUtils.TAG}-BannerAdHelper"
    private var posId: String? = null
    private var scenarioId: String? = null
    private var mAdWidth: Int = 0

    fun setPosId(posId: String?): BannerAdHelper {
        this.posId = posId
        return this
    }

    fun setScenarioId(scenarioId: String): BannerAdHelper {
        this.scenarioId = scenarioId
        return this
    }

    fun setAdWidth(adWidth: Int): BannerAdHelper {
        mAdWidth = adWidth
        return this
    }

    fun setListener(listener: BannerListener?): BannerAdHelper {
        this.listener = listener
        return this
    }

    fun loadAd(): BannerAdHelper {
        loadToponAd()
        return this
    }

    private fun loadToponAd() {
        val bannerView = ATBannerView(context)
        bannerView.setPlacementId(posId)
        bannerView.setScenario(scenarioId)
        // A width of 0 or less falls back to the app screen width; e.g. setAdWidth(600) gives 600
        // px.
        val width = if (mAdWidth > 0) mAdWidth else ScreenUtils.getAppScreenWidth()
        bannerView.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        bannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                Log.d(TAG, "topon onBannerLoaded");
                // Here the caller receives the view it must place in its own layout.
                listener?.onAdLoaded(bannerView)
            }

            override fun onBannerFailed(adError: AdError) {
                Log.e(TAG, "topon onBannerFailed scenarioId: $scenarioId, id: $posId, adError: $adError");
                // The failure is passed on with no retry, so any reload is up to the listener.
                listener?.onAdFailedLoad()
            }

            override fun onBannerClicked(atAdInfo: ATAdInfo) {
                Log.d(TAG, "topon onBannerClicked");
                listener?.onAdClicked()
            }

            override fun onBannerShow(atAdInfo: ATAdInfo) {
                Log.d(TAG, "topon onBannerShow");
                listener?.onAdShowed()
            }

            override fun onBannerClose(atAdInfo: ATAdInfo) {
                Log.d(TAG, "topon onBannerClose");
                listener?.onAdClosed()
            }

            override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo) {
                Log.d(TAG, "topon onBannerAutoRefreshed");
            }

            override fun onBannerAutoRefreshFail(adError: AdError) {
                Log.e(TAG, "topon onBannerAutoRefreshFail scenarioId: $scenarioId, id: $posId, adError: $adError");
            }
        })
        // 确保加载过程中展示正确的尺寸
        val localMap: MutableMap<String, Any> = HashMap()
        // These values mirror the layout params set above, so the size given at load time matches
        // the view's own width and WRAP_CONTENT height.
        localMap["key_width"] = width
        localMap["key_height"] = ViewGroup.LayoutParams.WRAP_CONTENT
        bannerView.setLocalExtra(localMap)
        // Loading starts only after the listener and local extras are set, so no callback from
        // this load is missed.
        bannerView.loadAd()
    }
}
