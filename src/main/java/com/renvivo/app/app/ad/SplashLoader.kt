/*
 * Picks the splash loader implementation from AdConfig.adPlatform: GroMore when selected, Topon
 * for any other value, and a new instance on each call.
 */
package com.renvivo.app.app.ad

import com.renvivo.app.app.ad.base.BaseSplashLoader
import com.renvivo.app.app.ad.gromore.GroMoreSplashLoader
import com.renvivo.app.app.ad.topon.ToponSplashLoader

object SplashLoader {

    fun create(): BaseSplashLoader {
        val adPlatform = AdConfig.adPlatform
        return when (adPlatform) {
            AdPlatform.GROMORE -> GroMoreSplashLoader()
            else -> ToponSplashLoader()
        }

    }

}
