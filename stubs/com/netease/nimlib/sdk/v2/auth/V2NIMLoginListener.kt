// Stand-in for V2NIMLoginListener (com.netease.nimlib.sdk.v2.auth): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.auth

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus

interface V2NIMLoginListener {
    fun onLoginStatus(status: V2NIMLoginStatus)

    fun onLoginFailed(error: V2NIMError)
}
