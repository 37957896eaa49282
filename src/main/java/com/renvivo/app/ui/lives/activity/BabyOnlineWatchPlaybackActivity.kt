/*
 * Plays back a recorded part of a live stream for one parent's watch session. initView turns the
 * passed start time and duration into a window in seconds, configures the GSY player and requests
 * the playback URL. createObserver then either sets the player up with the returned URL or shows
 * the empty view. Playback begins only when the user taps the cover or the play icon. The
 * lifecycle callbacks pause, resume and release the current player, and onDestroy also releases
 * the orientation listener.
 */
package com.renvivo.app.ui.lives.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.loadSirInit
import com.renvivo.app.app.ext.second2second
import com.renvivo.app.app.ext.showEmpty
import com.renvivo.app.app.ext.showError
import com.renvivo.app.app.ext.showSuccess
import com.renvivo.app.databinding.ActivityBabyonlineWatchPlaybackBinding
import com.renvivo.app.ui.lives.vm.StatisticsViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class BabyOnlineWatchPlaybackActivity :
    BaseActivity<StatisticsViewModel, ActivityBabyonlineWatchPlaybackBinding>() {
    @JvmField
    var title = ""

    /**
     * Identifies the stream whose playback URL is requested.
     */
    @JvmField
    var liveId = ""

    @JvmField
    var startTime = ""

    @JvmField
    var duration = 0L
    /**
     * The two window bounds, in seconds, sent to parentPaybackUrl on the first load and on every
     * retry.
     */
    private var mEndTime: Long = 0
    private var mStartTime: Long = 0
    private var orientationUtils: OrientationUtils? = null
    private var mPlaybackUrl = ""
    private var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(title)
        // startTime must be a decimal integer string; toLong() throws otherwise. The requested
        // window runs from startTime to startTime + duration (duration is in ms, as the records list
        // shows it).
        mStartTime = startTime.toLong()
        // Integer division drops leftover milliseconds. For example, startTime "1000" with
        // duration 90500 gives mEndTime 1090.
        mEndTime = mStartTime + duration / 1000

        mBind.tvTips.text = Html.fromHtml(getString(R.string.babyonline_play_back_tips))

        // second2second formats the start of the window for the date label.
        mBind.tvDate.text = String.format("开始时间：%s", second2second(mStartTime))

        mBind.videoPlayer.titleTextView.visibility = View.GONE
        //设置返回键
        mBind.videoPlayer.backButton.visibility = View.GONE
        // INVISIBLE keeps the space of the progress bar and the time labels in the layout, while
        // the title and back button are removed with GONE.
        mBind.videoPlayer.progressBar.visibility = View.INVISIBLE
        mBind.videoPlayer.totalTimeTextView.visibility = View.INVISIBLE
        mBind.videoPlayer.currentTimeTextView.visibility = View.INVISIBLE
        // Bound to this player; onPrepared enables it, so rotation follows only once a video is
        // prepared.
        orientationUtils = OrientationUtils(this, mBind.videoPlayer)
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
        gsyVideoOptionBuilder?.let{
            // Turns off touch gestures, keeps fullscreen unlocked, turns off the fullscreen
            // animation and turns off caching during play.
            it.setIsTouchWiget(false)
            it.setRotateViewAuto(true)
            it.setLockLand(false)
            it.setAutoFullWithSize(false)
            it.setShowFullAnimation(false)
            it.setNeedLockFull(false)
            it.setCacheWithPlay(false)
            it.setVideoTitle("")
            it .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils?.isEnable = true
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    // Leaving fullscreen restores the portrait orientation through
                    // OrientationUtils.
                    orientationUtils?.backToProtVideo()
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                }
            }).build(mBind.videoPlayer)
        }

        //设置全屏按键功能
        mBind.videoPlayer.fullscreenButton.setOnClickListener {
            // Rotates first and then opens the player's fullscreen window; the two true flags are
            // the library's action bar and status bar options.
            orientationUtils?.resolveByClick()
            mBind.videoPlayer.startWindowFullscreen(this, true, true)
        }
        // The cover and the play icon share one behaviour: both overlays are hidden and play
        // starts on whatever setUp last received.
        mBind.ivCover.setOnClickListener{
            mBind.ivPlay.visibility = View.GONE
            mBind.ivCover.visibility = View.GONE
            mBind.videoPlayer.startPlayLogic()
        }
        mBind.ivPlay.setOnClickListener {
            mBind.ivPlay.visibility = View.GONE
            mBind.ivCover.visibility = View.GONE
            mBind.videoPlayer.startPlayLogic()
        }
        // The retry requests the same time window again, and a failure shows the error message.
        loadSir = loadSirInit(mBind.clContent){
            mViewModel.parentPaybackUrl(liveId, mStartTime, mEndTime, {
                loadSir.showError(it.errorMsg)
            })
        }
        // loadSirInit only registers the retry; the first load is asked for here.
        mViewModel.parentPaybackUrl(liveId, mStartTime, mEndTime, { loadSir.showError(it.errorMsg) })
    }

    override fun createObserver() {
        mViewModel.mPlayBackData.observe(this){
            // A null or empty rtmpUrl shows the no-video empty view, and the player is never set
            // up.
            if (it.rtmpUrl.isNullOrEmpty()){
                loadSir.showEmpty(getString(R.string.baby_playback_no_video))
            }else{
                mPlaybackUrl = it.rtmpUrl!!
                // Only loads the URL, with caching off and an empty title; playback waits for a
                // tap on the cover or the play icon.
                mBind.videoPlayer.setUp(mPlaybackUrl, false, "")
                loadSir.showSuccess()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Acts on the player returned by getCurrentPlayer, which may be the fullscreen one.
        mBind.videoPlayer.getCurrentPlayer().onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBind.videoPlayer.getCurrentPlayer().onVideoResume(false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the orientation listener.
        mBind.videoPlayer.getCurrentPlayer().release()
        orientationUtils?.releaseListener()
    }

}
