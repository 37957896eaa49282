/*
 * Covers three screens opened through the app's router. The first is a camera's recording list for
 * one day, changed through a date-picker popup, with a row's cover click starting inline playback.
 * The second is one parent's watch records, paged twenty at a time and loaded further by the
 * refresh layout. The third replays one watched stretch, or shows the no-video text for a camera
 * without recordings. Rows are read through rowOf, which keeps moving the clock so frames can lay
 * the list out. Each test signs in as the teacher, and tearDown puts the clock and the data-tips
 * flag back.
 */
package com.renvivo.app.lives

import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.router.RouterPage
import com.renvivo.app.data.model.bean.lives.WatchInfo
import com.renvivo.app.ui.lives.activity.BabyOnlinePlaybackHistoryActivity
import com.renvivo.app.ui.lives.activity.BabyOnlineWatchParentDetailsActivity
import com.renvivo.app.ui.lives.activity.BabyOnlineWatchPlaybackActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject

/** A camera's recordings by day, a parent's watch records, and the replay of one. */
@RunWith(RobolectricTestRunner::class)
class BabyOnlineStatisticsScreensTest {

    @After
    fun tearDown() = livesCleanUp()

    @Test
    fun playbackListShowsTheRecordingsOfTheChosenDay() {
        signIn(TEACHER)
        setClockToWednesday(10)
        val activity = route<BabyOnlinePlaybackHistoryActivity>(
            RouterPage.BABY_ONLINE_WATCH_PLAYBACK_HISTORY, "liveId" to "live1", "cameraName" to "大一班教室", "platform" to 1,
        )
        // With the clock set to 2024-05-01, the list opens on the day before, which has no
        // recordings.
        assertEquals("2024-04-30", activity.mBind.tvDate.text.toString())
        waitFor { activity.mViewModel.mPlayBackHistoryData.value != null }
        assertEquals(0, activity.mAdapter!!.itemCount)

        activity.mBind.clDate.performClick()
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // DatePicker months are zero-based, so month 4 is May and the list reloads for 2024-05-01.
        find<DatePicker>(picker)!!.updateDate(2024, 4, 1)
        // Confirms through the popup's button found by its text; the list then holds that day's
        // one recording.
        find<Button>(picker) { it.text.toString() == "确定" }!!.performClick()
        waitFor { activity.mAdapter!!.itemCount == 1 }
        assertEquals("2024-05-01", activity.mBind.tvDate.text.toString())

        val row = rowOf(activity.mBind.rv, 0)
        // Clicking the cover starts the inline player inside that row.
        row.findViewById<android.view.View>(R.id.ivCover).performClick()
        waitFor { row.findViewById<GSYVideoView>(R.id.videoPlayer).currentState == GSYVideoView.CURRENT_STATE_PLAYING }
    }

    @Test
    fun parentWatchRecordsComeTwentyAPage() {
        signIn(TEACHER)
        val table = livesServer.table("watchRecords")
        // Adds 24 records for parent p9 in class c2, a minute apart; even indexes point at live1
        // and odd ones have an empty liveId.
        repeat(24) { i ->
            table.add(JsonObject().apply {
                addProperty("recordId", "page$i"); addProperty("liveId", if (i % 2 == 0) "live1" else "")
                addProperty("parentId", "p9"); addProperty("parentName", "小刚爸爸"); addProperty("classId", "c2")
                // A duration of 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s and is shown as
                // 01:02:05.
                addProperty("startTime", (1714550400 + i * 60).toString()); addProperty("duration", 3_725_000); addProperty("status", 2)
            })
        }
        val activity = route<BabyOnlineWatchParentDetailsActivity>(
            RouterPage.BABY_ONLINE_WATCH_STATISTICS_PARENT_DETAILS,
            "data" to WatchInfo(parentID = "p9", parentName = "小刚爸爸"), "startTime" to 1714521600L, "endTime" to 1714608000L,
            "title" to "小刚爸爸", "searchContent" to "", "classId" to "c2",
        )
        val list = activity.mBind.recyclerView
        // The first page holds 20 records.
        waitFor { list.adapter?.itemCount == 20 }
        val row = rowOf(list, 0)
        assertEquals("观看时长：01:02:05", row.findViewById<TextView>(R.id.watchDurationTv).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.watchTimeTv).text.startsWith("开始时间："))

        // Loading more fetches the next page, which brings the list to 24.
        activity.mBind.refreshLayout.autoLoadMore()
        // Lets the load-more animation and request run before waiting on the count.
        idleFor(2_000)
        waitFor { list.adapter?.itemCount == 24 }
    }

    @Test
    fun replayPlaysTheWatchedRecordingOrSaysThereIsNone() {
        signIn(TEACHER)
        val activity = route<BabyOnlineWatchPlaybackActivity>(
            RouterPage.BABY_ONLINE_WATCH_PLAYBACK, "title" to "回放", "liveId" to "live1", "startTime" to "1714550400", "duration" to 600_000L,
        )
        waitFor { activity.mViewModel.mPlayBackData.value != null }
        // Playback only starts once the play button is pressed after the recording has loaded.
        activity.mBind.ivPlay.performClick()
        waitFor { activity.mBind.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING }

        val none = route<BabyOnlineWatchPlaybackActivity>(
            RouterPage.BABY_ONLINE_WATCH_PLAYBACK, "title" to "回放", "liveId" to "live9", "startTime" to "1714550400", "duration" to 0L,
        )
        waitFor { showsText(none, none.getString(R.string.baby_playback_no_video)) }
    }
}
