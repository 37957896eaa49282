// Stand-in for XXPermissions' request interceptor (com.hjq.permissions): written from the app's callers.
package com.hjq.permissions

import android.app.Activity

/**
 * Hooks around the system permission dialog, e.g. to show why the permissions are needed
 * while the dialog is up. Only called when the system is actually asked.
 */
interface OnPermissionInterceptor {
    /** Just before the system is asked for [permissions] (the ones not granted yet). */
    fun onRequestStart(activity: Activity, permissions: List<String>) {}

    /** After the system has answered, before the callback is told. */
    fun onRequestEnd(activity: Activity, permissions: List<String>) {}
}
