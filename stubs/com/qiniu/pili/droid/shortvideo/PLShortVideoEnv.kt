// Stand-in for PLShortVideoEnv (com.qiniu.pili.droid.shortvideo, Qiniu short video): a plain stand-in written from the app's callers.
package com.qiniu.pili.droid.shortvideo

import android.content.Context

object PLShortVideoEnv {
    var isInitialized = false
        private set

    @JvmStatic
    fun init(context: Context) {
        isInitialized = true
    }
}
