// Stand-in for LoadSir (com.kingja.loadsir.core): a small working replacement written from the app's callers.
package com.kingja.loadsir.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.callback.Callback

/** The page states every registered page can show, and the one shown first. */
class LoadSir private constructor(
    internal val callbacks: List<Callback>,
    internal val defaultCallback: Class<out Callback>?
) {

    fun register(target: Any): LoadService<Any> = register(target, null)

    /**
     * Wraps [target] (an Activity's content or a View) in a [LoadLayout] that takes its place in
     * its parent; [onReloadListener] is called when a state view is clicked.
     */
    fun register(target: Any, onReloadListener: Callback.OnReloadListener?): LoadService<Any> {
        val content: View = when (target) {
            is Activity -> target.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            is View -> target
            else -> throw IllegalArgumentException("LoadSir registers an Activity or a View, not $target")
        }
        val layout = LoadLayout(content.context, content, onReloadListener)
        val parent = content.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeViewAt(index)
            parent.addView(layout, index, params)
        }
        layout.addContent()
        callbacks.forEach { layout.addCallback(it.copy()) }
        val service = LoadService<Any>(layout)
        val first = defaultCallback
        if (first != null) service.showCallback(first) else service.showSuccess()
        return service
    }

    class Builder internal constructor() {
        private val callbacks = ArrayList<Callback>()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply { callbacks.add(callback) }

        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }

        fun build(): LoadSir = LoadSir(callbacks.toList(), defaultCallback)

        /** Makes these states the ones [getDefault] gives. */
        fun commit() {
            default = build()
        }
    }

    companion object {
        private var default: LoadSir? = null

        @JvmStatic
        fun getDefault(): LoadSir = default ?: LoadSir(emptyList(), null).also { default = it }

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
