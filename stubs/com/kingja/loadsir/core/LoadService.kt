// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core): a small working replacement written from the app's callers.
package com.kingja.loadsir.core

import android.os.Handler
import android.os.Looper
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

/** Switches a registered page between its content and its states. */
class LoadService<T> internal constructor(val loadLayout: LoadLayout) {

    private val handler = Handler(Looper.getMainLooper())

    fun showSuccess() = showCallback(SuccessCallback::class.java)

    fun showCallback(callback: Class<out Callback>) {
        if (Looper.myLooper() == Looper.getMainLooper()) loadLayout.show(callback)
        else handler.post { loadLayout.show(callback) }
    }

    fun getCurrentCallback(): Class<out Callback> = loadLayout.currentCallback

    /** Runs [transport] on the view of [callback] (e.g. to set its message). */
    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService<T> {
        val run = { loadLayout.viewOf(callback)?.let { transport.order(loadLayout.context, it) } }
        if (Looper.myLooper() == Looper.getMainLooper()) run() else handler.post { run() }
        return this
    }
}
