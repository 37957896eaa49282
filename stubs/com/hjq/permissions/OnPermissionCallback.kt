// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): written from the app's callers.
package com.hjq.permissions

/** Answer to [XXPermissions.request]: [onGranted] with the granted ones, [onDenied] with the refused ones. */
interface OnPermissionCallback {
    /** [allGranted] is true when every requested permission was granted. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [doNotAskAgain] is true when the system will not ask again (the user must use the settings page). */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
