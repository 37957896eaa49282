package com.renvivo.app.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvivo.app.R
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.ui.home.teacher.campus.TeacherCampusFragment
import com.renvivo.app.ui.home.teacher.campus.adapter.TeacherCampusMomentAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 3: the teacher campus tab for a principal: one item a category in the pinned order, pinning, likes. */
@RunWith(RobolectricTestRunner::class)
class TeacherCampusTest {

    private fun host(): TeacherCampusFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return TeacherCampusFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    private fun TeacherCampusFragment.items(): List<MomentInfo> = (mBind.rvMoment.adapter as TeacherCampusMomentAdapter).data

    private fun TeacherCampusFragment.click(category: Int, id: Int) {
        val list = mBind.rvMoment
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100_000)
        val position = items().indexOfFirst { it.momentCategory == category }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun principalSeesOneItemACategoryInTheDefaultOrderAndPinsOne() {
        signIn(TEACHER)
        val campus = host()
        waitFor { campus.items().isNotEmpty() }
        assertEquals(listOf(3, 1), campus.items().map { it.momentCategory })

        campus.click(1, R.id.ivBottomMore)
        clickText("置顶")
        assertEquals(listOf(1, 3), campus.items().map { it.momentCategory })
        assertEquals("[1,2,3,4,5,7]", mmkvUtils().decodeString("13800000002_topView"))
    }

    @Test
    fun savedPinOrderIsKeptAndALikeCounts() {
        signIn(TEACHER)
        putMmkvObject("13800000002_topView", arrayListOf(1, 3))
        val campus = host()
        waitFor { campus.items().size == 2 }
        assertEquals(listOf(1, 3), campus.items().map { it.momentCategory })

        val moment = campus.items().first()
        val liked = moment.isLike
        val likes = runBlocking { apiService.getMomentInfo(moment.momentID) }.likeCount
        campus.click(1, R.id.ivLike)
        waitFor { moment.isLike != liked }
        assertEquals(likes + if (liked == 1) -1 else 1, runBlocking { apiService.getMomentInfo(moment.momentID) }.likeCount)
    }
}
