package com.renvivo.app.app.base

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * A window whose content is drawn by Compose: a full-screen, transparent dialog over [activity]
 * showing [Content]. The content closes it with [dismiss]; Back closes it too.
 */
abstract class BaseComposeWindow(protected val activity: Activity) {

    private var dialog: ComponentDialog? = null

    /** The window's content. */
    @Composable
    abstract fun Content()

    open fun show() {
        if (activity.isFinishing || activity.isDestroyed || dialog?.isShowing == true) return
        val d = ComponentDialog(activity)
        val view = ComposeView(d.context).apply { setContent { this@BaseComposeWindow.Content() } }
        d.setContentView(view)
        d.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        d.setOnDismissListener { if (dialog === d) dialog = null }
        dialog = d
        d.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
