/*
 * Covers the class-broadcast screens under Robolectric with the parent session from
 * ImBusTestServer. It opens the list from the device menu and reads each tab's devices, edits a
 * device's name and rule and saves them to the server, and checks that a save with no class picked
 * is refused. The details screen is built straight from an intent carrying a ClassBroadcast, and
 * the rename result is fed in with callOnActivityResult instead of opening the edit screen.
 */
package com.renvivo.app.imbus

import com.renvivo.app.latestToastText
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvivo.app.R
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.dev.ClassBroadcast
import com.renvivo.app.data.model.bean.dev.SchoolClass
import com.renvivo.app.ui.dev.activity.ClassBroadcastActivity
import com.renvivo.app.ui.dev.activity.ClassBroadcastDetailsActivity
import com.renvivo.app.ui.dev.activity.DeviceManagerActivity
import com.renvivo.app.ui.dev.fragment.ClassBroadcastFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassBroadcastTest {

    @Test
    fun theDeviceMenuOpensTheListWhoseTabsShowTheServersDevices() {
        ImBusTestServer.signIn()
        val menu = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()
        menu.findViewById<View>(R.id.tvClassBroadcast).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Reuses the intent the menu started, so the list screen gets whatever extras the menu put
        // in.
        val activity = Robolectric.buildActivity(ClassBroadcastActivity::class.java, started).setup().get()
        // Moving to page 1 makes the pager create the second tab's fragment, which names(1) needs.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // Picks the fragment by its type argument and reads the device names from its adapter.
        val names = { tab: Int ->
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ClassBroadcastFragment>().first { it.requireArguments().getInt("type") == tab }
            @Suppress("UNCHECKED_CAST")
            (fragment.mBind.recyclerView.adapter as BaseQuickAdapter<ClassBroadcast, *>).data.map { it.name }
        }
        waitUntil { names(0).isNotEmpty() && names(1).isNotEmpty() }
        assertEquals(listOf("中一班广播"), names(0))
        assertEquals(listOf("大一班广播"), names(1))
    }

    private fun details(classes: ArrayList<SchoolClass>): ClassBroadcastDetailsActivity {
        ImBusTestServer.signIn()
        val device = ClassBroadcast("SN001", "大一班广播", "r1", "作息铃声", classes)
        return Robolectric.buildActivity(ClassBroadcastDetailsActivity::class.java, Intent().putExtra("classBroadcast", device)).setup().get()
    }

    @Test
    fun renamingAndChoosingARuleIsSavedOnTheServer() {
        val activity = details(arrayListOf(SchoolClass("c1", "大一班")))
        // Request code 1001 with a text extra is the rename result, giving the new name.
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK, Intent().putExtra("text", "大一班新广播"))
        activity.findViewById<View>(R.id.tvRules).performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // Wheel value 1 picks the rule that the server later holds as r2, 午休音乐.
        latestPopup().findViewById<NumberPicker>(R.id.wheel).value = 1
        latestPopup().findViewById<View>(R.id.tvConfirm).performClick()
        // The title bar's right view saves; the screen finishes with RESULT_OK once the server
        // accepts.
        activity.titleBar!!.rightView.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = runBlocking { apiService.getClassBroadcasts(1) }.data.first { it.sn == "SN001" }
        assertEquals(listOf("大一班新广播", "r2", "午休音乐"), listOf(saved.name, saved.ruleId, saved.ruleName))
    }

    @Test
    fun savingWithoutAClassIsRefused() {
        // With an empty class list the save is refused with a toast and the screen stays open.
        val activity = details(arrayListOf())
        activity.titleBar!!.rightView.performClick()
        assertEquals("请选择播报班级", latestToastText())
        assertFalse(activity.isFinishing)
    }
}
