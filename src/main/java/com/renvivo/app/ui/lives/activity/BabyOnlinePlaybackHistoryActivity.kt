/*
 * Shows the recorded playback clips of one camera for a single chosen day, each row carrying its
 * own inline video player. The day lives as yyyy-MM-dd text in tvDate: parseTimeSlot turns it into
 * a start and end in seconds, requestData sends that range to the view model, and createObserver
 * fills the adapter and switches the load state. Every row player is tagged with TAG and its row
 * position, which lets the scroll listener and onDestroy tell this list's playback apart on the
 * shared GSYVideoManager. Lifecycle and back-press handlers forward to that manager so playback
 * pauses, resumes and leaves fullscreen with the screen.
 */
package com.renvivo.app.ui.lives.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getAdjacentStartDate
import com.renvivo.app.app.ext.loadSirInit
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.ext.second2String
import com.renvivo.app.app.ext.showEmpty
import com.renvivo.app.app.ext.showError
import com.renvivo.app.app.ext.showSuccess
import com.renvivo.app.app.ext.string2second
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.player.SampleCoverVideo
import com.renvivo.app.app.weight.popu.DatePickerPopup
import com.renvivo.app.data.model.bean.lives.PaybackHistoryResponse
import com.renvivo.app.databinding.ActivityBabyonlinePlaybackHistoryBinding
import com.renvivo.app.ui.lives.vm.StatisticsViewModel
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import java.util.Date

class BabyOnlinePlaybackHistoryActivity :
    BaseActivity<StatisticsViewModel, ActivityBabyonlinePlaybackHistoryBinding>(){
    var mAdapter: BaseAdapter<PaybackHistoryResponse>? = null
    /**
     * liveId, cameraName, platform and cameraNo are plain public fields; initView and requestData
     * read them, so they must be set before initView runs.
     */
    @JvmField
    var liveId: String = ""
    @JvmField
    var cameraName: String =""
    @JvmField
    var platform: Int = 0
    @JvmField
    var cameraNo: Int = 1
    /**
     * Start of the queried day in seconds; it stays 0 until parseTimeSlot succeeds.
     */
    private var mStartTime = 0L
    private var mEndTime = 0L
    /**
     * Used as both the log tag and the GSY play tag that marks players belonging to this list.
     */
    val TAG = "BabyOnlinePlaybackHistoryActivity"
    private var queryDate = getAdjacentStartDate(-1)
    override fun initView(savedInstanceState: Bundle?)
    {
        titleBar?.setTitle(cameraName+getString(R.string.page_title_camera_playback_list))
        // The text must be set before parseTimeSlot, which reads the range back from this view.
        mBind.tvDate.text = millis2String(getAdjacentStartDate(-1).time,"yyyy-MM-dd")
        parseTimeSlot()

        mBind.clDate.setOnClickListener {
            showDatePickerDialog()
        }
        // Rows are rebound from scratch, so cover and play icons are made visible again on every
        // bind, including after the scroll listener's notifyItemChanged.
        mAdapter = object :BaseAdapter<PaybackHistoryResponse>(R.layout.item_babyonline_playback){
            override fun convert(holder: CustomViewHolder,item: PaybackHistoryResponse,index: Int)
            {
                try
                {
                    // With start 28800 s and end 34200 s (assuming second2String gives local
                    // wall-clock time from midnight UTC-aligned input), the row reads
                    // "时间：08:00~09:30"; a null time prints as 0 seconds.
                    holder.setVisible(R.id.ivCover,R.id.ivPlay)
                    .setText(R.id.tvDate,"时间：%s~%s".format(
                        second2String(item.startTime ?:0L,"HH:mm"),
                        second2String(item.endTime?:0L,"HH:mm")
                    ))
                }catch (e: Exception)
                {
                    e.printStackTrace()
                }
                val videoPlayer=holder.getView<SampleCoverVideo>(R.id.videoPlayer)
                setupVideoPlayer(videoPlayer,index,item.rtmpUrl?:"")
                // Tapping the cover hides both overlays; when platform is 4, nothing starts
                // playing.
                holder.setOnClick(R.id.ivCover){
                    holder.setGone(R.id.ivCover,true)
                    holder.setGone(R.id.ivPlay,true)
                    if(platform!=4){
                        videoPlayer.startPlayLogic()
                    }
                }
            }
        }
        val manager = LinearLayoutManager(this)
        mBind.rv.layoutManager = manager
        mBind.rv.adapter = mAdapter
        mBind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var firstVisibleItem = 0
            var lastVisibleItem = 0
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            )
            {
                super.onScrolled(recyclerView,dx,dy)
                firstVisibleItem = manager.findFirstVisibleItemPosition()
                lastVisibleItem = manager.findLastVisibleItemPosition()
                // A negative play position is treated as no active player.
                if (GSYVideoManager.instance().playPosition >= 0)
                {
                    //当前播放的位置
                    val position = GSYVideoManager.instance().playPosition
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().playTag == TAG
                        && (position < firstVisibleItem || position > lastVisibleItem)
                    )
                    {
                        //非全屏时释放
                        if (!GSYVideoManager.isFullState(this@BabyOnlinePlaybackHistoryActivity))
                        {
                            GSYVideoManager.releaseAllVideos()
                            // Rebinding the row restores its cover and play icon after the
                            // release.
                            mAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
        })
        loadSir = loadSirInit(mBind.rv){
            requestData()
        }
        // loadSirInit only registers the retry; the default day is asked for here.
        requestData()
    }

    override fun createObserver()
    {
        mViewModel.mPlayBackHistoryData.observe(this){ result ->
            mAdapter?.setList(result.data)
            // An empty day shows the no-video message instead of an empty list.
            if (result.data.isEmpty()) {
                loadSir.showEmpty(getString(R.string.baby_playback_no_video))
            } else {
                loadSir.showSuccess()
            }
        }
    }
    /**
     * Hides the player chrome, disables rotation and touch gestures, and tags the player with TAG
     * and its row position for the scroll and destroy checks.
     */
    private fun setupVideoPlayer(videoPlayer: SampleCoverVideo, position: Int, url: String) {
        videoPlayer.titleTextView.visibility = View.GONE
        videoPlayer.backButton.visibility = View.GONE
        videoPlayer.progressBar.visibility = View.INVISIBLE
        videoPlayer.totalTimeTextView.visibility = View.INVISIBLE
        videoPlayer.currentTimeTextView.visibility = View.INVISIBLE
        val orientationUtils = OrientationUtils(this@BabyOnlinePlaybackHistoryActivity, videoPlayer)
        orientationUtils.setEnable(false)
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(false)
            .setCacheWithPlay(false)
            .setVideoTitle("")
            .setPlayTag(TAG)
            .setPlayPosition(position)
            .setUrl(url)
            .setVideoTitle(cameraName)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                // Leaving fullscreen returns the screen to portrait through the same
                // OrientationUtils that rotated it.
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    orientationUtils.backToProtVideo()
                }
            })
            .build(videoPlayer)
        // Fullscreen is entered by hand: rotate first, mark the player fullscreen, then open the
        // window with the action bar and status bar hidden.
        videoPlayer.fullscreenButton.setOnClickListener({
            //直接横屏
            orientationUtils.resolveByClick()
            videoPlayer.mCurrentIsFullscreen = true
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            videoPlayer.startWindowFullscreen(this@BabyOnlinePlaybackHistoryActivity, true, true)
        })
    }
    private fun showDatePickerDialog() {
        // Offers twenty years either side and opens on the day currently loaded.
        DatePickerPopup(this,getString(R.string.camera_playback_choose_date))
            .setRange(DateEntity.yearOnFuture(-20),DateEntity.yearOnFuture(20),
                DateEntity.target(Date(1000 *mStartTime)))
            .setOnDateSelectedListener{ year, month, day ->
                mBind.tvDate.text = getString(R.string.date_fromat, year, month, day)
                parseTimeSlot()
                requestData()
            }
            .showPopupWindow()
    }
    private fun requestData()
    {
        // When platform is 4, no request is sent and the load state is left unchanged.
        if(platform!=4){
            mViewModel.getPlaybackHistories(
                id = liveId,startTime = mStartTime,endTime = mEndTime
            ){
                // A failure shows the error message on the LoadSir view, whose retry calls
                // requestData again.
                loadSir.showError(it.errorMsg)
            }
        }
    }
    private fun parseTimeSlot()
    {
        // If parsing throws, the exception is printed and the previous start and end remain, so
        // the next request repeats the last good day (0 to 0 before any success).
        try
        {
            mStartTime = string2second("${mBind.tvDate.text} 00:00:00")
            // The window covers exactly 86400 seconds: a start of S gives an end of S + 86400.
            mEndTime = mStartTime+ 24 * 60 * 60

            queryDate = Date(mStartTime*1000)
            ALog.dToFile(
                TAG,
                "startTime=$mStartTime, endTime=$mEndTime, queryDate=$queryDate"
            )
        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
    override fun onPause()
    {
        super.onPause()
        // Pausing and resuming go through the shared manager, so whichever player is current
        // follows the activity lifecycle.
        GSYVideoManager.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Only this list's player: the live player of the screen below shares the manager.
        if (GSYVideoManager.instance().playTag == TAG) GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed()
    {
        // A back press that closes a fullscreen player is consumed and does not close the
        // activity.
        if (GSYVideoManager.backFromWindowFull(this))
        {
            return
        }
        super.onBackPressed()
    }
}
