/*
 * Puts the app's unread count on the launcher icon in two ways: by writing it into a hidden field
 * of a notification, or by calling a launcher badge content provider with the package, launch
 * class and count. Both catch every exception and only log it, so callers never see a failure.
 */
package com.renvivo.parents.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.appContext

/**
 * The launcher's unread badge: Xiaomi reads it from the notification, Huawei and Honor from their
 * launcher's badge provider.
 */
object PhoneBadgeUtils {

    /**
     * Works on the notification object itself, so it must run before that notification is posted;
     * where the extraNotification field or method is missing, the reflection throws and the error
     * is only logged.
     */
    fun setBadgeXiaoMi(notification: Notification, count: Int) {
        try {
            val extra = notification.javaClass.getDeclaredField("extraNotification").get(notification)
            extra.javaClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType).invoke(extra, count)
        } catch (e: Exception) {
            ALog.eToFile("PhoneBadgeUtils", "xiaomi badge: ${e.message}")
        }
    }

    fun setHuaweiBadge(count: Int) {
        try {
            val extra = Bundle().apply {
                putString("package", appContext.packageName)
                // The class is this package's launcher activity; if the package has none, the key
                // is stored with a null value.
                putString("class", appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)?.component?.className)
                putInt("badgenumber", count)
            }
            appContext.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra
            )
        } catch (e: Exception) {
            ALog.eToFile("PhoneBadgeUtils", "huawei badge: ${e.message}")
        }
    }

    /**
     * Sets the provider count to 0, then cancels every notification of the app, which also removes
     * counts carried by notifications.
     */
    fun clearAllBadge() {
        setHuaweiBadge(0)
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
