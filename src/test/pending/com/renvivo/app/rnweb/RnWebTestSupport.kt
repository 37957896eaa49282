package com.renvivo.app.rnweb

import android.os.Looper
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.stubs.server.ApiServer
import com.renvivo.stubs.storage.StorageServer
import com.tencent.mmkv.MMKV
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The object-storage replacement of these tests. */
val storage: StorageServer by lazy { StorageServer(Files.createTempDirectory("rnweb").toFile()).start() }

/** The back-end replacement with the sample data; its upload tokens point at [storage]. */
val server: ApiServer by lazy {
    ApiServer(File("src/test/resources/api-data.json"), vars = mapOf("storage" to storage.baseUrl)).start().also {
        System.setProperty(ApiService.URL_PROPERTY, it.baseUrl)
        ApiService.setDomain(it.baseUrl)
    }
}

/** [account] signed in through the replacement's login call, the session kept as the app keeps it. */
fun signIn(account: String = "13800000001") {
    server.reset()
    ApiService.setDomain(server.baseUrl)
    MMKV.defaultMMKV().clearAll()
    val login = runBlocking { apiService.passwordLogin(createParams("account" to account, "password" to "123456")) }
    putMmkvString("token", login.token)
    putMmkvObject("userData", login.userData)
    putMmkvString("studentId", login.userData?.studentInfo?.studentID)
    appViewModel.userData.value = login.userData
}

/**
 * Frames only when the clock moves: the ad views re-post their frame callback every frame, which
 * Robolectric's free-running choreographer would run without end.
 */
fun pauseFrames() = ShadowChoreographer.setPaused(true)

/** A resumed screen to open others from, as the current activity. */
fun hostActivity(): android.app.Activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

private fun android.view.View.firstText(match: (String) -> Boolean): android.widget.TextView? =
    (this as? android.widget.TextView)?.takeIf { match(it.text.toString()) }
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstText(match) } }

/** Clicks the view under [root] showing [text]. */
fun clickText(root: android.view.View, text: String) = checkNotNull(root.firstText { it == text }) { "no view shows $text" }.performClick()

/** The text of the last toast (the app's toasts show their own view). */
fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.firstText { true }?.text?.toString()

/** Runs the main looper over the next frames (a drawn screen holds its messages until its frame). */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** Runs the main looper until [done] holds (requests answer on their own threads), at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}
