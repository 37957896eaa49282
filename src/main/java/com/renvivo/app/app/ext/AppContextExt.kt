package com.renvivo.app.app.ext

import android.app.Application
import com.renvivo.base.appContext

/**
 * The running Application for helpers that have no Context: the base module's appContext once
 * the Application has started, else the process's Application as the framework knows it.
 */
internal val appCtx: Application
    get() = try {
        appContext
    } catch (e: UninitializedPropertyAccessException) {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }
