package com.renvivo.app.home

import com.renvivo.app.TestServer
import com.renvivo.app.loadAdRuleThroughCampus
import com.renvivo.app.waitFor
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvivo.app.R
import com.renvivo.app.app.ad.InterstitialAdHelper
import com.renvivo.app.app.appViewModel
import com.renvivo.app.ui.ReactNativeFragment
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.app.ui.home.parent.campus.ParentCampusFragment
import com.renvivo.app.ui.moment.PublishMomentActivity
import com.renvivo.app.ui.msg.fragment.ParentMessageFragment
import com.renvivo.app.ui.my.fragment.parent.ParentMyFragment
import android.view.View
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.PublishMomentData
import com.renvivo.app.data.model.bean.PublishMomentState
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home shell builds the role's tabs, switches them and opens the publish menu. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private fun start(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
        waitFor { home.supportFragmentManager.findFragmentByTag("f4") != null }
    }

    private fun HomeActivity.tabs() = listOf("f0", "f2", "f3", "f4").map { supportFragmentManager.findFragmentByTag(it)!!::class }

    @Test
    fun parentGetsCampusDiscoverMessagesAndMyAndSwitchesOnRequest() {
        signIn(PARENT)
        val home = start()
        assertEquals(listOf(ParentCampusFragment::class, ReactNativeFragment::class, ParentMessageFragment::class, ParentMyFragment::class), home.tabs())
        val menu = home.findViewById<BottomNavigationView>(R.id.bnv).menu
        assertEquals(listOf("园所", "发现", "", "消息", "我的"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        appViewModel.homePageChange.value = HomeActivity.PageType.PARENT_MY
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.findItem(R.id.menuParentMy).isChecked)
        assertFalse(home.supportFragmentManager.findFragmentByTag("f4")!!.isHidden)
        assertTrue(home.supportFragmentManager.findFragmentByTag("f0")!!.isHidden)

        // The user data coming again rebuilds the tabs on My, which stays the checked item.
        appViewModel.userData.value = appViewModel.userData.value
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.findItem(R.id.menuParentMy).isChecked)
    }

    /** The two-tab layout of audit accounts belongs to the palm-baby app; this app keeps the four tabs. */
    @Test
    fun auditAccountKeepsTheParentTabsInThisApp() {
        signIn(PARENT) { isAuditAccount = 1 }
        val home = start()
        assertEquals(4, home.tabs().size)
        assertTrue(home.findViewById<BottomNavigationView>(R.id.bnv).menu.findItem(R.id.menuParentMessage).isVisible)
    }

    @Test
    fun publishMenuOpensThePublishScreen() {
        signIn(PARENT)
        val home = start()
        home.findViewById<android.view.View>(R.id.ivPublish).performClick()
        clickText("发布动态")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PublishMomentActivity::class.java.name, started.component?.className)
        assertEquals("HomeActivity", started.getStringExtra("pageSource"))
    }

    /**
     * The interstitial loaded at a start (position 4) shows on home, by the rule the campus tab kept, until it is
     * closed as often as the rule allows (once here, at any hour).
     */
    @Test
    fun homeShowsTheInterstitialUntilTheRulesCloseCap() {
        signIn(PARENT)
        TestServer.api.record("adRule").apply {
            addProperty("clickCloseNum", 1)
            getAsJsonArray("ruleList").first { it.asJsonObject["position"].asInt == 4 }.asJsonObject.remove("closingTime")
        }
        loadAdRuleThroughCampus()
        InterstitialAdHelper.setSpaceId("sp4").setPosition(4).load(RuntimeEnvironment.getApplication())
        waitFor { InterstitialAdHelper.mInterstitialAd?.isAdReady == true }
        start()
        assertFalse(InterstitialAdHelper.isNotShowing)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        waitFor { InterstitialAdHelper.isNotShowing }
        start()
        assertTrue(InterstitialAdHelper.isNotShowing)
    }

    /** After a failed publish, 删除并重新发布 from the publish menu takes the campus tab's failure bar away. */
    @Test
    fun deleteAndRepublishTakesTheFailureBarAway() {
        signIn(PARENT)
        val home = start()
        val bar = (home.supportFragmentManager.findFragmentByTag("f0") as ParentCampusFragment).mBind.uploadMomentStateView.llUploadMomentState
        // A publish that failed, as the publish work leaves it.
        putMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT, PublishMomentData("p1", "", "春游", "t1", 3, workId = UUID.randomUUID(), publishState = PublishMomentState.FAILED, isAddGrowthRecord = 0))
        eventViewModel.publishMomentEvent.value = true
        assertEquals(View.VISIBLE, bar.visibility)
        home.findViewById<View>(R.id.ivPublish).performClick()
        clickText("发布动态")
        clickText("删除并重新发布")
        waitFor { bar.visibility == View.GONE }
    }
}
