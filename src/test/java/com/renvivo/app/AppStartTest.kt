/*
 * Drives the app's cold start, deep-link routing and return from the background under Robolectric,
 * with a parent signed in before each test. Each activity opened through open is kept in opened,
 * so tearDown can pause and stop it and the app's count of started screens stays in step between
 * tests. A launcher start goes through WelcomeActivity with the package's launch intent, and the
 * consent popup is answered by clicking its buttons.
 */
package com.renvivo.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.state.signInParent
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.app.ui.login.BackToFrontSplashAdActivity
import com.renvivo.app.ui.common.activity.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's start: the launcher, the privacy consent, home, deep links and the hot-start rule. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as RenvivoApplication

    /**
     * Activities built straight with buildActivity further down are only created and never
     * started, so tearDown does not need to stop them.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() = signInParent()

    /** Stops the screens a test opened: the app counts its started screens to tell the background. */
    @After
    fun tearDown() = opened.forEach { it.pause().stop() }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(cls, intent).setup().also { opened += it }

    private fun launch() = open(WelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).get()

    /**
     * Clicks a TextView by id in the most recent popup window, which is the consent popup here; if
     * no popup was shown, this fails with a null pointer.
     */
    private fun tapPopup(id: Int) = shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(id).performClick()

    @Test
    fun theLauncherAsksForConsentAndARefusalLeaves() {
        val welcome = launch()
        tapPopup(R.id.tvNegative)
        assertTrue(welcome.isFinishing)
        assertFalse(getMmkvBoolean("user_privacy"))
        // A refusal starts no other screen at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The campus tab kept the server's ad rule at an earlier run: this start shows the splash from it. */
    @Test
    fun consentShowsTheSplashThenHome() {
        // forgetAdRule clears only the in-memory copy, so this start depends on whatever the
        // campus tab stored.
        loadAdRuleThroughCampus()
        forgetAdRule()
        val welcome = launch()
        tapPopup(R.id.tvPositive)
        waitFor { welcome.findViewById<ViewGroup>(R.id.adContainer).childCount > 0 }
        // Moves the main looper's clock six seconds ahead without a real wait, so the splash's
        // timers fire before the home start is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(getMmkvBoolean("user_privacy"))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeepLinkHandsItsExtrasToTheScreensFields() {
        val host = open(Activity::class.java).get()
        // The route's query becomes extras on the intent, and the test reads them back through the
        // screen's url and title properties after onCreate.
        JumpUtils.jump(host, "app://app/home/commonWeb?url=http://127.0.0.1:1/page&title=校园")
        val intent = shadowOf(host).nextStartedActivity
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).create().get()
        assertEquals("http://127.0.0.1:1/page", web.url)
        assertEquals("校园", web.title)

        // A value keeps every "=" after the first, in app links and in web links.
        JumpUtils.jump(host, "app://app/home/commonWeb?url=http://127.0.0.1:1/page&title=a=b")
        assertEquals("a=b", Robolectric.buildActivity(CommonWebActivity::class.java, shadowOf(host).nextStartedActivity).create().get().title)
        JumpUtils.jump(host, "https://127.0.0.1:1/p?sig=ab==&x=1")
        // A web link may be started from the host or from the application context, so both places
        // are checked.
        val page = shadowOf(host).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("https://127.0.0.1:1/p?sig=ab==&x=1", page.getStringExtra("url"))
    }

    @Test
    fun comingBackOpensTheHotStartSplashOnlyAfterTheRulesTime() {
        putMmkvBoolean("user_privacy", true)
        val rule = loadAdRuleThroughCampus()
        val screen = open(Activity::class.java)
        // A full trip to the background and back within the rule's hotStartTime must start
        // nothing.
        screen.pause().stop().restart().resume()
        assertNull("back within hotStartTime", shadowOf(app).nextStartedActivity)

        // With hotStartTime 0, any time in the background is enough; the 5 ms sleep keeps the real
        // time in the background above zero before restart.
        AdUtils.parse(rule.copy(hotStartTime = 0))
        screen.pause().stop()
        Thread.sleep(5)
        screen.restart()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(BackToFrontSplashAdActivity::class.java.name, splash.component!!.className)
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(splash.getBooleanExtra("isShowInterstitialAd", true))
    }
}
