/*
 * Backs the cloud-disk screens. It maps file extensions to a FileType and an icon, and passes
 * upload and download queue operations straight to the CloudUploadFileWorker and
 * CloudDownloadFileWorker singletons. New tasks are gated by the shared isCloudMobileDataTips
 * choice, which a dialog asks for once while on mobile data. Server calls go through http into
 * CloudRepository, and list results are published through LiveData fields. Opening a file depends
 * on its type: a preview route, a player route, or a download to the cache dir followed by an
 * ACTION_VIEW intent through FileProvider. Picking files to upload runs in order: capacity fetch,
 * permission and space checks, runtime permission request, picker, then queueing.
 */
package com.renvivo.app.ui.cloud.vm

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.download.DownLoadManager
import com.renvivo.app.app.download.OnDownLoadResult
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.dismissSmallLoadingDialog
import com.renvivo.app.app.ext.getCacheDownloadDir
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.getMimeType
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.getTimeSpanByNow
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showErrorToast
import com.renvivo.app.app.ext.showSmallLoadingDialog
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.isCloudMobileDataTips
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.app.weight.popu.permission.RequestPermissionPopup
import com.renvivo.app.data.model.bean.cloud.AddFolderRequest
import com.renvivo.app.data.model.bean.cloud.AddFolderResponse
import com.renvivo.app.data.model.bean.cloud.CapacityInfoResponse
import com.renvivo.app.data.model.bean.cloud.CloudFile
import com.renvivo.app.data.model.bean.cloud.CloudSources
import com.renvivo.app.data.model.bean.cloud.CloudSpaceType
import com.renvivo.app.data.model.bean.cloud.Collection
import com.renvivo.app.data.model.bean.cloud.DepartmentTreeResponse
import com.renvivo.app.data.model.bean.cloud.DownloadCloudFileTaskData
import com.renvivo.app.data.model.bean.cloud.FileType
import com.renvivo.app.data.model.bean.cloud.FolderInfoResponse
import com.renvivo.app.data.model.bean.cloud.RecentVisitsData
import com.renvivo.app.data.model.bean.cloud.SetFolderVisibleRequest
import com.renvivo.app.data.model.bean.cloud.UploadCloudFileTaskData
import com.renvivo.app.ui.cloud.worker.CloudDownloadFileWorker
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.NetworkUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.SdkVersionUtils
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList

/**
 * The four LiveData fields below each hold only the latest successful result of their request;
 * every success overwrites the value rather than appending, so paging callers must merge pages
 * themselves.
 */
class CloudViewModel: BaseViewModel() {

    companion object {

        const val TAG = "CloudViewModel"

        /**
         * Branches are tested top to bottom and the first match wins, so order matters for
         * overlapping suffixes. Example: "JPG" fails txt, gif, pdf, ppt and the video list, then
         * matches "jpg" ignoring case and returns IMAGE. An empty ext is the only input that
         * yields FOLDER.
         */
        fun getFileType(ext: String): FileType {
            // Because matching is by suffix, a full name such as "report.PDF" classifies the same
            // as the bare extension "pdf".
            return if (ext.isEmpty()) {
                // 文件夹
                FileType.FOLDER
            } else if (ext.endsWith("txt")) {
                FileType.TXT
            } else if (ext.endsWith("gif")) {
                FileType.GIF
            } else if (ext.endsWith("pdf")) {
                FileType.PDF
            } else if (ext.endsWith("ppt", "pptx")) {
                FileType.PPT
            } else if (isVideoFile(ext)) {
                FileType.VIDEO
            } else if (isImageFile(ext)) {
                FileType.IMAGE
            } else if (ext.endsWith("mp3", "aac", "wav")) {
                FileType.AUDIO
            } else if (ext.endsWith("xls", "xlsx", "xlsm")) {
                FileType.EXCEL
            } else if (ext.endsWith("docx", "dotx", "dot", "doc")) {
                FileType.WORD
            } else if (ext.endsWith("zip", "jar", "rar", "7z", "iso")) {
                FileType.ZPI
            } else {
                FileType.UNKNOWN
            }
        }

        /**
         * Mirrors the branch order of getFileType but has no folder case: an empty ext matches no
         * suffix and falls through to the unknown icon.
         */
        fun getFileIcon(ext: String): Int {
            return if (ext.endsWith("txt")) {
                // 文本文件
                R.drawable.icon_cloud_file_txt
            } else if (ext.endsWith("gif")) {
                // GIF图片格式
                R.drawable.icon_cloud_file_gif
            } else if (ext.endsWith("pdf")) {
                // PDF格式
                R.drawable.icon_cloud_file_pdf
            } else if (ext.endsWith("ppt", "pptx")) {
                // ppt文件
                R.drawable.icon_cloud_file_ppt
            } else if (isVideoFile(ext)) {
                // 视频文件
                R.drawable.icon_cloud_file_video
            } else if (isImageFile(ext)) {
                // 图片文件
                R.drawable.icon_cloud_file_image
            } else if (ext.endsWith("mp3", "aac", "wav")) {
                // 音频文件
                R.drawable.icon_cloud_file_audio
            } else if (ext.endsWith("xls", "xlsx", "xlsm")) {
                // Excel文件
                R.drawable.icon_cloud_file_excel
            } else if (ext.endsWith("docx", "dotx", "dot", "doc")) {
                // Word文件
                R.drawable.icon_cloud_file_word
            } else if (ext.endsWith("zip", "jar", "rar", "7z", "iso")) {
                // 压缩包文件
                R.drawable.icon_cloud_file_zip
            } else {
                // 未知文件
                R.drawable.icon_cloud_file_unknown
            }
        }

        /**
         * Suffix match ignoring case, so "MP4" and "movie.mkv" both return true; other extensions
         * such as "m4v" return false.
         */
        fun isVideoFile(ext: String): Boolean {
            return ext.endsWith(
                "mp4",
                "mpeg",
                "avi",
                "mov",
                "wmv",
                "mkv",
                "3gp",
                "flv",
                "f4v"
            )
        }

        fun isImageFile(ext: String): Boolean {
            return ext.endsWith("png", "jpg", "jpeg", "webp")
        }

        /**
         * Private vararg overload used by the classifiers above; it returns true if the receiver
         * equals or ends with any of the given suffixes, and false for an empty list.
         */
        private fun String.endsWith(vararg str: String): Boolean {
            return str.any(fun(s: String): Boolean {
                // The two-argument endsWith here resolves to the standard library overload with
                // ignoreCase = true, not back to this vararg extension.
                return  this == s || this.endsWith(s, true)// 不区分大小写比较
            })
        }
    }

    private var requestPermissionPopup: RequestPermissionPopup? = null

    /**
     * Total of queued upload and download tasks as counted by each worker.
     */
    fun findAllTaskCount(): Int {
        return CloudUploadFileWorker.findAllTaskCount() +
                CloudDownloadFileWorker.findAllTaskCount()
    }

    // 部门树数据
    var mDepartmentTree = MutableLiveData<DepartmentTreeResponse>()

    // 源列表
    var mSources = MutableLiveData<ArrayList<CloudSources>>()

    // 文件收藏列表
    var mCollection = MutableLiveData<ArrayList<Collection>>()

    // 文件最近访问列表
    var mRecentVisits = MutableLiveData<ArrayList<RecentVisitsData>>()

    fun findUploadingTask(): CloudFile? {
        return CloudUploadFileWorker.findUploadingTask()
    }

    fun getUploadCloudFile(id: Long): CloudFile? {
        return CloudUploadFileWorker.getUploadCloudFile(id)
    }

    fun isTaskUploading(uploadList: MutableMap<String, CloudFile>? = null): Boolean {
        return CloudUploadFileWorker.isTaskUploading()
    }

    fun findAllUploadTask(): UploadCloudFileTaskData {
        return CloudUploadFileWorker.findAllUploadTask()
    }

    /**
     * Queues picked media for upload. Off mobile data it queues at once with flag true. On mobile
     * data the stored isCloudMobileDataTips value is passed as the flag, and the dialog only
     * appears while that value is still null.
     */
    fun addUploadFileTask(
        context: Context,
        filePath: ArrayList<LocalMedia>?,
        cloudSpaceType: CloudSpaceType = CloudSpaceType.MY_SPACE,
        parentId: String = "0"
    ) {
        // Taken when there is no connection, and also when connected over anything other than
        // mobile data; in both cases no prompt is shown.
        if (!NetworkUtils.isConnected() || !NetworkUtils.isMobileData()) {
            CloudUploadFileWorker.addUploadFileTask(true, filePath, cloudSpaceType, parentId)
            return
        }

        // Stores false as the remembered choice and passes the same false flag to the worker, so
        // later calls reproduce this decision without asking.
        val addUploadTaskWithTips = { ->
            isCloudMobileDataTips = false
            CloudUploadFileWorker.addUploadFileTask(false, filePath, cloudSpaceType, parentId)
        }
        // Stores true and passes true, matching the off-mobile-data path.
        val addUploadTaskWithoutTips = { ->
            isCloudMobileDataTips = true
            CloudUploadFileWorker.addUploadFileTask(true, filePath, cloudSpaceType, parentId)
        }

        // Null means the user has never answered, so the dialog is shown and queueing waits for
        // whichever of the two actions it runs.
        if (isCloudMobileDataTips == null) {
            val title = getString(R.string.cloud_mobile_data_upload_tips_dialog_title)
            val positive = getString(R.string.cloud_mobile_data_upload_tips_dialog_positive_text)
            val negative =
                getString(R.string.cloud_mobile_data_upload_tips_dialog_negative_text)
            // Returns right after showing the popup; nothing is queued here unless the dialog
            // later invokes one of the lambdas.
            DialogPopup(context, null, title, positive, negative, addUploadTaskWithTips, addUploadTaskWithoutTips).showPopupWindow()
            return
        }

        // The elvis is only there for typing, since a property declared elsewhere cannot be
        // smart-cast after the null check; after that check the stored choice is passed as-is.
        CloudUploadFileWorker.addUploadFileTask(isCloudMobileDataTips ?: false, filePath, cloudSpaceType, parentId)
    }

    /**
     * Single-file variant of the overload above with the same mobile-data gating, plus a fileSize
     * argument and an onQueued callback.
     */
    fun addUploadFileTask(
        context: Context,
        filePath: String,
        cloudSpaceType: CloudSpaceType = CloudSpaceType.MY_SPACE,
        parentId: String = "0",
        fileSize: Long,
        onQueued: () -> Unit = {}
    ) {
        // onQueued fires right after the worker call on each direct path, so callers can react
        // only once the task is actually in the queue.
        if (!NetworkUtils.isConnected() || !NetworkUtils.isMobileData()) {
            CloudUploadFileWorker.addUploadFileTask(true, filePath, cloudSpaceType, parentId, fileSize)
            onQueued()
            return
        }

        val addUploadFileTaskWithTips = { ->
            isCloudMobileDataTips = false
            CloudUploadFileWorker.addUploadFileTask(false, filePath, cloudSpaceType, parentId, fileSize)
        }
        val addUploadFileTaskWithoutTips = { ->
            isCloudMobileDataTips = true
            CloudUploadFileWorker.addUploadFileTask(true, filePath, cloudSpaceType, parentId, fileSize)
        }

        if (isCloudMobileDataTips == null) {
            val title = getString(R.string.cloud_mobile_data_upload_tips_dialog_title)
            val positive = getString(R.string.cloud_mobile_data_upload_tips_dialog_positive_text)
            val negative =
                getString(R.string.cloud_mobile_data_upload_tips_dialog_negative_text)
            // Each dialog action first queues the file and then calls onQueued; if neither action
            // runs, onQueued is never called.
            DialogPopup(context, null, title, positive, negative, { addUploadFileTaskWithTips(); onQueued() }, { addUploadFileTaskWithoutTips(); onQueued() }).showPopupWindow()
            return
        }

        CloudUploadFileWorker.addUploadFileTask(isCloudMobileDataTips ?: false, filePath, cloudSpaceType, parentId, fileSize)
        // Reached only when a remembered choice exists, so queueing happens without any prompt.
        onQueued()
    }

    fun execNextUploadFileWork() {
        CloudUploadFileWorker.execNextUploadFileWork()
    }

    fun execUploadFileWork(file: CloudFile) {
        CloudUploadFileWorker.execUploadFileWork(file)
    }

    /**
     * Synchronized on this view model instance, so overlapping toggles from the same screen run
     * one after another. Starting restarts the file via reUploadFileWork; pausing is keyed by the
     * file's numeric id.
     */
    @Synchronized
    fun startOrPauseUploadWork(file: CloudFile, isStart: Boolean) {
        if (isStart) {
            reUploadFileWork(file)
        } else {
            pauseUploadWork(file.id)
        }
    }

    fun pauseUploadWork(id: Long) {
        CloudUploadFileWorker.pauseUploadWork(id)
    }

    fun startUploadWork() {
        CloudUploadFileWorker.startUploadWork()
    }

    fun stopUploadWork() {
        CloudUploadFileWorker.stopUploadWork()
    }

    fun reUploadFileWork(file: CloudFile) {
        CloudUploadFileWorker.reUploadFileWork(file)
    }

    fun deleteUploadFileWork(id: Long) {
        CloudUploadFileWorker.deleteUploadFileWork(id)
    }

    fun deleteUploadCompleteFileWork() {
        CloudUploadFileWorker.deleteUploadCompleteFileWork()
    }

    fun deleteDownloadCompleteFileWork() {
        CloudDownloadFileWorker.deleteDownloadCompleteFileWork()
    }

    /**
     * Private and not called inside this class; the answer comes entirely from the worker.
     */
    private fun isTaskDownloading(downloadList: MutableMap<String, CloudFile>): Boolean {
        return CloudDownloadFileWorker.isTaskDownloading()
    }

    fun findAllDownloadTask(): DownloadCloudFileTaskData {
        return CloudDownloadFileWorker.findAllDownloadTask()
    }

    fun findDownloadingTask(): CloudFile? {
        return CloudDownloadFileWorker.findDownloadingTask()
    }

    fun getDownloadCloudFile(filePath: String): CloudFile? {
        return CloudDownloadFileWorker.getDownloadCloudFile(filePath)
    }

    /**
     * Passes the arguments through unchanged; coverUrl defaults to an empty string when no
     * thumbnail is known.
     */
    fun addDownloadFileTask(
        startNow: Boolean,
        fileId: String,
        key: String,
        name: String,
        coverUrl: String = "",
        size: Long
    ) {
        CloudDownloadFileWorker.addDownloadFileTask(startNow, fileId, key, name, coverUrl, size)
    }

    fun execNextDownloadFileWork() {
        return CloudDownloadFileWorker.execNextDownloadFileWork()
    }

    private fun execDownloadFileWork(file: CloudFile) {
        CloudDownloadFileWorker.execDownloadFileWork(file)
    }

    /**
     * Same locking as startOrPauseUploadWork. Download tasks are keyed by filePath rather than id,
     * so pausing and deleting downloads need the path.
     */
    @Synchronized
    fun startOrPauseDownloadWork(file: CloudFile, isStart: Boolean) {
        if (isStart) {
            reDownloadFileWork(file)
        } else {
            pauseDownloadWork(file.filePath)
        }
    }

    fun pauseDownloadWork(filePath: String) {
        CloudDownloadFileWorker.pauseDownloadWork(filePath)
    }

    fun startDownloadWork() {
        CloudDownloadFileWorker.startDownloadWork()
    }

    fun stopDownloadWork() {
        CloudDownloadFileWorker.stopDownloadWork()
    }

    fun reDownloadFileWork(file: CloudFile) {
        CloudDownloadFileWorker.reDownloadFileWork(file)
    }

    fun deleteDownloadFileWork(filePath: String) {
        CloudDownloadFileWorker.deleteDownloadFileWork(filePath)
    }

    /**
     * The response is stored in mDepartmentTree before onSuccess runs, so observers and the
     * callback see the same value.
     */
    fun getDepartmentTree(onSuccess: (DepartmentTreeResponse) -> Unit) {
        http(
            { CloudRepository.fetchDepartmentTree() }
        ) {
            mDepartmentTree.value = it
            onSuccess(it)
        }
    }

    /**
     * All filters are nullable and are passed straight to the repository. Failures go to the
     * caller's onError, and success replaces mSources with the response's data list.
     */
    fun getCloudSources(
        type: Int? = null,
        parentId: String? = null,
        keyword: String? = null,
        onError: ((AppException) -> Unit)
    ) {
        http(
            { CloudRepository.fetchCloudSources(type, parentId, keyword) },
            onError = onError
        ) {
            mSources.value = it.data
        }
    }

    fun addCloudFolder(request: AddFolderRequest, onSuccess: (AddFolderResponse) -> Unit) {
        http(
            { CloudRepository.fetchAddCloudFolder(request) }
        ) {
            onSuccess(it)
        }
    }

    fun getCloudFolderInfo(sourceId: String, onSuccess: (FolderInfoResponse) -> Unit) {
        http(
            { CloudRepository.fetchCloudFolderInfo(sourceId) }
        ) {
            onSuccess(it)
        }
    }

    fun reNameCloudFolder(sourceId: String, name: String, onSuccess: () -> Unit) {
        http(
            { CloudRepository.fetchRenameCloudFolder(sourceId, name) }
        ) {
            onSuccess()
        }
    }

    fun setCloudFolderVisible(
        sourceId: String,
        request: SetFolderVisibleRequest? = null,
        onSuccess: () -> Unit
    ) {
        http(
            { CloudRepository.fetchSetCloudFolderVisible(sourceId, request) }
        ) {
            onSuccess()
        }
    }

    /**
     * Starts the star/unstar request and then, without waiting for its result, reports an
     * analytics event. Starring a folder reports nothing; unstarring a folder uses the
     * FILE_UNCOLLECT event, and unstarring any other file uses DOCUMENT_UNCOLLECT.
     */
    fun collectionCloudFile(
        sourceId: String,
        starred: Boolean,
        isFolder: Boolean,
        onSuccess: () -> Unit,
    ) {
        http(
            { CloudRepository.fetchCollectionCloudFile(sourceId, starred) }
        ) {
            onSuccess()
        }

        // Runs right after http is called, so the event is sent even if the request later fails.
        if (starred) {
            if (isFolder) {
                // 文件夹收藏
            } else {
                // 文档、视频、音频收藏
                EventReport.CAMPUS_CLOUD_DISK_DOCUMENT_COLLECT.report()
            }
        } else {
            if (isFolder) {
                // 文件夹取消收藏
                EventReport.CAMPUS_CLOUD_DISK_FILE_UNCOLLECT.report()
            } else {
                // 文档、视频、音频取消收藏
                EventReport.CAMPUS_CLOUD_DISK_DOCUMENT_UNCOLLECT.report()
            }
        }
    }

    /**
     * Replaces mCollection with the requested page only; earlier pages are not kept.
     */
    fun getCloudCollectionList(page: Int, perPage: Int) {
        http(
            { CloudRepository.fetchCloudCollectionList(page,perPage) }
        ) {
            mCollection.value = it.data
        }
    }

    /**
     * Fire-and-forget: no success block is given, so the caller gets no signal when the report
     * completes.
     */
    fun reportCloudAction(fileId: String, operlogType: String) {
        http(
            { CloudRepository.fetchReportCloudAction(fileId, operlogType) }
        )
    }

    fun delCloudFile(sourceId: String, onSuccess: () -> Unit) {
        http(
            { CloudRepository.fetchDelCloudFile(sourceId) }
        ) {
            onSuccess()
        }
    }

    fun getCloudRecentVisits(page: Int, prePage: Int) {
        http(
            { CloudRepository.fetchCloudRecentVisits(page, prePage) }
        ) {
            mRecentVisits.value = it.data
        }
    }

    fun delCloudRecentVisits(sourceId: String, onSuccess: () -> Unit) {
        http(
            { CloudRepository.fetchDelCloudRecentVisits(sourceId) }
        ) {
            onSuccess()
        }
    }

    /**
     * Wraps a local path as a picker LocalMedia with the given chooseModel, e.g. for a file chosen
     * outside the picker.
     */
    fun buildLocalMedia(context: Context, mimeType: Int, absolutePath: String): LocalMedia {
        val media = LocalMedia.generateLocalMedia(
            context,
            absolutePath
        )
        media.chooseModel = mimeType
        // On Android Q and above, a path that PictureMimeType.isContent does not treat as a
        // content URI is also stored as sandboxPath; otherwise sandboxPath is cleared to null.
        if (SdkVersionUtils.isQ() && PictureMimeType.isContent(absolutePath).not()) {
            media.sandboxPath = absolutePath
        } else {
            media.sandboxPath = null
        }
        return media
    }

    /**
     * 获取文件信息并进行下载
     */
    fun getFileInfoAndDownload(context: Context, sourceID: String, name: String) {
        // Two steps in order: first fetch the folder info for its file fields (id, key, thumb,
        // size), and only then ask for storage permission and queue the download under the display
        // name passed in.
        getCloudFolderInfo(sourceID) {
            // The interceptor receives the DOWNLOAD_FILE scene so the permission prompt can be
            // tailored to downloading.
            XXPermissions.with(context)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(RequestPermissionInterceptor(PermissionScene.DOWNLOAD_FILE))
                .request(
                    object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            val file = it.file
                            // Same gating as the upload paths: off mobile data the download is
                            // queued with startNow = true; on mobile data the shared remembered
                            // choice decides, or the dialog asks.
                            if (!NetworkUtils.isConnected() || !NetworkUtils.isMobileData()) {
                                addDownloadFileTask(true, file.fileId, file.key, name, file.thumb, file.size)
                                return
                            }

                            val addDownloadFileTaskWithTips = { ->
                                isCloudMobileDataTips = false
                                addDownloadFileTask(false, file.fileId, file.key, name, file.thumb, file.size)
                            }

                            val addDownloadFileTaskWithoutTips = { ->
                                isCloudMobileDataTips = true
                                addDownloadFileTask(true, file.fileId, file.key, name, file.thumb, file.size)
                            }

                            // Shares isCloudMobileDataTips with the upload paths, so answering
                            // this dialog also settles future uploads, and vice versa.
                            if (isCloudMobileDataTips == null) {
                                val title = getString(R.string.cloud_mobile_data_download_tips_dialog_title)
                                val positive = getString(R.string.cloud_mobile_data_download_tips_dialog_positive_text)
                                val negative =
                                    getString(R.string.cloud_mobile_data_download_tips_dialog_negative_text)
                                DialogPopup(context, null, title, positive, negative, addDownloadFileTaskWithTips, addDownloadFileTaskWithoutTips).showPopupWindow()
                                return
                            }

                            addDownloadFileTask(isCloudMobileDataTips ?: false, file.fileId, file.key, name, file.thumb, file.size)
                        }

                        // An ordinary denial does nothing. Only a permanent denial shows the toast
                        // and opens the app's permission settings page with the denied
                        // permissions.
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                showErrorToast("你已关闭文件访问权限，请手动打开权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(
                                    context,
                                    permissions
                                )
                            }
                        }
                    }
                )
        }
    }

    /**
     * 根据云盘文件类型来判断不同的打开方式
     */
    fun navigationForFileType(context: Context, fileInfo: FolderInfoResponse) {
        // Routes by the classified extension. Images and GIFs open the preview route with the
        // whole response; videos open the player with the signed URL and the thumbnail; audio and
        // document types are downloaded and handed to an external app; folders, archives and
        // unknown types only show a toast and a log line. The visit is reported afterwards in
        // every case, including unsupported types.
        val type = getFileType(fileInfo.file.ext)
        when (type) {
            FileType.IMAGE,
            FileType.GIF -> {
                // 图片和gif图片使用图片预览
                navigation("app/cloud/imageBrowse", arrayOf("file" to fileInfo))
            }
            FileType.VIDEO -> {
                // 视频使用视频播放器
                navigation("app/cloud/videoPlayer", arrayOf("videoUrl" to fileInfo.signUrl,"coverUrl" to fileInfo.file.thumb))
            }
            FileType.AUDIO,
            FileType.TXT,
            FileType.PDF,
            FileType.WORD,
            FileType.EXCEL,
            FileType.PPT -> {
                // 目前其他类型暂时下载下来打开
                val fileName = fileInfo.sourceID + "." + fileInfo.name
                // The cache name is sourceID + "." + name; e.g. "42" and "notes.pdf" give
                // "42.notes.pdf". The id prefix separates same-named files from different sources,
                // and the original extension stays at the end for getMimeType.
                downloadFile(context, fileInfo.signUrl, fileName)
            }
            else -> { showToast("文件类型不支持打开")
                // Logged to file along with the resolved type so unsupported extensions can be
                // traced later.
                ALog.dToFile(TAG, "无法打开不支持的文件类型, type = $type")
            }
        }

        // 标记已访问
        reportCloudAction(fileInfo.fileID, "1")
    }

    /**
     * 文件下载
     */
    fun downloadFile(context: Context, fileUrl: String, fileName: String) {

        // The loading dialog is shown from inside the coroutine, so it appears on the main
        // dispatcher that viewModelScope uses.
        viewModelScope.launch {
            context.showSmallLoadingDialog()
            // Saves under the fixed key "openCloudFile" in the cache download dir; the callbacks
            // below are the only place where the loading dialog is dismissed.
            DownLoadManager.downLoad(
                "openCloudFile",
                fileUrl,
                getCacheDownloadDir(),
                fileName,
                false,
                object : OnDownLoadResult {
                    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                        // Relaunching in viewModelScope puts dialog dismissal and openFile on the
                        // main dispatcher, whichever thread the download manager calls back on.
                        viewModelScope.launch {
                            dismissSmallLoadingDialog()
                            openFile(context, path)
                        }
                    }

                    override fun onDownLoadError(key: String, throwable: Throwable) {
                        throwable.printStackTrace()
                        // On failure the trace is printed and the dialog is dismissed, but no
                        // message is shown to the user.
                        viewModelScope.launch {
                            dismissSmallLoadingDialog()
                        }
                    }
                }
            )
        }
    }

    /**
     * 打开下载完成的文件
     */
    fun openFile(context: Context, filePath: String) {
        val file = File(filePath)
        // The authority string must match a FileProvider entry in the manifest, and the file must
        // lie under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        val contentUri: Uri = FileProvider.getUriForFile(
            context,
            "com.renvivo.app.parents.provider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(contentUri, getMimeType(filePath))
        /**
         * 设置读取uri为临时授权 但分享给外部应用以流形式，
         * 则源应用需要授权，这边授权才有效
         */
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // If no installed app handles the MIME type, a toast says so.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast("文件类型不支持打开")
        }
    }

    /**
     * 选择图片或视频
     */
    fun uploadImageOrVideo(
        activity: AppCompatActivity,
        spaceType: CloudSpaceType,
        parentId: String = "0"
    ) {
        // Mixed picker for images and videos: up to 9 of each may be chosen, videos longer than
        // 1800 seconds are filtered out, and the grid has 4 columns loaded 50 items per page.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(9)
            .setMaxVideoSelectNum(9)
            .setFilterVideoMaxSecond(1800)
            .isWithSelectVideoImage(true)
            .setImageSpanCount(4)
            .isSelectZoomAnim(true)
            .isPageStrategy(true, 50)
            .isMaxSelectEnabledMask(true)
            .setSelectorUIStyle(getStyle())
            .isPreviewImage(true)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setPermissionDescriptionListener(RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The selected items go to the list overload of addUploadFileTask with the
                // activity as the dialog context, so the mobile-data prompt may appear here.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    addUploadFileTask(activity, result, spaceType, parentId)
                }

                // Cancelling the picker leaves the upload queue untouched.
                override fun onCancel() {
                }
            })
    }

    /**
     * Builds the picker style: numbered selection badges in both the grid and the preview, theme
     * colours for unselected and selected text, and 4dp item spacing that includes the outer
     * edges.
     */
    private fun getStyle(): PictureSelectorStyle {
        val mainStyle = SelectMainStyle()
        mainStyle.setSelectNumberStyle(true) // 是否使用数字样式的选择序号
        mainStyle.setPreviewSelectNumberStyle(true) // 同上，预览界面的序号样式
        mainStyle.setSelectNormalTextColor(getColor(R.color.dialogButtonNegative)) // 选择框未选择时的文本颜色
        mainStyle.setSelectTextColor(getColor(R.color.colorPrimary)) // 选择框被选择时的文本颜色
        mainStyle.setSelectBackground(R.drawable.ps_num_selector) // 选择框样式
        mainStyle.setSelectText(R.string.completed) //选择框文字
        mainStyle.setAdapterItemIncludeEdge(true)
        mainStyle.setAdapterItemSpacingSize(getDp(4))
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.setSelectMainStyle(mainStyle)
        return selectorStyle
    }

    /**
     * 选择文件
     */
    fun chooseUploadFile(
        activity: AppCompatActivity,
        isFile: Boolean,
        spaceType: CloudSpaceType = CloudSpaceType.MY_SPACE,
        parentId: String = "0"
    ) {
        // 每次上传文件再次检查容量
        appViewModel.getCloudCapacity {
            // checkPermission returns true when the user lacks access, so true means blocked. It
            // is checked before space, so a missing permission shows its own toast even when the
            // space is also full.
            if (checkPermission(it, spaceType)) {
                showToast(R.string.cloud_warn_not_permission)
                return@getCloudCapacity
            }

            // Fresh capacity is fetched on every call, so this check reflects current usage rather
            // than a cached value.
            if (checkSpaceIsFull(it, spaceType)) {
                showToast(R.string.cloud_warn_not_space)
                return@getCloudCapacity
            }

            // 选择文件需要文件管理权限，选择图片和视频需要媒体读取权限
            val permission = if (isFile) {
                // Any file type requires all-files access; the media branch asks for image and
                // video read permissions together.
                arrayOf(Permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
            }
            // The scene tells the interceptor which explanation to show for the permission being
            // requested.
            val scene = if (isFile) PermissionScene.STORAGE_FILE else PermissionScene.STORAGE_MEDIA
            XXPermissions.with(activity)
                .permission(permission)
                .interceptor(RequestPermissionInterceptor(scene))
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant, e.g. images allowed but videos denied, stops here
                        // silently without opening either chooser.
                        if (!all) return

                        if (isFile) {
                            // 从系统本地文件中打开
                            val intent = Intent(activity, LocalSelectFileActivity::class.java)
                            // The target activity reads the space type and parent folder id back
                            // from these extras to decide where uploads go.
                            intent.putExtra("spaceType", spaceType)
                            intent.putExtra("parentId", parentId)
                            activity.startActivity(intent)
                        } else {
                            // 选择图片和视频
                            uploadImageOrVideo(activity, spaceType, parentId)
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // 部分或全部授权失败
                        if (never) {
                            // 被永久拒绝授权，请手动授予权限
                            showErrorToast("拒绝授权将无法使用文件功能")
                            XXPermissions.startPermissionActivity(activity, permissions)
                        } else {
                            // 拒绝授权
                            showErrorToast("授权方可正常使用")
                        }
                    }
                })
        }
    }

    /**
     * 检查空间是否已满
     * @param capacity 容量详情
     * @param spaceType 空间类型
     */
    fun checkSpaceIsFull(capacity: CapacityInfoResponse, spaceType: CloudSpaceType): Boolean {
        // Returns true when uploads must be blocked. For the two known spaces it compares total
        // and used size, treating missing info as 0, so absent info counts as full (0 <= 0). For
        // example, total 100 and used 100 is full, while used 99 is not.
        return when (spaceType) {
            // An unlimited flag of 1 means never full, but only when isEnd is false; when isEnd is
            // true, the size comparison applies even to unlimited accounts.
            CloudSpaceType.MY_SPACE -> {
                // 如果要单独考虑不限容量和不使用云盘的容量，则添加对应计算方式即可，这里用一样的逻辑处理
                if (capacity.isEnd) {
                    // 如果异常则为超过容量限制 默认计算逻辑
                    (capacity.userCapacityInfo?.totalSize?: 0L) <= (capacity.userCapacityInfo?.useSize?: 0L)
                } else {
                    // 1：不限容量，0：非不限容量
                    if (capacity.userCapacityInfo?.isUnlimited == 1) {
                        // 不限容量
                        false
                    } else {
                        // 默认计算逻辑
                        (capacity.userCapacityInfo?.totalSize?: 0L) <= (capacity.userCapacityInfo?.useSize?: 0L)
                    }
                }
            }
            // Same rules as MY_SPACE, applied to the institution's capacity info instead of the
            // user's.
            CloudSpaceType.SCHOOL_DATABASE -> {
                // 如果要单独考虑不限容量和不使用云盘的容量，则添加对应计算方式即可，这里用一样的逻辑处理
                if (capacity.isEnd) {
                    // 如果异常则为超过容量限制 默认计算逻辑
                    (capacity.instCapacityInfo?.totalSize?: 0L) <= (capacity.instCapacityInfo?.useSize?: 0L)
                } else {
                    // 1：不限容量，0：非不限容量
                    if (capacity.instCapacityInfo?.isUnlimited == 1) {
                        // 不限容量
                        false
                    } else {
                        // 默认计算逻辑
                        (capacity.instCapacityInfo?.totalSize?: 0L) <= (capacity.instCapacityInfo?.useSize?: 0L)
                    }
                }
            }
            else -> {
                // 存在其他空间的话需要注意权限检测
                true
            }
        }
    }

    /**
     * 检查空间权限
     */
    fun checkPermission(capacity: CapacityInfoResponse, spaceType: CloudSpaceType): Boolean {
        // Only SCHOOL_DATABASE without the disk-management permission is blocked here. Any other
        // space passes this check, but checkSpaceIsFull then reports it as full.
        if (spaceType == CloudSpaceType.SCHOOL_DATABASE &&
            !capacity.hasCloudDiskMgrPerm
        ) {
            return true
        }
        return false
    }

    /**
     * 获取文件时间
     */
    fun getFileTime(item: CloudSources): String {
        // Folders always show their update time; files show their visit time, or an empty string
        // when no visit time is recorded.
        return if (item.isFolder == 1) {
            getString(R.string.cloud_file_update_time, getTimeSpanByNow(item.updateTime))
        } else {
            if (item.visitTime.isNotEmpty()) {
                getString(R.string.cloud_file_visit_time, getTimeSpanByNow(item.visitTime))
            } else {
                ""
            }
        }
    }

    /**
     * 对文件名截取
     *
     * @param textView   绘制text的控件
     * @param str        需要绘制的文本
     * @param width      每段文本的宽度
     * @return 返回处理后的字符串
     */
    fun ellipsizeString(textView: TextView, str: String, width: Int): String {
        // Shortens a long name by keeping a head that ends in "..." and a tail of about one width,
        // so both ends stay visible across two lines of the given width.
        val paint: TextPaint = textView.paint
        // Text narrower than two widths, or a zero width, is returned unchanged; past this point
        // the loop always produces at least two pieces.
        if (width == 0 || paint.measureText(str) < width * 2) { return str }

        val strArr = ArrayList<String>()
        var i = 0
        var start = 0
        var len: Int
        // 按宽度逐段截取字符串
        while (i < str.length) {
            // Each pass measures forward from start and takes as many chars as fit in width, so
            // pieces are consecutive, in order and never wider than width.
            len = paint.breakText(str, start, str.length, true, width.toFloat(), null)
            strArr.add(str.substring(start, start + len))
            start += len
            i = start
        }
        // The last three chars of the first piece are replaced with "..." so the head stays about
        // one width wide.
        val firstStr = strArr[0].substring(0, strArr[0].length - 3) + "..."
        // 返回文本尾的str + 最后一行的内容
        val endStr = strArr[strArr.size - 1]
        // The tail takes the last piece plus the part of the previous piece beyond the last
        // piece's width, together about one width. Example with 10px chars, width 50 and
        // "abcdefghijkl": pieces "abcde", "fghij", "kl"; "kl" is 20px, breakText fits 2 chars of
        // "fghij", and the tail is "hij" + "kl".
        val endWidth: Int = paint.measureText(endStr).toInt()
        len = paint.breakText(strArr[strArr.size - 2], 0, strArr[strArr.size - 2].length, true, endWidth.toFloat(), null)
        // Completing the example above gives "ab..." + "hij" + "kl" = "ab...hijkl".
        return firstStr + strArr[strArr.size - 2].substring(len, strArr[strArr.size - 2].length) + endStr
    }

}
