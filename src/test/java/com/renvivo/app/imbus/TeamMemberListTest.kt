/*
 * Opens the team member list in selection mode over the five-member team "team1" built by
 * saveTeamOfFive. It then searches, chooses rows, confirms through a popup and reads the team back
 * from TeamRepo. The setup signs in and rebuilds the team before each test, so every test starts
 * from all five members. Waiting for the screen to finish marks the end of the removal. The
 * failure test relies on the test server not holding one member, which leaves the team untouched
 * and names that member in a toast.
 */
package com.renvivo.app.imbus

import com.renvivo.app.latestToastText
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUIKitConstant
import com.renvivo.app.R
import com.renvivo.app.ui.im.activity.TeamMemberListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The team's member list: search, choose, confirm, and the server's removal applied to the team. */
@RunWith(RobolectricTestRunner::class)
class TeamMemberListTest {

    private lateinit var activity: TeamMemberListActivity
    /**
     * A getter rather than a stored view, so each use looks the list up on the current activity.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.rvMemberList)

    @Before
    fun open() {
        ImBusTestServer.signIn()
        saveTeamOfFive()
        val intent = Intent().putExtra(TeamUIKitConstant.KEY_TEAM_ID, "team1").putExtra("showSelect", true).putExtra("title", "群成员")
        activity = Robolectric.buildActivity(TeamMemberListActivity::class.java, intent).setup().get()
    }

    private fun choose(vararg positions: Int) {
        // Lays the list out at 1080x2000 so rows exist for every position clicked; clicking a row
        // toggles its choice before tvOk opens the confirmation popup.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        positions.forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        activity.findViewById<View>(R.id.tvOk).performClick()
        latestPopup().findViewById<View>(R.id.tvPositive).performClick()
        // The screen finishes once the removal has been handled, so reading the team afterwards
        // sees its result.
        waitUntil { activity.isFinishing }
    }

    /**
     * Reads the team's account ids from TeamRepo; the result is only filled if the callback runs
     * before the return, and it stays an empty list when onError is called.
     */
    private fun teamAccounts(): List<String> {
        var accounts = emptyList<String>()
        TeamRepo.getTeamMemberListWithUserInfo("team1", object : FetchCallback<List<TeamMemberWithUserInfo>> {
            override fun onSuccess(data: List<TeamMemberWithUserInfo>?) { accounts = data.orEmpty().map { it.accountId } }
            override fun onError(errorCode: Int, errorMsg: String?) {}
        })
        return accounts
    }

    @Test
    fun searchNarrowsAndTheChosenTwoLeaveTheTeam() {
        assertEquals("群成员", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(5, list.adapter!!.itemCount)
        activity.findViewById<EditText>(R.id.etSearch).setText("老师")
        // "老师" matches only the two teachers' names, so the list narrows from five to two.
        assertEquals(2, list.adapter!!.itemCount)
        activity.findViewById<EditText>(R.id.etSearch).setText("")
        choose(0, 2) // 王老师 (owner, first) and 小明妈妈
        assertEquals(setOf("acc_t3", "acc_p4", "acc_p5"), teamAccounts().toSet())
    }

    @Test
    fun aRecreatedListCloses() {
        val intent = Intent().putExtra(TeamUIKitConstant.KEY_TEAM_ID, "team1")
        // Here the list is opened without the selection flags and recreated; the rebuilt screen is
        // expected to be finishing.
        assertTrue(Robolectric.buildActivity(TeamMemberListActivity::class.java, intent).setup().recreate().get().isFinishing)
    }

    @Test
    fun aMemberTheServerCannotRemoveIsNamed() {
        choose(3) // 小红爸爸, whom the server does not hold
        assertEquals("小红爸爸 移除失败", latestToastText())
        // A failed removal leaves all five members in the team.
        assertEquals(5, teamAccounts().size)
    }
}
