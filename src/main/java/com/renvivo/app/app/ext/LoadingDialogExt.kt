/*
 * Keeps a single loading dialog in file-level state. Both the show and dismiss calls first move
 * themselves onto the main thread. A show on the activity that owns the open dialog only changes
 * its message; a show anywhere else closes the old dialog and builds a new one owned by the
 * resolved activity. loadingText points at the current dialog's message view, and dismissal clears
 * both references.
 */
package com.renvivo.app.app.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.renvivo.base.ext.lifecycle.KtxActivityManger

/*
 * The loading dialog: a dark rounded box with a spinner and, when given, a message. One is shown
 * at a time; showing again replaces the message, dismissing closes it. Back does not close it.
 */

private var loadingDialog: Dialog? = null
/**
 * Kept next to the dialog so a repeated show can change the message without rebuilding the views.
 */
private var loadingText: TextView? = null
private val mainHandler = Handler(Looper.getMainLooper())

/** The spinner-only dialog, on this context's activity (or the current one). */
fun Context?.showSmallLoadingDialog() = showLoadingExt(this, null)

@JvmName("showSmallLoadingDialogOn")
fun showSmallLoadingDialog(context: Context?) = showLoadingExt(context, null)

fun dismissSmallLoadingDialog() = dismissLoadingExt()

/** Shows the dialog with [message] (none when null or empty). */
fun showLoadingExt(context: Context?, message: String?) {
    // Off the main thread the same arguments are posted to the main looper and this call returns
    // at once, so the dialog appears a moment later.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        mainHandler.post { showLoadingExt(context, message) }
        return
    }
    // A context that wraps no activity, or a null one, falls back to the current activity; with
    // neither, nothing is shown.
    val activity = context.findActivity() ?: KtxActivityManger.currentActivity ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    val current = loadingDialog
    // Comparing owners stops a dialog left open on an earlier screen from being reused for a new
    // one.
    if (current != null && current.isShowing && current.ownerActivity == activity) {
        setMessage(message)
        return
    }
    dismissLoadingExt()
    val text = TextView(activity).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
        setPadding(0, 10.dp, 0, 0)
    }
    val box = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        minimumWidth = 96.dp
        minimumHeight = 96.dp
        setPadding(20.dp, 20.dp, 20.dp, 20.dp)
        background = GradientDrawable().apply {
            cornerRadius = 10f.dp
            setColor(Color.parseColor("#B3000000"))
        }
        addView(ProgressBar(activity), LinearLayout.LayoutParams(36.dp, 36.dp))
        addView(text)
    }
    loadingText = text
    // Set before show, so a null or empty message leaves only the spinner, with the text view
    // gone.
    setMessage(message)
    loadingDialog = Dialog(activity).apply {
        ownerActivity = activity
        setContentView(box)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        show()
    }
}

fun dismissLoadingExt() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        mainHandler.post { dismissLoadingExt() }
        return
    }
    loadingDialog?.let { dialog ->
        val owner = dialog.ownerActivity
        // A dialog whose owner is already destroyed is dropped without dismiss; the references
        // below are cleared either way.
        if (dialog.isShowing && owner != null && !owner.isDestroyed) dialog.dismiss()
    }
    loadingDialog = null
    loadingText = null
}

private fun setMessage(message: String?) {
    loadingText?.apply {
        text = message
        visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }
}

/**
 * Walks down baseContext through each ContextWrapper until it reaches an Activity, and gives null
 * for any other context.
 */
private fun Context?.findActivity(): Activity? {
    var c = this
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}
