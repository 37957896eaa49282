package com.renvivo.base.network

/** Request failures that have no error body of their own: a code and the text shown to the user. */
enum class Error(val code: Int, val message: String) {
    UNKNOWN(1000, "请求失败，请稍后再试"),
    PARSE_ERROR(1001, "数据解析出错，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接失败，请检查网络后重试"),
    SSL_ERROR(1003, "证书校验失败，请稍后再试"),
    TIMEOUT_ERROR(1004, "网络连接超时，请稍后重试"),
}
