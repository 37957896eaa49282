/*
 * Exercises the live class-camera screen against the shared livesServer under Robolectric. The
 * tests cover class pages and camera rows, playback and its offline and unopened states, the
 * retain popup, renewal text and the playback link. They also cover the full-screen round trip,
 * the mobile-data reminder and the reward-video path. Every screen is built through open(), which
 * records its controller so tearDown can pause, stop and destroy it before livesCleanUp resets the
 * clock and isMobileDataTips. Setup reports a connected Wi-Fi network and clears the tips flag, so
 * the data reminder only appears where a test asks for it. Waits go through waitFor because
 * requests answer on other threads.
 */
package com.renvivo.app.lives

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.google.gson.Gson
import com.renvivo.app.R
import com.renvivo.app.loadAdRuleThroughCampus
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.isMobileDataTips
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.data.model.bean.lives.ServiceStatus
import com.renvivo.app.ui.lives.activity.BabyOnlineActivity
import com.renvivo.app.ui.lives.fragment.BabyOnlineClassCameraFragment
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** The live class cameras, and the rules of the screen. */
@RunWith(RobolectricTestRunner::class)
class BabyOnlineActivityTest {

    /**
     * Every controller built by open(), including a test's second screen, so tearDown can close
     * all of them.
     */
    private val controllers = mutableListOf<ActivityController<BabyOnlineActivity>>()

    @Before
    fun setUp() {
        // Wi-Fi plus a cleared tips flag keeps the mobile-data dialog from blocking playback in
        // tests that don't expect it.
        setNetwork(ConnectivityManager.TYPE_WIFI)
        isMobileDataTips = false
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        livesCleanUp()
    }

    @Test
    fun teacherWatchesTheClassCameras() {
        signIn(TEACHER)
        val activity = open()
        // The teacher sees one page per class, in the server's order, each holding that class's
        // cameras.
        assertEquals(listOf("大一班", "中一班"), activity.mFragmentList.map { it.classCameraInfo!!.className })
        assertEquals(listOf("live3"), activity.page(1).classCameraInfo!!.cameras.map { it.liveID })
        val page = activity.page(0)
        assertEquals(listOf("live1", "live2"), page.classCameraInfo!!.cameras.map { it.liveID })
        // The platform-3 camera is offline in the private cloud: its row says so.
        waitFor { activity.mViewModel.mPrivateCamera.value != null && page.row(1)?.findViewById<View>(R.id.llOffLine)?.isShown == true }

        // 10:00 on a weekday falls inside the 08:00-17:30 viewing window, so a camera click starts
        // playback instead of showing the unopened state.
        setClockToWednesday(10)
        page.row(0)!!.performClick()
        waitFor { activity.mViewModel.mUrl.value?.liveID == "live1" && activity.mBind.player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        assertEquals(BabyOnlineVideoPlayer.Status.NORMAL, activity.mBind.player.status)
        // Moves the main looper a minute on; the server's watch count for live1 must then have
        // reached at least 1.
        idleFor(60_000)
        waitFor { camera("live1").get("watchNum").asInt >= 1 }
        // A new watch count leaves it the same camera, in hashed sets too.
        val live1 = page.classCameraInfo!!.cameras[0]
        // Equal hash sets prove that both equals and hashCode leave watchNum out.
        assertEquals(hashSetOf(live1), hashSetOf(live1.copy(watchNum = 9)))

        page.row(1)!!.performClick()
        // Row 1 is the offline private-cloud camera, so choosing it puts the player in its OFFLINE
        // state instead of playing.
        waitFor { activity.mBind.player.status == BabyOnlineVideoPlayer.Status.OFFLINE }

        // A parent leaving with cameras on screen is asked to stay; declining leaves.
        activity.onBackPressed()
        val retain = latestPopup()
        assertTrue(retain.isShowing)
        // tvCancel is the decline button of the retain popup, and choosing it finishes the screen.
        retain.contentView.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun schoolWithoutTheServiceShowsTheNotOpenPage() = withRow(PARENT, "schoolServices", "isOpen", false) {
        val activity = open(waitForPages = false)
        waitFor { activity.mBind.ivEmpty.isShown }
        assertEquals(View.GONE, activity.mBind.viewPager.visibility)
        // With the school service closed no camera list is ever loaded.
        assertNull(activity.mViewModel.mCameras.value)
    }

    @Test
    fun parentWithoutTheServiceIsNotAuthorizedAndOffered() = withRow(PARENT, "services", "isOpen", false) {
        loadAdRuleThroughCampus()
        val activity = open(waitForPages = false)
        waitFor { activity.mBind.tvUnauthorized.isShown }
        assertTrue(activity.mBind.btOpen.isShown)
        assertEquals(View.GONE, activity.mBind.viewPager.visibility)
        // With no camera to play, the feed ad (position 14) shows under the player.
        waitFor { activity.mBind.adLayout.childCount > 0 }
    }

    @Test
    fun renewalButtonFollowsTheParentsServiceStatus() {
        signIn(PARENT)
        val activity = open()
        // A negative expiredDay gives the expired wording; the next case shows the day count is
        // expiredDay plus one, so 3 reads as 4 days left.
        activity.mViewModel.mParentStatus.value = status("""{"isOpen": true, "openEndDate": "1700000000", "expiredDay": -1}""")
        assertTrue(activity.mBind.btRenewal.isShown)
        assertEquals(activity.getString(R.string.baby_online_parent_expired), activity.mBind.btRenewal.text.toString())
        activity.mViewModel.mParentStatus.value = status("""{"isOpen": true, "openEndDate": "1700000000", "expiredDay": 3}""")
        assertEquals("还有4天到期，立即续费", activity.mBind.btRenewal.text.toString())
    }

    @Test
    fun playbackLinkNeedsThePermissionAndARecordingPlatform() {
        signIn(TEACHER)
        val activity = open()
        // live1 on page 0 shows no playback link while live3 on page 1 does, so the link depends
        // on the camera's platform as well as the user's permission.
        assertFalse(activity.page(0).row(0)!!.findViewById<View>(R.id.sllPlayBack).isShown)
        val link = activity.page(1).row(0)!!.findViewById<View>(R.id.sllPlayBack)
        assertTrue(link.isShown)

        link.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Walks the activities started on the application until the playback history screen; if
        // none matches, the sequence ends on null and first throws.
        val history = generateSequence { started.nextStartedActivity }.first { it.component?.className?.endsWith("BabyOnlinePlaybackHistoryActivity") == true }
        assertEquals("live3", history.getStringExtra("liveId"))

        // Leaving only "monitor_contract" in codeList removes the permission, so a freshly opened
        // screen hides the link even for live3.
        appViewModel.userData.value = appViewModel.userData.value!!.apply { codeList = listOf("monitor_contract") }
        assertFalse(open().page(1).row(0)!!.findViewById<View>(R.id.sllPlayBack).isShown)
    }

    @Test
    fun leavingTheAccessWindowStopsPlaybackAtTheNextRecheck() {
        signIn(PARENT)
        val activity = open()
        waitFor { activity.mViewModel.mCameraStatus.value != null && activity.mViewModel.mAccessTime.value != null }
        setClockToWednesday(10)
        // Plays class 0, camera 0 directly, the same as tapping that row.
        activity.onCameraClick(0, 0)
        waitFor { activity.mBind.player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }

        // 17:45 is past the 17:30 close, but the player keeps playing until the screen next
        // rechecks the access window.
        setClockToWednesday(17, 45)
        assertEquals(BabyOnlineVideoPlayer.Status.NORMAL, activity.mBind.player.status)
        // Fifteen seconds on, the recheck has run and the player switches to UNOPENED.
        idleFor(15_000)
        waitFor { activity.mBind.player.status == BabyOnlineVideoPlayer.Status.UNOPENED }
    }

    @Test
    fun fullScreenOpensForAResultThatRestoresTheCamera() {
        signIn(PARENT)
        val activity = open()
        setClockToWednesday(10)
        activity.onCameraClick(0, 0)
        waitFor { activity.mBind.player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        activity.mBind.player.ivFullScreen.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // Full screen is started for a result with this request code, carrying the playing
        // camera's index.
        assertEquals(BabyOnlineActivity.REQUEST_NO_ACCESS_TIME, request.requestCode)
        assertEquals(0, request.intent.getIntExtra("index", -1))

        // The returned classIndex 0 and index 1 make the screen switch to the second camera of the
        // first class, live2.
        val result = Intent().putParcelableArrayListExtra("cameras", arrayListOf<MonitorCamera>())
            .putExtra("classIndex", 0).putExtra("index", 1)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        waitFor { activity.playingIndex == 1 && activity.mViewModel.currentCamera?.liveID == "live2" }
    }

    @Test
    fun mobileDataReminderShowsOnce() {
        setNetwork(ConnectivityManager.TYPE_MOBILE)
        // With mobile data and the flag set, the first screen shows the reminder, clears the flag
        // and holds playback until the positive button is pressed.
        isMobileDataTips = true
        signIn(PARENT)
        val first = open()
        val dialog = latestPopup()
        assertTrue(dialog.isShowing)
        assertFalse(isMobileDataTips)
        assertNull(first.mViewModel.currentCamera)
        dialog.contentView.findViewById<TextView>(R.id.tvPositive).performClick()
        waitFor { first.mViewModel.currentCamera?.liveID == "live1" }

        val second = open()
        waitFor { second.mViewModel.currentCamera?.liveID == "live1" }
        // The second screen plays without a new popup: the latest popup is still the first one,
        // since the flag stays cleared.
        assertTrue(latestPopup() === dialog)
    }

    /** With the server's ad rule on (position 16), the retain popup's reward video refreshes the screen. */
    @Test
    fun theRetainPopupsRewardVideoRefreshesTheScreen() {
        signIn(PARENT)
        loadAdRuleThroughCampus()
        val activity = open()
        var statuses = 0
        // observeForever counts every emission, including any current value delivered on
        // registration, so the baseline is read only after registering.
        activity.mViewModel.mSchoolStatus.observeForever { statuses++ }
        val before = statuses

        activity.onBackPressed()
        latestPopup().contentView.findViewById<View>(R.id.tvWatchTheVideo).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Moves time past the reward video's playing length so it completes and the screen reloads
        // its status without finishing.
        idleFor(ATRewardVideoAd.PLAY_SECONDS * 1000L + 100)
        waitFor { statuses > before }
        assertFalse(activity.isFinishing)
    }

    private fun open(waitForPages: Boolean = true): BabyOnlineActivity {
        // setup() runs create, start and resume, and the controller is kept so tearDown can close
        // this screen.
        val controller = Robolectric.buildActivity(BabyOnlineActivity::class.java).setup()
        controllers += controller
        val activity = controller.get()
        if (waitForPages) activity.page(0)
        return activity
    }

    /** Class page [index], turned to and laid out with its camera rows. */
    private fun BabyOnlineActivity.page(index: Int): BabyOnlineClassCameraFragment {
        // Waits for the page to exist, turns to it, then waits until its first camera row is laid
        // out.
        waitFor { mFragmentList.size > index }
        mBind.viewPager.currentItem = index
        waitFor { mFragmentList[index].row(0) != null }
        return mFragmentList[index]
    }

    private fun BabyOnlineClassCameraFragment.row(index: Int): View? =
        if (view == null) null else mBind.recyclerView.findViewHolderForAdapterPosition(index)?.itemView

    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun status(json: String) = Gson().fromJson(json, ServiceStatus::class.java)

    /**
     * Reads the camera's row from the server's table; first throws when no row has that liveId.
     */
    private fun camera(liveId: String) = livesServer.table("cameras").map { it.asJsonObject }.first { it.get("liveId").asString == liveId }

    /** Signs [account] in, then runs [block] with [field] of the first row of [table] set to [value]. */
    private fun withRow(account: String, table: String, field: String, value: Boolean, block: () -> Unit) {
        signIn(account)
        // The change goes into the first row of the server table after signIn has reset the data,
        // and before the block opens the screen.
        livesServer.table(table)[0].asJsonObject.addProperty(field, value)
        block()
    }

    private fun setNetwork(type: Int) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Makes the connectivity service report a connected network of the given type, which is
        // what the mobile-data reminder checks.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED)
        )
    }
}
