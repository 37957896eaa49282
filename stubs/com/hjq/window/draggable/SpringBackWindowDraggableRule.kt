// Stand-in for EasyWindow's SpringBackWindowDraggableRule (com.hjq.window.draggable): written from the app's callers.
package com.hjq.window.draggable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.hjq.window.EasyWindow

/** After a drag the window springs back to the nearer side edge of the screen. */
open class SpringBackWindowDraggableRule : AbstractWindowDraggableRule() {

    /** Told when the window has come to rest at the edge. */
    interface SpringBackAnimCallback {
        fun onSpringBackAnimationEnd(easyWindow: EasyWindow<*>, animator: Animator)
    }

    private var animCallback: SpringBackAnimCallback? = null

    fun setSpringBackAnimCallback(callback: SpringBackAnimCallback?) {
        animCallback = callback
    }

    override fun onDragEnd(window: EasyWindow<*>, view: View) {
        val parentWidth = window.activity.window.decorView.width
        val x = window.windowParams.x
        val targetX = if (x + view.width / 2 < parentWidth / 2) 0 else (parentWidth - view.width).coerceAtLeast(0)
        val y = window.windowParams.y
        val animator = ValueAnimator.ofInt(x, targetX).setDuration(200)
        animator.addUpdateListener { window.setWindowLocation(it.animatedValue as Int, y) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animCallback?.onSpringBackAnimationEnd(window, animation)
            }
        })
        animator.start()
    }
}
