package com.renvivo.app.app.ext

import android.text.Html
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/*
 * Resource helpers that need no Context at the call site (they use the application's), and
 * dp-to-px conversions by the screen density.
 */

fun getString(@StringRes id: Int, vararg args: Any?): String =
    if (args.isEmpty()) appCtx.getString(id) else appCtx.getString(id, *args)

fun getStringForRes(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

/** A string resource holding HTML markup, formatted with [args] and rendered to styled text. */
fun getStringForHtml(@StringRes id: Int, vararg args: Any?): CharSequence =
    Html.fromHtml(getString(id, *args), Html.FROM_HTML_MODE_LEGACY)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(appCtx, id)

fun getColorForRes(@ColorRes id: Int): Int = getColor(id)

private val density: Float get() = appCtx.resources.displayMetrics.density

/** dp to px, rounded. */
val Int.dp: Int
    @JvmName("intDp") get() = (this * density + 0.5f).toInt()

/** dp to px. */
val Float.dp: Float
    @JvmName("floatDp") get() = this * density

@JvmName("dpToPx")
fun Int.getDp(): Int = dp

fun getDp(value: Int): Int = value.dp

fun getDp(value: Float): Float = value.dp
