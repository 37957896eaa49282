package com.renvivo.app.app.push

import android.app.Activity
import android.os.Bundle

/** Opened by a tapped push notification: hands its payload to [MyPushProcess.handlePush] and closes. */
class NotificationClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("payload")?.let { MyPushProcess.instance.handlePush(this, it) }
        if (!isFinishing) finish()
    }
}
