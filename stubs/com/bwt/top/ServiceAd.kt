// Stand-in for ServiceAd (bwt "JinDong" banner SDK, com.bwt.top): a plain stand-in written from the app's callers; no network call.
package com.bwt.top

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bwt.top.ad.bean.AdInfo
import com.bwt.top.exception.AdError

/**
 * A banner rendered into container. loadAd answers on the main thread: onAdFailed before SDK init or
 * without an ad id, else the banner is added and onAdReceive is sent; onAdExpose once it is on
 * screen, onAdClick on a tap, onAdClose (banner removed, info released) on its close mark.
 * The refresh interval is kept but the banner is not refreshed.
 */
class ServiceAd(private val activity: Activity?, private val container: ViewGroup) {
    private var adId = ""
    private var closeViewShown = false
    private var refreshIntervalSeconds = 0
    private var listener: BannerAdListener? = null

    fun setAdId(adId: String) {
        this.adId = adId
    }

    fun showCloseView() {
        closeViewShown = true
    }

    fun setAutoRefreshInterval(seconds: Int) {
        refreshIntervalSeconds = seconds
    }

    fun setAdListener(listener: BannerAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        main.post {
            when {
                !AdSdk.getInstance().isInitialized -> listener?.onAdFailed(AdError(-1, "sdk is not initialized"))
                adId.isEmpty() -> listener?.onAdFailed(AdError(-2, "ad id is empty"))
                else -> render(AdInfo("stand-in", ""))
            }
        }
    }

    private fun render(info: AdInfo) {
        val context = container.context
        val pad = (8 * context.resources.displayMetrics.density).toInt()
        val card = FrameLayout(context).apply { setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE)) }
        val body = TextView(context).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setOnClickListener { listener?.onAdClick(info) }
        }
        card.addView(body, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (closeViewShown) {
            val close = TextView(context).apply {
                text = "×"
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    container.removeView(card)
                    info.isReleased = true
                    listener?.onAdClose(info)
                }
            }
            card.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
        card.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                main.post { listener?.onAdExpose(info) }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
        container.removeAllViews()
        container.addView(card, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        listener?.onAdReceive(info)
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())
    }
}
