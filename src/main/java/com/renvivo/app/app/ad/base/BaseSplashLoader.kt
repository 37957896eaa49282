/*
 * Base of splash loaders: two chainable setters store the container the ad goes into and the
 * load-status listener, both for subclasses, which implement request and release.
 */
package com.renvivo.app.app.ad.base

import android.view.ViewGroup
import com.renvivo.app.app.ad.interfaces.AdLoadStatusListener

abstract class BaseSplashLoader : BaseAdLoader<BaseSplashLoader>() {
    protected var mAdContainer: ViewGroup? = null
    protected var mAdCallback: AdLoadStatusListener? = null

    fun setAdContainer(container: ViewGroup): BaseSplashLoader {
        mAdContainer = container
        return this
    }

    fun setAdCallback(adCallback: AdLoadStatusListener?): BaseSplashLoader {
        mAdCallback = adCallback
        return this
    }

    abstract fun request()

    abstract fun release()
}
