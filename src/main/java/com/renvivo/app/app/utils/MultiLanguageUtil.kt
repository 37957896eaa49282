package com.renvivo.app.app.utils

import android.content.Context
import java.util.Locale

/**
 * The app shows Simplified Chinese whatever the system language; after a configuration change
 * the locale is put back on the application's resources.
 */
object MultiLanguageUtil {

    private val appLocale: Locale = Locale.SIMPLIFIED_CHINESE

    @Suppress("DEPRECATION")
    fun setAppLanguage(context: Context) {
        val resources = context.applicationContext.resources
        val config = resources.configuration
        if (config.locales.get(0) == appLocale) return
        config.setLocale(appLocale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
