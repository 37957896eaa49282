// Stand-in for ResultInfo (com.netease.yunxin.kit.corekit.im2.model): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.model

/** The answer of a suspending IM call. */
class ResultInfo<T>(val value: T? = null, val success: Boolean = true)
