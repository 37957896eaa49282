package com.renvivo.base.network

/**
 * The JSON body of a failed (non-2xx) API response: [code] is the business error code (401: the
 * token expired), [msg] the text to show.
 */
data class ApiResponseError(
    val code: Int = 0,
    val msg: String? = null,
)
