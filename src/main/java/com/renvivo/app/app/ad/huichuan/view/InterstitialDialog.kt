/*
 * Base of HuiChuan interstitial dialogs. It sets the given layout, wires the close button, turns
 * on shake-to-open when the ad allows it, and on any dismissal releases the ad and reports
 * onAdClosed. Subclasses fill the layout's own content after this init runs.
 */
package com.renvivo.app.app.ad.huichuan.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import com.renvivo.app.R
import com.renvivo.app.app.ad.huichuan.ad.BaseAd
import com.renvivo.app.app.ad.huichuan.ad.InterstitialAd
import com.renvivo.app.app.ad.huichuan.model.ClickElement

/**
 * 汇川插屏弹窗的公共部分：关闭按钮、摇一摇提示与跳转；关闭时回调 onAdClosed
 */
abstract class InterstitialDialog(
    activity: Activity,
    @LayoutRes layoutId: Int,
    protected val interstitialAd: InterstitialAd
) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutId)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close it; only tvClose or a dismiss from code
        // does.
        setCancelable(false)
        findViewById<View>(R.id.tvClose).setOnClickListener { dismiss() }
        if (interstitialAd.shakeEnable) {
            findViewById<View>(R.id.tvTips).visibility = View.VISIBLE
            interstitialAd.shakeListener = BaseAd.OnShakeListener {
                interstitialAd.jumpToLandingPage(true, ClickElement.SHAKE)
            }
            interstitialAd.setOnShakeListener()
        }
        // Every dismissal, by button or by code, stops the sensor and any video before onAdClosed
        // is reported.
        setOnDismissListener {
            interstitialAd.cancelRequest()
            interstitialAd.adListener.onAdClosed()
        }
    }
}
