package com.renvivo.app.app.react.ad

import android.util.Size
import android.view.Choreographer
import com.renvivo.app.app.ad.AdUtils

/**
 * Runs every frame to lay out the feed ad's children by hand and report size changes.
 */
class FeedAdViewFrameCallback(private val view: FeedAdView) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        val size: Size = AdUtils.manuallyLayoutChildren(view)
        if (view.size != size) {
            view.size = size
            view.onSizeChange(size.width, size.height)
        }

        // Re-posts itself without checking attachment, so once started it runs on every frame.
        view.viewTreeObserver.dispatchOnGlobalLayout()
        Choreographer.getInstance().postFrameCallback(this)
    }
}
