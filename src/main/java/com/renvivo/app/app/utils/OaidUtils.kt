package com.renvivo.app.app.utils

/**
 * The device's OAID (the advertising id of Chinese Android phones) for the ad SDKs and cookies.
 * It is read from the phone's MSA service where there is one; this build has no such service, so
 * the id is whatever an earlier read stored in MMKV, else empty, as on phones without OAID
 * support.
 */
object OaidUtils {

    private const val KEY_OAID = "oaid"

    @Volatile
    private var oaid: String? = null

    /** Reads the id once, before any ad SDK starts. */
    fun init() {
        if (oaid.isNullOrEmpty()) oaid = getMmkvString(KEY_OAID)
    }

    fun getOAID(): String {
        if (oaid == null) init()
        return oaid.orEmpty()
    }
}
