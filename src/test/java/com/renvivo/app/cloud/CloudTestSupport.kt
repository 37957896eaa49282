package com.renvivo.app.cloud

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.renvivo.app.TestServer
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The object-storage replacement the upload tokens point at. */
val storage: StorageServer get() = TestServer.storage

/** The back-end replacement of the running test, its data as the file has it at the start. */
val apiServer: ApiServer get() = TestServer.api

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
    storage.acceptedToken = null
    storage.partDelayMillis = 0
    TestServer.signIn(account)
}

/** The device on a connected mobile-data network. */
fun onMobileData() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))

/** A local file of [size] random bytes. */
fun localFile(name: String, size: Int): File =
    File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(Random.nextBytes(size)) }

/** Runs the main looper (and so the synchronous work) until [condition] holds, at most 20 s. */
fun waitFor(condition: () -> Boolean) = com.renvivo.app.waitFor(20_000, clockMoves = false, done = condition)
