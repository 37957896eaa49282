/*
 * Runs a WorkManager job that drains the shared CloudTaskQueue. Each taken CloudFile goes through
 * the uploader of its bucket, is then registered with the server through addCloudFile, and its
 * final CloudTaskState is handed back to the queue. The queue lives in the companion, so every
 * worker instance and every static entry point (add, pause, resume, delete, counts, snapshot) work
 * on one set of tasks, keyed by the file id as a string. stopCurrent links WorkManager's stop
 * signal to whichever uploader is active. Inside one worker, files go strictly one after another,
 * because doWork waits for each upload before taking the next.
 */
package com.renvivo.app.ui.cloud.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.renvivo.app.app.ext.getFileSuffix
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.cloud.CloudFile
import com.renvivo.app.data.model.bean.cloud.CloudSpaceType
import com.renvivo.app.data.model.bean.cloud.CloudTaskState
import com.renvivo.app.data.model.bean.cloud.UploadCloudFileTaskData
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads the cloud disk's queued files one after another: each through the uploader of its
 * space's bucket (HuaWeiCloudFileUploader for the OBS bucket, VolcengineCloudFileUploader for a
 * TOS one), then reported to the back end, which adds it to the folder it was uploaded into.
 */
class CloudUploadFileWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Written on the worker thread in doWork and read in onStopped, which WorkManager calls from
     * another thread, so the latest lambda must be visible there. The initial no-op means a stop
     * before the first file does nothing.
     */
    @Volatile
    private var stopCurrent: () -> Unit = {}

    override fun doWork(): Result {
        while (!isStopped) {
            // A null from take ends the loop as an empty queue would, and the loop also ends once
            // isStopped turns true between files.
            val file = queue.take { stopCurrent() } ?: break
            // Only HUAWEI_BUCKET uses the shared Huawei instance; any other bucket code gets a
            // fresh Volcengine uploader for this one file.
            val huaWei = file.getBucketCode() == CloudSpaceType.HUAWEI_BUCKET
            val volcengine = if (huaWei) null else VolcengineCloudFileUploader()
            // Set before upload starts, so a stop that arrives during the transfer cancels the
            // uploader actually in use.
            stopCurrent = { if (huaWei) HuaWeiCloudFileUploader.sInstance.stop() else volcengine?.stop() }
            queue.finish(file, upload(file, huaWei, volcengine))
        }
        // Reached both when the queue runs dry and when the work is stopped.
        queue.afterRun()
        // Success even if files failed or were paused, because each file's outcome has already
        // been recorded through finish.
        return Result.success()
    }

    override fun onStopped() {
        stopCurrent()
    }

    private fun upload(file: CloudFile, huaWei: Boolean, volcengine: VolcengineCloudFileUploader?): CloudTaskState {
        // Paused or deleted between being taken and starting.
        if (file.state != CloudTaskState.RUNNING) return file.state
        // Stays FAILED when no listener callback fires before startUpload returns, since result is
        // read right after that call.
        var result = CloudTaskState.FAILED
        // Publishes file.progress, not the raw percent, after queue.progress has been given the
        // percent, keyed by the file id so observers can match the row.
        val onProgress = { percent: Int ->
            queue.progress(file, percent)
            setProgressAsync(workDataOf("id" to file.id, "progress" to file.progress))
        }
        if (huaWei) {
            // The shared instance's listener is replaced for every Huawei file, so callbacks from
            // an earlier file's listener no longer reach the worker.
            HuaWeiCloudFileUploader.sInstance.setUploadResultListener(object : HuaWeiCloudFileUploader.UploadStatusListener {
                override fun onUploadSuccess() { result = CloudTaskState.SUCCESS }
                override fun onUploadFailed() { result = CloudTaskState.FAILED }
                override fun onUploadCancel() { result = CloudTaskState.PAUSED }
                override fun onUploadProgress(objectKey: String, percent: Int) { onProgress(percent) }
            })
            HuaWeiCloudFileUploader.sInstance.startUpload(file)
        } else {
            volcengine!!.setUploadResultListener(object : VolcengineCloudFileUploader.UploadStatusListener {
                override fun onUploadSuccess() { result = CloudTaskState.SUCCESS }
                override fun onUploadFailed() { result = CloudTaskState.FAILED }
                override fun onUploadCancel() { result = CloudTaskState.PAUSED }
                override fun onUploadProgress(objectKey: String?, percent: Int) { onProgress(percent) }
            })
            volcengine.startUpload(file)
        }
        // A paused or failed transfer is returned as is and never reported to the back end.
        if (result != CloudTaskState.SUCCESS) return result
        // The stored object's key depends on the uploader: hwKey for Huawei, key otherwise. A
        // failed report turns a finished transfer into FAILED.
        return if (report(file, if (huaWei) file.hwKey else file.key)) CloudTaskState.SUCCESS else CloudTaskState.FAILED
    }

    /** Tells the back end about the stored object, so it shows in its folder. */
    private fun report(file: CloudFile, key: String): Boolean = try {
        val body = JsonObject().apply {
            addProperty("type", file.spaceType)
            addProperty("parentId", file.parentId)
            addProperty("name", file.name)
            addProperty("key", key)
            addProperty("url", file.url)
            addProperty("thumb", file.coverUrl)
            addProperty("size", file.fileSize)
            // removePrefix only strips a leading dot, so a suffix of ".mp4" or "mp4" both become
            // "mp4".
            addProperty("ext", file.name.getFileSuffix().removePrefix("."))
            addProperty("hash", file.hash)
        }
        // runBlocking is used because doWork runs on a background thread and report must answer
        // synchronously. Only a thrown exception counts as failure; the response body is not read.
        runBlocking { apiService.addCloudFile(body.toString().toRequestBody("application/json".toMediaType())) }
        true
    } catch (e: Exception) {
        ALog.eToFile(TAG, "上报云盘文件失败: ${file.name}", e)
        false
    }

    companion object {
        private const val TAG = "CloudUploadFileWorker"

        /**
         * Keyed by id.toString(), which is why every id-taking method below converts its Long id
         * the same way.
         */
        private val queue = CloudTaskQueue("cloudUploadFile", CloudUploadFileWorker::class.java) { it.id.toString() }

        /** Queues picked media (an image, or a video with its thumbnail as cover). */
        fun addUploadFileTask(startNow: Boolean, list: List<LocalMedia>?, spaceType: CloudSpaceType, parentId: String) {
            // A null list queues an empty list.
            val files = list.orEmpty().map { media ->
                val path = media.realPath?.takeIf { it.isNotEmpty() } ?: media.availablePath
                // The name taken from the path is replaced by the media's own fileName only when
                // that is non-empty.
                newTask(path, spaceType, parentId, media.size).apply {
                    if (!media.fileName.isNullOrEmpty()) name = media.fileName
                    if (PictureMimeType.isHasVideo(media.mimeType)) {
                        coverFilePath = media.videoThumbnailPath.orEmpty()
                        duration = media.duration
                        // For example, 1920×1080 gives 1 and 1080×1920 gives 2; a square video
                        // gives 2, since only width greater than height gives 1.
                        videoPlayType = if (media.width > media.height) 1 else 2
                    }
                }
            }
            queue.add(files, startNow)
        }

        /** Queues one local file (picked in ChooseFileActivity). */
        fun addUploadFileTask(startNow: Boolean, filePath: String, spaceType: CloudSpaceType, parentId: String, fileSize: Long) {
            queue.add(listOf(newTask(filePath, spaceType, parentId, fileSize)), startNow)
        }

        /**
         * A size of 0 or less falls back to the file's length on disk, which is 0 for a file that
         * does not exist.
         */
        private fun newTask(path: String, spaceType: CloudSpaceType, parentId: String, size: Long) =
            CloudFile(queue.newId(), File(path).name, path, if (size > 0) size else File(path).length(), spaceType.type, parentId)

        fun execNextUploadFileWork() = queue.execNext()

        /** Uploads this task next. */
        fun execUploadFileWork(file: CloudFile) = queue.resume(file.id.toString(), first = true)

        fun pauseUploadWork(id: Long) = queue.pause(id.toString())

        /** Every paused or failed upload back in the queue. */
        fun startUploadWork() = queue.resumeAll()

        fun stopUploadWork() = queue.stop()

        /** A paused or failed upload back in the queue. */
        fun reUploadFileWork(file: CloudFile) = queue.resume(file.id.toString(), first = false)

        fun deleteUploadFileWork(id: Long) {
            queue.delete(id.toString())
        }

        fun deleteUploadCompleteFileWork() {
            queue.deleteComplete()
        }

        /** Unfinished uploads. */
        fun findAllTaskCount(): Int = queue.count()

        /**
         * The file the queue marks as running, or null; isTaskUploading tests the same value.
         */
        fun findUploadingTask(): CloudFile? = queue.running

        fun getUploadCloudFile(id: Long): CloudFile? = queue.get(id.toString())

        fun isTaskUploading(): Boolean = queue.running != null

        /**
         * snapshot's pair is destructured in order, pending first and done second.
         */
        fun findAllUploadTask(): UploadCloudFileTaskData =
            queue.snapshot().let { (pending, done) -> UploadCloudFileTaskData(pending, done) }

        fun logout() = queue.logout()
    }
}
