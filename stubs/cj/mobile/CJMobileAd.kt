// Stand-in for CJMobileAd (CJ mobile ad SDK, cj.mobile): a plain stand-in written from the app's callers; no network call.
package cj.mobile

import android.content.Context
import cj.mobile.listener.CJInitListener

/** SDK entry: init answers at once, success with a non-empty app id. */
object CJMobileAd {
    var isInitialized = false
        private set

    @JvmStatic
    fun init(context: Context, appId: String, listener: CJInitListener) {
        isInitialized = appId.isNotEmpty()
        if (isInitialized) listener.initSuccess() else listener.initFailed("app id is empty")
    }
}
