package com.renvivo.app.app.base

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowLifecycle
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import java.lang.reflect.ParameterizedType

/**
 * A modal window over [activity] (or the current activity): the layout of the binding class given
 * as type argument, centred, taking the touches and the Back key while it shows. Back closes it
 * unless [setBackPressEnable] turned that off. [onViewCreated] runs once, on the first [show].
 */
abstract class BaseWindow<VB : ViewBinding>(activity: Activity?) : OnWindowLifecycle {

    private val host: Activity = requireNotNull(activity ?: KtxActivityManger.currentActivity) {
        "no activity to show ${javaClass.simpleName} on"
    }

    val binding: VB = inflateBinding(LayoutInflater.from(host))

    private val frame = BackKeyFrame(host).apply { addView(binding.root) }

    val easyWindow: EasyWindow<*> = EasyWindow.with(host)

    private var backPressEnable = true
    private var created = false

    init {
        easyWindow.windowParams.flags = easyWindow.windowParams.flags and
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL).inv()
        easyWindow.setContentView(frame)
        easyWindow.setOnWindowLifecycle(this)
    }

    /** Whether Back closes the window (true by default). */
    fun setBackPressEnable(enable: Boolean) {
        backPressEnable = enable
    }

    /** Fills the views; runs once, before the window first shows. */
    abstract fun onViewCreated()

    fun show() {
        if (!created) {
            created = true
            onViewCreated()
        }
        easyWindow.show()
        frame.requestFocus()
    }

    override fun onWindowCancel(easyWindow: EasyWindow<*>) {}

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater): VB {
        var c: Class<*>? = javaClass
        while (c != null) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                if (arg != null) {
                    return (arg as Class<*>).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
                }
            }
            c = c.superclass
        }
        error("${javaClass.name} names no binding class")
    }

    /** Holds the content and answers the Back key while the window has focus. */
    private inner class BackKeyFrame(context: Context) : FrameLayout(context) {
        init {
            isFocusable = true
            isFocusableInTouchMode = true
        }

        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP && backPressEnable) easyWindow.cancel()
                return true
            }
            return super.dispatchKeyEvent(event)
        }
    }
}
