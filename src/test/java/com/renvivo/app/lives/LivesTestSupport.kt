package com.renvivo.app.lives

import android.os.Looper
import com.google.gson.Gson
import com.renvivo.app.app.appViewModel
import com.renvivo.app.TestServer
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.stubs.server.ApiServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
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

/** Runs the main looper until [condition] holds (requests answer on other threads), at most 10 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(condition())
}

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The first view under [root] (depth first) that is a [T] and passes [test]. */
inline fun <reified T : android.view.View> find(root: android.view.View, crossinline test: (T) -> Boolean = { true }): T? =
    findView(root) { it is T && test(it) } as T?

fun findView(root: android.view.View, test: (android.view.View) -> Boolean): android.view.View? {
    if (test(root)) return root
    if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), test)?.let { return it }
    return null
}

/** Whether [text] is shown somewhere in [activity]'s window. */
fun showsText(activity: android.app.Activity, text: String): Boolean =
    find<android.widget.TextView>(activity.window.decorView) { it.isShown && it.text.toString() == text } != null

/** Opens [path] through the app's router and builds the screen it started. */
inline fun <reified A : android.app.Activity> route(path: String, vararg extras: Pair<String, Any?>): A {
    com.renvivo.app.app.ext.navigation(path, *extras)
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return org.robolectric.Robolectric.buildActivity(A::class.java, intent).setup().get()
}
