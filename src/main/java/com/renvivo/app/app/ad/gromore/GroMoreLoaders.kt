package com.renvivo.app.app.ad.gromore

import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.base.BaseFeedLoader
import com.renvivo.app.app.ad.base.BaseInterstitialLoader
import com.renvivo.app.app.ad.base.BaseRewardVideoLoader
import com.renvivo.app.app.ad.base.BaseSplashLoader
import com.renvivo.app.app.utils.log.ALog

// GroMore (AdConfig.adPlatform == GROMORE): its SDK is not part of this build, so every request
// answers "no ad" through the same callbacks a failed load uses, and the caller falls back as it
// does for any failure.

private fun logNoSdk(what: String) = ALog.eToFile(AdUtils.TAG, "GroMore $what: the GroMore SDK is not in this build, no ad")

class GroMoreFeedLoader : BaseFeedLoader() {
    override fun preloadAds(position: Int) = logNoSdk("feed preload")

    override fun request() {
        logNoSdk("feed")
        mAdCallback?.onAdFailedLoad()
    }

    override fun show() = logNoSdk("feed show")

    override fun release() {
        mAdCallback?.onAdDestroy()
    }

    override fun isReady() = false
}

class GroMoreInterstitialLoader : BaseInterstitialLoader() {
    override fun preloadAds(position: Int) = logNoSdk("interstitial preload")

    override fun request() {
        logNoSdk("interstitial")
        mCallback?.onAdLoadFailed()
    }
}

class GroMoreRewardVideoLoader : BaseRewardVideoLoader() {
    override fun preloadAds(position: Int) = logNoSdk("reward video preload")

    override fun request() {
        logNoSdk("reward video")
        mAdCallback?.onAdLoadFailed()
    }
}

class GroMoreSplashLoader : BaseSplashLoader() {
    override fun request() {
        logNoSdk("splash")
        mAdCallback?.onNoAdError()
    }

    override fun release() {}
}
