package com.renvivo.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.gson
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.login.LoginResponse
import com.renvivo.app.ui.WelcomeActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host part (run by ./start): the back-end replacement with its data file, a
 * parent of that data signed in and stored as the app stores a session, then the app from its
 * manifest (the Application, the launcher), then each route or link of `-Dstart.links` opened with
 * JumpUtils.jump. Every screen shown prints its visible texts and is written to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val out = File("target/start").apply { mkdirs() }
    private var shown = 0

    @Test
    fun start() {
        val server = TestServer.start()
        signIn(server.baseUrl, System.getProperty("start.account", "13800000001"), System.getProperty("start.password", "123456"))
        var top = show(Robolectric.buildActivity(WelcomeActivity::class.java).setup().get())
        for (link in System.getProperty("start.links", "").split(' ').filter { it.isNotBlank() }) {
            println("== open $link")
            JumpUtils.jump(top, link)
            top = follow(top) ?: top.also { println("   opened nothing: no screen of this app has that route") }
        }
    }

    /** Signs in through the replacement's login call and stores the session as StudentLoginCallback does. */
    private fun signIn(baseUrl: String, account: String, password: String) {
        val body = """{"account":"$account","password":"$password"}""".toRequestBody("application/json".toMediaType())
        val text = OkHttpClient().newCall(Request.Builder().url(baseUrl + "api/auth/login").post(body).build())
            .execute().use { it.body!!.string() }
        val login = gson.fromJson(text, LoginResponse::class.java)
        val user = login.userData
        putMmkvString("token", login.token)
        putMmkvObject("userData", user)
        putMmkvString("schoolId", user?.studentInfo?.instID ?: user?.instInfo?.instID)
        putMmkvString("studentId", user?.studentInfo?.studentID)
        appViewModel.userData.postValue(user)
    }

    /** Lets the screen settle (main looper and network), prints it, then follows what it starts. */
    private fun show(activity: Activity): Activity {
        settle()
        report(activity)
        // The privacy consent of the first start: agreed to, as the user would.
        val agree = activity.getString(R.string.privacy_agree)
        windows().flatMap { views(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString() == agree }?.let {
            println("   (taps $agree)")
            it.performClick()
        }
        return follow(activity) ?: activity
    }

    /** Every window's root view, the activity's and the popups' over it, bottom first. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun follow(from: Activity): Activity? {
        settle()
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val name = intent.component?.className ?: return null.also { println("   (asks the system: ${intent.action})") }
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        return show(Robolectric.buildActivity(cls, intent).setup().get())
    }

    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun report(activity: Activity) {
        val root = activity.window.decorView
        println("== screen ${++shown}: ${activity.javaClass.name}")
        val shownWindows = windows().filter { it.isShown && (it === root || it.windowToken === root.windowToken || it.context == activity) }
        shownWindows.flatMap { texts(it) }.forEach { println("   $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            shownWindows.forEach { it.draw(canvas) }
            File(out, "$shown-${activity.javaClass.simpleName}.png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
