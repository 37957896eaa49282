package com.renvivo.app.imbus

import android.os.Looper
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.TestServer
import com.tencent.mmkv.MMKV
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sample parent's session on the shared back-end replacement (its data put back), kept as the app's login keeps it. */
object ImBusTestServer {
    fun signIn() {
        TestServer.start()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val login = runBlocking { apiService.passwordLogin(createParams("account" to "13800000001", "password" to "123456")) }
        putMmkvString("token", login.token)
        putMmkvObject("userData", login.userData)
        appViewModel.userData.value = login.userData
    }
}

/** Runs the main looper (the answers come on real threads) until [done] holds, at most 20 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The content of the popup shown last. */
fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView!!
