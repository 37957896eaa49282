/*
 * Supplies a SmartRefreshLayout header holding one Lottie view, 36 dp and centred, in a header at
 * least 60 dp high, with its animation loaded from the JSON in RING. The layout calls onMoving
 * during a pull, onStartAnimator when refreshing starts and onFinish when it ends. Between them
 * the view follows the pull, then loops, then resets to its first frame.
 */
package com.renvivo.app.app.weight.refresh

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renvivo.app.app.ext.dp
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's pull-to-refresh header: a ring in the primary colour drawn by Lottie. While the list
 * is pulled the ring turns with the pull; while refreshing it spins until the refresh ends.
 */
class MyRefreshLottieHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleComponent(context, attrs, 0), RefreshHeader {

    private val lottie = LottieAnimationView(context)

    init {
        mSpinnerStyle = SpinnerStyle.Translate
        minimumHeight = 60.dp
        addView(lottie, LayoutParams(36.dp, 36.dp).apply { addRule(CENTER_IN_PARENT) })
        // Repeating infinitely keeps playAnimation looping until onFinish cancels it.
        lottie.repeatCount = LottieDrawable.INFINITE
        // runCatching swallows a parse failure. The header is then left empty, but refreshing
        // still works.
        runCatching { lottie.setAnimationFromJson(RING, "refresh_header_ring") }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // During a drag, the pull fraction sets the frame directly. It is clamped, so an overpull
        // (percent above 1) stops at the last frame. Once refreshing has started, isAnimating is
        // true and drags no longer move the ring.
        if (isDragging && !lottie.isAnimating) lottie.progress = percent.coerceIn(0f, 1f)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lottie.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lottie.cancelAnimation()
        lottie.progress = 0f
        // Returning 0 asks the layout for no extra delay before the header closes.
        return 0
    }

    private companion object {
        /** A 3/4 ring, turning once a second. */
        const val RING = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":40,"h":40,"nm":"ring","ddd":0,"assets":[],
"layers":[{"ddd":0,"ind":1,"ty":4,"nm":"ring","sr":1,"ao":0,"ip":0,"op":30,"st":0,"bm":0,
"ks":{"o":{"a":0,"k":100},"p":{"a":0,"k":[20,20,0]},"a":{"a":0,"k":[0,0,0]},"s":{"a":0,"k":[100,100,100]},
"r":{"a":1,"k":[{"i":{"x":[1],"y":[1]},"o":{"x":[0],"y":[0]},"t":0,"s":[0]},{"t":30,"s":[360]}]}},
"shapes":[{"ty":"gr","nm":"g","it":[
{"ty":"el","nm":"e","d":1,"s":{"a":0,"k":[28,28]},"p":{"a":0,"k":[0,0]}},
{"ty":"tm","nm":"t","s":{"a":0,"k":0},"e":{"a":0,"k":75},"o":{"a":0,"k":0},"m":1},
{"ty":"st","nm":"s","c":{"a":0,"k":[1,0.435,0.247,1]},"o":{"a":0,"k":100},"w":{"a":0,"k":3},"lc":2,"lj":1,"ml":4},
{"ty":"tr","p":{"a":0,"k":[0,0]},"a":{"a":0,"k":[0,0]},"s":{"a":0,"k":[100,100]},"r":{"a":0,"k":0},"o":{"a":0,"k":100},"sk":{"a":0,"k":0},"sa":{"a":0,"k":0}}
]}]}]}"""
    }
}
