/*
 * Base of reward-video loaders: a chainable setter keeps the listener for subclasses, which
 * implement preloading by position and the request itself.
 */
package com.renvivo.app.app.ad.base

import com.renvivo.app.app.ad.interfaces.RewardVideoListener

abstract class BaseRewardVideoLoader : BaseAdLoader<BaseRewardVideoLoader>() {
    protected var mAdCallback: RewardVideoListener? = null

    fun setAdCallback(adCallback: RewardVideoListener?): BaseRewardVideoLoader {
        mAdCallback = adCallback
        return this
    }

    abstract fun preloadAds(position: Int)

    abstract fun request()
}
