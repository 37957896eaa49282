package com.renvivo.app.lives

import android.os.Looper
import com.renvivo.app.TestServer
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.stubs.server.ApiServer
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** The shared back-end replacement, its sample data put back by [signIn]. */
val livesServer: ApiServer get() = TestServer.api

/**
 * Puts the back end's data back, then signs [account] in through its login call and stores the
 * session as the app does.
 */
fun signIn(account: String) {
    MMKV.initialize(RuntimeEnvironment.getApplication())
    TestServer.signIn(account)
}

const val PARENT = "13800000001"
const val TEACHER = "13800000002"

/** Sets the app's clock to a Wednesday at [hour]:[minute] (cameras open on weekdays 08:00-17:30). */
fun setClockToWednesday(hour: Int, minute: Int = 0) {
    val time = Calendar.getInstance().apply {
        set(2024, Calendar.MAY, 1, hour, minute, 0)
    }
    TimeAsyncManager.asyncTime(time.timeInMillis)
}

/** Puts back what the tests change for the whole process: the app's clock and the data-tips flag. */
fun livesCleanUp() {
    TimeAsyncManager.asyncTime(System.currentTimeMillis())
    com.renvivo.app.app.isMobileDataTips = true
}

/** Runs the main looper until [condition] holds (requests answer on other threads), at most 10 s. */
fun waitFor(condition: () -> Boolean) = com.renvivo.app.waitFor(10_000, clockMoves = false, done = condition)

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The first view under [root] (depth first) that is a [T] and passes [test]. */
inline fun <reified T : android.view.View> find(root: android.view.View, noinline test: (T) -> Boolean = { true }): T? =
    find(root, T::class.java, test)

fun <T : android.view.View> find(root: android.view.View, kind: Class<T>, test: (T) -> Boolean): T? {
    if (kind.isInstance(root) && test(kind.cast(root)!!)) return kind.cast(root)
    if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), kind, test)?.let { return it }
    return null
}

/** Whether [text] is shown somewhere in [activity]'s window. */
fun showsText(activity: android.app.Activity, text: String): Boolean =
    find<android.widget.TextView>(activity.window.decorView) { it.isShown && it.text.toString() == text } != null

/** Opens [path] through the app's router and builds the screen it started. */
inline fun <reified A : android.app.Activity> route(path: String, vararg extras: Pair<String, Any?>): A {
    com.renvivo.app.app.ext.navigation(path, *extras)
    val started = shadowOf(RuntimeEnvironment.getApplication())
    val intent = generateSequence { started.nextStartedActivity }.first { it.component?.className == A::class.java.name }
    return org.robolectric.Robolectric.buildActivity(A::class.java, intent).setup().get()
}

/** Row [index] of [list] once it is laid out (frames need the clock to move on). */
fun rowOf(list: androidx.recyclerview.widget.RecyclerView, index: Int): android.view.View {
    waitFor { idleFor(20); list.findViewHolderForAdapterPosition(index) != null }
    return list.findViewHolderForAdapterPosition(index)!!.itemView
}
