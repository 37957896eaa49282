// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir.callback): written from the app's callers.
package com.kingja.loadsir.callback

/** The page's own content (the registered view) is shown. */
class SuccessCallback : Callback() {
    override fun onCreateView(): Int = 0
}
