package com.renvivo.app.ui.im.vm

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.renvivo.app.app.ext.gson
import java.io.Serializable

/** What the app's server keeps in an IM account's extension: the app user [id] and [role] (3 = parent). */
data class UserExtension(val id: String? = null, val role: Int = 0) : Serializable

/** The account's extension, or null when it has none or it is not JSON. */
fun V2NIMUser?.getExtension(): UserExtension? =
    this?.serverExtension?.let { runCatching { gson.fromJson(it, UserExtension::class.java) }.getOrNull() }

@JvmName("extensionOf")
fun getExtension(user: V2NIMUser?): UserExtension? = user.getExtension()
