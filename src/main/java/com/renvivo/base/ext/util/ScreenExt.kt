package com.renvivo.base.ext.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.renvivo.base.appContext
import kotlin.math.roundToInt

private fun realMetrics(): DisplayMetrics {
    val metrics = DisplayMetrics()
    val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics
}

/** Width of the whole screen in px. */
val screenWidth: Int
    get() = realMetrics().widthPixels

/** Height of the whole screen in px (system bars included). */
val screenHeight: Int
    get() = realMetrics().heightPixels

/** Width of the area the app may draw in, in px. */
val appScreenWidth: Int
    get() = appContext.resources.displayMetrics.widthPixels

/** Height of the area the app may draw in, in px. */
val appScreenHeight: Int
    get() = appContext.resources.displayMetrics.heightPixels

/** [dp] in px. */
fun dp2px(dp: Int): Int = (dp * appContext.resources.displayMetrics.density).roundToInt()

/** This many dp in px. */
@JvmName("dp2pxOf")
fun Int.dp2px(): Int = dp2px(this)

/** [px] in dp. */
fun px2dp(px: Int): Int = (px / appContext.resources.displayMetrics.density).roundToInt()
