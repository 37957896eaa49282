/*
 * Checks InterstitialAdHelper, a shared object reset with destroy before each test. Loading alone
 * must not show anything; show then opens one dialog. Dismissing the dialog clears the showing
 * flag and records one close for position 4. On BabyOnlineActivity, show produces no dialog.
 */
package com.renvivo.app.ad

import android.app.Activity
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InterstitialAdHelper
import com.renvivo.app.ui.lives.activity.BabyOnlineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The interstitial's load/show handshake, no show on the baby-online screens, the close counter. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {

    @Before
    fun setUp() {
        parseTestAdRule()
        // destroy drops any ad held from an earlier test, so a ready ad cannot carry over.
        InterstitialAdHelper.destroy()
    }

    @Test
    fun loadThenShowDisplaysOnceAndCountsTheClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        InterstitialAdHelper.setSpaceId("sp4").setPosition(4).load(activity)
        // Waiting on isAdReady keeps load and show apart. The next assertion proves that loading
        // alone opens no dialog.
        waitFor { InterstitialAdHelper.mInterstitialAd?.isAdReady == true }
        assertNull(ShadowDialog.getLatestDialog())
        InterstitialAdHelper.show(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(InterstitialAdHelper.isNotShowing)
        dialog.dismiss()
        idleFor(100)
        assertTrue(InterstitialAdHelper.isNotShowing)
        assertEquals(1, AdUtils.getCloseAdCount(4))
    }

    @Test
    fun babyOnlineScreenShowsNoInterstitial() {
        // The activity is only created, never set up, so the skip can depend only on its class.
        val activity = Robolectric.buildActivity(BabyOnlineActivity::class.java).get()
        InterstitialAdHelper.setSpaceId("sp5").setPosition(5).load(activity, true)
        InterstitialAdHelper.show(activity)
        // Half a second of idling gives any delayed dialog time to appear before the null check.
        idleFor(500)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
