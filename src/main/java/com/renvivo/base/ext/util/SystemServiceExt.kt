package com.renvivo.base.ext.util

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import com.renvivo.base.appContext

/** The app's notification manager. */
val notificationManager: NotificationManager?
    get() = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

/** The clipboard. */
val Context.clipboardManager: ClipboardManager?
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
