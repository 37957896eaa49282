package com.renvivo.app.ui.lives.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.parentID
import com.renvivo.app.app.ext.studentId
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.weight.popu.FlowerRewardPopup
import com.renvivo.app.data.model.bean.lives.CameraAccessTimeResponse
import com.renvivo.app.data.model.bean.lives.CameraConfigResponse
import com.renvivo.app.data.model.bean.lives.CameraPlayUrlResponse
import com.renvivo.app.data.model.bean.lives.CameraStatusResponse
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.data.model.bean.lives.MonitorCamerasResponse
import com.renvivo.app.data.model.bean.lives.ServiceStatus
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel
import java.util.Calendar

/**
 * Baby online (live class cameras): the school's and the parent's service status, the cameras with
 * their viewing windows and states, play URLs, the private cloud that platform-3 cameras stream
 * through, and the watch reports.
 */
class BabyOnlineViewModel : BaseViewModel() {

    val mSchoolStatus = MutableLiveData<ServiceStatus>()
    val mParentStatus = MutableLiveData<ServiceStatus>()
    val mCameras = MutableLiveData<MonitorCamerasResponse>()
    val mConfig = MutableLiveData<CameraConfigResponse>()
    val mAccessTime = MutableLiveData<CameraAccessTimeResponse>()
    val mCameraStatus = MutableLiveData<CameraStatusResponse>()
    val mUrl = MutableLiveData<CameraPlayUrlResponse>()

    /** Platform-3 cameras by liveID, with their stream URL and online flag. */
    val mPrivateCamera = MutableLiveData<Map<String?, MonitorCamera>>()

    /** The camera the screen shows now. */
    var currentCamera: MonitorCamera? = null

    private var streamingLiveId: String? = null
    private var pointReported = false

    /**
     * The parent's status (parent app) and, with [loadCameras], the school's status and then the
     * cameras. A school whose service is not open (or has run out) calls [onNotOpen]; a parent
     * without the service gets no cameras, so the screen shows its not-authorized state.
     */
    fun getOpenStatus(loadCameras: Boolean = false, onNotOpen: (() -> Unit)? = null) {
        if (!loadCameras) {
            if (isParentApp) getParentStatus { }
            else http({ apiService.getSchoolSunshineBabyOpenStatus(PROJECT_TYPE) }, showLoading = false) { mSchoolStatus.value = it }
            return
        }
        http({ apiService.getSchoolSunshineBabyOpenStatus(PROJECT_TYPE) }, onError = { onNotOpen?.invoke() }) { school ->
            mSchoolStatus.value = school
            if (!school.isOpened) {
                onNotOpen?.invoke()
            } else if (isParentApp) {
                getParentStatus { parent ->
                    if (parent.isOpen) getCameras(onNotOpen)
                    else mCameras.value = MonitorCamerasResponse(TimeAsyncManager.getCurrentTimeStamp() / 1000)
                }
            } else {
                getCameras(onNotOpen)
            }
        }
    }

    private fun getParentStatus(onStatus: (ServiceStatus) -> Unit) =
        http({ apiService.getParentSunshineBabyOpenStatus(parentID, studentId, PROJECT_TYPE) }, showLoading = false) {
            mParentStatus.value = it
            onStatus(it)
        }

    private fun getCameras(onError: (() -> Unit)?) =
        http({ apiService.getMonitorCameras() }, showLoading = false, onError = { onError?.invoke() }) { response ->
            mCameras.value = response
            if (response.cameras.any { info -> info.cameras.any { it.platform == 3 } }) getPrivateCameras()
        }

    /** Signs in to the private cloud, then fetches its cameras. */
    private fun getPrivateCameras() =
        http({
            apiService.privateCloudLogin()
            apiService.getPrivateCameras()
        }, showLoading = false) { result -> mPrivateCamera.value = result.data.associateBy { it.liveID } }

    /** The parent's status as the screen has it, or fetched when it has none yet. */
    fun isOpenPay(onStatus: (ServiceStatus) -> Unit) {
        mParentStatus.value?.let(onStatus) ?: getParentStatus(onStatus)
    }

    /**
     * Opened from the "watch your child" task (`seeChildVideo=1` on the route), the task is
     * reported once and the flowers it earned are shown.
     */
    fun pointReport(activity: Activity) {
        if (pointReported || activity.intent?.getStringExtra("seeChildVideo") != "1") return
        pointReported = true
        http({ apiService.reportPoint(TASK_SEE_CHILD_VIDEO) }, showLoading = false) { flowers ->
            if (!activity.isFinishing) FlowerRewardPopup(activity, TASK_SEE_CHILD_VIDEO, flowers).showPopupWindow()
        }
    }

    fun getCameraConfig() = http({ apiService.getCameraConfig() }, showLoading = false) { mConfig.value = it }

    /** The heartbeat: tells the server this viewer is still here. */
    fun updateAccessTime() = http({ apiService.updateAccessTime() }, showLoading = false, showErrorToast = false) { }

    fun getCameraAccessTime() = http({ apiService.getCameraAccessTime() }, showLoading = false, showErrorToast = false) { mAccessTime.value = it }

    fun getCameraStatus() = http({ apiService.getCameraStatus() }, showLoading = false, showErrorToast = false) { mCameraStatus.value = it }

    fun getCameraPlayUrl(liveID: String?, error: (AppException) -> Unit) =
        http({ apiService.getCameraPlayUrl(liveID.orEmpty()) }, showLoading = false, onError = error) { mUrl.value = it }

    /**
     * Whether [camera] may be watched now (server time): today is one of its week days (1 = Monday
     * ... 7 = Sunday) and the time of day lies from its start to its end minute. A camera without
     * a window is always open.
     */
    fun isAccessTime(camera: MonitorCamera): Boolean {
        val info = camera.accessTimeInfo ?: return true
        val now = Calendar.getInstance().apply { timeInMillis = TimeAsyncManager.getCurrentTimeStamp() }
        val weekDay = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        if (info.weekDays.split(',').none { it.trim() == weekDay.toString() }) return false
        val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        return minute in minuteOf(info.startTime)..minuteOf(info.endTime)
    }

    private fun minuteOf(hhmm: String): Int =
        hhmm.split(':').let { (it[0].trim().toIntOrNull() ?: 0) * 60 + (it.getOrNull(1)?.trim()?.toIntOrNull() ?: 0) }

    /** [status] 1 = watching, 2 = left. */
    fun watchReport(platform: Int, liveID: String, status: Int) =
        http({ apiService.watchReport(platform, liveID, status) }, showLoading = false, showErrorToast = false) { }

    /** Opens the parent's watch record of the current camera, or extends the open one. */
    fun reportWatchRecords() {
        val liveId = currentCamera?.liveID ?: return
        if (liveId != recordLiveId) recordId = ""
        http({ apiService.reportWatchRecord(liveId, recordId.ifEmpty { null }) }, showLoading = false, showErrorToast = false) {
            recordId = it.recordId
            recordLiveId = liveId
        }
    }

    fun startRtmpStreaming(liveID: String) {
        streamingLiveId = liveID
        http({ apiService.startRtmpStreaming(liveID) }, showLoading = false, showErrorToast = false) { }
    }

    fun stopRtmpStreaming() {
        val liveId = streamingLiveId ?: return
        streamingLiveId = null
        http({ apiService.stopRtmpStreaming(liveId) }, showLoading = false, showErrorToast = false) { }
    }

    /** Signs in to the private cloud again (after the network came back). */
    fun startLogin() = http({ apiService.privateCloudLogin() }, showLoading = false, showErrorToast = false) { }

    fun logout() = http({ apiService.privateCloudLogout() }, showLoading = false, showErrorToast = false) { }

    companion object {
        private const val PROJECT_TYPE = 1
        private const val TASK_SEE_CHILD_VIDEO = "see_child_video"

        /** The parent's open watch record ("" = none); it outlives the screen's view model. */
        var recordId: String = ""
        private var recordLiveId: String? = null
    }
}
