// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir.core): the frame that shows a page's content or one of its states.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

/** Holds the registered [content] and shows either it or a state view over it. */
class LoadLayout internal constructor(
    context: Context,
    private val content: View,
    private val onReloadListener: Callback.OnReloadListener?
) : FrameLayout(context) {

    private val callbacks = LinkedHashMap<Class<out Callback>, Callback>()
    private var current: Callback? = null

    /** The state shown now. */
    var currentCallback: Class<out Callback> = SuccessCallback::class.java
        private set

    internal fun addContent() {
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun addCallback(callback: Callback) {
        callback.onReloadListener = onReloadListener
        callbacks[callback.javaClass] = callback
    }

    internal fun show(type: Class<out Callback>) {
        if (type != SuccessCallback::class.java && type !in callbacks) {
            throw IllegalArgumentException("${type.simpleName} was not added with LoadSir.Builder.addCallback")
        }
        // Asking again for the state already shown removes and re-adds its view here, so onDetach
        // and onAttach run again; LoadSir's LoadLayout returns early when the requested state is
        // the current one.
        current?.let { old ->
            val oldView = old.obtainRoot()
            removeView(oldView)
            old.onDetach()
        }
        current = null
        currentCallback = type
        val callback = callbacks[type]
        if (callback == null) {
            content.visibility = View.VISIBLE
            return
        }
        val view = callback.obtainRoot()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content.visibility = if (callback.getSuccessVisible()) View.VISIBLE else View.INVISIBLE
        current = callback
        callback.onAttach(context, view)
    }

    internal fun viewOf(type: Class<out Callback>): View? = callbacks[type]?.obtainRoot()

    private fun Callback.obtainRoot(): View = obtainRootView(context, this@LoadLayout)
}
