package com.renvivo.app.app.push

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage
import com.renvivo.app.app.network.apiService

/** Getui's receiver: the client id and the transparent messages go to [MyPushProcess]. */
class PushIntentService : GTIntentService() {

    override fun onReceiveClientId(context: Context, clientid: String) {
        MyPushProcess.instance.onRegisterResult(context, clientid)
    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        val payload = msg.payload ?: return
        MyPushProcess.instance.onTextMessageResult(context, String(payload), msg)
    }
}

/** Tells the server this device's Getui client id. */
suspend fun reportPushIdRequest(cid: String) {
    runCatching { apiService.reportPushId(cid) }
}
