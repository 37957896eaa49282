// Stand-in for V2NIMConversationResult (com.netease.nimlib.sdk.v2.conversation.result): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.conversation.result

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation

/** One page of conversations; [offset] is where the next page starts. */
class V2NIMConversationResult(
    val offset: Long,
    val isFinished: Boolean,
    val conversationList: List<V2NIMConversation>,
)
