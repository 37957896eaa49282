package com.renvivo.base.ext.util

import android.view.View

/** Sets [listener] on each of [views] (null ones are skipped). */
fun setOnClick(listener: View.OnClickListener, vararg views: View?) {
    views.forEach { it?.setOnClickListener(listener) }
}

/** Sets [listener] on each view of the array. */
@JvmName("setOnClickArray")
fun setOnClick(listener: View.OnClickListener, views: Array<out View?>) {
    setOnClick(listener, *views)
}

/** Sets this listener on each of [views]. */
@JvmName("setOnClickThis")
fun View.OnClickListener.setOnClick(vararg views: View?) {
    setOnClick(this, *views)
}

/** Calls [onClick] with the clicked view when any of [views] is clicked. */
fun setOnClick(vararg views: View?, onClick: (View) -> Unit) {
    val listener = View.OnClickListener { onClick(it) }
    setOnClick(listener, *views)
}
