// Stand-in for SessionTypeEnum (com.netease.nimlib.sdk.msg.constant): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.msg.constant

enum class SessionTypeEnum(val value: Int) {
    P2P(0),
    Team(1),
}
