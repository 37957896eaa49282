package com.renvivo.app.moment

import android.graphics.Bitmap
import androidx.work.impl.WorkManagerImpl
import com.renvivo.app.TestServer
import com.renvivo.stubs.storage.StorageServer
import java.io.File
import org.robolectric.RuntimeEnvironment

/** The shared back-end and object-storage replacements ([TestServer]) as the moment tests use them. */
object MomentTestServer {
    val storage: StorageServer get() = TestServer.storage

    /** The files kept in the "media" bucket. */
    fun storedMedia(): List<File> = File(storage.root, "media").walk().filter { it.isFile }.toList()

    /** Signs in as the sample parent and keeps the session as the app's login does. */
    fun signInParent() {
        WorkManagerImpl.setDelegate(null)
        TestServer.signIn("13800000001")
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
