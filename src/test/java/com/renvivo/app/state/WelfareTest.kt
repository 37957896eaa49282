/*
 * Adds the welfare center fragment to an activity and drives its Compose screen. The first sign-in
 * marks day 2 as signed, shows a dialog and raises the coins from 500 to 520. A second tap on the
 * screen is refused with a toast, and a direct second sign through the view model gets the
 * server's refusal without its callback being run.
 */
package com.renvivo.app.state

import com.renvivo.app.waitFor
import com.renvivo.app.latestToastText
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.renvivo.app.ui.welfare.WelfareCenterFragment
import com.renvivo.app.ui.welfare.WelfareCenterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WelfareTest {

    @Test
    fun signsInForTodayAndASecondSignInIsRefusedAsTheServerRefusesIt() {
        signInParent()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WelfareCenterFragment()
        // commitNow creates the fragment's view at once, so requireView can be called on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val screen = fragment.requireView() as ComposeView
        val vm = ViewModelProvider(fragment)[WelfareCenterViewModel::class.java]
        waitFor { "去签到" in screen.texts() }
        // The balance the server holds before signing in.
        assertTrue("我的金币 500" in screen.texts())

        screen.click("去签到")
        waitFor { "已签到" in screen.texts() }
        assertEquals("signed", vm.home!!.signInfo.days!!.first { it.day == 2 }.status)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The sign-in adds 20 coins: 500 becomes 520.
        waitFor { "我的金币 520" in screen.texts() }

        screen.click("已签到")
        // The refusal toast appears with no wait, so the screen refuses without a server call.
        assertEquals("今日已签到", latestToastText())
        val toasts = ShadowToast.shownToastCount()
        // The callback throws if it is ever called, so the server's refusal must reach the user
        // only as a toast.
        vm.sign { _, _ -> throw AssertionError("signed twice") }
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals("今日已签到", latestToastText())
    }
}
