/*
 * Opens the real home screen for a signed-in parent and drives its first tab,
 * ParentCampusFragment, against the test back end. The helpers leave ad rows out of the adapter
 * data, lay the RecyclerView out tall enough that any row has a holder, and read a moment back
 * from the server to confirm that an action landed there. Each test signs in before opening the
 * tab, since loading the feed and reading the server use that session.
 */
package com.renvivo.app.home

import com.renvivo.app.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.common.StandInMediation
import com.renvivo.app.R
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.app.ui.home.parent.campus.ParentCampusFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The parent campus tab lists the school's moments, pages, likes and deletes, and follows the workbench. */
@RunWith(RobolectricTestRunner::class)
class ParentCampusTest {

    /**
     * Ad rows carry an adView; leaving them out lets counts be compared with the number of
     * moments.
     */
    private fun moments(campus: ParentCampusFragment) = campus.adapter.data.filter { it.adView == null }

    /**
     * The list is laid out 100 000 px tall so that a row far down still gets a bound holder;
     * otherwise findViewHolderForAdapterPosition would return null.
     */
    private fun click(campus: ParentCampusFragment, momentId: String, id: Int) {
        val list = campus.mBind.recyclerView
        val position = campus.adapter.data.indexOfFirst { it.momentID == momentId }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100_000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    /** Home opened, on its first tab: the parent campus. */
    private fun openCampus(): ParentCampusFragment {
        // HomeActivity adds its tabs itself; tag f0 appears only once the first tab is attached,
        // so it is waited for.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { home.supportFragmentManager.findFragmentByTag("f0") != null }
        return home.supportFragmentManager.findFragmentByTag("f0") as ParentCampusFragment
    }

    /**
     * runCatching turns a failed lookup, such as one for a deleted moment, into null.
     */
    private fun server(momentId: String): MomentInfo? = runBlocking { runCatching { apiService.getMomentInfo(momentId) }.getOrNull() }

    @Test
    fun feedPagesLikesDeletesAndFollowsTheWorkbench() {
        signIn(PARENT)
        // Twenty more moments are published so that the feed spans more than the 20 rows of the
        // first load; total counts every moment, read with a page size of 1000.
        runBlocking { repeat(20) { apiService.publishMoment(createParams("content" to "第${it}条", "momentType" to 3)) } }
        val total = runBlocking { apiService.getMomentList(null, null, null, 1000) }.data.size
        val campus = openCampus()
        waitFor { moments(campus).size == 20 }

        // Loads the next page, after which the adapter holds every moment on the server.
        campus.mViewModel.getMomentList()
        waitFor { moments(campus).size == total }

        // m1's like state before the click sets the expected change: unliked goes up by one, liked
        // down by one.
        val m1 = campus.adapter.data.first { it.momentID == "m1" }
        val liked = m1.isLike
        val likes = server("m1")!!.likeCount
        click(campus, "m1", R.id.ivLike)
        waitFor { m1.isLike != liked }
        assertEquals(likes + if (liked == 1) -1 else 1, server("m1")!!.likeCount)

        // Delete asks for confirmation first; after 确定 the row leaves the adapter and the server
        // no longer finds m2.
        click(campus, "m2", R.id.tvDel)
        clickText("确定")
        waitFor { campus.adapter.data.none { it.momentID == "m2" } }
        assertEquals(null, server("m2"))

        // Tapping the 宝贝在线 entry must start some activity.
        clickText("宝贝在线")
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun teacherOnlySwitchShowsTeachersMoments() {
        signIn(PARENT)
        val campus = openCampus()
        waitFor { moments(campus).isNotEmpty() }
        // Flipping the switch reloads the feed; the wait holds until every moment shown has
        // userRole 1, and m1 must be among them.
        campus.mBind.sbSeeOnlyTheTeacher.isChecked = true
        waitFor { moments(campus).isNotEmpty() && moments(campus).all { it.userRole == 1 } }
        assertTrue(moments(campus).any { it.momentID == "m1" })
    }

    /** A discover row whose abstract the server left empty still binds. */
    @Test
    fun aDiscoverRowWithoutItsAbstractBinds() {
        signIn(PARENT)
        val campus = openCampus()
        waitFor { moments(campus).isNotEmpty() }
        // Inserts a category-7 row with an empty abstract at the top; getting a holder for
        // position 0 after layout checks that its bind goes through.
        campus.adapter.addData(0, MomentInfo(momentID = "d1", momentCategory = 7, abstract = ""))
        val list = campus.mBind.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 100_000)
        assertNotNull(list.findViewHolderForAdapterPosition(0))
    }

    /** The server's ad rule reaches the ad layer; the feed shows its ad row from the rule's space, and the rule is kept for the next start. */
    @Test
    fun theServersAdRuleBringsTheFeedAd() {
        signIn(PARENT)
        val campus = openCampus()
        // An ad row at position 1 means the ad was put in after the first moment.
        waitFor { campus.adapter.data.getOrNull(1)?.adView != null }
        // The scenario stored for space sp20 shows that the rule's space reached the ad layer.
        assertEquals("sc20", StandInMediation.scenario("sp20"))
        assertTrue(getMmkvString("adRule").contains("\"sp20\""))

        // Deleting the moment above the ad rebinds the ad row, whose view must move holders.
        assertEquals("m2", campus.adapter.data[0].momentID)
        // Deleting m2 moves the ad row to position 0; a fresh layout binds it there, and its ad
        // view must then sit inside that holder's layoutAd.
        click(campus, "m2", R.id.tvDel)
        clickText("确定")
        waitFor { campus.adapter.data.none { it.momentID == "m2" } }
        val list = campus.mBind.recyclerView
        list.layout(0, 0, 1080, 100_000)
        val adRow = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutAd)
        assertEquals(adRow, campus.adapter.data[0].adView!!.parent)
    }
}
