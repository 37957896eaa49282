/*
 * Turns any throwable from a network call into an AppException that callers can handle in one way.
 * An HTTP error has its body parsed as an ApiResponseError. Code 401 also logs the user out and
 * shows a token-expired dialog over the top activity. The top-level offlineDialog holds that
 * dialog between calls. Other exception types map to fixed Error categories, and an existing
 * AppException is returned as it is.
 */
package com.renvivo.app.app.network

import android.net.ParseException
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.gson
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.base.ext.util.loge
import com.renvivo.base.network.ApiResponseError
import com.renvivo.base.network.AppException
import com.renvivo.base.network.Error
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Shared across calls so that repeated 401 responses reuse one dialog; the confirm action sets it
 * back to null.
 */
var offlineDialog: DialogPopup? = null

object ExceptionHandle {

    fun handleException(e: Throwable): AppException {
        if (e is HttpException) {
            return try {
                // OkHttp's string() consumes the error body, so it is read once into bodyStr and
                // reused for parsing.
                val bodyStr = e.response()?.errorBody()?.string()
                bodyStr?.loge("HttpLog")
                //解析错误消息,获取错误实体信息
                val apiError = gson.fromJson<ApiResponseError>(
                    bodyStr,
                    ApiResponseError::class.java
                )
                //根据错误状态码处理，例如登录过期
                if (apiError?.code == 401) {
                    // Logout runs on every 401, even when a dialog is already on screen.
                    appViewModel.logout()
                    // Falls back to ActivityUtils when KtxActivityManger has no current activity;
                    // the result can still be null, and the log then shows an empty name.
                    val topActivity = KtxActivityManger.getCurrentActivity() ?: ActivityUtils.getTopActivity()
                    ALog.eToFile(
                        "HttpLog",
                        "token过期，topActivity: ${topActivity?.javaClass?.simpleName ?: ""}"
                    )

                    // A dialog that exists but is not showing is dismissed and dropped so a new
                    // one is built; a visible one is kept, so several 401s do not stack dialogs.
                    if (offlineDialog != null && (offlineDialog?.isShowing != true)) {
                        offlineDialog?.dismiss()
                        offlineDialog = null
                    }

                    if (null == offlineDialog) {
                        // Confirm goes to the login route, finishes all activities and clears the
                        // shared reference.
                        offlineDialog = DialogPopup(
                            topActivity,
                            getString(R.string.dialog_title),
                            getString(R.string.dialog_content_token_expired),
                            getString(R.string.dialog_ok), confirm = {
                                navigation("app/login")
                                KtxActivityManger.finishAllActivity()
                                offlineDialog = null
                            }
                        )
                        offlineDialog?.setBackPressEnable(false)
                        offlineDialog?.showPopupWindow()
                    }
                }
                // Non-401 errors also return the parsed error. A null or empty body makes Gson
                // return null, so !! throws, and the catch below handles it.
                AppException(apiError!!, e)
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Any failure while reading or parsing the body gives NETWORK_ERROR that wraps the
                // original HttpException.
                AppException(Error.NETWORK_ERROR, e)
            }

        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            // Gson, org.json and android.net parse failures all map to PARSE_ERROR.
            return AppException(Error.PARSE_ERROR, e)

        } else if (e is ConnectException) {
            return AppException(Error.NETWORK_ERROR, e)

        } else if (e is SSLException) {
            return AppException(Error.SSL_ERROR, e)

        } else if (e is ConnectTimeoutException) {
            return AppException(Error.TIMEOUT_ERROR, e)

        } else if (e is SocketTimeoutException) {
            return AppException(Error.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {
            // UnknownHostException maps to TIMEOUT_ERROR, the same category as both timeout types,
            // not NETWORK_ERROR.
            return AppException(Error.TIMEOUT_ERROR, e)
        } else if (e is AppException) {
            // An AppException passed in again is returned unchanged, not wrapped a second time.
            return e

        } else {

            return AppException(Error.UNKNOWN, e)
        }
    }
}
