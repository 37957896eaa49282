package com.renvivo.base.ext.view

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Visible when [visible] is true, otherwise gone. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hides each of [views] (null ones are skipped). */
fun gone(vararg views: View?) {
    views.forEach { it?.gone() }
}

fun View.setGone() = gone()

fun setGone(vararg views: View?) = gone(*views)

fun setVisible(vararg views: View?) {
    views.forEach { it?.visible() }
}

fun setVisibles(vararg views: View?) = setVisible(*views)

/** Shows this view and each of [views]. */
fun View.setVisibles(vararg views: View?) {
    visible()
    setVisible(*views)
}

fun setInvisible(vararg views: View?) {
    views.forEach { it?.invisible() }
}

/** Each of [views] visible when [visible] is true, otherwise gone. */
fun setVisibleOrGone(visible: Boolean, vararg views: View?) {
    views.forEach { it?.visibleOrGone(visible) }
}

/** Draws the text with an outline of [width] px, which makes it look bolder. */
fun TextView.setStrokeWidth(width: Float) {
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = width
    invalidate()
}

fun setStrokeWidth(width: Float, vararg views: TextView?) {
    views.forEach { it?.setStrokeWidth(width) }
}

/** Removes [view] if it is a child of this group. */
fun ViewGroup.safeRemoveView(view: View?) {
    if (view != null && view.parent === this) removeView(view)
}

/** Calls [action] with the new text after each change. */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
    })
}
