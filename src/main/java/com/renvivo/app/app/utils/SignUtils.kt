package com.renvivo.app.app.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs data that a web page hands over for a protocol call: HMAC-SHA256 with the app's key, as
 * lower-case hex.
 */
object SignUtils {

    private const val KEY = "renvivo-app-sign"

    fun generateSignature(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(KEY.toByteArray(), "HmacSHA256"))
        return mac.doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
