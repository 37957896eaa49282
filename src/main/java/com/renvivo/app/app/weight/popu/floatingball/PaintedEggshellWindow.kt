/*
 * Shows a reward popup over a dimmed background with the prize amount, a download button and a
 * feed ad at the bottom. The button fetches a download URL from appViewModel, and downloadAPK then
 * swaps the button for a progress bar, closing the window once the download succeeds. Back press
 * is disabled, so only ivCancel or a successful download closes it.
 */
package com.renvivo.app.app.weight.popu.floatingball

import android.app.Activity
import android.util.Log
import android.view.View
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.FeedLoader
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.base.BaseWindow
import com.renvivo.app.app.ext.fenToYuan
import com.renvivo.app.data.model.bean.ad.LotteryDrawDownloadUrl
import com.renvivo.app.databinding.PopupFloatBallPaintedEgshellBinding
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.base.ext.view.setGone
import com.renvivo.base.ext.view.setVisibles
import com.blankj.utilcode.util.ThreadUtils

class PaintedEggshellWindow(
    private val activity :Activity?,
    private val rewardAmount: String
) : BaseWindow<PopupFloatBallPaintedEgshellBinding>(activity) {
    init {
        setBackPressEnable(false)
    }

    override fun onViewCreated() {
        // Sets the dim amount to 0.7, darkening what lies behind the popup.
        easyWindow.setBackgroundDimAmount(0.7f)
        loadBottomAd(binding)
        // The value from fenToYuan is shown with the yuan character appended.
        binding.tvContent.text = "${fenToYuan(rewardAmount)}元"

        binding.btn.setOnClickListener {
            appViewModel.lotteryDownloadUrl { downloadAPK(it) }
        }

        binding.ivCancel.setOnClickListener {
            Log.d("EasyWindow","ivCancel click")
            easyWindow.cancel()
        }
    }

    fun downloadAPK(url: LotteryDrawDownloadUrl) {
        appViewModel.downloadAndLaunchApp(
            url = url.downloadUrl,
            eastPackage = url.packageName,
            onStart = {
                if (easyWindow.isShowing) {
                    // Callbacks touch views only while the window is showing, so a download that
                    // outlives it leaves them alone.
                    binding.btn.visibility = View.INVISIBLE
                    binding.pbDownload.visibility = View.VISIBLE
                    binding.tvDownloadProgress.visibility = View.VISIBLE
                }
            },
            onedSuccess = {
                if (ThreadUtils.isMainThread()) {
                    // The window is closed on the main thread, posting there if success is
                    // reported on another thread.
                    easyWindow.cancel()
                } else {
                    ThreadUtils.runOnUiThread { easyWindow.cancel() }
                }
            },
            onError = {
                if (easyWindow.isShowing) {
                    // On error the button returns for a retry, and the progress views are hidden
                    // again.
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

    /**
     * onViewCreated passes in the window's own binding. Without an activity, whether passed in or
     * current, or without an ad rule for this position, nothing is requested.
     */
    fun loadBottomAd(binding: PopupFloatBallPaintedEgshellBinding) {
        val activity: Activity
        if (this@PaintedEggshellWindow.activity == null) {
            activity = KtxActivityManger.getCurrentActivity() ?: return
        } else {
            activity = this@PaintedEggshellWindow.activity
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
                        // Only the first ad view is used, and the childCount check keeps repeated
                        // loads from stacking ads.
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
                    // A closed ad leaves an empty, hidden container that a later load can fill
                    // again.
                    binding.adLayout.removeAllViews()
                    binding.adLayout.setGone()
                }

            })
            .request()
    }
}
