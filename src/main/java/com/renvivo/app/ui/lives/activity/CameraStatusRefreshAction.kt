/*
 * Requests fresh camera status. In the parent app it first requests the camera access time as
 * well.
 */
package com.renvivo.app.ui.lives.activity

import com.renvivo.app.app.isParentApp

internal class CameraStatusRefreshAction(private val activity: BabyOnlineActivity) : () -> Unit {
    override fun invoke() {
        //家长端获取摄像头消耗时长
        if (isParentApp()) {
            activity.mViewModel.getCameraAccessTime()
        }
        //获取摄像头状态
        activity.mViewModel.getCameraStatus()
    }
}
