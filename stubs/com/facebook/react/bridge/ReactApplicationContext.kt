// Stand-in for ReactApplicationContext (com.facebook.react.bridge): a plain replacement written from the app's callers.
package com.facebook.react.bridge

import android.content.Context

/** The app-wide React context, over the application context. */
open class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext ?: context)
