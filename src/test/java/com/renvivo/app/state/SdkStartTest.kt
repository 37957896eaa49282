/*
 * The deferred SDK start, run after sign-in, brings up analytics fragment tracking, Sentry, React
 * Native and push. The test waits until a React context exists and the push alias is set, and then
 * checks that the alias is the signed-in phone number.
 */
package com.renvivo.app.state

import com.renvivo.app.waitFor
import com.hina.analytics.HinaCloudSDK
import com.igexin.sdk.PushManager
import com.renvivo.app.app.app
import com.renvivo.app.app.common.SdkInitManager
import io.sentry.Sentry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {

    @Test
    fun theDeferredStartBringsUpAnalyticsCrashReportsReactNativeAndPush() {
        signInParent()
        SdkInitManager.init()
        // Both come up asynchronously, so both are polled together.
        waitFor { app.getReactNativeHost().getReactInstanceManager().currentReactContext != null && PushManager.getInstance().alias != null }
        assertTrue(HinaCloudSDK.getInstance().fragmentViewsTracked)
        assertTrue(Sentry.isEnabled())
        assertEquals("13800000001", PushManager.getInstance().alias)
    }
}
