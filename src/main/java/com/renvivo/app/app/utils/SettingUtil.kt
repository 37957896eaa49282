package com.renvivo.app.app.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.renvivo.app.R

/**
 * App-wide display settings kept in MMKV: the theme colour and the list animation mode.
 */
object SettingUtil {

    private const val KEY_COLOR = "setting_color"
    private const val KEY_LIST_MODE = "setting_list_mode"

    /** The theme colour; the app's primary colour until one is chosen. */
    fun getColor(context: Context): Int {
        val default = ContextCompat.getColor(context, R.color.colorPrimary)
        return if (mmkvUtils().containsKey(KEY_COLOR)) getMmkvInt(KEY_COLOR, default) else default
    }

    /** The list item animation; 0 (none) until one is chosen. */
    fun getListMode(): Int = getMmkvInt(KEY_LIST_MODE, 0)
}
