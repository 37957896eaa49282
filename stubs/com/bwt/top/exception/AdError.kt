// Stand-in for AdError (bwt "JinDong" banner SDK, com.bwt.top): a plain stand-in written from the app's callers.
package com.bwt.top.exception

class AdError(private val code: Int, private val message: String?) {
    fun errorCode(): Int = code

    fun errorMsg(): String? = message

    override fun toString() = "AdError($code, $message)"
}
