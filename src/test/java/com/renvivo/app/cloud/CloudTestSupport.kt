package com.renvivo.app.cloud

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.renvivo.app.TestServer
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.base.appContext
import com.renvivo.app.ui.cloud.worker.CloudDownloadFileWorker
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import com.renvivo.stubs.server.ApiServer
import com.renvivo.stubs.storage.StorageServer
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.concurrent.Executor
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment

/** The object-storage replacement the upload tokens point at. */
val storage: StorageServer get() = TestServer.storage

/** The back-end replacement of the running test, its data as the file has it at the start. */
lateinit var apiServer: ApiServer

const val TEACHER = "13800000002"

/**
 * MMKV, the app context and WorkManager (in memory, its own executors made synchronous: work runs on the
 * thread that idles the main looper) ready; [account] signed in through the replacement's login
 * call, the session stored as the app stores it.
 */
fun startCloud(account: String = TEACHER) {
    val app = RuntimeEnvironment.getApplication()
    appContext = app
    MMKV.initialize(app)
    Toaster.init(app)
    val sync = Executor { it.run() }
    val config = Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    // The queues of an earlier test's session are forgotten (each test has its own MMKV).
    CloudUploadFileWorker.logout()
    CloudDownloadFileWorker.logout()
    apiServer = TestServer.start()
    storage.acceptedToken = null
    storage.partDelayMillis = 0
    val body = Gson().toJson(mapOf("account" to account, "password" to "123456")).toRequestBody("application/json".toMediaType())
    val login = runBlocking { apiService.passwordLogin(body) }
    putMmkvString("token", login.token)
    putMmkvObject("userData", login.userData)
    putMmkvString("schoolId", login.userData?.instInfo?.instID ?: "")
}

/** A local file of [size] random bytes. */
fun localFile(name: String, size: Int): File =
    File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(Random.nextBytes(size)) }

/** Runs the main looper (and so the synchronous work) until [condition] holds, at most 20 s. */
fun waitFor(condition: () -> Boolean) = com.renvivo.app.waitFor(20_000, clockMoves = false, done = condition)
