// Stand-in for V2NIMLoginStatus (com.netease.nimlib.sdk.v2.auth.enums): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.auth.enums

enum class V2NIMLoginStatus {
    V2NIM_LOGIN_STATUS_LOGOUT,
    V2NIM_LOGIN_STATUS_LOGINED,
    V2NIM_LOGIN_STATUS_LOGINING,
}
