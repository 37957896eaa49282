package com.renvivo.app.ad

import android.os.Looper
import com.renvivo.app.TestServer
import com.renvivo.base.appContext
import com.renvivo.stubs.server.ApiServer
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MMKV and the base module's app context ready, and the shared back-end replacement running. */
fun startAdTestServer(): ApiServer {
    appContext = RuntimeEnvironment.getApplication()
    MMKV.initialize(RuntimeEnvironment.getApplication())
    return TestServer.start()
}

/** Runs the main looper until [condition] holds (real threads answer meanwhile), at most 10 s. */
fun waitFor(condition: () -> Boolean) = com.renvivo.app.waitFor(10_000, clockMoves = false, done = condition)

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
