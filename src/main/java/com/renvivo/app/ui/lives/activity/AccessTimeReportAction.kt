/*
 * Callback that feeds the view model's latest access list into the camera list, then reports watch
 * records.
 */
package com.renvivo.app.ui.lives.activity

internal class AccessTimeReportAction(private val activity: BabyOnlineActivity) : () -> Unit {
    override fun invoke() {
        update()
    }

    private fun update() {
        //更新摄像头已使用时长
        activity.updateCameraList(activity.mViewModel.mAccessTime.value?.accessList)
        activity.reportWatchRecords()
    }
}
