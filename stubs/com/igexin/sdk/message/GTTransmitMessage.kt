// Stand-in for GTTransmitMessage (com.igexin.sdk, Getui push): a plain stand-in written from the app's callers.
package com.igexin.sdk.message

/** A pass-through message as the push service receives it. */
class GTTransmitMessage @JvmOverloads constructor(
    var taskId: String? = null,
    var messageId: String? = null,
    var payload: ByteArray? = null,
)
