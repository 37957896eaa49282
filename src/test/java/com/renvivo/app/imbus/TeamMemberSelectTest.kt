/*
 * Opens the member picker over "team1" and checks what it hands back with setResult. In the
 * default mode the result holds UserExtension objects whose ids are the account ids with "acc_"
 * removed, taken from each user's extension JSON. In the banned-type mode it returns the raw
 * account ids as strings. The counter on tvSure includes preselected members, and confirming with
 * nothing chosen shows a toast instead of returning.
 */
package com.renvivo.app.imbus

import com.renvivo.app.latestToastText
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.chatkit.ui.custom.ChatCustomConstants
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUIKitConstant
import com.renvivo.app.R
import com.renvivo.app.ui.im.activity.TeamMemberSelectActivity
import com.renvivo.app.ui.im.vm.UserExtension
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The member picker: preselection, choosing, the empty check, and what it returns in each mode. */
@RunWith(RobolectricTestRunner::class)
class TeamMemberSelectTest {

    private fun open(vararg extras: Pair<String, Any>): TeamMemberSelectActivity {
        saveTeamOfFive()
        val intent = Intent().putExtra(TeamUIKitConstant.KEY_TEAM_ID, "team1").putExtra("title", "选择成员")
        // Boolean values go in as boolean extras and every other value as a one-item string list;
        // a non-String, non-Boolean value throws ClassCastException here.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putStringArrayListExtra(k, arrayListOf(v as String)) }
        return Robolectric.buildActivity(TeamMemberSelectActivity::class.java, intent).setup().get()
    }

    private fun TeamMemberSelectActivity.tap(position: Int) {
        val list = findViewById<RecyclerView>(R.id.rvMemberList)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs queued main-thread work so the counter on tvSure reflects the tap before it is
        // read.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun returnsThePreselectedAndTheTappedMembers() {
        val activity = open("selected_friends" to "acc_p4")
        val sure = activity.findViewById<TextView>(R.id.tvSure)
        // The preselected acc_p4 counts before any tap.
        assertEquals("确定(1)", sure.text.toString())
        activity.tap(0) // the owner comes first
        assertEquals("确定(2)", sure.text.toString())
        sure.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = result.resultIntent.getSerializableExtra("selected_friends") as ArrayList<UserExtension>
        // t2 and p4 come from the "id" field of each member's extension, the account without its
        // "acc_" prefix.
        assertEquals(setOf("t2", "p4"), chosen.map { it.id }.toSet())
    }

    @Test
    fun banModeReturnsAccountsAndNothingChosenIsRefused() {
        val activity = open(ChatCustomConstants.KEY_EXTENSION_BANNED_TYPE to true)
        val sure = activity.findViewById<TextView>(R.id.tvSure)
        sure.performClick()
        // The toast is posted through the main looper, so it must be idled before latestToastText
        // can see it.
        ShadowLooper.idleMainLooper()
        assertEquals("请选择成员", latestToastText())
        // The second row is the manager, acc_t3, as the assertion below confirms.
        activity.tap(1)
        sure.performClick()
        assertEquals(arrayListOf("acc_t3"), shadowOf(activity).resultIntent.getStringArrayListExtra("selected_friends"))
    }
}
