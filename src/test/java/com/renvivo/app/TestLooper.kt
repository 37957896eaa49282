package com.renvivo.app

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds (requests answer on their own threads meanwhile); its clock moves on
 * unless [clockMoves] is false, for tests whose timers must not fire.
 */
fun waitFor(timeoutMs: Long = 20_000, clockMoves: Boolean = true, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        if (clockMoves) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
