// Stand-in for EasyWindow (com.hjq.window): a small working replacement written from the app's callers.
package com.hjq.window

import android.app.Activity
import android.app.Application
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.hjq.window.draggable.AbstractWindowDraggableRule

/**
 * A window of its own over [activity] (added to the activity's WindowManager): a content view,
 * a location, optional dragging and dim. It is cancelled when the activity is destroyed.
 */
open class EasyWindow<X : EasyWindow<X>>(val activity: Activity) {

    /** Click on the window's content view. */
    fun interface OnClickListener {
        fun onClick(easyWindow: EasyWindow<*>, view: View)
    }

    private val windowManager: WindowManager = activity.windowManager

    val windowParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        type = WindowManager.LayoutParams.TYPE_APPLICATION
        gravity = Gravity.CENTER
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
    }

    var contentView: View? = null
        private set
    var windowTag: String? = null
        private set
    var isShowing = false
        private set

    private var draggableRule: AbstractWindowDraggableRule? = null
    private var clickListener: OnClickListener? = null
    private var lifecycle: OnWindowLifecycle? = null
    private var activityCallbacks: Application.ActivityLifecycleCallbacks? = null

    @Suppress("UNCHECKED_CAST")
    private fun self(): X = this as X

    fun setContentView(view: View): X {
        contentView = view
        clickListener?.let { setOnClickListener(it) }
        draggableRule?.start(this, view)
        update()
        return self()
    }

    fun setContentView(layoutId: Int): X =
        setContentView(activity.layoutInflater.inflate(layoutId, null))

    fun setWindowTag(tag: String?): X = self().also { windowTag = tag }

    fun setWindowAnim(styleId: Int): X {
        windowParams.windowAnimations = styleId
        update()
        return self()
    }

    fun setWindowType(type: Int): X {
        windowParams.type = type
        update()
        return self()
    }

    fun setBackgroundDimAmount(amount: Float): X {
        windowParams.dimAmount = amount
        windowParams.flags = if (amount > 0f) windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        else windowParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        update()
        return self()
    }

    /** Places the window at [gravity] with the offsets [x], [y]. */
    fun setWindowLocation(gravity: Int, x: Int, y: Int): X {
        windowParams.gravity = gravity
        windowParams.x = x
        windowParams.y = y
        update()
        return self()
    }

    /** Places the window's top-left corner at [x], [y]. */
    fun setWindowLocation(x: Int, y: Int): X = setWindowLocation(Gravity.TOP or Gravity.START, x, y)

    fun setWindowDraggableRule(rule: AbstractWindowDraggableRule?): X {
        draggableRule = rule
        contentView?.let { rule?.start(this, it) }
        return self()
    }

    fun setOnClickListener(listener: OnClickListener?): X {
        clickListener = listener
        contentView?.setOnClickListener(listener?.let { l -> View.OnClickListener { l.onClick(this, it) } })
        return self()
    }

    fun setOnWindowLifecycle(lifecycle: OnWindowLifecycle?): X = self().also { this.lifecycle = lifecycle }

    fun show() {
        val view = contentView ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (isShowing) {
            update()
            return
        }
        try {
            windowManager.addView(view, windowParams)
        } catch (e: RuntimeException) {
            Log.w("EasyWindow", "cannot show the window", e)
            return
        }
        isShowing = true
        EasyWindowManager.add(this)
        watchActivity()
        lifecycle?.onWindowShow(this)
    }

    fun cancel() {
        if (!isShowing) return
        isShowing = false
        EasyWindowManager.remove(this)
        activityCallbacks?.let { activity.application.unregisterActivityLifecycleCallbacks(it) }
        activityCallbacks = null
        try {
            windowManager.removeViewImmediate(contentView)
        } catch (e: RuntimeException) {
            Log.w("EasyWindow", "cannot remove the window", e)
        }
        lifecycle?.onWindowCancel(this)
    }

    /** Applies [windowParams] to the window on screen. */
    fun update() {
        if (!isShowing) return
        try {
            windowManager.updateViewLayout(contentView, windowParams)
        } catch (e: RuntimeException) {
            Log.w("EasyWindow", "cannot update the window", e)
        }
    }

    private fun watchActivity() {
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) cancel()
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        }
        activityCallbacks = callbacks
        activity.application.registerActivityLifecycleCallbacks(callbacks)
    }

    private class Plain(activity: Activity) : EasyWindow<Plain>(activity)

    companion object {
        /**
         * This stub only takes an Activity; the public EasyWindow also offers with(Application)
         * for a window shown over other apps.
         */
        @JvmStatic
        fun with(activity: Activity): EasyWindow<*> = Plain(activity)
    }
}
