package com.renvivo.app.app.ext

import android.annotation.SuppressLint
import android.provider.Settings
import com.renvivo.app.app.utils.OaidUtils
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.putMmkvString
import java.util.UUID

/*
 * Device identities sent to web pages, the React Native pages and the servers.
 */

/** A stable id of this installation: made once and kept in MMKV. */
val deviceId: String
    get() {
        var id = getMmkvString("device_id")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            putMmkvString("device_id", id)
        }
        return id
    }

val oaid: String get() = OaidUtils.getOAID()

@get:SuppressLint("HardwareIds")
val androidId: String
    get() = Settings.Secure.getString(appCtx.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

/** The IMEI is not readable by ordinary apps on current Android, so it is always empty. */
val imei: String get() = ""
