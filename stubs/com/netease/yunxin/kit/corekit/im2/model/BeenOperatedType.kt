// Stand-in for BeenOperatedType (com.netease.yunxin.kit.corekit.im2.model): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.model

/** What was done to a friend application. */
enum class BeenOperatedType {
    ACCEPT,
    REJECT,
}
