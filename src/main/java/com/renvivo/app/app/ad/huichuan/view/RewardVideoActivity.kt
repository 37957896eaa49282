/*
 * Full-screen HuiChuan reward video. start hands the loaded ad over through a static field and
 * launches the activity. onCreate fills in the title, image and optional video, turns on shaking,
 * and starts a once-a-second countdown on the HuiChuan main handler. When the countdown ends,
 * reward() reports onRewardVerify and shows the close button; back is blocked until then.
 * onDestroy stops the countdown, releases the ad and reports onAdClosed.
 */
package com.renvivo.app.app.ad.huichuan.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.ad.huichuan.HuiChuan
import com.renvivo.app.app.ad.huichuan.ad.RewardVideoAd
import com.renvivo.app.app.ad.huichuan.model.ClickElement
import com.renvivo.app.app.ad.huichuan.utils.ImageLoader

/**
 * 汇川激励视频页：看满 [REWARD_SECONDS] 秒发放奖励并出现关闭按钮，关闭时回调 onAdClosed
 */
class RewardVideoActivity : Activity() {

    companion object {
        const val REWARD_SECONDS = 15

        /**
         * Holds the ad only from start until onCreate takes and clears it.
         */
        private var pendingAd: RewardVideoAd? = null

        fun start(context: Context, ad: RewardVideoAd) {
            pendingAd = ad
            val intent = Intent(context, RewardVideoActivity::class.java)
            // Starting from a context that is not an Activity needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var rewardVideoAd: RewardVideoAd? = null
    private lateinit var tvCountdown: TextView
    private lateinit var tvClose: View
    /**
     * Counts down from 15, so the countdown reaches reward() about 15 seconds after it starts.
     */
    private var secondsLeft = REWARD_SECONDS
    private var isRewarded = false

    /**
     * For example, the first run shows 15 and leaves 14, the run at 14 s shows 1 and leaves 0, and
     * the run at 15 s calls reward(). It reposts itself, so only removeFromMainThread in onDestroy
     * stops it early.
     */
    private val countdown = object : Runnable {
        override fun run() {
            if (secondsLeft > 0) {
                tvCountdown.text = getString(R.string.hc_reward_countdown_format, secondsLeft)
                secondsLeft--
                HuiChuan.postOnMainThread(this, 1000)
            } else {
                reward()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken and cleared at once, so only one onCreate uses the ad; if nothing is pending, or
        // the ad has no response, the activity finishes.
        val ad = pendingAd?.also { pendingAd = null }
        val response = ad?.adResponse
        if (ad == null || response == null) {
            finish()
            return
        }
        rewardVideoAd = ad
        setContentView(R.layout.hc_ad_reward_video_activity)
        tvCountdown = findViewById(R.id.tvCountdown)
        tvClose = findViewById(R.id.tvClose)
        val ivPic = findViewById<ImageView>(R.id.ivPic)
        val ivSound = findViewById<ImageView>(R.id.ivSound)
        findViewById<TextView>(R.id.tvTitle).text = response.adContent.title
        ImageLoader.loadImage(response.adContent.firstImg, ivPic, {}, {})
        if (response.adContent.video.isNullOrEmpty()) {
            ivSound.visibility = View.GONE
        } else {
            // Plays automatically and muted; the first image stays visible until the video is
            // prepared and comes back when it ends.
            ad.initTextureView(findViewById<TextureView>(R.id.textureView), response, true, true,
                onStart = { ivPic.visibility = View.GONE },
                onEnd = {
                    ivPic.visibility = View.VISIBLE
                    ad.adListener.onVideoComplete()
                })
            ivSound.setOnClickListener {
                ad.setVideoMute(!ad.isMute)
                // After the toggle, the sound icon follows isMute.
                ivSound.setImageResource(if (ad.isMute) R.drawable.sound_off else R.drawable.sound_on)
            }
        }
        ivPic.setOnClickListener { ad.jumpToLandingPage(false, ClickElement.IMAGE) }
        findViewById<View>(R.id.tvDetail).setOnClickListener { ad.jumpToLandingPage(false, ClickElement.BUTTON) }
        tvClose.setOnClickListener { finish() }
        // Registers the accelerometer only if the ad allows shaking.
        ad.setOnShakeListener()
        // Run directly rather than posted, so 15 appears at once.
        countdown.run()
    }

    private fun reward() {
        // The guard makes sure the reward is reported only once, even if reward() is reached
        // again.
        if (isRewarded) return
        isRewarded = true
        tvCountdown.text = getString(R.string.hc_reward_got)
        tvClose.visibility = View.VISIBLE
        rewardVideoAd?.adListener?.onRewardVerify()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The ad can be left only once the reward is given.
        if (isRewarded) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the countdown keeps it from touching views after destroy; if onCreate finished
        // early, rewardVideoAd is null and no onAdClosed is sent.
        HuiChuan.removeFromMainThread(countdown)
        rewardVideoAd?.let {
            it.cancelRequest()
            it.adListener.onAdClosed()
        }
        rewardVideoAd = null
    }
}
