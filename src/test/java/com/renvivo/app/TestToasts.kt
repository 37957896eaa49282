package com.renvivo.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast: the app shows its toasts in its own layout (Toaster.setView). */
fun latestToastText(): String? = ShadowToast.getLatestToast()?.view?.let { firstText(it) } ?: ShadowToast.getTextOfLatestToast()

private fun firstText(view: View): String? = when (view) {
    is TextView -> view.text.toString()
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
    else -> null
}
