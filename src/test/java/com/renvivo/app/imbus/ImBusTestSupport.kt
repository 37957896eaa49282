package com.renvivo.app.imbus

import android.os.Looper
import com.renvivo.app.TestServer
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sample parent's session on the shared back-end replacement (its data put back), kept as the app's login keeps it. */
object ImBusTestServer {
    fun signIn() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        TestServer.signIn("13800000001")
    }
}

/** Runs the main looper (the answers come on real threads) until [done] holds, at most 20 s. */
fun waitUntil(done: () -> Boolean) = com.renvivo.app.waitFor(clockMoves = false, done = done)

fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The content of the popup shown last. */
fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView!!
