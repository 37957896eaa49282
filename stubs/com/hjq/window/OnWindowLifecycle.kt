// Stand-in for EasyWindow's OnWindowLifecycle (com.hjq.window): written from the app's callers.
package com.hjq.window

/** Told when an [EasyWindow] is shown and when it is cancelled. */
interface OnWindowLifecycle {
    fun onWindowShow(easyWindow: EasyWindow<*>) {}

    fun onWindowCancel(easyWindow: EasyWindow<*>) {}
}
