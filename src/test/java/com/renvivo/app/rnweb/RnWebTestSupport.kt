package com.renvivo.app.rnweb

import android.os.Looper
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.TestServer
import com.renvivo.stubs.server.ApiServer
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The back-end replacement (its upload tokens point at TestServer.storage), restarted by [signIn]. */
val server: ApiServer get() = TestServer.api

/** [account] signed in through the replacement's login call, the session kept as the app keeps it. */
fun signIn(account: String = "13800000001") {
    // utilcodex tracks the activities of the application it was first given: this test's, from now on.
    com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
    ApiService.setDomain(server.baseUrl)
    TestServer.signIn(account)
}

/**
 * Frames only when the clock moves: the ad views re-post their frame callback every frame, which
 * Robolectric's free-running choreographer would run without end.
 */
fun pauseFrames() = ShadowChoreographer.setPaused(true)

/** A resumed screen to open others from, as the current activity. */
fun hostActivity(): android.app.Activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

/** Clicks the view under [root] showing [text]. */
fun clickText(root: android.view.View, text: String) {
    fun find(v: android.view.View): android.view.View? = if ((v as? android.widget.TextView)?.text?.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    checkNotNull(find(root)) { "no view shows $text" }.performClick()
}

/** Runs the main looper over the next frames (a drawn screen holds its messages until its frame). */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

