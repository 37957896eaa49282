// Stand-in for AndroidAutoSize's onAdaptListener (me.jessyan.autosize): written from the app's callers.
package me.jessyan.autosize

import android.app.Activity

/** Told before and after a screen's density is adapted. */
interface onAdaptListener {
    fun onAdaptBefore(target: Any?, activity: Activity?)

    fun onAdaptAfter(target: Any?, activity: Activity?)
}
