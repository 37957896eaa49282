/*
 * Presses every button on the test screen in turn and records what each one visibly does,
 * comparing the record with expected. The buttons are found by reflection as the btn methods of
 * TestActivity.OnClick and invoked on the activity's click handler. Before each press the test
 * snapshots the toast count, the latest popup and the latest dialog, and afterwards it names the
 * first change it sees. After the loop it checks the lasting effects of the buttons: the home
 * navigation is hidden, the home page is switched, and the screen is finishing.
 */
package com.renvivo.app.state

import com.renvivo.app.latestToastText
import android.os.Looper
import com.anythink.core.api.ATSDK
import com.bwt.top.AdSdk
import com.renvivo.app.app.app
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.loadAdRuleThroughCampus
import com.renvivo.app.parents.wxapi.WXPayEntryActivity
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.app.ui.test.TestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TestScreenTest {

    /**
     * The label for any button that starts an activity.
     */
    private val start = "start"

    /** What each button of the test screen does; routes to screens outside this app open nothing. */
    private val expected = mapOf(
        "btnRn" to start, "btnFaceEnter" to start, "btnClick" to start, "btnJump2" to start, "btnFace" to start,
        "btnDeviceManager" to start, "btnLaunchPalmbabyParent" to start, "btnLaunchPalmbabyTeacher" to start,
        "btnInsuranceBrowsingTask" to start, "btnSplashAdTest" to start, "btn6" to start, "btn7" to start,
        "btnRn1" to start, "btnRn2" to start, "btnRn3" to start, "btn8" to start,
        "btnShowToast" to "toast 我是一个toast", "btnShowSuccessToast" to "toast 我是一个toast", "btnShowErrorToast" to "toast 我是一个toast",
        "btnShowWarnToast" to "toast 我是一个toast", "btnShowSuccessDialog" to "toast ✓", "btnShowErrorDialog" to "toast ✕",
        "btnShowWarnDialog" to "toast !", "btnUnClick" to "toast !", "btnBgWhite" to "toast !", "btnBlueWhite" to "toast !",
        "btnPay" to "toast 支付结果： -2", "btnShowLoadingDialog" to "dialog", "btnShowLoadingDialogNoText" to "dialog",
        "btnInterstitialAdTest" to "dialog", "btnRewardVideoAdTest" to "dialog",
        "btnDialog1" to "popup", "btnDialog2" to "popup", "btnDialog3" to "popup", "btnDialog4" to "popup", "btnOaid" to "popup",
        "btnFlowerPopup1" to "popup", "btnFlowerPopup2" to "popup",
        "btnBannerAdTest" to "ad", "btnInformationFlowAdTest" to "ad", "btnInformationFlowDrawAdTest" to "ad", "btnJinDongAdTest" to "ad",
        "btnRn4" to "none",
        "btnSchoolCloud" to "none", "btnRn5" to "none", "btn9" to "none", "btnAdTest" to "none", "btnJump1" to "none",
    )

    @Test
    fun eachButtonActs() {
        signInParent()
        // Both ad SDKs and the ad rule must be ready for the ad buttons to show anything.
        ATSDK.init(app, "a-test", "k-test")
        AdSdk.getInstance().init(app, "jd-test") {}
        loadAdRuleThroughCampus()
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // This local app is the application's shadow and hides the imported app from here on.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val seen = linkedMapOf<String, String>()
        // btnJump1 closes the screen and the JinDong ad re-lays its view out on every frame for good: they come last.
        TestActivity.OnClick::class.java.methods.filter { it.name.startsWith("btn") }
            .sortedBy { listOf("btnJump1", "btnJinDongAdTest").indexOf(it.name) }.forEach { m ->
                app.clearNextStartedActivities()
                // A toast or window only counts if it is new since this snapshot.
                val toasts = ShadowToast.shownToastCount()
                val popup = app.latestPopupWindow
                val dialog = ShadowDialog.getLatestDialog()
                // Emptying the ad container means any child found afterwards was added by this
                // button.
                activity.mBind.layoutAd.removeAllViews()
                // Each method is invoked with the binding's click handler as receiver.
                m.invoke(activity.mBind.click)
                // WeChat answers a payment by opening the app's pay entry screen.
                if (m.name == "btnPay") Robolectric.buildActivity(WXPayEntryActivity::class.java).setup()
                // settle runs 600 ms of looper clock with short sleeps for real threads. The
                // JinDong button instead gets at most 50 single tasks, and once an ad view lands
                // the remaining rounds do nothing.
                if (m.name != "btnJinDongAdTest") settle()
                else repeat(50) { if (activity.mBind.layoutAd.childCount == 0) shadowOf(Looper.getMainLooper()).runOneTask() }
                // Order decides: a button that both starts a screen and shows a toast is recorded
                // as start.
                seen[m.name] = when {
                    app.peekNextStartedActivity() != null -> start
                    ShadowToast.shownToastCount() > toasts -> "toast " + latestToastText()
                    // Identity comparison tells a new popup apart from the one that was already
                    // latest.
                    app.latestPopupWindow !== popup && app.latestPopupWindow.isShowing -> "popup"
                    ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing -> "dialog"
                    activity.mBind.layoutAd.childCount > 0 -> "ad"
                    else -> "none"
                }
                // Dismissing both after each press keeps one button's window from being counted
                // for the next.
                app.latestPopupWindow?.dismiss()
                ShadowDialog.getLatestDialog()?.dismiss()
            }
        assertEquals(expected, seen)
        assertEquals(true, eventViewModel.homeNavHidden.value)
        assertEquals(HomeActivity.PageType.PARENT_MESSAGE, appViewModel.homePageChange.value)
        // The screen is finishing after the loop, since btnJump1 closes it.
        assertTrue(activity.isFinishing)
    }
}
