/*
 * Shows a reward popup with the prize amount, a countdown to the withdrawal deadline, a download
 * button and a feed ad at the bottom. onViewCreated wires the views, requests the ad, and chooses
 * between the countdown and the expired state. The button fetches a download URL from
 * appViewModel, and downloadAPK then swaps the button for a progress bar. The countdownTimer field
 * is shared by startCountdown and onWindowCancel.
 */
package com.renvivo.app.app.weight.popu.floatingball

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.FeedLoader
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.base.BaseWindow
import com.renvivo.app.app.ext.fenToYuan
import com.renvivo.app.app.ext.getAdjacentStartDate
import com.renvivo.app.app.ext.getCurrentTimeStamp
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.ad.LotteryDrawDownloadUrl
import com.renvivo.app.databinding.PopupLotteryRewardV2Binding
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.base.ext.view.setGone
import com.renvivo.base.ext.view.setVisibles
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.window.EasyWindow
import java.util.Date
import java.util.Locale

class LotteryRewardWindow(
    private val activity :Activity?,
    private val rewardType: Int,
    private val rewardAmount: String
) : BaseWindow<PopupLotteryRewardV2Binding>(activity) {
    init {
        // Back press cannot dismiss the popup, so it closes only through ivCancel or a finished
        // download.
        setBackPressEnable(false)
    }

    override fun onViewCreated() {
        ALog.eToFile(
            "LotteryRewardWindow",
            "onViewCreated rewardType: $rewardType, rewardAmount: $rewardAmount"
        )

        loadBottomAd()
        binding.tvAmount.text = fenToYuan(rewardAmount)
        binding.btn.setOnClickListener {
            // The download starts only when appViewModel hands back the URL, and each click makes
            // a new request.
            appViewModel.lotteryDownloadUrl { downloadAPK(it) }
        }
        binding.ivCancel.setOnClickListener {
            easyWindow.cancel()
        }
        // The withdrawal deadline is the start of the adjacent day
        val nextDeadlineTimeStamp = Date(getCurrentTimeStamp()).getAdjacentStartDate(1).time
        // If the computed deadline is not after now, the button is disabled at once instead of
        // starting a timer.
        if (getCurrentTimeStamp() >= nextDeadlineTimeStamp) {
            updateDeadlinePassed()
        } else {
            startCountdown(nextDeadlineTimeStamp / 1000)
        }
    }

    private var countdownTimer: CountDownTimer? = null

    private fun startCountdown(deadlineTimeStampSeconds: Long) {
        // Remaining time is measured against a fresh clock reading, and zero or less means the
        // deadline has already passed.
        val remainingSeconds = deadlineTimeStampSeconds - (getCurrentTimeStamp() / 1000)
        if (remainingSeconds <= 0) {
            updateDeadlinePassed()
            return
        }

        // Cancels any earlier timer so that only one countdown writes to tvDeadline.
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(remainingSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as
                // 01:02:05. Hours are not capped at 24. This local remainingSeconds shadows the
                // outer one.
                val seconds = millisUntilFinished / 1000
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                val remainingSeconds = seconds % 60

                val timeString =
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, remainingSeconds)
                binding.tvDeadline.text = "提现截止时间还有 $timeString"

            }

            override fun onFinish() {
                updateDeadlinePassed()
            }
        }.start()
    }
    private fun updateDeadlinePassed() {
        binding.tvDeadline.text = "提现截止时间已过期"
        binding.btn.isEnabled = false
    }

    override fun onWindowCancel(easyWindow: EasyWindow<*>) {
        // Stops the countdown so its ticks and finish no longer update the views of a closed
        // window.
        countdownTimer?.cancel()
    }

    fun downloadAPK(url: LotteryDrawDownloadUrl) {
        appViewModel.downloadAndLaunchApp(
            url = url.downloadUrl,
            eastPackage = url.packageName,
            onStart = {
                if (easyWindow.isShowing) {
                    // Each view callback first checks isShowing, so a download that outlives the
                    // window leaves its views alone.
                    binding.btn.visibility = View.INVISIBLE
                    binding.pbDownload.visibility = View.VISIBLE
                    binding.tvDownloadProgress.visibility = View.VISIBLE
                }
            },
            onedSuccess = {
                if (ThreadUtils.isMainThread()) {
                    // Success closes the window on the main thread, posting there when the
                    // callback runs on another thread.
                    easyWindow.cancel()
                } else {
                    ThreadUtils.runOnUiThread { easyWindow.cancel() }
                }
            },
            onError = {
                if (easyWindow.isShowing) {
                    // On error the button comes back for a retry, and the progress views are
                    // hidden.
                    binding.btn.visibility = View.VISIBLE
                    binding.pbDownload.visibility = View.GONE
                    binding.tvDownloadProgress.visibility = View.GONE
                }
            },
            onProgressUpdate = { progress ->
                if (easyWindow.isShowing) {
                    binding.pbDownload.progress = progress
                    binding.tvDownloadProgress.text = "下载中 $progress%"
                }
            }
        )
    }

    private fun loadBottomAd() {
        val activity: Activity
        // Falls back to the current activity when none was passed in. Without either, or without
        // an ad rule for this position, no ad is requested.
        if (this@LotteryRewardWindow.activity == null) {
            activity = KtxActivityManger.getCurrentActivity() ?: return
        } else {
            activity = this@LotteryRewardWindow.activity
        }
        val rule = AdUtils.getAdRuleForPosition(30) ?: return
        FeedLoader.create()
            .setActivity(activity)
            .setPlacementId(rule.spaceId)
            .setSceneId(rule.sceneId)
            .setPosition(rule.position)
            .setAdCallback(object : InformationFlowListener {
                override fun onAdLoaded(adViews: List<View>?) {
                    if (!adViews.isNullOrEmpty()) {
                        // Only the first ad view is shown, and the childCount check keeps a
                        // repeated load from adding a second one.
                        val ad = adViews[0]
                        binding.adLayout.apply {
                            if (childCount == 0) {
                                visibility = View.VISIBLE
                                addView(ad)
                                setVisibles()
                            }
                        }
                    }
                }

                override fun onAdClosed() {
                    // Closing the ad empties and hides the container, so a later load can fill it
                    // again.
                    binding.adLayout.removeAllViews()
                    binding.adLayout.setGone()
                }

            })
            .request()
    }
}
