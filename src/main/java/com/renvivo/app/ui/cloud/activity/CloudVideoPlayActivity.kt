/*
 * Plays a cloud video in the GSY player, with a cover image and a back button. Pause, resume and
 * release follow the activity lifecycle. It also watches downloadState, showing a failure or
 * success toast and clearing the downloading flag. A saved file is then handed to the media
 * scanner.
 */
package com.renvivo.app.ui.cloud.activity

import android.media.MediaScannerConnection
import android.os.Bundle
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.download.DownloadResultState
import com.renvivo.app.app.ext.setImageUrl
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.weight.popu.permission.RequestPermissionPopup
import com.renvivo.app.databinding.ActivityMomentVideoPlayBinding
import com.renvivo.base.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CloudVideoPlayActivity : BaseActivity<BaseViewModel, ActivityMomentVideoPlayBinding>() {

    /**
     * Read in setVideoView from initView, so it must be set before then; null ends up as an empty
     * URL.
     */
    @JvmField
    var videoUrl: String? = null

    @JvmField
    var coverUrl: String? = null

    private var requestPermissionPopup: RequestPermissionPopup? = null

    private var isDownloadIng = false

    override fun initView(savedInstanceState: Bundle?) {
        setVideoView()
    }

    private fun setVideoView() {
        with(getMBind().gsyPlayer) {
            startAfterPrepared = true


            setUp(videoUrl ?: "", true, "")

            // Fall back to the video itself when the cover is empty
            ivThumb.setImageUrl(
                if (coverUrl.isNullOrEmpty()) videoUrl else coverUrl
            )
            backButton.setOnClickListener { finish() }
        }
    }

    /**
     * UnPeekLiveData does not replay its last value to a newly registered observer, so a result is
     * not toasted again after the observer is added anew.
     */
    private val downloadState = UnPeekLiveData<DownloadResultState>()

    override fun createObserver() {
        downloadState.observe(this) {
            when (it) {
                is DownloadResultState.Error -> {
                    // Both outcomes clear the flag, so another download can start after either
                    // one.
                    isDownloadIng = false
                    showToast("下载失败")
                }

                is DownloadResultState.Success -> {
                    isDownloadIng = false
                    showToast("下载成功")
                    // Scanning the saved path adds it to the media store, so gallery apps can list
                    // the file.
                    MediaScannerConnection.scanFile(this, arrayOf(it.filePath), null, null)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getMBind().gsyPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        getMBind().gsyPlayer.onVideoResume(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy so it does not hold its resources past the
        // activity.
        getMBind().gsyPlayer.release()
    }
}
