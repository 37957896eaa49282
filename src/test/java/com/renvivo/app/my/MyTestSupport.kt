package com.renvivo.app.my

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.hjq.toast.Toaster
import com.renvivo.app.TestServer
import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.event.AppViewModel
import com.renvivo.app.app.event.EventViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.HuaWeiUploadToken
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.base.appContext
import com.renvivo.stubs.storage.StorageServer
import com.tencent.mmkv.MMKV
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

const val PARENT = "13800000001"
const val TEACHER = "13800000002"

/** The object-storage replacement; the cached OBS token points the uploader at it. */
val storage: StorageServer by lazy { StorageServer(Files.createTempDirectory("storage").toFile()).start() }

private val opened = mutableListOf<ActivityController<*>>()

/** Starts [type] as the router would; it is destroyed when the next test signs in. */
fun <A : Activity> start(type: Class<A>): A = Robolectric.buildActivity(type).setup().also { opened += it }.get()

/** The app's state ready and [account] signed in through the back end, the session kept as the login screen keeps it. */
fun signIn(account: String) {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    val app = RuntimeEnvironment.getApplication()
    appContext = app
    MMKV.initialize(app)
    MMKV.defaultMMKV().clearAll()
    Toaster.init(app)
    runCatching { RenvivoApplication.appViewModelInstance }.onFailure {
        RenvivoApplication.appViewModelInstance = AppViewModel()
        RenvivoApplication.eventViewModelInstance = EventViewModel()
    }
    val sync = Executor { it.run() }
    val config = Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    TestServer.start()
    val login = runBlocking { apiService.passwordLogin(createParams("account" to account, "password" to "123456")) }
    val user: LoginUserResponse = login.userData!!
    putMmkvString("token", login.token)
    putMmkvObject("userData", user)
    putMmkvString("schoolId", user.instInfo?.instID)
    putMmkvString("studentId", user.studentInfo?.studentID)
    putMmkvObject("hwUploadToken", HuaWeiUploadToken("ak", "sk", "st", storage.baseUrl, "media", "${storage.baseUrl}/media", "4102444800"))
    appViewModel.userData.value = user
}

/** A small JPEG, as a picture picked from the gallery. */
fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg").apply {
    outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
}

/** Runs the main looper until [condition] holds, at most 20 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(condition())
}
