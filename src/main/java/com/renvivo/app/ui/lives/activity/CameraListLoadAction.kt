/*
 * Prepares the camera response for display. It stamps each camera with its class ID, marks
 * platform-4 cameras online, collects tab titles and sorts cameras with online ones first. Outside
 * the parent app it also builds an "All" class from every distinct camera. It inserts that class
 * at index 0 of both tabList and response.cameras, keeping tab and page indices aligned. Both are
 * changed in place, and each run inserts another "All" entry.
 */
package com.renvivo.app.ui.lives.activity

import com.renvivo.app.app.isParentApp
import com.renvivo.app.data.model.bean.lives.ClassCameraInfo
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.data.model.bean.lives.MonitorCamerasResponse

internal class CameraListLoadAction(
    private val response: MonitorCamerasResponse,
    private val tabList: MutableList<String>,
    private val activity: BabyOnlineActivity,
) : () -> Unit {
    override fun invoke() {
        update()
    }

    private fun update() {
        //创建“全部”fragment的摄像头数据源
        val allCameras = arrayListOf<MonitorCamera>()
        response.cameras.forEach { cameraInfo ->
            if (cameraInfo.cameras.isNotEmpty()) {
                // Any class with cameras clears the unauthorized flag. Nothing here sets it back
                // to true.
                activity.isUnauthorized = false
            }
            cameraInfo.cameras.forEach { camera ->
                camera.classID = cameraInfo.classID
                //平台类型为4的摄像头直接设为在线
                if (camera.platform == 4) {
                    camera.online = true
                }
                if (!isParentApp()) {
                    // contains uses MonitorCamera equality, so a camera listed under several
                    // classes is added once.
                    if (!allCameras.contains(camera)) {
                        allCameras += camera
                    }
                }
            }
            tabList += cameraInfo.className
        }

        if (allCameras.size > 1) {
            // Sorting a Boolean in descending order puts online cameras first. The sort is stable,
            // so the order within each group is kept.
            allCameras.sortByDescending { it.online }
        }
        response.cameras.forEach {
            if (it.cameras.size > 1) it.cameras.sortByDescending { it.online }
        }
        //在首位添加“全部”分类
        if (!isParentApp()) {
            val classCameraInfo =
                ClassCameraInfo(allCameras, "", "全部", "", "")
            tabList.add(0, classCameraInfo.className)
            response.cameras.add(0, classCameraInfo)
        }
    }
}
