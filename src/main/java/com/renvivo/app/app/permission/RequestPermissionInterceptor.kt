package com.renvivo.app.app.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionInterceptor
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.renvivo.app.app.weight.popu.permission.RequestPermissionPopup

/** Why a permission is asked for, as the note above the system dialog says it. */
enum class PermissionScene(val description: String) {
    DOWNLOAD_FILE("用于保存下载的文件到手机存储"),
    STORAGE_MEDIA("用于从相册选择图片和视频"),
    STORAGE_FILE("用于从手机存储选择文件"),
    RECORD_AUDIO("用于录制视频时录音"),
    CAMERA("用于拍照和扫码"),
}

/**
 * Shows the scene's note while the system asks for the permission, for XXPermissions and for
 * PictureSelector alike.
 */
class RequestPermissionInterceptor(private val scene: PermissionScene) : OnPermissionInterceptor, OnPermissionDescriptionListener {

    private var popup: RequestPermissionPopup? = null

    private fun show(context: Context) {
        popup?.dismiss()
        popup = RequestPermissionPopup(context, scene.description).apply { showPopupWindow() }
    }

    private fun hide() {
        popup?.dismiss()
        popup = null
    }

    override fun onRequestStart(activity: Activity, permissions: List<String>) = show(activity)

    override fun onRequestEnd(activity: Activity, permissions: List<String>) = hide()

    override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<out String>) = show(fragment.requireContext())

    override fun onDismiss(fragment: Fragment) = hide()
}
