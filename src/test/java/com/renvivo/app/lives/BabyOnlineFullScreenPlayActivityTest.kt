/*
 * Routes into the full-screen camera player with the cameras, camera config and private-camera map
 * fetched straight from apiService in runBlocking, the same data the camera screen would pass. The
 * test swipes the ViewPager between cameras and checks each fragment's player state and the shared
 * title. It then moves the clock past the viewing window and lets the screen's recheck run. The
 * screen finishes with RESULT_OK and hands back the index of the camera on screen. page() finds a
 * fragment by liveID among the attached ones with a view, since pager fragments are created and
 * dropped as pages change.
 */
package com.renvivo.app.lives

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.renvivo.app.app.isMobileDataTips
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.router.RouterPage
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer
import com.renvivo.app.ui.lives.activity.BabyOnlineFullScreenPlayActivity
import com.renvivo.app.ui.lives.fragment.BabyOnlineFullScreenPlayFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Full-screen cameras, swiped one by one, handed back when the viewing window closes. */
@RunWith(RobolectricTestRunner::class)
class BabyOnlineFullScreenPlayActivityTest {

    @After
    fun tearDown() = livesCleanUp()

    @Test
    fun swipesCamerasAndHandsThemBackWhenTheWindowCloses() {
        isMobileDataTips = false
        signIn(PARENT)
        // The first class's cameras, copied into an ArrayList for the intent extra.
        val cameras = ArrayList(runBlocking { apiService.getMonitorCameras() }.cameras[0].cameras)
        val config = runBlocking { apiService.getCameraConfig() }
        // Private cameras keyed by liveID, the form the screen takes under "privateCamera".
        val private = runBlocking { apiService.getPrivateCameras() }.data.associateBy { it.liveID }
        setClockToWednesday(10)
        val activity = route<BabyOnlineFullScreenPlayActivity>(
            RouterPage.BABY_ONLINE_VIDEO_PLAY_FULL_SCREEN,
            "config" to config, "cameras" to cameras, "privateCamera" to private, "classIndex" to 0, "index" to 0,
        )
        assertEquals(View.VISIBLE, activity.mBind.llTitle.visibility) // shown for its 3 s at open
        waitFor { activity.page("live1")?.mBind?.player?.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        // The config allows sound and forbids screenshots.
        assertFalse(GSYVideoManager.instance().isNeedMute)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        activity.mBind.viewPager.currentItem = 1
        // Swiping to page 1 shows that camera's name in the shared title bar.
        waitFor { activity.mBind.tvTitle.text.toString() == "大一班户外" }
        // live2 is offline, so its page's player shows OFFLINE instead of playing.
        waitFor { activity.page("live2")?.mBind?.player?.status == BabyOnlineVideoPlayer.Status.OFFLINE }

        activity.mBind.viewPager.currentItem = 0
        // 18:00 is after the window closes; the 15 s idle lets the recheck find that and close the
        // screen.
        setClockToWednesday(18)
        idleFor(15_000)
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the page on screen at closing, here 0 after swiping back.
        assertEquals(0, shadowOf(activity).resultIntent.getIntExtra("index", -1))
    }

    private fun BabyOnlineFullScreenPlayActivity.page(liveId: String) =
        supportFragmentManager.fragments.filterIsInstance<BabyOnlineFullScreenPlayFragment>()
            .firstOrNull { it.cameraInfo?.liveID == liveId && it.view != null }
}
