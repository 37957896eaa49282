/*
 * Covers what signing in and out leaves behind. Logging out clears the capacity info, the login
 * flag, the stored token and the push alias, and a routed push that arrives afterwards opens the
 * welcome screen instead of its route. Reporting a task shows the flower popup with the server's
 * count.
 */
package com.renvivo.app.state

import com.renvivo.app.waitFor
import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.igexin.sdk.PushManager
import com.renvivo.app.R
import com.renvivo.app.app.app
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.push.MyPushProcess
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.weight.popu.FlowerRewardPopup
import com.renvivo.app.ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StateTest {

    /**
     * Every test starts signed in as the sample parent.
     */
    @Before
    fun setUp() = signInParent()

    @Test
    fun signingOutClearsTheSessionAndAPushThenStartsAtWelcome() {
        // Registering with a client id binds the push alias to the signed-in phone.
        MyPushProcess.instance.onRegisterResult(app, "cid-1")
        assertEquals("13800000001", PushManager.getInstance().alias)
        // Capacity is loaded first, so that logout can be seen to clear it.
        appViewModel.getCloudCapacity()
        waitFor { appViewModel.mCapacityInfo.value != null }

        appViewModel.logout()
        waitFor { appViewModel.mCapacityInfo.value == null }
        assertFalse(isLogin)
        // Logout leaves the token as an empty string rather than removing it.
        assertEquals("", getMmkvString("token"))
        assertNull(PushManager.getInstance().alias)

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Signed out, a push holding a route still starts an activity, but it is WelcomeActivity.
        MyPushProcess.instance.handlePush(home, """{"extra":{"nav":0,"pos":12,"router":"app://app/test"}}""")
        assertEquals(WelcomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun aReportedTaskShowsTheServersFlowers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var popup: FlowerRewardPopup? = null
        // The callback receives the server's reward, which goes straight into the popup.
        appViewModel.pointReport("msg_text") { popup = FlowerRewardPopup(activity, "msg_text", it).apply { showPopupWindow() } }
        waitFor { popup?.isShowing == true }
        val view = popup!!.contentView
        // The server grants 2 flowers for msg_text.
        assertEquals("2", view.findViewById<TextView>(R.id.tvFlowerCount).text.toString())
        assertEquals("发布动态成功", view.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
