/*
 * Checks that picking another school or child rewrites the stored session. The in-memory userData,
 * the MMKV id string and the userData object in MMKV must all name the new choice. tap lays the
 * RecyclerView out before clicking, since view holders exist only after layout. The baby test also
 * opens HomeActivity first, to check that its campus tab shows the new child's name.
 */
package com.renvivo.app.my

import com.renvivo.app.waitFor
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivo.app.R
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.app.home.PARENT
import com.renvivo.app.home.TEACHER
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.app.ui.home.parent.campus.ParentCampusFragment
import com.renvivo.app.ui.my.activity.SwitchBabyActivity
import com.renvivo.app.ui.my.activity.teacher.SwitchSchoolActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchTest {

    /**
     * Measures and lays out in a 1000x2000 box so that holders exist for the tapped positions.
     * Otherwise the !! throws.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun switchingSchoolStoresTheNewSession() {
        signIn(TEACHER)
        val activity = start(SwitchSchoolActivity::class.java)
        // The school list loads asynchronously. The sample teacher has two schools.
        waitFor { activity.mBind.rv.adapter!!.itemCount == 2 }
        // Position 1 is the second school, whose id i2 is checked below.
        activity.mBind.rv.tap(1)

        waitFor { activity.isFinishing }
        assertEquals("彩虹幼儿园", userData!!.instInfo!!.name)
        // A renamed record of the same school is the same school, in hashed sets too.
        assertEquals(hashSetOf(userData!!.instInfo), hashSetOf(userData!!.instInfo!!.copy(name = "新名字")))
        assertEquals("i2", getMmkvString("schoolId"))
        // The MMKV copy of userData must agree with the separate schoolId string.
        assertEquals("i2", getMmkvObject("userData", LoginUserResponse::class.java)!!.instInfo!!.instID)
    }

    @Test
    fun switchingBabyStoresTheNewSession() {
        signIn(PARENT)
        val home = start(HomeActivity::class.java)
        val activity = start(SwitchBabyActivity::class.java)
        // The children are listed at once, so no wait is needed, unlike for the school list.
        assertEquals(2, activity.mBind.rv.adapter!!.itemCount)
        activity.mBind.rv.tap(1)

        waitFor { activity.isFinishing }
        assertEquals("小刚", userData!!.studentInfo!!.studentName)
        assertEquals("s3", getMmkvString("studentId"))
        assertEquals("s3", getMmkvObject("userData", LoginUserResponse::class.java)!!.studentInfo!!.studentID)
        // The campus tab in the home activity opened earlier must pick up the switch without being
        // reopened.
        waitFor { (home.supportFragmentManager.findFragmentByTag("f0") as ParentCampusFragment).view?.findViewById<TextView>(R.id.tvStudentName)?.text.toString() == "小刚" }
    }
}
