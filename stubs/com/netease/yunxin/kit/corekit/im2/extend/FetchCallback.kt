// Stand-in for FetchCallback (com.netease.yunxin.kit.corekit.im2.extend): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.extend

/** The answer of an IM call: the result, or an error code and message. */
interface FetchCallback<T> {
    fun onSuccess(data: T?)

    fun onError(errorCode: Int, errorMsg: String?)
}
