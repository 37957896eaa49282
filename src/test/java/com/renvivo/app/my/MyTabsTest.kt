/*
 * Opens the parent and teacher "my" tab fragments in a bare AppCompatActivity and checks what they
 * show for the sample accounts that signIn uses. open adds the fragment hidden, then shows it, in
 * two commitNow transactions, so the fragment goes through a hidden-to-shown change. Values loaded
 * from the test back end are awaited with waitFor before they are asserted.
 */
package com.renvivo.app.my

import com.renvivo.app.waitFor
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.renvivo.app.app.ext.isAuditAccount
import com.renvivo.app.home.PARENT
import com.renvivo.app.home.TEACHER
import com.renvivo.app.ui.my.fragment.parent.ParentMyFragment
import com.renvivo.app.ui.my.fragment.teacher.TeacherMyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyTabsTest {

    /** Adds the tab hidden, then shows it, as the home screen does when its tab is chosen. */
    private fun <F : Fragment> open(fragment: F): F {
        // start records the controller, so the next signIn destroys this host.
        val activity = start(AppCompatActivity::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).hide(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().show(fragment).commitNow()
        return fragment
    }

    @Test
    fun parentTabShowsTheParentTheChildAndTheFlowers() {
        signIn(PARENT)
        val tab = open(ParentMyFragment())
        // The flower count and the student info arrive separately, so the test waits for both.
        waitFor { tab.mBind.tvFlowerCount.text == "120" && tab.mViewModel.studentBasicInfoData.value != null }
        assertEquals("小明妈妈", tab.mBind.tvName.text.toString())
        assertEquals("小明", tab.mViewModel.studentBasicInfoData.value!!.name)
        assertEquals("掌心会员", tab.mBind.tvZxVipTitle.text.toString())
    }

    /** VIP, scan and flower are hidden only for the palm-baby app's audit accounts; this is the parent app. */
    @Test
    fun auditAccountOfTheParentAppKeepsVipScanAndFlower() {
        // Inside the lambda, isAuditAccount is the login response's field, set to 1. The top-level
        // isAuditAccount checked next must then read as true.
        signIn(PARENT) { isAuditAccount = 1 }
        assertTrue(isAuditAccount)
        val tab = open(ParentMyFragment())
        // Each of the three views is still VISIBLE for an audit account.
        listOf(tab.mBind.clVip, tab.mBind.scanLightningView, tab.mBind.clFlower).forEach { assertEquals(View.VISIBLE, it.visibility) }
    }

    @Test
    fun teacherTabShowsSchoolNameTitleAndFlowers() {
        signIn(TEACHER)
        val tab = open(TeacherMyFragment())
        // The name is awaited as non-empty because it is filled in after the school data loads.
        waitFor { tab.mBind.tvFlowerCount.text == "300" && tab.mBind.tvName.text.isNotEmpty() }
        assertEquals("阳光幼儿园", tab.mBind.tvSchoolName.text.toString())
        assertEquals("王老师老师", tab.mBind.tvName.text.toString())
    }
}
