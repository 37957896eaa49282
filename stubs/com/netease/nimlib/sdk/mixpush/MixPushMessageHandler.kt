// Stand-in for MixPushMessageHandler (com.netease.nimlib.sdk.mixpush): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.mixpush

import android.content.Context

/** The app's handling of IM messages delivered through phone-maker push channels. */
interface MixPushMessageHandler {
    /** A tap on such a notification; true when the app opened its own screen for it. */
    fun onNotificationClicked(context: Context, payload: Map<String, String>): Boolean

    /** Asked to clear the notifications of one push channel; true when the app did it. */
    fun cleanMixPushNotifications(pushType: Int): Boolean
}
