/*
 * Does the same per-frame manual layout and size reporting for FeedAdView, but when the view is
 * detached it waits for reattachment instead of stopping.
 */
package com.renvivo.app.app.react.ad

import android.util.Size
import android.view.Choreographer
import android.view.View
import com.renvivo.app.app.ad.AdUtils

class FeedAdViewFrameCallback(private val view: FeedAdView) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        if (!view.isAttachedToWindow) {
            // One-shot listener: it removes itself and re-posts this callback once the view is
            // attached again, removing the callback first so it is never queued twice. No frame is
            // posted while the view is detached.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    val choreographer = Choreographer.getInstance()
                    choreographer.removeFrameCallback(this@FeedAdViewFrameCallback)
                    choreographer.postFrameCallback(this@FeedAdViewFrameCallback)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
            return
        }

        val size: Size = AdUtils.manuallyLayoutChildren(view)
        if (view.size != size) {
            view.size = size
            view.onSizeChange(size.width, size.height)
        }

        // Re-posts itself while attached; when detached it waits for the view to be attached again.
        view.viewTreeObserver.dispatchOnGlobalLayout()
        Choreographer.getInstance().postFrameCallback(this)
    }
}
