// Stand-in for EasyWindow's EasyWindowManager (com.hjq.window): written from the app's callers.
package com.hjq.window

/** Keeps the windows that are showing, so they can be found and cancelled by tag. */
object EasyWindowManager {
    private val showing = mutableListOf<EasyWindow<*>>()

    internal fun add(window: EasyWindow<*>) {
        if (window !in showing) showing.add(window)
    }

    internal fun remove(window: EasyWindow<*>) {
        showing.remove(window)
    }

    @JvmStatic
    fun existWindowShowingByTag(tag: String?): Boolean =
        showing.any { it.isShowing && it.windowTag == tag }

    @JvmStatic
    fun cancelWindowByTag(tag: String?) {
        showing.filter { it.windowTag == tag }.forEach { it.cancel() }
    }
}
