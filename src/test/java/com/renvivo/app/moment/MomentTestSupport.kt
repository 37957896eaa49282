package com.renvivo.app.moment

import android.graphics.Bitmap
import androidx.work.impl.WorkManagerImpl
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.TestServer
import com.renvivo.stubs.storage.StorageServer
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The shared back-end and object-storage replacements ([TestServer]) as the moment tests use them. */
object MomentTestServer {
    val storage: StorageServer get() = TestServer.storage

    /** The files kept in the "media" bucket. */
    fun storedMedia(): List<File> = File(storage.root, "media").walk().filter { it.isFile }.toList()

    /** Signs in as the sample parent and keeps the session as the app's login does. */
    fun signInParent() {
        TestServer.start()
        MMKV.defaultMMKV().clearAll()
        WorkManagerImpl.setDelegate(null)
        val login = runBlocking { apiService.passwordLogin(createParams("account" to "13800000001", "password" to "123456")) }
        putMmkvString("token", login.token)
        putMmkvObject("userData", login.userData)
        appViewModel.userData.value = login.userData
    }
}

/** A small JPEG in the app's cache, as a picture picked from the gallery. */
fun pictureFile(name: String): File {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "gallery/$name.jpg")
    file.parentFile!!.mkdirs()
    val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
