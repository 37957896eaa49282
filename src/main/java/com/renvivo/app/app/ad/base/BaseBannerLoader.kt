/*
 * Base of banner loaders: a chainable setter stores the listener for subclasses, which implement
 * request and release.
 */
package com.renvivo.app.app.ad.base

import com.renvivo.app.app.ad.interfaces.BannerListener

abstract class BaseBannerLoader : BaseAdLoader<BaseBannerLoader>() {
    protected var mAdCallback: BannerListener? = null

    fun setAdCallback(adCallback: BannerListener?): BaseBannerLoader {
        mAdCallback = adCallback
        return this
    }

    abstract fun request()

    abstract fun release()
}
