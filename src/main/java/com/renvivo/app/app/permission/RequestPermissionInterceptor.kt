package com.renvivo.app.app.permission

import android.app.Activity
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionInterceptor
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.renvivo.app.app.weight.popu.permission.RequestPermissionPopup

/**
 * Shows the [scene]'s note at the top of the screen while the system permission dialog is up, for
 * XXPermissions requests and for PictureSelector's own.
 */
class RequestPermissionInterceptor(private val scene: PermissionScene) : OnPermissionInterceptor, OnPermissionDescriptionListener {

    private var popup: RequestPermissionPopup? = null

    private fun show(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        popup = RequestPermissionPopup(activity, scene.description).also { it.showPopupWindow() }
    }

    private fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    override fun onRequestStart(activity: Activity, permissions: List<String>) = show(activity)

    override fun onRequestEnd(activity: Activity, permissions: List<String>) = dismiss()

    override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) = show(fragment.activity)

    override fun onDismiss(fragment: Fragment) = dismiss()
}
