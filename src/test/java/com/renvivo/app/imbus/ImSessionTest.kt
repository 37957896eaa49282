/*
 * Runs one IM session through. After the parent signs in, getImConfig logs IMKitClient in with the
 * account the server gives, and a saved team conversation with two unread messages raises the
 * unread event. imLogout then logs out, and tapping a push notification for that team opens
 * HomeActivity.
 */
package com.renvivo.app.imbus

import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.netease.yunxin.kit.corekit.im2.provider.ConversationProvider
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.im.push.PushMessageHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The IM session: login with the server's account, the unread count event, logout, a tapped notification. */
@RunWith(RobolectricTestRunner::class)
class ImSessionTest {

    @Test
    fun theServersAccountLogsInAndUnreadMessagesAreCounted() {
        ImBusTestServer.signIn()
        appViewModel.getImConfig()
        // The login answer arrives on another thread, so waitUntil keeps running the main looper
        // until the status turns logged in.
        waitUntil { IMKitClient.loginStatus == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED }
        assertEquals("acc_p1", IMKitClient.account())
        ConversationProvider.saveConversation(V2NIMConversation("team1", V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM, unreadCount = 2))
        waitUntil { eventViewModel.imUnReadCountEvent.value == 2 }
        appViewModel.imLogout()
        // Checked right after the call, with no wait.
        assertEquals(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT, IMKitClient.loginStatus)

        val app = RuntimeEnvironment.getApplication()
        // The notification extras point at the team conversation saved above.
        PushMessageHandler().onNotificationClicked(app, mapOf("sessionId" to "team1", "sessionType" to "1"))
        val home = shadowOf(app).nextStartedActivity
        assertEquals("com.renvivo.app.ui.home.HomeActivity", home.component?.className)
    }
}
