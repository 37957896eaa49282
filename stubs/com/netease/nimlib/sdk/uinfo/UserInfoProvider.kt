// Stand-in for UserInfoProvider (com.netease.nimlib.sdk.uinfo): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.uinfo

import android.graphics.Bitmap
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.UserInfo

/** What the SDK asks the app when it builds a message notification (set in SDKOptions). */
interface UserInfoProvider {
    fun getUserInfo(account: String): UserInfo?

    fun getDisplayNameForMessageNotifier(account: String, sessionId: String, sessionType: SessionTypeEnum): String?

    fun getDisplayTitleForMessageNotifier(message: IMMessage): String?

    fun getAvatarForMessageNotifier(sessionType: SessionTypeEnum, sessionId: String): Bitmap?
}
