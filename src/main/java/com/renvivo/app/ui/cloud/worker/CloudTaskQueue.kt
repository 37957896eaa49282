package com.renvivo.app.ui.cloud.worker

import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.NetworkUtils
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.cloud.CloudFile
import com.renvivo.app.data.model.bean.cloud.CloudTaskState
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.app.app.ext.appCtx

/**
 * The transfer queue behind one cloud worker: tasks in order, kept in MMKV per account and school
 * (so logging out or switching school keeps each one's own queue), worked through one at a time by
 * the unique WorkManager work [name] running [worker]. [keyOf] names a task (upload id or local path).
 */
internal class CloudTaskQueue(
    private val name: String,
    private val worker: Class<out ListenableWorker>,
    private val keyOf: (CloudFile) -> String,
) {
    private class Stored(val pending: List<CloudFile> = emptyList(), val done: List<CloudFile> = emptyList())

    private var owner: String? = null
    private val pending = LinkedHashMap<String, CloudFile>()
    private val done = LinkedHashMap<String, CloudFile>()
    private var lastId = 0L

    /** The task the worker is moving now, and the call that stops it. */
    @Volatile
    var running: CloudFile? = null
        private set
    private var stopRunning: (() -> Unit)? = null

    private fun ownerKey(): String {
        val user = getMmkvObject("userData", LoginUserResponse::class.java)
        val account = user?.parentInfo?.parentID ?: user?.staffInfo?.staffID ?: ""
        return "${name}_${getMmkvString("schoolId")}_$account"
    }

    /** Loads the signed-in account's queue when the account or school changed. */
    private fun load() {
        val key = ownerKey()
        if (key == owner) return
        owner = key
        pending.clear()
        done.clear()
        val stored = getMmkvObject(key, Stored::class.java) ?: Stored()
        // A task cut off by the process ending starts again.
        stored.pending.forEach { if (it.state == CloudTaskState.RUNNING) it.state = CloudTaskState.WAITING; pending[keyOf(it)] = it }
        stored.done.forEach { done[keyOf(it)] = it }
    }

    private fun save() {
        owner?.let { putMmkvObject(it, Stored(pending.values.toList(), done.values.toList())) }
    }

    /** A task id unique in this queue, growing with the clock. */
    @Synchronized
    fun newId(): Long {
        load()
        val max = (pending.values + done.values).maxOfOrNull { it.id } ?: 0L
        lastId = maxOf(System.currentTimeMillis(), lastId + 1, max + 1)
        return lastId
    }

    /** Queues [files] (a key already queued is skipped) and starts the work unless [startNow] is false on mobile data. */
    fun add(files: List<CloudFile>, startNow: Boolean) {
        synchronized(this) {
            load()
            files.filter { keyOf(it) !in pending }.forEach {
                it.state = CloudTaskState.WAITING
                it.wifiOnly = !startNow
                pending[keyOf(it)] = it
            }
            save()
        }
        execNext()
    }

    /** Starts the work when tasks wait and no worker runs; one waiting only for Wi-Fi waits for an unmetered network. */
    fun execNext() {
        val wifiOnly = synchronized(this) {
            load()
            val waiting = pending.values.filter { it.state == CloudTaskState.WAITING }
            if (waiting.isEmpty() || running != null) return
            waiting.all { it.wifiOnly }
        }
        enqueue(wifiOnly, ExistingWorkPolicy.REPLACE)
    }

    private fun enqueue(wifiOnly: Boolean, policy: ExistingWorkPolicy) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(if (wifiOnly) NetworkType.UNMETERED else NetworkType.NOT_REQUIRED).build())
            .build()
        workManager().enqueueUniqueWork(name, policy, request)
    }

    /** The next task the worker may move (a Wi-Fi-only one only off mobile data), marked running. */
    @Synchronized
    fun take(stop: () -> Unit): CloudFile? {
        load()
        val onMobile = NetworkUtils.isConnected() && NetworkUtils.isMobileData()
        val file = pending.values.firstOrNull { it.state == CloudTaskState.WAITING && (!it.wifiOnly || !onMobile) } ?: return null
        file.state = CloudTaskState.RUNNING
        running = file
        stopRunning = stop
        save()
        return file
    }

    fun progress(file: CloudFile, percent: Int) {
        file.progress = percent.coerceIn(0, 100)
    }

    /**
     * Ends the running task: a success moves it to the finished list; otherwise it takes [state]
     * unless pause, delete or stop already decided what it is now.
     */
    @Synchronized
    fun finish(file: CloudFile, state: CloudTaskState) {
        running = null
        stopRunning = null
        val key = keyOf(file)
        if (pending[key] !== file) return // deleted meanwhile
        if (state == CloudTaskState.SUCCESS) {
            pending.remove(key)
            file.state = CloudTaskState.SUCCESS
            file.progress = 100
            done[key] = file
        } else if (file.state == CloudTaskState.RUNNING) {
            file.state = state
        }
        save()
    }

    /** After the worker's run: tasks left waiting only for Wi-Fi get a work that waits for it. */
    fun afterRun() {
        val wifiWaiting = synchronized(this) { pending.values.any { it.state == CloudTaskState.WAITING && it.wifiOnly } }
        if (wifiWaiting) enqueue(true, ExistingWorkPolicy.APPEND_OR_REPLACE)
    }

    fun get(key: String): CloudFile? = synchronized(this) { load(); pending[key] ?: done[key] }

    /** Pauses a waiting or running task; a running one is stopped and reported as cancelled. */
    fun pause(key: String) {
        val stop = synchronized(this) {
            load()
            val file = pending[key] ?: return
            if (file.state != CloudTaskState.WAITING && file.state != CloudTaskState.RUNNING) return
            val wasRunning = file.state == CloudTaskState.RUNNING
            file.state = CloudTaskState.PAUSED
            save()
            if (wasRunning) stopRunning else null
        }
        stop?.invoke()
    }

    /** Puts a paused or failed task back in the queue ([first]: at its head) and starts the work. */
    fun resume(key: String, first: Boolean) {
        synchronized(this) {
            load()
            val file = pending[key] ?: return
            if (file.state == CloudTaskState.RUNNING) return
            file.state = CloudTaskState.WAITING
            file.wifiOnly = false
            if (first) {
                val rest = pending.filterKeys { it != key }
                pending.clear()
                pending[key] = file
                pending.putAll(rest)
            }
            save()
        }
        execNext()
    }

    /** Every paused or failed task back in the queue. */
    fun resumeAll() {
        synchronized(this) {
            load()
            pending.values.filter { it.state == CloudTaskState.PAUSED || it.state == CloudTaskState.FAILED }
                .forEach { it.state = CloudTaskState.WAITING; it.wifiOnly = false }
            save()
        }
        execNext()
    }

    /** Removes a task, unfinished or finished; a running one is stopped. Answers the removed task. */
    fun delete(key: String): CloudFile? {
        var stop: (() -> Unit)? = null
        val removed = synchronized(this) {
            load()
            val file = pending.remove(key) ?: done.remove(key) ?: return null
            if (file === running) stop = stopRunning
            save()
            file
        }
        stop?.invoke()
        return removed
    }

    /** Clears the finished list. */
    @Synchronized
    fun deleteComplete(): List<CloudFile> {
        load()
        val list = done.values.toList()
        done.clear()
        save()
        return list
    }

    /** Stops the work; the running task waits to go on at the next start. */
    fun stop() {
        val stop = synchronized(this) {
            val file = running ?: return@synchronized null
            file.state = CloudTaskState.WAITING
            save()
            stopRunning
        }
        workManager().cancelUniqueWork(name)
        stop?.invoke()
    }

    /** Stops the work and forgets the account's queue in memory (it stays stored for the next sign-in). */
    fun logout() {
        stop()
        synchronized(this) {
            owner = null
            pending.clear()
            done.clear()
        }
    }

    @Synchronized
    fun snapshot(): Pair<LinkedHashMap<String, CloudFile>, LinkedHashMap<String, CloudFile>> {
        load()
        return LinkedHashMap(pending) to LinkedHashMap(done)
    }

    @Synchronized
    fun count(): Int {
        load()
        return pending.size
    }

    companion object {
        /** WorkManager, started with the default configuration when the app has not started it. */
        fun workManager(): WorkManager = try {
            WorkManager.getInstance(appCtx)
        } catch (e: IllegalStateException) {
            ALog.iToFile("CloudTaskQueue", "WorkManager starts on first use")
            WorkManager.initialize(appCtx, Configuration.Builder().build())
            WorkManager.getInstance(appCtx)
        }
    }
}
