/*
 * Keeps one NetEase IM login per process and relays its conversation events to eventViewModel.
 * login starts the kit client on its first call, then either reuses the session already held or
 * logs in through the SDK. Only after a successful login does it attach notificationListener,
 * which posts the unread total and the newest conversation. The isLogin flag is set by login's
 * callbacks and setLogin, and cleared when the SDK reports logout.
 */
package com.renvivo.app.app.im

import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.im.push.PushUserInfoProvider
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.im.ImUserInfo
import com.renvivo.app.data.model.bean.im.ImLoginStatus
import com.renvivo.base.getAppContext

/**
 * The signed-in user's NetEase IM session: starts the SDK once (with the notification hooks), logs
 * in with the account the server gives, and while logged in posts the unread count and the latest
 * conversation to the app's events.
 */
object NIMUtils {
    private const val TAG = "NIMUtils"

    @Volatile
    private var isLogin = false

    private val loginListener = object : V2NIMLoginListener {
        override fun onLoginStatus(status: V2NIMLoginStatus) {
            // Only a logout clears the flag; other statuses leave it as the last login set it.
            if (status == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT) isLogin = false
        }

        override fun onLoginFailed(error: V2NIMError) {
            ALog.eToFile(TAG, "im login failed: ${error.code} ${error.desc}")
        }
    }

    private val notificationListener = object : V2NIMConversationListener {
        override fun onConversationCreated(conversation: V2NIMConversation) {
            eventViewModel.imLastMsgEvent.postValue(conversation)
        }

        override fun onConversationChanged(conversationList: List<V2NIMConversation>) {
            // Of a changed batch only the one with the largest updateTime is posted, e.g. times
            // 100 and 250 post the 250 one; an empty list posts nothing.
            conversationList.maxByOrNull { it.updateTime }?.let { eventViewModel.imLastMsgEvent.postValue(it) }
        }

        override fun onTotalUnreadCountChanged(unreadCount: Int) {
            eventViewModel.imUnReadCountEvent.postValue(unreadCount)
        }
    }

    fun isInit(): Boolean = IMKitClient.options != null

    fun setLogin(login: Boolean) {
        isLogin = login
    }

    /**
     * Logs [user] in unless this client already holds that account and neither the server
     * ([status] needLogin 1) nor [forceLogin] asks for a new login; then [onSuccess], or [onError].
     */
    fun login(user: ImUserInfo, status: ImLoginStatus, forceLogin: Boolean, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        if (!isInit()) {
            val context = getAppContext()
            IMKitClient.init(context, SDKOptions().apply { userInfoProvider = PushUserInfoProvider(context) })
        }
        // All four must hold to skip the SDK: e.g. same accid, isLogin true, needLogin 0 and no
        // force call onSuccess at once; needLogin 1 forces a fresh login even for the same
        // account.
        if (!forceLogin && status.needLogin != 1 && isLogin && IMKitClient.account() == user.accid) {
            onSuccess?.invoke()
            return
        }
        // Registered before the SDK call so failures and logouts from this attempt reach
        // loginListener.
        IMKitClient.addLoginListener(loginListener)
        IMKitClient.login(user.accid, user.token, object : FetchCallback<Void> {
            override fun onSuccess(data: Void?) {
                isLogin = true
                ConversationRepo.addConversationListener(notificationListener)
                // The current total is posted at once so observers have a value before the first
                // change event.
                eventViewModel.imUnReadCountEvent.postValue(ConversationRepo.getTotalUnreadCount())
                ALog.dToFile(TAG, "im login success: ${user.accid}")
                onSuccess?.invoke()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // Clearing the flag sends the next call to the SDK instead of the shortcut.
                isLogin = false
                onError?.invoke()
            }
        })
    }

    /**
     * Stops both posts; a later successful login attaches the listener again.
     */
    fun removeNotificationListener() {
        ConversationRepo.removeConversationListener(notificationListener)
    }

    fun removeLoginListener() {
        IMKitClient.removeLoginListener(loginListener)
    }
}
