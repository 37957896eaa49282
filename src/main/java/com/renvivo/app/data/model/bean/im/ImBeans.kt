package com.renvivo.app.data.model.bean.im

import com.google.gson.annotations.SerializedName

// The IM (NetEase) account of the session and the app's IM contacts.

/** [enableIM] 1 when chat is on; the login status is polled every [pollInterval] seconds. */
data class ImUserInfo(
    val accid: String = "",
    val token: String = "",
    val name: String = "",
    val avatar: String? = null,
    val enableIM: Int = 0,
    val pollInterval: Long? = null,
)

/** [needLogin] 1 when the app must (re)log in to IM; [kickOut] 1 when another device took over. */
data class ImLoginStatus(
    val needLogin: Int = 1,
    val kickOut: Int = 0,
)

/** A teacher or leader of the child's class, as an IM contact. */
data class Leader(
    val staffId: String = "",
    @SerializedName("accId")
    val accountId: String = "",
    val name: String = "",
    val avatar: String? = null,
    val position: String? = null,
)

/** A member a team operation failed for. */
data class FailedUser(
    val userID: String = "",
    val accountID: String = "",
)
