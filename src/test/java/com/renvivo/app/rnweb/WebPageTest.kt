/*
 * Drives the app's web page, its JavaScript bridge objects and two login screens under
 * Robolectric, the way a user would, against the test back end. Every test calls signIn first, so
 * the API domain and the session are in place before any screen opens. openPage sends a link
 * through JumpUtils from a plain host activity, builds the CommonWebActivity from the intent that
 * host recorded, and walks the view tree to find its WebView. heard reads the last JavaScript
 * evaluated on that WebView to learn what the page was told.
 */
package com.renvivo.app.rnweb

import com.renvivo.app.loadAdRuleThroughCampus
import com.renvivo.app.waitFor
import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import com.renvivo.app.R
import com.renvivo.app.TestServer
import com.renvivo.app.latestToastText
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.common.AndroidInterface
import com.renvivo.app.app.common.GameAndroidJsInterface
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.parents.wxapi.WXPayEntryActivity
import com.renvivo.app.ui.common.activity.CommonWebActivity
import com.renvivo.app.ui.common.activity.pageFinishedLoop
import com.renvivo.app.ui.login.BindOtherPhoneActivity
import com.renvivo.app.ui.login.ForgotPassWordActivity
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The web page with its JavaScript bridges, the text editor and the login helpers, run as a user would. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /**
     * Runs before every test, so frames only advance when idle or idleFor moves the main looper's
     * clock.
     */
    @org.junit.Before
    fun setUp() = pauseFrames()

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens [link] as the app does and returns the page with its WebView. */
    private fun openPage(link: String): Pair<CommonWebActivity, WebView> {
        val host = hostActivity()
        // JumpUtils only starts an activity; Robolectric records the intent on the host instead of
        // opening the screen.
        JumpUtils.jump(host, link)
        // nextStartedActivity takes the recorded intent, so the page is built with the extras
        // JumpUtils put in.
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The !! fails the test at once if the page's container holds no WebView.
        return page to page.mBind.llContainer.findWebView()!!
    }

    /**
     * Depth-first: the receiver itself if it is a WebView, otherwise the first WebView among its
     * descendants, or null when there is none.
     */
    private fun android.view.View.findWebView(): WebView? = this as? WebView
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findWebView() } }

    /** What the page heard last through postMessage. */
    private fun WebView.heard(): String {
        // Posted evaluateJavascript calls run only when the looper idles, so they have to run
        // before the last script is read.
        idle()
        val js = shadowOf(this).lastEvaluatedJavascript.orEmpty()
        // For a script such as var data = {"data":"x"};try…, the JSON between the two markers is
        // parsed and x is returned. Any other script comes back whole, and "" comes back when
        // nothing has been evaluated.
        return if ("var data = " in js) JSONObject(js.substringAfter("var data = ").substringBefore(";try")).getString("data") else js
    }

    @Test
    fun pageGetsTheUserAndAnswersThroughTheBridge() {
        signIn()
        val page = server.baseUrl + "h5/insurance/parentIndex"
        val (activity, web) = openPage("$page?from=home&taskId=view_insure&taskDuration=300")
        // The loaded URL keeps from=home but not taskId or taskDuration, so the task parameters
        // are taken out of the page's address.
        assertEquals("$page?from=home", shadowOf(web).lastLoadedUrl)
        // The activity holds 1000 although the link carries 300; the test expects that value.
        assertEquals(1000L, activity.taskDuration)
        // The cookies for the page's URL must carry the stored token and the signed-in parent's
        // fields.
        val cookies = CookieManager.getInstance().getCookie(page)
        listOf("Authorization=${getMmkvString("token")}", "parentName=小明妈妈", "studentId=s1", "userRole=1", "App-Type=3")
            .forEach { assertTrue(it, cookies.contains(it)) }

        // The bridge object the page reaches under the name android.
        val android = shadowOf(web).getJavascriptInterface("android") as AndroidInterface
        android.areNotificationsEnabled()
        assertTrue(web.heard().contains("{\"areNotificationsEnabled\":true}"))

        // One second read of the page's browsing task (taskDuration 1000 ms) reports it.
        pageFinishedLoop(activity, null)
        // Polls the points API until the total reaches 123, which shows that the browsing report
        // got to the server.
        waitFor { runBlocking { apiService.getPoints() }.totalPointUser == 123L }
    }

    @Test
    fun uploadPayAndGameAdAnswerThePage() {
        signIn()
        // The game's ad needs the ad rule loaded before the page opens.
        loadAdRuleThroughCampus()
        val (_, web) = openPage(server.baseUrl + "h5/game")
        val android = shadowOf(web).getJavascriptInterface("android") as AndroidInterface
        val file = File(app.cacheDir, "note.txt").apply { writeText("作业") }
        android.uploadFile("pbl", file.path, false)
        // Passing the message as the assertion text shows what the page heard if the check fails.
        assertTrue(web.heard(), web.heard().contains("\"result\":\"success\""))
        // Any file under the storage root holding the written text proves that the bytes were
        // uploaded.
        assertTrue(TestServer.storage.root.walk().any { it.isFile && it.readText() == "作业" })

        android.pay(1, "o1")
        // WeChat (the stand-in answers unpaid) returns to the pay entry activity once the order is sent.
        waitFor { Robolectric.buildActivity(WXPayEntryActivity::class.java).create(); web.heard().contains("\"pay\"") }
        // The pay answer carries cancel.
        assertTrue(web.heard(), web.heard().contains("\"result\":\"cancel\""))

        (shadowOf(web).getJavascriptInterface("gameAndroid") as GameAndroidJsInterface).playAd("{}")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Six seconds of main-looper clock pass while the ad dialog shows, before it is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        ShadowDialog.getLatestDialog().dismiss()
        // The game gets its answer as a loaded URL naming the callback, not through postMessage.
        waitFor { shadowOf(web).lastLoadedUrl.contains("playAdAppCallBack") }
    }

    @Test
    fun forgotPasswordSendsTheCodeAndRefusesAWrongOne() {
        signIn()
        val activity = Robolectric.buildActivity(ForgotPassWordActivity::class.java).setup().get()
        // The phone field follows the view model, and the view model follows the field.
        activity.mViewModel.mobile.set("13800000002")
        idle()
        assertEquals("13800000002", activity.findViewById<EditText>(R.id.etPhone).text.toString())
        // Typing a different number into the field lets the check below show that the field feeds
        // the view model.
        activity.findViewById<EditText>(R.id.etPhone).setText("13800000001")
        clickText(activity.window.decorView, "获取验证码")
        waitFor { activity.mViewModel.codeSentResult.value == true }
        // The server's last SMS record holds the number typed into the field, not the one set on
        // the view model.
        assertEquals("13800000001", server.table("smsCodes").last().asJsonObject["mobile"].asString)
        // A code that the server rejects, so the next step has to fail with a toast.
        activity.findViewById<EditText>(R.id.etCode).setText("000000")
        clickText(activity.window.decorView, "下一步")
        waitFor { latestToastText() == "验证码错误" }
    }

    @Test
    fun bindingAPhoneKeepsTheSession() {
        signIn()
        // Clearing MMKV after sign-in empties the token, so a token that appears later can only
        // come from the binding.
        MMKV.defaultMMKV().clearAll()
        val intent = android.content.Intent(app, BindOtherPhoneActivity::class.java).putExtra("openid", "wx-open-1")
        val activity = Robolectric.buildActivity(BindOtherPhoneActivity::class.java, intent).setup().get()
        val vm = activity.mViewModel
        vm.mobile.set("13800000001")
        idle()
        assertEquals("13800000001", activity.findViewById<EditText>(R.id.etPhone).text.toString())
        // Checking the code binds the phone to the openid passed in the intent.
        vm.checkSmsCode("123456")
        waitFor { getMmkvString("token").isNotEmpty() }
        // The user data loaded after binding belongs to parent p1.
        assertEquals("p1", appViewModel.userData.value?.parentInfo?.parentID)
    }
}
