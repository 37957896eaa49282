// Stand-in for CJInitListener (CJ mobile ad SDK, cj.mobile): a plain stand-in written from the app's callers.
package cj.mobile.listener

interface CJInitListener {
    fun initSuccess()

    fun initFailed(error: String?)
}
