// Stand-in for GTIntentService (com.igexin.sdk, Getui push): a plain stand-in written from the app's callers.
package com.igexin.sdk

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.igexin.sdk.message.GTTransmitMessage

/** The app's push receiver extends this; PushManager calls it with the client id and messages. */
abstract class GTIntentService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onReceiveClientId(context: Context, clientid: String) {}

    open fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {}

    open fun onReceiveOnlineState(context: Context, online: Boolean) {}

    internal fun attach(context: Context) {
        attachBaseContext(context)
        onCreate()
    }
}
