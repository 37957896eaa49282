// Stand-in for ActivityEventListener (com.facebook.react.bridge): a plain replacement written from the app's callers.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Intent

interface ActivityEventListener {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?)

    fun onNewIntent(intent: Intent)
}
