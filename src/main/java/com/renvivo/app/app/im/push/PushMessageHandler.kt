package com.renvivo.app.app.im.push

import android.content.Context
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.router.RouterPage

/**
 * A tapped IM push notification (payload "sessionId", "sessionType" as SessionTypeEnum) opens the
 * home screen, which opens that conversation.
 */
class PushMessageHandler : MixPushMessageHandler {

    override fun onNotificationClicked(context: Context, payload: Map<String, String>): Boolean {
        val sessionId = payload["sessionId"]?.takeIf { it.isNotEmpty() } ?: return false
        val type = if (payload["sessionType"]?.toIntOrNull() == SessionTypeEnum.Team.value) {
            V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM
        } else {
            V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P
        }
        navigation(RouterPage.HOME_PAGE, "sessionId" to sessionId, "conversationType" to type.value)
        return true
    }

    /** The SDK clears its own notifications. */
    override fun cleanMixPushNotifications(pushType: Int): Boolean = false
}
