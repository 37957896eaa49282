package com.renvivo.app.app.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.hjq.toast.Toaster

/*
 * Toasts. The plain and the small state toasts use the app's Toaster style (set up by the
 * Application); the "big" state toasts are a card in the middle of the screen with a sign for
 * success, error or warning above the text.
 */

fun showToast(msg: String?) {
    Toaster.show(msg)
}

fun showToast(@StringRes id: Int) {
    Toaster.show(id)
}

fun showSuccessToast(msg: String?) = showToast(msg)

fun showErrorToast(msg: String?) = showToast(msg)

fun showWarnToast(msg: String?) = showToast(msg)

fun showSuccessBigToast(msg: String?) = showBigToast("✓", msg)

fun showErrorBigToast(msg: String?) = showBigToast("✕", msg)

fun showWarnBigToast(msg: String?) = showBigToast("!", msg)

@Suppress("DEPRECATION")
private fun showBigToast(sign: String, msg: String?) {
    if (msg.isNullOrEmpty()) return
    val show = Runnable {
        val app = appCtx
        val card = LinearLayout(app).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = 120.dp
            setPadding(20.dp, 16.dp, 20.dp, 16.dp)
            background = GradientDrawable().apply {
                cornerRadius = 8f.dp
                setColor(Color.parseColor("#CC000000"))
            }
            addView(TextView(app).apply {
                text = sign
                textSize = 28f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            })
            addView(TextView(app).apply {
                text = msg
                textSize = 14f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            })
        }
        Toast(app).apply {
            view = card
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
