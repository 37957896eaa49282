/*
 * Runs the request helpers against the test back end, with a parent signed in before each test. A
 * server refusal must reach onError with the server's code and message, also appear as a toast,
 * and show then dismiss the loading dialog exactly once. A valid token must work, while a 401 must
 * clear the login and offer a dialog whose button finishes the open screen.
 */
package com.renvivo.app

import android.app.Activity
import android.widget.TextView
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.state.signInParent
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The request helpers against the back end: the session header, the error mapping, the loading dialog, a 401. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Before
    fun setUp() = signInParent()

    @Test
    fun aRefusedRequestReachesItsErrorWithTheServersCodeAndMessage() {
        val vm = BaseViewModel()
        val loading = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, and both observers append in arrival order, so
        // the expected list is the show message followed by the dismiss value.
        vm.loadingChange.showDialog.observeForever { loading += it }
        vm.loadingChange.dismissDialog.observeForever { loading += it }
        var error: AppException? = null
        vm.http({ apiService.passwordLogin(createParams("account" to "13800000001", "password" to "wrong")) }, onError = { error = it })
        waitFor { error != null }
        assertEquals(1001, error!!.errCode)
        assertEquals("账号或密码错误", error!!.errorMsg)
        assertEquals("账号或密码错误", latestToastText())
        assertEquals(listOf<Any>("请求网络中...", true), loading)
    }

    @Test
    fun theSessionTravelsWithEachRequestAndAnExpiredOneSignsOut() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Runs with the signed-in token; a failure here throws before the expired-token part
        // begins.
        runBlocking { apiService.getPoints() }
        // Replaces the stored token, so the next request goes out with a value the server answers
        // with 401.
        putMmkvString("token", "expired")
        var error: AppException? = null
        BaseViewModel().request({ apiService.getPoints() }, {}, { error = it })
        waitFor { error != null }
        assertEquals(401, error!!.errCode)
        assertFalse(isLogin)
        val dialog = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        dialog.findViewById<TextView>(R.id.tvPositive).performClick()
        assertTrue(screen.isFinishing)
    }
}
