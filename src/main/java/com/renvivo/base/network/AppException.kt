package com.renvivo.base.network

/**
 * A failed request as the screens see it: [errCode] (the server's code, or an [Error] code),
 * [errorMsg] to show, [errorLog] with the cause's text for logs.
 */
class AppException(
    val errCode: Int,
    error: String?,
    val errorLog: String? = error,
    val throwable: Throwable? = null,
) : Exception(error, throwable) {

    val errorMsg: String = error ?: Error.UNKNOWN.message

    constructor(error: Error, e: Throwable?) : this(error.code, error.message, e?.message, e)

    constructor(error: ApiResponseError, e: Throwable?) : this(error.code, error.msg, e?.message, e)
}
