/*
 * Builds one map of device ids, app flavour, account, institution and feature flags from shared
 * app state, and delivers it either as a React Native WritableMap or as cookies synced into the
 * AgentWeb cookie store for a URL's origin. getCookies is rebuilt on every call, so each delivery
 * reflects the state at that moment. extractBaseUrl reduces a page URL to the scheme, host and
 * port under which each cookie is synced. Errors in either delivery path are logged and swallowed
 * rather than thrown.
 */
package com.renvivo.app.app.common

import com.renvivo.app.app.ext.avatar
import com.renvivo.app.app.ext.androidId
import com.renvivo.app.app.ext.floatingBallConfig
import com.renvivo.app.app.ext.imei
import com.renvivo.app.app.ext.isAuditAccount
import com.renvivo.app.app.ext.isBabyAuditAccount
import com.renvivo.app.app.ext.isFreeAccess
import com.renvivo.app.app.ext.isLimitBindCard
import com.renvivo.app.app.ext.jointMode
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.ext.oaid
import com.renvivo.app.app.ext.parentID
import com.renvivo.app.app.ext.parentName
import com.renvivo.app.app.ext.roleCode
import com.renvivo.app.app.ext.schoolId
import com.renvivo.app.app.ext.schoolName
import com.renvivo.app.app.ext.staffID
import com.renvivo.app.app.ext.studentID
import com.renvivo.app.app.ext.studentName
import com.renvivo.app.app.ext.teacherName
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.isPalmBabyApp
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.log.ALog
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.just.agentweb.AgentWebConfig
import java.net.URL

object Cookies {
    private const val TAG = "Cookies"


    private fun getCookies(): Map<String, Any?> {
        // Brand is "2" in the palm baby app and "1" otherwise; App-Type is "3" in the parent app
        // and "1" otherwise.
        val brand = if (isPalmBabyApp()) "2" else "1"
        val appType = if (isParentApp()) "3" else "1"

        // The parent app always reports "1"; elsewhere roleCode "administrator" or "principal"
        // gives "2", and any other value, null included, gives "3".
        val userRole = if (isParentApp()) {
            "1"
        } else {
            when (roleCode) {
                "administrator", "principal" -> "2"
                else -> "3"
            }
        }

        // Without institution info agentId falls back to "0" and videoFeeType to an empty string;
        // toString turns either field into text whatever its stored type.
        val agentId = (userData?.instInfo?.agentId ?: "0").toString()
        val videoFeeType = (userData?.instInfo?.videoFeeType ?: "").toString()
        // Values can be String, Int, Boolean or null depending on the shared properties, and the
        // two delivery methods treat these types differently.
        return mapOf(
            "oaid" to oaid,
            "androidId" to androidId,
            "imei" to imei,
            "Brand" to brand,
            "App-Type" to appType,
            "Version" to "1.40.0",
            "Authorization" to "token".getMmkvString(),
            "parentId" to parentID,
            "parentName" to parentName,
            "teacherId" to staffID,
            "teacherName" to teacherName,
            "studentId" to studentID,
            "studentName" to studentName,
            "instId" to schoolId,
            "instName" to schoolName,
            "userRole" to userRole,
            "mobile" to mobile,
            "avatar" to avatar,
            "agentId" to agentId,
            "videoFeeType" to videoFeeType,
            "isFreeAccess" to isFreeAccess(),
            "isAuditAccount" to if (isAuditAccount) 1 else 0,
            "isBabyAuditAccount" to if (isBabyAuditAccount) 1 else 0,
            "jointMode" to jointMode,
            "isLimitBindCard" to isLimitBindCard(),
            "floatBallJumpLink" to (floatingBallConfig?.jumpLink ?: ""),
        )
    }


    fun getReactNativeCookies(): WritableMap {
        val map = Arguments.createMap()
        try {
            // Only String, Int and Boolean values are copied; null or other-typed values are
            // skipped, so for example a null mobile is absent from the map rather than present as
            // null.
            getCookies().forEach { (key, value) ->
                when (value) {
                    is String -> map.putString(key, value)
                    is Int -> map.putInt(key, value)
                    is Boolean -> map.putBoolean(key, value)
                }
            }
            // The token is left out of the log
            ALog.eToFile(TAG, "getReactNativeCookies cookies: ${map.toHashMap() - "Authorization"}")
        } catch (e: Exception) {
            ALog.eToFile(TAG, "getReactNativeCookies fail. error: ", e)
        }
        // If an exception occurs midway, the map is still returned with the entries added before
        // it.
        return map
    }

    fun setWebCookies(url: String) {
        try {
            val baseUrl = extractBaseUrl(url)
            val cookies = getCookies()
            // The token is left out of the log
            ALog.eToFile(TAG, "setWebCookies url: $url, baseUrl: $baseUrl, cookies: ${cookies - "Authorization"}")
            // Each entry becomes its own "key=value" cookie, so a null value is written as the
            // text "null"; when baseUrl is null the loop runs but syncs nothing.
            cookies.forEach { (key, value) ->
                baseUrl?.let {
                    AgentWebConfig.syncCookie(baseUrl, "$key=$value")
                }
            }
        } catch (e: Exception) {
            ALog.eToFile(TAG, "setWebCookies fail. error: ", e)
        }
    }

    fun clearCookies() {
        AgentWebConfig.removeAllCookies()
        ALog.eToFile(TAG, "clearCookies")
    }

    /**
     * Extracts the base URL for cookie synchronization, preserving the scheme, host and port.
     *
     * @param fullUrl The original full URL (e.g., "http://192.168.3.112/md-web/aaaa/ddddd").
     * @return The extracted base URL with port if present (e.g., "http://192.168.3.112:端口号"),
     *         or null if the URL is invalid.
     * @sample
     * ```python
     * extractBaseUrl("http://192.168.3.112/md-web/aaaa/ddddd") => "http://192.168.3.112"
     * ```
     */
    fun extractBaseUrl(fullUrl: String): String? {
        return try {
            val url = URL(fullUrl)
            val protocol = url.protocol
            val host = url.host
            val port = url.port
            val baseUrl = if (port == -1) {
                "$protocol://$host"
            } else {
                "$protocol://$host:$port"
            }
            ALog.dToFile(TAG, "原始 URL: $fullUrl -> 提取的基准地址: $baseUrl")
            baseUrl
        } catch (e: Exception) {
            ALog.eToFile(TAG, "解析 URL 失败: $fullUrl", e)
            null
        }
    }
}
