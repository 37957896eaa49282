package com.renvivo.parents.utils

import android.app.Notification
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.Utils

/** The launcher badge count on the makers whose launchers take one (Xiaomi, Huawei and Honor). */
object PhoneBadgeUtils {

    /** Xiaomi reads the count from the notification it is posted with. */
    fun setBadgeXiaoMi(notification: Notification, count: Int) {
        runCatching {
            val extra = notification.javaClass.getDeclaredField("extraNotification").get(notification)
            extra.javaClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType).invoke(extra, count)
        }
    }

    fun setHuaweiBadge(count: Int) {
        runCatching {
            val app = Utils.getApp()
            val extra = Bundle().apply {
                putString("package", app.packageName)
                putString("class", app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className)
                putInt("badgenumber", count)
            }
            app.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra)
        }
    }

    fun clearAllBadge() = setHuaweiBadge(0)
}
