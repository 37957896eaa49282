/*
 * Runs the global floating ball through to its reward. The test signs in, initialises the ad SDK
 * and the ad rule, shows the ball on an app screen, lets its countdown pass, clicks it, watches
 * the ad dialog, and then checks that the reward popup shows the server's amount and that claiming
 * it gives a toast.
 */
package com.renvivo.app.state

import com.renvivo.app.loadAdRuleThroughCampus
import com.renvivo.app.waitFor
import com.renvivo.app.latestToastText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATSDK
import com.renvivo.app.R
import com.renvivo.app.app.app
import com.renvivo.app.app.weight.popu.GlobalFloatingBall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An app screen for the ball (it shows only on the app's own screens). */
class BallHostActivity : AppCompatActivity()

/**
 * Ad SDK and ad rule both have to be ready before the ball is clicked, since the click leads to an
 * ad dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingBallTest {

    @Test
    fun theLotteryEndsInTheRewardWindowWithTheServersAmount() {
        signInParent()
        ATSDK.init(app, "a-test", "k-test")
        loadAdRuleThroughCampus()
        val controller = Robolectric.buildActivity(BallHostActivity::class.java).setup()
        val activity = controller.get()
        GlobalFloatingBall.show(activity)
        // The ball must still be showing after the screen is paused and resumed.
        controller.pause().resume()
        assertTrue(GlobalFloatingBall.isShow())
        // Thirty-one seconds of main-looper clock carry the ball past its countdown.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        // Home created again after the countdown: the ball stays ready for the lottery.
        GlobalFloatingBall.show(activity)

        GlobalFloatingBall.fbClick(activity)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Six seconds of looper clock pass while the ad dialog is up, before it is dismissed.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog().dismiss()
        // The application's shadow records every PopupWindow, including the reward window that
        // opens after the ad.
        val popups = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { popups.latestPopupWindow?.isShowing == true }
        val prize = popups.latestPopupWindow.contentView
        // 100 is the amount the server gives, shown with the coin unit.
        assertEquals("100 金币", prize.findViewById<TextView>(R.id.tvContent).text.toString())
        prize.findViewById<View>(R.id.tvPositive).performClick()
        waitFor { latestToastText() == "领取成功" }
    }
}
