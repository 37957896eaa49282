package com.renvivo.app.app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs [block] again and again, [intervalMs] apart, until the returned job is cancelled (or the
 * scope ends). With [isLaunch] the first run is at once, otherwise after the first interval.
 * An interval of 0 or less runs the block once at once with [isLaunch], and not at all without
 * it (a caller with no polling interval polls nothing).
 */
fun CoroutineScope.loopCoroutines(
    intervalMs: Number,
    isLaunch: Boolean = true,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    val interval = intervalMs.toLong()
    if (interval <= 0) {
        if (isLaunch) block()
        return@launch
    }
    if (!isLaunch) delay(interval)
    while (isActive) {
        block()
        delay(interval)
    }
}

/** The same on a lifecycle: the loop runs on the main thread and stops when the owner is destroyed. */
@JvmName("loopOnLifecycle")
fun Lifecycle.loopCoroutines(
    intervalMs: Number,
    isLaunch: Boolean = true,
    block: suspend CoroutineScope.() -> Unit,
): Job = coroutineScope.loopCoroutines(intervalMs, isLaunch, block)

fun loopCoroutines(
    lifecycle: Lifecycle,
    intervalMs: Number,
    isLaunch: Boolean = true,
    block: suspend CoroutineScope.() -> Unit,
): Job = lifecycle.loopCoroutines(intervalMs, isLaunch, block)
