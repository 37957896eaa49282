package com.renvivo.app.my

import android.app.Activity
import android.graphics.Bitmap
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

private val opened = mutableListOf<ActivityController<*>>()

/** Starts [type] as the router would; it is destroyed when the next test signs in (the loading dialog is shared). */
fun <A : Activity> start(type: Class<A>): A = Robolectric.buildActivity(type).setup().also { opened += it }.get()

/** The previous test's screens destroyed, then [account] signed in as the home tests sign in. */
fun signIn(account: String, change: LoginUserResponse.() -> Unit = {}) {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    com.renvivo.app.home.signIn(account, change)
}

/** A small JPEG, as a picture picked from the gallery. */
fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg").apply {
    outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
