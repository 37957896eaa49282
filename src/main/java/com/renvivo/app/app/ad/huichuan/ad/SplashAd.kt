/*
 * Loads and shows a full-screen splash ad in image or video form on top of BaseAd. loadAd requests
 * the ad with the constructor timeout, then preloads its first image, and only after that does it
 * report success to the listener. show picks one of three renderers from the ad's style. Each
 * renderer inflates a binding, adds it through adLayout into the parent, wires shake and click
 * handlers, and starts a skip countdown once the view is shown. The countdown is bound to
 * countdownRunnable, so clearing that field (skip tap, cancelRequest) stops any pending tick from
 * closing the ad.
 */
package com.renvivo.app.app.ad.huichuan.ad

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.renvivo.app.R
import com.renvivo.app.app.ad.huichuan.HuiChuan
import com.renvivo.app.app.ad.huichuan.interfaces.SplashAdListener
import com.renvivo.app.app.ad.huichuan.model.Ad
import com.renvivo.app.app.ad.huichuan.model.ClickElement
import com.renvivo.app.app.ad.huichuan.utils.ImageLoader
import com.renvivo.app.app.ad.huichuan.utils.ViewUtils
import com.renvivo.app.app.ext.ifNullOrEmpty
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.databinding.HcAdSplashImageHorizontalLayoutBinding
import com.renvivo.app.databinding.HcAdSplashImageVerticalLayoutBinding
import com.renvivo.app.databinding.HcAdSplashVideoLayoutBinding

/**
 * The timeout defaults to 5000 and is handed to the load request made by loadAd(width, height).
 */
class SplashAd constructor(
    context: Context,
    slotId: String,
    shakeEnable: Boolean,
    shakeSensitivity: Int,
    private val timeout: Long = 5000L,
    private val adListener: SplashAdListener
) : BaseAd(context, slotId, shakeEnable, shakeSensitivity, adListener) {

    private var shownTimer: CountDownTimer? = null

    /**
     * Holds the current countdown tick. Each tick compares itself to this field by identity, so
     * setting it to null or to a newer runnable makes older ticks stop on their next run.
     */
    private var countdownRunnable: Runnable? = null

    init {
        ALog.dToFile(
            "HuiChuan",
            " request RewardVideoAd slotId:${slotId} shakeEnable:${shakeEnable} shakeSensitivity:${shakeSensitivity}"
        )
    }

    fun loadAd(width: Int, height: Int) {
        // The callback preloads media instead of reporting the load directly, so onAdLoaded waits
        // for the image.
        loadAd(width, height, timeout) { ad ->
            preloadMediaSource(ad)
        }
    }

    private fun preloadMediaSource(ad: Ad) {
        ALog.dToFile("HuiChuan", "preloadMediaSource style: ${ad.adStyle}, adContent: ${ad.adContent}")
        // Success reaches the listener only after the first image decodes into a Bitmap. An image
        // error goes to loadAdFailedByImg, and content with neither image nor video fails by style
        // without fetching anything.
        if (ad.adContent.hasImageOrVideo()) {
            ImageLoader.loadImage(ad.adContent.firstImg, { _: Bitmap ->
                loadAdSuccess()
                adListener.onAdLoaded()
            }, ::loadAdFailedByImg)
        } else {
            loadAdFailedByStyle(ad.adStyle)
        }
    }

    fun show(viewGroup: ViewGroup?) {
        // Error code 100 covers a null parent, and code 105 covers any exception thrown while
        // rendering. A missing ad response fails by params instead.
        if (viewGroup == null) {
            showAdFailed(100, "parent can't be null !")
            return
        }

        val ad = this.adResponse
        if (ad != null) {
            // Clears the parent first so the ad is not stacked over earlier children.
            viewGroup.removeAllViews()
            try {
                //展示广告布局（广告渲染）
                if (ad.isVideoStyle) {
                    // Video style is checked before image style. For video, orientation is only
                    // passed along; for images it selects the vertical or horizontal layout.
                    renderVideoView(ad, viewGroup, ad.isVideoVertical)
                } else if (ad.isImageStyle) {
                    if (ad.isImageVertical) {
                        renderVerticalView(ad, viewGroup)
                    } else {
                        renderHorizontalView(ad, viewGroup)
                    }
                } else {
                    showAdFailedByStyle(ad.adStyle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showAdFailed(105, e.message ?: "")
            }
        } else {
            showAdFailedByParams()
        }
    }

    private fun renderVerticalView(ad: Ad, viewGroup: ViewGroup) {
        val binding = HcAdSplashImageVerticalLayoutBinding.inflate(LayoutInflater.from(context))
        // An explicit content style wins; a null or empty one falls back to verticalStyleType.
        // Here the value is only logged.
        val type = ad.adContent.style.ifNullOrEmpty {
            ad.verticalStyleType()
        }
        ALog.dToFile("HuiChuan", "renderView type: ${type}, adContent: ${ad.adContent}")

        // The success callback is empty because the loader fills ivPic itself; only a failure is
        // reported.
        ImageLoader.loadImage(ad.adContent.firstImg, binding.ivPic, {
        }, ::showAdFailedByImg)

        adLayout.addView(binding.root)
        viewGroup.addView(adLayout)
        setOnShakeListener()
        startShakeAnimation(binding.hotView.ivShake)
        if (shakeEnable) {
            binding.hotView.tvTips1.text = "摇动或点击"
        }
        //设置点击事件
        setClickAreaListener(binding.hotView.clBottomContent, binding.tvSkip) {
            when (it.id) {
                binding.hotView.clBottomContent.id -> {
                    jumpToLandingPage(false, ClickElement.TITLE)
                }

                binding.tvSkip.id -> {
                    countdownRunnable = null
                    adListener.onAdClosed()
                }
            }
        }

        startTimer(binding.root, binding.tvSkip)
    }

    private fun renderHorizontalView(ad: Ad, viewGroup: ViewGroup) {
        val binding = HcAdSplashImageHorizontalLayoutBinding.inflate(LayoutInflater.from(context))
        ImageLoader.loadImage(ad.adContent.firstImg, binding.ivPic, {
        }, ::showAdFailedByImg)

        adLayout.addView(binding.root)
        viewGroup.addView(adLayout)
        startShakeAnimation(binding.hotView.ivShake)
        setOnShakeListener()
        if (shakeEnable) {
            binding.hotView.tvTips1.text = "摇动或点击"
        }
        setClickAreaListener(binding.hotView.clBottomContent, binding.tvSkip) {
            when (it.id) {
                binding.hotView.clBottomContent.id -> {
                    jumpToLandingPage(false, ClickElement.TITLE)
                }

                binding.tvSkip.id -> {
                    countdownRunnable = null
                    adListener.onAdClosed()
                }
            }
        }
        startTimer(binding.root, binding.tvSkip)
    }

    private fun startTimer(rootView: View, tvSkip: TextView) {
        // Nothing starts until ViewUtils reports rootView as shown; then show success is reported
        // and the first tick is posted. With count at 5, the runs display 4, 3, 2, 1, 0 one second
        // apart, and the sixth run posts the close step.
        ViewUtils.setViewShown(rootView) {
            showAdSuccess()
            var count = 5L;
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    // A stale tick exits quietly once a skip, cancelRequest or newer countdown has
                    // replaced it.
                    if (countdownRunnable !== this) return
                    if (count-- > 0) {
                        tvSkip.text = context.getString(R.string.hc_skip_second_format, count)
                        HuiChuan.postOnMainThread(this, 1000)
                    } else {
                        // The close step is posted separately and checks identity again, so a skip
                        // that lands in between leaves the skip as the only closer.
                        val current = this
                        HuiChuan.postOnMainThread {
                            if (countdownRunnable === current) {
                                countdownRunnable = null
                                tvSkip.text = context.getString(R.string.hc_load_finish)
                                adListener.onAdClosed()
                            }
                        }
                    }
                }
            }
            countdownRunnable = runnable
            HuiChuan.postOnMainThread(runnable)
        }
    }

    private fun renderVideoView(ad: Ad, viewGroup: ViewGroup, isVertical: Boolean) {
        val binding = HcAdSplashVideoLayoutBinding.inflate(LayoutInflater.from(context))
        // As in the vertical image layout, this style value is used only for the log line.
        val type = ad.adContent.style.ifNullOrEmpty {
            ad.videoStyleType()
        }
        ALog.dToFile("HuiChuan", "renderView type: $type, adContent: ${ad.adContent}")
        ImageLoader.loadImage(ad.adContent.firstImg, binding.ivPic, {
        }, ::showAdFailedByImg)

        //初始化播放器
        val videoInfo = initTextureView(binding.textureView, ad, true, true,
            onStart = {
                if (videoFlush() == 2 && Build.VERSION.SDK_INT < 23) {
                    // This branch runs only when videoFlush returns 2 on an API level below 23; it
                    // starts playback itself and hides the play button. Otherwise playback waits
                    // for a tap on ivPlay.
                    startVideo()
                    binding.ivPlay.isVisible = false
                }
            },
            onEnd = {
                //视频播放完毕，显示视频 End 尾帧
                binding.ivPic.visibility = View.VISIBLE
            })

        //根据视频比例，重置视频封面布局
        setTextureViewConstraint(binding.textureView, binding.ivPic,
            videoInfo.isVertical, videoInfo.aspectRatioStr)

        adLayout.addView(binding.root)
        viewGroup.addView(adLayout)
        setOnShakeListener()
        startShakeAnimation(binding.hotView.ivShake)
        if (shakeEnable) {
            binding.hotView.tvTips1.text = "摇动或点击"
        }
        // The video layout adds play and sound controls to the shared bottom-area and skip
        // handling.
        setClickAreaListener(binding.hotView.clBottomContent, binding.ivPlay, binding.ivSound, binding.tvSkip) {
            when (it.id) {
                binding.hotView.clBottomContent.id -> {
                    jumpToLandingPage(false, ClickElement.TITLE)
                }

                binding.ivPlay.id -> {
                    startVideo()
                    binding.ivPlay.visibility = View.GONE
                }

                binding.ivSound.id -> {
                    // setVideoMute flips isMute, and the icon is chosen from the new value, so a
                    // muted video shows sound_off.
                    setVideoMute(!isMute)
                    if (isMute) {
                        binding.ivSound.setImageResource(R.drawable.sound_off)
                    } else {
                        binding.ivSound.setImageResource(R.drawable.sound_on)
                    }
                }

                binding.tvSkip.id -> {
                    countdownRunnable = null
                    adListener.onAdClosed()
                }
            }
        }
        startTimer(binding.root, binding.tvSkip)
    }

    /**
     * 横屏视频时，根据视频的实际比例重新设置封面图布局
     */
    private fun setTextureViewConstraint(
        textureView: TextureView, ivPic: ImageView, isVerticalVideo: Boolean, radio: String?) {
        // A null or empty ratio leaves the cover with its inflated constraints.
        if (radio.isNullOrEmpty()) {
            return
        }
        if (!isVerticalVideo) {
            // The cast requires ivPic to sit in a ConstraintLayout. A ClassCastException here is
            // caught in show and reported as error 105.
            val layoutParams = ivPic.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = radio
            ivPic.layoutParams = layoutParams
        }
    }

    override fun cancelRequest() {
        // Clearing countdownRunnable makes any posted tick or close step fail its identity check,
        // so neither calls onAdClosed after cancellation.
        super.cancelRequest()
        shownTimer?.cancel()
        shownTimer = null
        countdownRunnable = null
    }
}
