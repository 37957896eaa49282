package com.renvivo.app.state

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renvivo.app.TestServer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Signs in as the sample parent through the server and keeps the session as the app's login does. */
fun signInParent() {
    TestServer.signIn("13800000001")
}

/** The texts a Compose view shows, in semantics order. */
fun ComposeView.texts(): List<String> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

/** Clicks the clickable Compose node that holds [text]. */
fun ComposeView.click(text: String) {
    val node = nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.clickTexts().any { it.contains(text) } }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun SemanticsNode.clickTexts(): List<String> =
    (listOf(this) + children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

private fun ComposeView.nodes(): List<SemanticsNode> {
    val all = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) {
        all += n
        n.children.forEach(::walk)
    }
    walk((getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    return all
}

/** Lets the main looper run for about [ms] of its clock, real threads answering meanwhile. */
fun settle(ms: Long = 600) = repeat((ms / 20).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(10)
}
