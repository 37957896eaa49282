// Stand-in for V2NIMConversationListener (com.netease.nimlib.sdk.v2.conversation): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.conversation

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation

interface V2NIMConversationListener {
    fun onConversationCreated(conversation: V2NIMConversation) {}

    fun onConversationDeleted(conversationIds: List<String>) {}

    fun onConversationChanged(conversationList: List<V2NIMConversation>) {}

    fun onTotalUnreadCountChanged(unreadCount: Int) {}
}
