/*
 * Runs each frame through Choreographer to lay out a BannerAdView's children by hand, calls
 * onSizeChange only when the measured size differs from the stored one, and re-posts itself only
 * while the view stays attached.
 */
package com.renvivo.app.app.react.ad

import android.util.Size
import android.view.Choreographer
import com.renvivo.app.app.ad.AdUtils

class BannerAdViewFrameCallback(private val view: BannerAdView) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        val size: Size = AdUtils.manuallyLayoutChildren(view)
        if (view.size != size) {
            view.size = size
            view.onSizeChange(size.width, size.height)
        }

        if (view.isAttachedToWindow) {
            view.viewTreeObserver.dispatchOnGlobalLayout()
            Choreographer.getInstance().postFrameCallback(this)
        }
    }
}
