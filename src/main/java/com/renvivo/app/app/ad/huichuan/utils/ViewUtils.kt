package com.renvivo.app.app.ad.huichuan.utils

import android.view.View
import android.view.ViewTreeObserver

object ViewUtils {

    /**
     * Calls onShown once, the first time the view is about to be drawn while shown on screen.
     */
    fun setViewShown(view: View, onShown: () -> Unit) {
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (view.isShown) {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    onShown()
                }
                return true
            }
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
    }
}
