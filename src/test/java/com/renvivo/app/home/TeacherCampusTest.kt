/*
 * Hosts TeacherCampusFragment alone in a plain activity for a signed-in teacher and checks what it
 * loads from the test back end. It covers the feed order, the message dot, the pending-review
 * count, a like that reaches the server, and pinning by category. The helpers read the adapter
 * data and lay the list out tall enough that any row has a holder before it is clicked.
 */
package com.renvivo.app.home

import com.renvivo.app.waitFor
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvivo.app.R
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.ui.home.teacher.campus.TeacherCampusFragment
import com.renvivo.app.ui.home.teacher.campus.adapter.TeacherCampusMomentAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The teacher campus tab hosted for a teacher session: the feed, the message dot, the pending reviews, likes, pinning. */
@RunWith(RobolectricTestRunner::class)
class TeacherCampusTest {

    private fun host(): TeacherCampusFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return TeacherCampusFragment().also {
            // commitNow attaches the fragment at once, so its views exist when host returns.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    private fun TeacherCampusFragment.items(): List<MomentInfo> = (mBind.rvMoment.adapter as TeacherCampusMomentAdapter).data

    /**
     * Lays out before looking up the position, so the holder for that row exists.
     */
    private fun TeacherCampusFragment.click(momentId: String, id: Int) {
        val list = mBind.rvMoment
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100_000)
        val position = items().indexOfFirst { it.momentID == momentId }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun teacherTabListsTheFeedCountsMessagesAndLikes() {
        signIn(TEACHER)
        val campus = host()
        waitFor { campus.items().size == 3 }
        assertEquals(listOf("m2", "m1", "m3"), campus.items().map { it.momentID })
        waitFor { campus.mBind.svMsgRedDod.isShown }
        assertTrue(campus.mBind.layoutPendingReview.layoutAudit.isShown)
        // The pending-review bar shows a count of 1.
        assertEquals("1", campus.mBind.layoutPendingReview.tvTitleNumber.text.toString())

        // Index 1 is m1 by the order just checked; its like count is read before the click so the
        // +1 can be checked on the server.
        val m1 = campus.items()[1]
        val likes = runBlocking { apiService.getMomentInfo("m1") }.likeCount
        campus.click("m1", R.id.ivLike)
        waitFor { m1.isLike == 1 }
        assertEquals(likes + 1, runBlocking { apiService.getMomentInfo("m1") }.likeCount)
    }

    /** Pinning a category keeps one item a category, that one first, and the order in MMKV for this account. */
    @Test
    fun pinnedCategoryComesFirstAndIsKept() {
        signIn(TEACHER)
        val campus = host()
        waitFor { campus.items().size == 3 }
        // m3's more button opens the menu that offers 置顶.
        campus.click("m3", R.id.ivBottomMore)
        clickText("置顶")
        assertEquals(listOf("m3", "m1"), campus.items().map { it.momentID })
        // The key is the signed-in mobile number followed by _topView, and the stored list starts
        // with the pinned category 3.
        assertEquals("[3,2,4,1,5,7]", mmkvUtils().decodeString(mobile + "_topView"))
    }
}
