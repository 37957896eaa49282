package com.renvivo.app.ui.pbl.worker

import com.renvivo.app.app.utils.image.PictureSelectorUtils
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.pbl.PblTask
import com.renvivo.app.app.ext.millis2String

/** The homework upload queue: one task at a time, its files one after another. */
object PblUploadFileWorker {
    private const val TAG = "PblUploadFileWorker"

    /** Every task queued in this run of the app, oldest first. */
    val tasks = mutableListOf<PblTask>()

    @Synchronized
    fun addUploadTask(task: PblTask) {
        tasks.add(task)
        ALog.iToFile(TAG, "addUploadTask ${task.id}, files: ${task.uploadFiles.size}")
        if (tasks.none { it.state == PblTask.STATE_UPLOADING }) next()
    }

    @Synchronized
    private fun next() {
        val task = tasks.firstOrNull { it.state == PblTask.STATE_WAITING } ?: return
        task.state = PblTask.STATE_UPLOADING
        upload(task, 0)
    }

    private fun upload(task: PblTask, index: Int) {
        val file = task.uploadFiles.getOrNull(index)
        if (file == null) {
            finish(task, null)
            return
        }
        PictureSelectorUtils.compressAndUpload(file, task.needCompress) { error ->
            if (error == null) upload(task, index + 1) else finish(task, error)
        }
    }

    @Synchronized
    private fun finish(task: PblTask, error: String?) {
        task.errorMsg = error
        task.state = if (error == null) PblTask.STATE_DONE else PblTask.STATE_FAILED
        task.finishTime = millis2String()
        ALog.iToFile(TAG, "task ${task.id} ${if (error == null) "uploaded" else "failed: $error"}")
        next()
    }
}
