/*
 * Each helper from newHelper shares the loader's position, placement, scene and width. Its
 * listener stores the first loaded view as nativeAdView, reports show and click under
 * AdType.NATIVE, and hands a close to onFeedViewClose. preloadAds fills in the placement from the
 * position when none is set and loads without keeping the helper; request and show keep theirs in
 * helper, which release destroys. isReady asks TopOn directly whether the placement has a ready
 * ad.
 */
package com.renvivo.app.app.ad.topon

import android.content.Context
import android.view.View
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InformationFlowAdHelper
import com.renvivo.app.app.ad.base.AdType
import com.renvivo.app.app.ad.base.BaseFeedLoader
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.base.ext.lifecycle.KtxActivityManger

/**
 * TopOn 信息流：加载与渲染交给 InformationFlowAdHelper，这里上报行为，关闭时先给出会员免广告提示
 */
class ToponFeedLoader : BaseFeedLoader() {

    private var helper: InformationFlowAdHelper? = null

    private val context: Context?
        get() = mRefActivity?.get() ?: KtxActivityManger.getCurrentActivity()

    private fun newHelper() = InformationFlowAdHelper()
        .setPosition(mPosition)
        .setSpaceId(mPlacementId)
        .setSceneId(mSceneId)
        .setAdWidth(mAdWidth)
        .setInformationFlowListener(object : InformationFlowListener {
            override fun onAdLoaded(adViews: List<View>?) {
                // Null when the list is empty or its first view is not an ATNativeAdView.
                nativeAdView = adViews?.firstOrNull() as? ATNativeAdView
                mAdCallback?.onAdLoaded(adViews)
            }

            override fun onAdFailedLoad() {
                mAdCallback?.onAdFailedLoad()
            }

            override fun onAdShowed(nativeAd: NativeAd?) {
                reportShowed(AdType.NATIVE)
                // Passes this loader rather than the NativeAd, which selects the
                // onAdShowed(BaseAdLoader) form.
                mAdCallback?.onAdShowed(this@ToponFeedLoader)
            }

            override fun onAdClicked() {
                reportClicked(AdType.NATIVE)
                mAdCallback?.onAdClicked()
            }

            override fun onAdClosed(view: View?) {
                onFeedViewClose(adInfo)
            }
        })

    override fun preloadAds(position: Int) {
        setPosition(position)
        if (mPlacementId.isEmpty()) setPlacementId(AdUtils.getSpaceIdForPosition(position))
        context?.let { newHelper().loadAd(it, false) }
    }

    override fun request() {
        val ctx = context
        if (ctx == null) {
            mAdCallback?.onAdFailedLoad()
            return
        }
        reportRequested(AdType.NATIVE)
        helper = newHelper().also { it.showAd(ctx) }
    }

    override fun show() {
        // Reuses the helper from request when there is one; otherwise it makes one and keeps it so
        // that release can destroy it.
        context?.let { ctx -> (helper ?: newHelper().also { helper = it }).showAd(ctx) }
    }

    override fun release() {
        helper?.destroy()
        helper = null
        nativeAdView = null
        mAdCallback?.onAdDestroy()
    }

    override fun isReady(): Boolean {
        val ctx = context ?: return false
        return ATNative(ctx, mPlacementId, null).checkAdStatus()?.isReady == true
    }
}
