// Stand-in for Toaster (com.hjq.toast): a small working replacement written from the app's callers.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/** Shows toasts in the layout given to [setView] (its `android:id/message` or first TextView gets the text). */
object Toaster {

    private var application: Application? = null
    private var layoutId = 0
    private var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    private var xOffset = 0
    private var yOffset = 0
    private var current: Toast? = null
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setView(@LayoutRes id: Int) {
        layoutId = id
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic
    fun show(@StringRes id: Int) {
        val app = application ?: return
        show(runCatching { app.getText(id) }.getOrElse { id.toString() })
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) showNow(text) else handler.post { showNow(text) }
    }

    @Suppress("DEPRECATION")
    private fun showNow(text: CharSequence) {
        // Before init this stub drops the toast without a word; the public Toaster throws
        // IllegalStateException when it is shown before it has been initialized.
        val app = application ?: return
        current?.cancel()
        val duration = if (text.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val toast = if (layoutId != 0) {
            val view = LayoutInflater.from(app).inflate(layoutId, null)
            (view.findViewById<TextView>(android.R.id.message) ?: firstTextView(view))?.text = text
            Toast(app).apply {
                this.view = view
                this.duration = duration
            }
        } else {
            Toast.makeText(app, text, duration)
        }
        toast.setGravity(gravity, xOffset, yOffset)
        toast.show()
        current = toast
    }

    private fun firstTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) firstTextView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
