/*
 * Runs the download side of the cloud transfer queue. doWork keeps taking the next task from the
 * shared CloudTaskQueue, runs the singleton downloader on it and records the outcome from its
 * status listener, until no task can be taken or the work is stopped. The companion is the API the
 * rest of the app uses: it builds a CloudFile with a free target path under the Download folder
 * and forwards pause, resume, delete and listing to the queue. Stopping works both ways: onStopped
 * halts the downloader, and take stores downloader.stop so the queue's pause, delete and stop can
 * halt the running file.
 */
package com.renvivo.app.ui.cloud.worker

import android.content.Context
import android.os.Environment
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renvivo.app.data.model.bean.cloud.CloudFile
import com.renvivo.app.data.model.bean.cloud.CloudTaskState
import com.renvivo.app.data.model.bean.cloud.DownloadCloudFileTaskData
import java.io.File

/**
 * Downloads the cloud disk's queued files one after another through HuaWeiCloudFileDownloader into
 * the public Download/renvivo folder. A task is named by its local path.
 */
class CloudDownloadFileWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // A single downloader instance is shared, and its listener is replaced for each file.
        val downloader = HuaWeiCloudFileDownloader.sInstance
        while (!isStopped) {
            // The queue keeps this stop call for pause, delete and stop. A null answer means no
            // task can move now and ends the run.
            val file = queue.take { downloader.stop() } ?: break
            if (file.state != CloudTaskState.RUNNING) {
                // Paused or deleted between being taken and starting.
                queue.finish(file, file.state)
                continue
            }
            // Stays FAILED if startDownload returns with no callback, so a silent return counts as
            // a failure.
            var result = CloudTaskState.FAILED
            // Set before startDownload so no callback for this file is missed.
            downloader.setStatusListener(object : HuaWeiCloudFileDownloader.DownloadStatusListener {
                override fun onProgress(objectKey: String, percent: Int) = queue.progress(file, percent)
                override fun onDownloadSuccess() { result = CloudTaskState.SUCCESS }
                override fun onDownloadFailed() { result = CloudTaskState.FAILED }
                override fun onDownloadCancel() { result = CloudTaskState.PAUSED }
            })
            downloader.startDownload(file)
            // finish keeps a pause or delete made in the meantime, so a cancel report cannot
            // override it.
            queue.finish(file, result)
        }
        // Queues a Wi-Fi-bound run for tasks that could not move on mobile data.
        queue.afterRun()
        // Reports success even when some files failed, because failures are kept per task in the
        // queue.
        return Result.success()
    }

    override fun onStopped() {
        // WorkManager's stop reaches the running file through the shared downloader.
        HuaWeiCloudFileDownloader.sInstance.stop()
    }

    companion object {
        /**
         * Shared by every worker run and the companion calls. Tasks are keyed by filePath, so no
         * two tasks can target the same local file.
         */
        private val queue = CloudTaskQueue("cloudDownloadFile", CloudDownloadFileWorker::class.java) { it.filePath }

        /**
         * A getter, so the directory is worked out again on each use.
         */
        private val downloadDir: File
            get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "renvivo")

        /** Queues a cloud file; a file of the same name already there gets a free "name(n).ext". */
        fun addDownloadFileTask(startNow: Boolean, fileId: String, key: String, name: String, coverUrl: String, size: Long) {
            val queued = queue.snapshot().first.values
            // An empty fileId never counts as a duplicate, so such files can be queued more than
            // once.
            if (queued.any { it.fileId == fileId && it.fileId.isNotEmpty() }) return
            // "a.tar.gz" gives base "a.tar" and ext ".gz". A name without a dot keeps the whole
            // name as base and an empty ext.
            val base = name.substringBeforeLast('.')
            val ext = name.substring(base.length)
            var target = File(downloadDir, name)
            var n = 1
            // Tries the name, then base(1)ext, base(2)ext and so on, until neither a file on disk
            // nor a queued task uses it. With photo.jpg already present it picks photo(1).jpg.
            while (target.exists() || queued.any { it.filePath == target.path }) target = File(downloadDir, "$base(${n++})$ext")
            val file = CloudFile(queue.newId(), target.name, target.path, size).apply {
                this.fileId = fileId
                this.hwKey = key
                this.coverUrl = coverUrl
            }
            // startNow false makes the task wait for Wi-Fi.
            queue.add(listOf(file), startNow)
        }

        fun execNextDownloadFileWork() = queue.execNext()

        /** Downloads this task next. */
        fun execDownloadFileWork(file: CloudFile) = queue.resume(file.filePath, first = true)

        fun pauseDownloadWork(filePath: String) = queue.pause(filePath)

        /** Every paused or failed download back in the queue. */
        fun startDownloadWork() = queue.resumeAll()

        fun stopDownloadWork() = queue.stop()

        /**
         * Resumes the task where it stands in the queue, unlike execDownloadFileWork, which moves
         * it to the head.
         */
        fun reDownloadFileWork(file: CloudFile) = queue.resume(file.filePath, first = false)

        /** Removes the task and its unfinished file. */
        fun deleteDownloadFileWork(filePath: String) {
            // Nothing happens when no task has this path.
            val file = queue.delete(filePath) ?: return
            // A partial or failed file is removed from disk; a finished one is kept.
            if (file.state != CloudTaskState.SUCCESS) File(file.filePath).delete()
        }

        /** Clears the finished list; the downloaded files stay. */
        fun deleteDownloadCompleteFileWork() {
            queue.deleteComplete()
        }

        fun findAllTaskCount(): Int = queue.count()

        /**
         * True only while a worker holds a task, not merely while tasks wait.
         */
        fun isTaskDownloading(): Boolean = queue.running != null

        fun findAllDownloadTask(): DownloadCloudFileTaskData =
            queue.snapshot().let { (pending, done) -> DownloadCloudFileTaskData(pending, done) }

        fun findDownloadingTask(): CloudFile? = queue.running

        fun getDownloadCloudFile(filePath: String): CloudFile? = queue.get(filePath)

        /**
         * Stops the work and drops the queue from memory; it stays stored for the same account.
         */
        fun logout() = queue.logout()
    }
}
