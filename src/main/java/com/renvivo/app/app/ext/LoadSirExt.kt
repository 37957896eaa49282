package com.renvivo.app.app.ext

import android.view.View
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.renvivo.app.R
import com.renvivo.app.app.weight.loadCallBack.EmptyCallback
import com.renvivo.app.app.weight.loadCallBack.ErrorCallback
import com.renvivo.app.app.weight.loadCallBack.LoadingCallback

/*
 * Page states over LoadSir: a list or page is registered once (it then shows its content), and
 * switched to loading, empty or error as its data arrives. A tap on the empty or error state calls
 * the reload given at registration.
 */

fun loadServiceInit(view: View, reload: () -> Unit): LoadService<Any> {
    val service = LoadSir.getDefault().register(view) { reload() }
    service.showSuccess()
    return service
}

@JvmName("loadServiceInitOn")
fun View.loadServiceInit(reload: () -> Unit): LoadService<Any> = loadServiceInit(this, reload)

fun loadSirInit(view: View, reload: () -> Unit): LoadService<Any> = loadServiceInit(view, reload)

@JvmName("loadSirInitOn")
fun View.loadSirInit(reload: () -> Unit): LoadService<Any> = loadServiceInit(this, reload)

fun LoadService<*>.showLoading() = showCallback(LoadingCallback::class.java)

/** The empty state, with [msg] instead of the default text when given. */
fun LoadService<*>.showEmpty(msg: String? = null) {
    setMessage(EmptyCallback::class.java, msg.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.load_sir_empty))
    showCallback(EmptyCallback::class.java)
}

/** The error state, with [msg] instead of the default text when given. */
fun LoadService<*>.showError(msg: String? = null) {
    setMessage(ErrorCallback::class.java, msg.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.load_sir_error))
    showCallback(ErrorCallback::class.java)
}

fun LoadService<*>.showSuccessOrEmpty(isEmpty: Boolean) {
    if (isEmpty) showEmpty() else showSuccess()
}

@JvmName("showLoadingOf")
fun showLoading(loadService: LoadService<*>) = loadService.showLoading()

@JvmName("showSuccessOf")
fun showSuccess(loadService: LoadService<*>) = loadService.showSuccess()

@JvmName("showErrorOf")
fun showError(loadService: LoadService<*>, msg: String? = null) = loadService.showError(msg)

@JvmName("showSuccessOrEmptyOf")
fun showSuccessOrEmpty(loadService: LoadService<*>, isEmpty: Boolean) = loadService.showSuccessOrEmpty(isEmpty)

private fun LoadService<*>.setMessage(callback: Class<out Callback>, msg: String) {
    setCallBack(callback) { _, view -> view.findViewById<TextView>(R.id.tvLoadSirMessage)?.text = msg }
}
