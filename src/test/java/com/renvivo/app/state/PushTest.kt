/*
 * Checks the push service end to end. Receiving a client id tags the user as a parent. A
 * transparent message without extra posts nothing, while one whose extra holds a router posts a
 * notification with its title. Tapping that notification opens NotificationClickActivity, which
 * starts the routed screen.
 */
package com.renvivo.app.state

import android.app.Notification
import android.app.NotificationManager
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTTransmitMessage
import com.renvivo.app.app.app
import com.renvivo.app.app.push.NotificationClickActivity
import com.renvivo.app.app.push.PushIntentService
import com.renvivo.app.ui.test.TestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun aTransparentMessagePostsANotificationWhoseTapOpensItsRoute() {
        signInParent()
        val service = PushIntentService()
        service.onReceiveClientId(app, "cid-1")
        assertTrue("user_parent" in PushManager.getInstance().tags)

        // single below fails if this message had posted a notification too.
        service.onReceiveMessageData(app, GTTransmitMessage("task-0", "msg-0", """{"title":"无跳转","message":"-"}""".toByteArray()))
        val payload = """{"title":"考勤提醒","message":"小明已入园","extra":{"nav":0,"pos":12,"router":"app://app/test"}}"""
        service.onReceiveMessageData(app, GTTransmitMessage("task-1", "msg-1", payload.toByteArray()))
        // Exactly one notification must exist after both messages.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("考勤提醒", notification.extras.getString(Notification.EXTRA_TITLE))

        // savedIntent is the intent a tap on the notification would send.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val click = Robolectric.buildActivity(NotificationClickActivity::class.java, tap).setup().get()
        assertEquals(TestActivity::class.java.name, shadowOf(click).nextStartedActivity.component?.className)
    }
}
