// Stand-in for TheRouter's top-level applicationContext (com.therouter): written from the app's callers.
package com.therouter

import android.app.Application
import android.content.Context

/** The running application (the process's Application object). */
val applicationContext: Context
    get() = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    }.getOrNull() ?: throw IllegalStateException("no Application yet")
