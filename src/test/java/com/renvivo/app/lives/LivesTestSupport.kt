package com.renvivo.app.lives

import android.os.Looper
import com.google.gson.Gson
import com.renvivo.app.app.appViewModel
import com.renvivo.app.TestServer
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.stubs.server.ApiServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** The shared back-end replacement, its sample data put back by [signIn]. */
lateinit var livesServer: ApiServer

/**
 * Puts the back end's data back, then signs [account] in through its login call and stores the
 * session as the app does.
 */
fun signIn(account: String) {
    // Screens left over from earlier tests would be the router's "current activity".
    KtxActivityManger.finishAllActivity()
    MMKV.initialize(RuntimeEnvironment.getApplication())
    livesServer = TestServer.start()
    val body = Gson().toJson(mapOf("account" to account, "password" to "123456"))
        .toRequestBody("application/json".toMediaType())
    val login = runBlocking { apiService.passwordLogin(body) }
    val user = login.userData!!
    putMmkvString("token", login.token)
    putMmkvObject("userData", user)
    putMmkvString("schoolId", user.instInfo?.instID ?: user.studentInfo?.instID ?: "")
    putMmkvString("studentId", user.studentInfo?.studentID ?: "")
    appViewModel.userData.value = user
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
