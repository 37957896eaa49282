/*
 * Exposes conversation operations as Java-callable static methods that forward their arguments
 * unchanged to ConversationProvider. No state is held here. Listener registration, paged listing,
 * single lookup, pinning, deletion and clearing unread counts report results through an optional
 * FetchCallback, while getTotalUnreadCount returns the provider's value directly.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.ConversationProvider

import kotlin.jvm.JvmStatic

object ConversationRepo {
  private const val TAG = "ConversationRepo"
  private const val LIB_TAG = "ConversationKit"

  @JvmStatic
  fun addConversationListener(listener: V2NIMConversationListener) {
    ConversationProvider.addConversationListener(listener)
  }

  @JvmStatic
  fun removeConversationListener(listener: V2NIMConversationListener) {
    ConversationProvider.removeConversationListener(listener)
  }

  /**
   * offset and limit go to the provider as given; the callback defaults to null, so Kotlin callers
   * may omit it.
   */
  @JvmStatic
  fun getConversationList(
    offset: Long,
    limit: Int,
    callback: FetchCallback<V2NIMConversationResult>? = null,
  ) {
    ConversationProvider.getConversationList(offset, limit, callback)
  }

  @JvmStatic
  fun getConversation(conversationId: String, callback: FetchCallback<V2NIMConversation>? = null) {
    ConversationProvider.getConversation(conversationId, callback)
  }

  @JvmStatic
  fun setStickTop(conversationId: String, stickTop: Boolean, callback: FetchCallback<Void>?) {
    ConversationProvider.stickTopConversation(conversationId, stickTop, callback)
  }

  /**
   * clearMessage is passed through to the provider's deleteConversation unchanged.
   */
  @JvmStatic
  fun deleteConversation(
    conversationId: String,
    clearMessage: Boolean,
    callback: FetchCallback<Void>?,
  ) {
    ConversationProvider.deleteConversation(conversationId, clearMessage, callback)
  }

  /**
   * Unlike the other methods, this returns the provider's count synchronously instead of using a
   * callback.
   */
  @JvmStatic fun getTotalUnreadCount() = ConversationProvider.getTotalUnreadCount()

  @JvmStatic
  fun clearTotalUnreadCount(callback: FetchCallback<Void>?) {
    ConversationProvider.clearTotalUnreadCount(callback)
  }
}
