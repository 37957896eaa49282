package com.renvivo.app.rnweb

import com.renvivo.app.loadAdRuleThroughCampus
import com.renvivo.app.waitFor
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.ad.InterstitialAdHelper
import com.renvivo.app.app.react.ad.NativeAdModule
import com.renvivo.app.app.react.VisibleRangeModule
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.data.model.bean.DepartmentsResponse
import com.renvivo.app.ui.ReactNativeActivity
import com.renvivo.app.ui.moment.FilterData
import com.renvivo.app.ui.moment.MomentFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host's part of React Native: the app's package, its modules called and its views made as JS would. */
@RunWith(RobolectricTestRunner::class)
class ReactNativeBridgeTest {
    @org.junit.Before
    fun setUp() = pauseFrames()

    /**
     * Cast to RenvivoApplication so that mCustomNativePackage can be reached.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RenvivoApplication

    /**
     * The tests read this only after open has started a React screen.
     */
    private val reactContext
        get() = (app as ReactApplication).getReactNativeHost().getReactInstanceManager().currentReactContext as ReactApplicationContext

    /**
     * Only the value or code from the last call is kept. Both reject overloads keep only the code.
     */
    private class JsPromise : Promise {
        var value: Any? = null
        var code: String? = null
        override fun resolve(value: Any?) { this.value = value }
        override fun reject(code: String, message: String?) { this.code = code }
        override fun reject(code: String, throwable: Throwable?) { this.code = code }
    }

    /**
     * JumpUtils starts the screen from the host, but Robolectric does not launch it.
     * nextStartedActivity gives the intent, which is then built, set up and idled here.
     */
    private fun open(link: String): ReactNativeActivity {
        val host = hostActivity()
        JumpUtils.jump(host, link)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(ReactNativeActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun rnLinkOpensItsStackWithTheRoute() {
        // The link's host becomes the JS module name, and its initialRoute query parameter becomes
        // an app property.
        val root = open("rn://BabyTaskStack?initialRoute=TeacherIndexScreen").react.reactRootView!!
        assertEquals("BabyTaskStack", root.jsModuleName)
        assertEquals("TeacherIndexScreen", root.appProperties!!.getString("initialRoute"))
    }

    @Test
    fun visibleRangeResolvesThePickedRangeAndRejectsACancel() {
        signIn()
        val activity = open("rn://MomentStack")
        val module = reactContext.getNativeModule("VisibleRangeSelector") as VisibleRangeModule
        // An array from JS, which is no WritableNativeArray.
        val users = WritableNativeArray().apply { pushString("c1") }
        // Delegation gives an object that is a ReadableArray but not a WritableNativeArray, so the
        // module must read it through the interface.
        val jsUsers: ReadableArray = object : ReadableArray by users {}
        val picked = JsPromise()
        module.openSelectVisibleRange(WritableNativeMap().apply { putInt("lastScope", 1); putArray("lastViewUsers", jsUsers) }, picked)
        // The module answers by starting MomentFilterActivity for a result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MomentFilterActivity::class.java.name, request.intent.component!!.className)
        val range = FilterData(MomentFilterActivity.Type.TYPE_CHOOSE_CLASSES, classes = listOf(DepartmentsResponse(id = "c1", name = "大一班")))
        // The result intent carries the picked FilterData under "visibleRange".
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("visibleRange", range))
        val answer = (picked.value as ReadableArray).getMap(0)!!.toHashMap()
        // The promise is resolved with an array whose first map holds scope 1, the chosen class
        // ids and the class names as viewUsersStr.
        assertEquals(hashMapOf("scope" to 1, "viewUsers" to arrayListOf("c1"), "viewUsersStr" to "大一班"), answer)

        val cancelled = JsPromise()
        // Null parameters are accepted. A cancelled result rejects with E_FAILED_TO_SHOW.
        module.openSelectVisibleRange(null, cancelled)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("E_FAILED_TO_SHOW", cancelled.code)
    }

    @Test
    fun feedViewShowsTheAdAndTellsItsSize() {
        signIn()
        loadAdRuleThroughCampus()
        val activity = open("rn://DiscoverStack")
        val managers = app.mCustomNativePackage.createViewManagers(reactContext).associateBy { it.getName() }
        // The package must provide exactly these three view managers.
        assertEquals(setOf("FeedAdView", "BannerAdView", "JinDongAdView"), managers.keys)
        @Suppress("UNCHECKED_CAST")
        val feed = managers.getValue("FeedAdView") as ViewManager<ViewGroup>
        val props = WritableNativeMap().apply { putString("placementId", "sp13"); putString("scene", "sc13"); putInt("adWidth", 300) }
        activity.addContentView(feed.createView(7, ThemedReactContext(reactContext, activity), props), ViewGroup.LayoutParams(-1, -2))
        // Lists the event names sent to JS for the view with tag 7. args[0] is the view tag and
        // args[1] the event name.
        val events = { reactContext.jsCalls.filter { it.args[0] == 7 }.map { it.args[1] } }
        waitFor { "onSizeChange" in events() }
        assertTrue("onAdLoaded" in events())
        // JS clearing the placement and scene hands their setters null.
        val cleared = WritableNativeMap().apply { putNull("placementId"); putNull("scene") }
        // Each manager is created with the cleared props. The test only needs these creations not
        // to throw.
        managers.values.forEach { it.createView(8, ThemedReactContext(reactContext, activity), cleared) }
    }

    @Test
    fun nativeAdMethodsShowsTheInterstitial() {
        signIn()
        loadAdRuleThroughCampus()
        open("rn://DiscoverStack")
        // The helper is destroyed before the space id sp4 is set, so any earlier interstitial does
        // not carry over.
        InterstitialAdHelper.destroy()
        InterstitialAdHelper.setSpaceId("sp4")
        (reactContext.getNativeModule("NativeAdMethods") as NativeAdModule).requestInterstitialAds()
        // The JS-facing call only starts the request, so the test polls until the interstitial is
        // showing.
        waitFor { InterstitialAdHelper.isShowing }
    }
}
