// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback): a small working replacement written from the app's callers.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * One state of a page (loading, error, empty, ...): its view comes from [onCreateView]. A click on
 * that view asks [onReloadEvent] first and, unless it returns true, calls the page's reload listener.
 */
abstract class Callback {

    /** Called when a state view is clicked to reload the page. */
    fun interface OnReloadListener {
        fun onReload(v: View?)
    }

    private var rootView: View? = null
    internal var onReloadListener: OnReloadListener? = null

    /** The layout of this state's view. */
    protected abstract fun onCreateView(): Int

    /** True to keep the page's content visible under this state's view. */
    open fun getSuccessVisible(): Boolean = false

    /** True when this state handles the click itself (the reload listener is then not called). */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false

    /** Once, after the view was inflated. */
    protected open fun onViewCreate(context: Context, view: View) {}

    /** Each time the state is shown. */
    open fun onAttach(context: Context, view: View) {}

    /** Each time the state is left. */
    open fun onDetach() {}

    internal fun obtainRootView(context: Context, parent: android.view.ViewGroup): View {
        rootView?.let { return it }
        val view = LayoutInflater.from(context).inflate(onCreateView(), parent, false)
        view.setOnClickListener { v ->
            if (!onReloadEvent(context, v)) onReloadListener?.onReload(v)
        }
        onViewCreate(context, view)
        rootView = view
        return view
    }

    /** A fresh instance for another page (through the no-argument constructor), else this one. */
    internal fun copy(): Callback =
        runCatching { javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance() }.getOrDefault(this)
}
