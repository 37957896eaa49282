// Stand-in for V2NIMConversation (com.netease.nimlib.sdk.v2.conversation.model): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.conversation.model

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType

/** A chat with one user or one team, as the conversation list shows it. */
class V2NIMConversation(
    val conversationId: String,
    val type: V2NIMConversationType,
    var name: String? = null,
    var avatar: String? = null,
    var unreadCount: Int = 0,
    var isStickTop: Boolean = false,
    var updateTime: Long = System.currentTimeMillis(),
)
