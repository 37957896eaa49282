// Stand-in for ReactRootView (com.facebook.react): a plain replacement written from the app's callers.
package com.facebook.react

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** The view a React component is mounted in; with no JS to render it, it shows the component's name. */
open class ReactRootView(context: Context) : FrameLayout(context) {
    var jsModuleName: String? = null
        private set
    var appProperties: Bundle? = null
    private var reactInstanceManager: ReactInstanceManager? = null

    @JvmOverloads
    fun startReactApplication(
        reactInstanceManager: ReactInstanceManager,
        moduleName: String,
        initialProperties: Bundle? = null,
    ) {
        this.reactInstanceManager = reactInstanceManager
        jsModuleName = moduleName
        appProperties = initialProperties
        reactInstanceManager.createReactContextInBackground()
        removeAllViews()
        addView(TextView(context).apply {
            text = moduleName
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun unmountReactApplication() {
        removeAllViews()
        reactInstanceManager = null
        jsModuleName = null
    }
}
