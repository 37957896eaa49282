// Stand-in for IMKitClient (com.netease.yunxin.kit.corekit.im2): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2

import android.content.Context
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.V2UserInfoProvider
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The IM client: start options, login state and the push handler, kept in memory. Login succeeds for
 * any account with a token; nothing goes over the network.
 */
object IMKitClient {
    private const val ERROR_BAD_CREDENTIALS = 302

    private val loginListeners = CopyOnWriteArraySet<V2NIMLoginListener>()
    private var account: String? = null

    @JvmStatic
    var options: SDKOptions? = null
        private set

    @JvmStatic
    var loginStatus: V2NIMLoginStatus = V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT
        private set

    /** The handler the SDK calls when a phone-maker push notification of a message is tapped. */
    @JvmStatic
    var mixPushMessageHandler: MixPushMessageHandler? = null
        private set

    /**
     * Only stores the options and leaves the context unused, unlike the real client, which starts
     * the IM SDK here.
     */
    @JvmStatic
    fun init(context: Context, options: SDKOptions) {
        this.options = options
    }

    @JvmStatic
    fun account(): String? = account

    @JvmStatic
    fun addLoginListener(listener: V2NIMLoginListener) {
        loginListeners.add(listener)
    }

    @JvmStatic
    fun removeLoginListener(listener: V2NIMLoginListener) {
        loginListeners.remove(listener)
    }

    @JvmStatic
    fun login(accountId: String, token: String, callback: FetchCallback<Void>?) {
        // Any non-empty account and token log in at once here with no server check, unlike the
        // real client, which authenticates with the IM server.
        if (accountId.isEmpty() || token.isEmpty()) {
            val error = V2NIMError(ERROR_BAD_CREDENTIALS, "account or token is empty")
            loginListeners.forEach { it.onLoginFailed(error) }
            callback?.onError(error.code, error.desc)
            return
        }
        setStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINING)
        account = accountId
        if (V2UserInfoProvider.getUserInfo(accountId) == null) V2UserInfoProvider.saveUsers(listOf(V2NIMUser(accountId)))
        setStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED)
        callback?.onSuccess(null)
    }

    @JvmStatic
    fun logout(callback: FetchCallback<Void>?) {
        account = null
        setStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT)
        callback?.onSuccess(null)
    }

    @JvmStatic
    fun registerMixPushMessageHandler(handler: MixPushMessageHandler) {
        mixPushMessageHandler = handler
    }

    private fun setStatus(status: V2NIMLoginStatus) {
        if (loginStatus == status) return
        loginStatus = status
        loginListeners.forEach { it.onLoginStatus(status) }
    }
}
