/*
 * Hosts the Compose TestView in an activity and clicks its nodes by their text. Picking an ad
 * network sets AdUtils.networkFilter, and clearing it resets the filter to null. The withdrawal
 * button opens a separate window, so its texts and button are looked for across all attached
 * windows. Its button downloads the reward app, shows 100% progress and hands the file to an
 * installer.
 */
package com.renvivo.app.state

import com.renvivo.app.R
import com.renvivo.app.waitFor
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.renvivo.app.app.ad.AdNetwork
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.ui.test.TestView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestViewTest {

    @Test
    fun theComposeTestViewFiltersTheAdNetworksAndItsWithdrawalWindowInstallsTheRewardApp() {
        signInParent()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { TestView() } }
        activity.setContentView(view)
        // Composition runs asynchronously, so the test waits for the first button's text to show.
        waitFor { "测试优推广告" in view.texts() }

        view.click("测试优推广告")
        assertEquals(AdNetwork.YOU_TUI, AdUtils.networkFilter)
        view.click("清除广告过滤")
        assertNull(AdUtils.networkFilter)
        view.click("打开提现页面")
        settle()
        // The withdrawal window is not part of the activity's view tree, so every window's texts
        // are searched.
        assertEquals(true, windowTexts().any { it.startsWith("提现截止时间") })

        // 立即提现: the reward app downloads, its progress on the window, and is handed to the installer.
        val window = windowViews().first { it.findViewById<View>(R.id.btn) != null }
        // The withdrawal window is the first attached root that holds R.id.btn.
        window.findViewById<View>(R.id.btn).performClick()
        // The hand-off shows up as an activity started with a content URI from the app's
        // FileProvider authority.
        waitFor { shadowOf(activity.application).nextStartedActivity?.data?.authority == "com.renvivo.app.utilcode.fileprovider" }
        assertEquals("下载中 100%", window.findViewById<TextView>(R.id.tvDownloadProgress).text.toString())
    }
}

/**
 * Every root view attached through the window manager, including dialog and popup windows over the
 * activity.
 */
private fun windowViews(): List<View> = WindowManagerGlobal.getInstance().windowViews

/** The texts shown in every window (the activity's and those over it). */
private fun windowTexts(): List<String> {
    // Collects each TextView's text, depth-first through child views.
    fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
    return windowViews().flatMap(::texts)
}
