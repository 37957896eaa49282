package com.renvivo.app.home

import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.renvivo.app.TestServer
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.base.appContext
import com.tencent.mmkv.MMKV
import java.util.concurrent.Executor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val PARENT = "13800000001"
const val TEACHER = "13800000002"

/** MMKV and WorkManager ready, the shared back end reset; [account] signed in through the replacement's login call, kept as the app keeps a session. */
fun signIn(account: String, change: LoginUserResponse.() -> Unit = {}): LoginUserResponse {
    val app = RuntimeEnvironment.getApplication()
    appContext = app
    MMKV.initialize(app)
    val sync = Executor { it.run() }
    val config = Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    return TestServer.signIn(account, change)
}

/** Clicks the shown view whose text is [text] (or its nearest clickable parent), in any window, popups included. */
fun clickText(text: String) {
    val views = android.view.WindowManagerGlobal.getInstance().windowViews
    val hit = views.asReversed().firstNotNullOfOrNull { it.find { v -> v is android.widget.TextView && v.isShown && v.text.toString() == text } }
    var target: android.view.View = checkNotNull(hit) { "no view shows \"$text\"" }
    while (!target.hasOnClickListeners() && target.parent is android.view.View) target = target.parent as android.view.View
    target.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun android.view.View.find(match: (android.view.View) -> Boolean): android.view.View? =
    if (match(this)) this else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }
