// Stand-in for ConversationProvider (com.netease.yunxin.kit.corekit.im2.provider): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import java.util.concurrent.CopyOnWriteArraySet

/** The conversation list, kept in memory; its listeners hear every change. */
object ConversationProvider {
    private const val ERROR_NOT_FOUND = 404

    /**
     * Starts empty on each launch and holds only what saveConversation adds, unlike the SDK, which
     * loads the conversations it has stored.
     */
    private val conversations = LinkedHashMap<String, V2NIMConversation>()
    private val listeners = CopyOnWriteArraySet<V2NIMConversationListener>()

    @JvmStatic
    fun addConversationListener(listener: V2NIMConversationListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeConversationListener(listener: V2NIMConversationListener) {
        listeners.remove(listener)
    }

    /** Pinned conversations first, then the latest; [offset] counts from the start of that order. */
    @JvmStatic
    fun getConversationList(offset: Long, limit: Int, callback: FetchCallback<V2NIMConversationResult>?) {
        val sorted = synchronized(this) {
            conversations.values.sortedWith(compareByDescending<V2NIMConversation> { it.isStickTop }.thenByDescending { it.updateTime })
        }
        val page = sorted.drop(offset.toInt()).take(limit)
        val next = offset + page.size
        callback?.onSuccess(V2NIMConversationResult(next, next >= sorted.size, page))
    }

    @JvmStatic
    fun getConversation(conversationId: String, callback: FetchCallback<V2NIMConversation>?) {
        val conversation = synchronized(this) { conversations[conversationId] }
        if (conversation != null) {
            callback?.onSuccess(conversation)
        } else {
            callback?.onError(ERROR_NOT_FOUND, "conversation not exist")
        }
    }

    @JvmStatic
    fun stickTopConversation(conversationId: String, stickTop: Boolean, callback: FetchCallback<Void>?) {
        val conversation = synchronized(this) { conversations[conversationId] }
        if (conversation == null) {
            callback?.onError(ERROR_NOT_FOUND, "conversation not exist")
            return
        }
        conversation.isStickTop = stickTop
        callback?.onSuccess(null)
        listeners.forEach { it.onConversationChanged(listOf(conversation)) }
    }

    /**
     * clearMessage is ignored, as this stub keeps no messages; the real call also deletes the chat
     * history when it is true.
     */
    @JvmStatic
    fun deleteConversation(conversationId: String, clearMessage: Boolean, callback: FetchCallback<Void>?) {
        val removed = synchronized(this) { conversations.remove(conversationId) }
        callback?.onSuccess(null)
        if (removed != null) {
            listeners.forEach { it.onConversationDeleted(listOf(conversationId)) }
            if (removed.unreadCount > 0) notifyTotalUnread()
        }
    }

    @JvmStatic
    fun getTotalUnreadCount(): Int = synchronized(this) { conversations.values.sumOf { it.unreadCount } }

    @JvmStatic
    fun clearTotalUnreadCount(callback: FetchCallback<Void>?) {
        val changed = synchronized(this) { conversations.values.filter { it.unreadCount > 0 } }
        changed.forEach { it.unreadCount = 0 }
        callback?.onSuccess(null)
        if (changed.isNotEmpty()) {
            listeners.forEach { it.onConversationChanged(changed) }
            notifyTotalUnread()
        }
    }

    /** Adds or updates a conversation, as a message sent or received does, and tells the listeners. */
    @JvmStatic
    fun saveConversation(conversation: V2NIMConversation) {
        val existed = synchronized(this) { conversations.put(conversation.conversationId, conversation) != null }
        listeners.forEach {
            if (existed) it.onConversationChanged(listOf(conversation)) else it.onConversationCreated(conversation)
        }
        notifyTotalUnread()
    }

    private fun notifyTotalUnread() {
        val total = getTotalUnreadCount()
        listeners.forEach { it.onTotalUnreadCountChanged(total) }
    }
}
