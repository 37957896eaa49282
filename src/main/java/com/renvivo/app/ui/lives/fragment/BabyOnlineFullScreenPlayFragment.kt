/*
 * Plays one monitoring camera's live stream full screen. onResume calls initPlay, which builds a
 * CameraPlayUrlResponse according to cameraInfo.platform: platform 3 uses the host activity's
 * privateCamera map, platform 4 uses the camera itself, and any other platform goes through the
 * view model's getCameraPlayUrl. The observer on mUrl checks access time and online status, sets
 * the player's status overlay, and calls play only in the normal case; play configures the GSY
 * player and retries failed playback. cameraInfo and config are public and filled from outside;
 * while cameraInfo is null, initPlay and the observer do nothing.
 */
package com.renvivo.app.ui.lives.fragment

import android.os.Bundle
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer
import com.renvivo.app.data.model.bean.lives.CameraConfigResponse
import com.renvivo.app.data.model.bean.lives.CameraPlayUrlResponse
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.databinding.FragmentBabyOnlineFullScreenVideoPlayBinding
import com.renvivo.app.ui.lives.activity.BabyOnlineFullScreenPlayActivity
import com.renvivo.app.ui.lives.vm.BabyOnlineViewModel
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.gone
import com.renvivo.base.ext.view.visible
import com.blankj.utilcode.util.NetworkUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * 宝宝在线全屏播放Fragment
 */
class BabyOnlineFullScreenPlayFragment :
    BaseFragment<BabyOnlineViewModel, FragmentBabyOnlineFullScreenVideoPlayBinding>() {

    /**
     * Read from the "index" argument and passed to setPlayPosition when the player is built.
     */
    private var index = 0
    
    // 监控摄像头信息
    var cameraInfo: MonitorCamera? = null
    
    // 配置信息
    var config: CameraConfigResponse? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 从参数中获取索引
        arguments?.let {
            // Defaults to 0 when the argument is missing.
            index = it.getInt("index",0)
        }
        
        // 点击视频区域交给Activity处理
        val click = View.OnClickListener {
            // Clicks are forwarded only when the host is BabyOnlineFullScreenPlayActivity; under
            // any other host they are dropped.
            if (getLifecycleActivity() is BabyOnlineFullScreenPlayActivity) {
                (getLifecycleActivity() as BabyOnlineFullScreenPlayActivity).onVideoClick()
            }
        }

        // Copied once when the view is created, so config must already be set by then; onPrepared
        // reads config directly instead.
        mViewModel.mConfig.value = config

        // The fragment is already the full-screen view, so the player's own full-screen button is
        // hidden.
        getMBind().player.ivFullScreen.gone()
        getMBind().player.setVideoClickListener(click)
        // Gives every status overlay the same forwarding listener, so a tap on any overlay reaches
        // the activity.
        click.setOnClick(
            getMBind().player.thumbImageViewLayout,
            getMBind().player.llError,
            getMBind().player.loading,
            getMBind().player.llNotOpen,
            getMBind().player.llOffLine,
            getMBind().player.llUnDocking
        )
        // Replaces the listener that setOnClick just gave llError, so tapping the error layer both
        // forwards the click and restarts loading through initPlay.
        getMBind().player.llError.setOnClickListener {
            click.onClick(it)
            initPlay()
        }
    }

    override fun createObserver() {
        mViewModel.mUrl.observe(this) { camera ->
            this.cameraInfo?.let { cameraInfo->
                mViewModel.launch {
                    // isAccessTime runs in the view model's coroutine; its result is applied on
                    // the UI thread, and nothing happens if the activity is already gone.
                    val isAccessTime = mViewModel.isAccessTime(cameraInfo)
                    getLifecycleActivity()?.runOnUiThread {
                        when {
                            // Access time is checked before online status, so a camera outside its
                            // access time shows UNOPENED even when it is also offline.
                            !isAccessTime -> {
                                // 未开通
                                getMBind().player.currentPlayer.release()
                                getMBind().player.setVideoStatus(BabyOnlineVideoPlayer.Status.UNOPENED)
                            }
                            // A null camera also lands here, because null is not equal to 1.
                            camera?.onlineStatus != 1 -> {
                                // 离线摄像头
                                getMBind().player.currentPlayer.release()
                                getMBind().player.setVideoStatus(BabyOnlineVideoPlayer.Status.OFFLINE)
                            }
                            else -> {
                                // 正常播放
                                getMBind().player.setVideoStatus(BabyOnlineVideoPlayer.Status.NORMAL)
                                // camera cannot be null here, since a null value was already
                                // caught by the offline branch.
                                play(camera!!)

                                if (getLifecycleActivity() is BabyOnlineFullScreenPlayActivity) {
                                    (getLifecycleActivity() as BabyOnlineFullScreenPlayActivity).startReport()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化播放
     * 根据摄像头平台获取播放地址
     */
    fun initPlay(){
        // Releases the current stream before a new URL is resolved, so the stream that was playing
        // never stays on screen.
        getMBind().player.release()
        cameraInfo?.let{cameraInfo ->

            if (getLifecycleActivity() is BabyOnlineFullScreenPlayActivity) {
                (getLifecycleActivity() as BabyOnlineFullScreenPlayActivity).setCurrentCamera(cameraInfo)
            }
            when (cameraInfo.platform) {
                3 -> {
                    // Both values come from privateCamera keyed by liveID; with no entry, the URL
                    // becomes empty and the status offline (0).
                    val rtmpURL = (getLifecycleActivity() as? BabyOnlineFullScreenPlayActivity)?.privateCamera?.get(cameraInfo.liveID)?.rtmpURL
                    val online = (getLifecycleActivity() as? BabyOnlineFullScreenPlayActivity)?.privateCamera?.get(cameraInfo.liveID)?.online

                    // Streaming is requested only for a camera that is online and has a non-empty
                    // liveID.
                    if (online ==true && !cameraInfo.liveID.isNullOrEmpty()) {
                        // 在线时通知开始推流
                        mViewModel.startRtmpStreaming(cameraInfo.liveID)
                    }


                    // Setting mUrl triggers the observer in createObserver, which decides whether
                    // play runs.
                    mViewModel.mUrl.value = CameraPlayUrlResponse(
                        cameraInfo.liveID ?: "",
                        if (online==true)1 else 0,
                        rtmpURL ?: "",
                        "",
                        cameraInfo
                    )
                }
                4 -> {
                    // No URL is provided for platform 4, and play does not call startPlayLogic for
                    // this platform.
                    mViewModel.mUrl.value = CameraPlayUrlResponse(
                        cameraInfo.liveID ?: "",
                        if (cameraInfo.online==true)1 else 0,
                        "",
                        "",
                        cameraInfo
                    )
                }
                else -> {
                    // 其他平台摄像头
                    mViewModel.getCameraPlayUrl(
                        cameraInfo.liveID
                    ){
                        // The error layer is shown only while the player is in NORMAL status, so
                        // it never covers the UNOPENED or OFFLINE overlays; exceptions from the
                        // binding are caught and printed.
                        try {
                            if (getMBind().player.status == BabyOnlineVideoPlayer.Status.NORMAL) {
                                getMBind().player.llError.visible()
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }
    /**
     * 播放视频
     * @param camera - 播放地址信息
     */
    fun play(camera: CameraPlayUrlResponse) {
        // 重试状态与重试次数
        var retryIng = false
        // Retry state belongs to each play call, so every rebuild starts again with zero retries.
        var retryCount = 0

        val builder = GSYVideoOptionBuilder()
        builder.setIsTouchWiget(false)                   // 禁用触摸操作
            .setRotateViewAuto(false)                 // 禁用自动旋转
            .setShowPauseCover(true)                  // 显示暂停封面
            .setLockLand(false)                       // 禁用锁定横屏
            .setAutoFullWithSize(true)                // 自动全屏大小
            .setShowFullAnimation(false)              // 禁用全屏动画
            .setNeedLockFull(false)                   // 禁用锁定全屏
            .setPlayPosition(index)                   // 设置播放位置
            .setUrl(camera.rtmpURL)                   // 设置播放地址
            .setEnlargeImageRes(R.drawable.icon_baby_online_exit_full_screen) // 设置全屏退出图标
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                /**
                 * 视频开始准备
                 */
                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    ALog.dToFile(tag = "BabyOnlineFullScreenPlayFragment","onStartPrepared: retryIng:${retryIng}, retryCount:$retryCount, url:$url, objects:$objects")
                    // Hides any earlier error while a new attempt prepares.
                    getMBind().player.llError.gone()
                }


                /**
                 * 视频准备完成
                 */
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    ALog.dToFile(tag = "BabyOnlineFullScreenPlayFragment","onPrepared: retryIng:${retryIng}, retryCount:$retryCount, url:$url, objects:$objects")
                    // Sound plays only when config.allowSound is true; a null config or null
                    // allowSound mutes the player.
                    GSYVideoManager.instance().setNeedMute(config?.allowSound != true)

                    // A successful prepare resets the counters, so a later failure again gets
                    // three retries.
                    retryIng = false
                    retryCount = 0
                }

                /**
                 * 播放出错
                 */
                override fun onPlayError(url: String?, vararg objects: Any?) {
                    ALog.eToFile(tag = "BabyOnlineFullScreenPlayFragment","onPlayError: retryIng:${retryIng}, retryCount:$retryCount, url:$url, objects:$objects")

                    // With a connection, errors at retryCount 0, 1 and 2 restart playback, and the
                    // fourth error shows llError; with no connection the error layer appears at
                    // once.
                    if (retryCount<3 && NetworkUtils.isConnected()) {
                        getMBind().player.currentPlayer.release()
                        ALog.eToFile(tag = "BabyOnlineFullScreenPlayFragment","onPlayError: retry play, retryIng:${retryIng}, retryCount:$retryCount, url:$url")
                        retryCount++
                        retryIng = true
                        // Restarts with the same builder settings, including the same URL.
                        getMBind().player.startPlayLogic()
                    }else{
                        retryIng = false
                        getMBind().player.llError.visible()
                    }
                }
            })
            .build(getMBind().player)  // 构建播放器
        
        // 平台为4时不自动开始播放
        if(camera.cameraInfo?.platform != 4) {
            // Platform 4 cameras are built but never started here.
            getMBind().player.startPlayLogic()
        }
    }

    override fun onPause() {
        // The player is paused before the base class handles the pause.
        getMBind().player.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume runs the full initPlay path again, which releases the player and resolves
        // the URL anew instead of continuing the paused stream.
        initPlay()
    }

    companion object {
        /**
         * 创建Fragment实例
         * @param index - 视频索引
         * @return 全屏播放Fragment实例
         */
        fun newInstance(index: Int): BabyOnlineFullScreenPlayFragment {
            val fragment = BabyOnlineFullScreenPlayFragment()
            val args = Bundle()
            // The key must match the one read in initView.
            args.putInt("index", index)     // 设置视频索引
            fragment.arguments = args
            return fragment
        }
    }
}
