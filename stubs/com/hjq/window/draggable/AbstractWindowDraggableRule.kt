// Stand-in for EasyWindow's AbstractWindowDraggableRule (com.hjq.window.draggable): written from the app's callers.
package com.hjq.window.draggable

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.hjq.window.EasyWindow

/**
 * Moves a window with the finger. A touch that does not move past the touch slop stays a click
 * of the content view; a drag ends with [onDragEnd].
 */
abstract class AbstractWindowDraggableRule {

    /** Told when a drag of the window has finished. */
    interface OnWindowDraggingListener {
        fun onWindowDraggingStop(easyWindow: EasyWindow<*>)
    }

    private var draggingListener: OnWindowDraggingListener? = null

    fun setWindowDraggingListener(listener: OnWindowDraggingListener?) {
        draggingListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun start(window: EasyWindow<*>, view: View) {
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var startX = 0
        var startY = 0
        var dragging = false
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    dragging = false
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (!dragging && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                        dragging = true
                        val origin = topLeft(window, v)
                        startX = origin[0]
                        startY = origin[1]
                        val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                        v.onTouchEvent(cancel)
                        cancel.recycle()
                    }
                    if (dragging) window.setWindowLocation(startX + dx.toInt(), startY + dy.toInt())
                    dragging
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        dragging = false
                        draggingListener?.onWindowDraggingStop(window)
                        onDragEnd(window, v)
                        true
                    } else {
                        false
                    }
                }
                else -> dragging
            }
        }
    }

    /** Called after a drag, with the window at its top-left location. */
    protected open fun onDragEnd(window: EasyWindow<*>, view: View) {}

    /** The window's position as a top-left offset in its parent window. */
    private fun topLeft(window: EasyWindow<*>, view: View): IntArray {
        val onScreen = IntArray(2)
        view.getLocationOnScreen(onScreen)
        val parent = IntArray(2)
        window.activity.window.decorView.getLocationOnScreen(parent)
        val params = window.windowParams
        if (params.gravity != (Gravity.TOP or Gravity.START)) {
            window.setWindowLocation(onScreen[0] - parent[0], onScreen[1] - parent[1])
        }
        return intArrayOf(window.windowParams.x, window.windowParams.y)
    }
}
