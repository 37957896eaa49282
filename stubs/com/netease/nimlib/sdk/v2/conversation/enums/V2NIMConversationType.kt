// Stand-in for V2NIMConversationType (com.netease.nimlib.sdk.v2.conversation.enums): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.conversation.enums

enum class V2NIMConversationType(val value: Int) {
    V2NIM_CONVERSATION_TYPE_UNKNOWN(0),
    V2NIM_CONVERSATION_TYPE_P2P(1),
    V2NIM_CONVERSATION_TYPE_TEAM(2),
}
