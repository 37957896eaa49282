/*
 * Shows one class's cameras as a list and marks the row that the hosting BabyOnlineActivity is
 * playing. For each camera, the row shows a cover, the name, a watcher count and a status that all
 * depend on the view model's access-time check. The row's playing state comes from reading the
 * host's playing page index, playing row index and player status on every bind. Row taps go back
 * to the host through OnCameraClickCallback as the pair (classIndex, row index). refresh, which
 * also runs on every resume, rebinds all rows so the marker follows the player.
 */
package com.renvivo.app.ui.lives.fragment

import android.content.Context
import android.os.Bundle
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.getBabyOnlineCoverCachePath
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getStringForRes
import com.renvivo.app.app.ext.hasPermission
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer
import com.renvivo.app.data.model.bean.lives.ClassCameraInfo
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.databinding.FragmentBabyOnlineClassCameraBinding
import com.renvivo.app.ui.lives.activity.BabyOnlineActivity
import com.renvivo.app.ui.lives.activity.OnCameraClickCallback
import com.renvivo.app.ui.lives.vm.BabyOnlineViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils

class BabyOnlineClassCameraFragment :
    BaseFragment<BabyOnlineViewModel, FragmentBabyOnlineClassCameraBinding>() {

    /**
     * Read once, when the adapter is built in setupRecyclerView, so its cameras list becomes the
     * adapter's data; a null value passes a null list to the adapter.
     */
    var classCameraInfo: ClassCameraInfo? = null

    /**
     * Applied as the RecyclerView's minimum height, in pixels, before the adapter is attached.
     */
    private var minHeight = 0
    var mAdapter: BaseAdapter<MonitorCamera>? = null
    internal var mOnCameraClickCallback: OnCameraClickCallback? = null
    /**
     * This class's page position among the host's pages; it stays -1 unless newInstance sets it,
     * and it is matched against the host's playing page index.
     */
    internal var classIndex: Int = -1

    companion object {
        /**
         * Sets the three values as plain fields on the new instance rather than through a Bundle.
         */
        fun newInstance(
            classCameraInfo: ClassCameraInfo,
            classIndex: Int,
            minHeight: Int
        ): BabyOnlineClassCameraFragment {
            return BabyOnlineClassCameraFragment().apply {
                this.classIndex = classIndex
                this.classCameraInfo = classCameraInfo
                this.minHeight = minHeight
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the click target only if it implements OnCameraClickCallback; otherwise
        // row taps do nothing.
        if (context is OnCameraClickCallback) mOnCameraClickCallback = context
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from calling into an activity it is no longer
        // attached to.
        mOnCameraClickCallback = null
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the rows so the watching label and status reflect whatever the host's player did
        // while this page was not resumed.
        refresh()
    }

    fun refresh() {
        // Makes the adapter rebind every visible row; it does nothing if the view, and so the
        // adapter, has not been created yet.
        mAdapter?.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        mBind.recyclerView.minimumHeight = minHeight
        mAdapter = object : BaseAdapter<MonitorCamera>(
            R.layout.item_baby_online_camera,
            classCameraInfo?.cameras
        ) {
            override fun convert(holder: CustomViewHolder, item: MonitorCamera, index: Int) {
                // This one flag drives the status text and colours, the not-open overlay and,
                // together with online, the offline badge.
                val accessTime = mViewModel.isAccessTime(item)
                // Every condition must hold, so a row outside access time never shows as playing.
                // For example, with classIndex 1, row 2 shows the label only while the host
                // reports page 1, row 2 and a NORMAL status.
                val playing = lifecycleActivity.let {
                    it is BabyOnlineActivity
                            && it.mBind.player.status == BabyOnlineVideoPlayer.Status.NORMAL
                            && accessTime
                            && it.getPlayingPageIndex() == classIndex
                            && it.getPlayingIndex() == index
                }

                // The cover file is named from liveID, and when it exists it is decoded from disk
                // on each bind.
                val coverPath = getBabyOnlineCoverCachePath("${item.liveID}.jpg")
                val bitmap = if (FileUtils.isFileExists(coverPath))
                    ImageUtils.getBitmap(coverPath) else null
                // The locally cached cover is only used for platform 4
                if (bitmap == null || item.platform != 4) {
                    holder.setIVUrl(
                        R.id.rivCover,
                        item.snapshotURL,
                        R.drawable.bg_baby_online_camera_default,
                        R.drawable.bg_baby_online_camera_default
                    )
                } else {
                    holder.setImageBitmap(R.id.rivCover, bitmap)
                }

                holder.setText(R.id.tvName, item.cameraName)
                    .setStrokeWidth(R.id.tvName, 2.5f)
                    .setText(
                        R.id.tvWatchParents,
                        getStringForRes(R.string.baby_online_parents_watching, item.watchNum)
                    )
                    .setVisibleOrGone(playing, R.id.stvWatching)
                    .setVisibleOrGone(accessTime && item.online != true, R.id.llOffLine)
                    .setVisibleOrGone(!isParentApp(), R.id.tvWatchParents)
                    .setVisibleOrGone(isParentApp(), R.id.llOpen)
                    .setVisibleOrGone(
                        hasPermission("monitor_playback") && (item.platform == 2 || item.platform == 4),
                        R.id.sllPlayBack
                    )
                    .setGoneOrVisible(!accessTime || item.online == true, R.id.llOffLine)
                    .setGoneOrVisible(accessTime, R.id.sllNotOpen)
                    .setText(
                        R.id.tvStatus,
                        getStringForRes(if (accessTime) R.string.baby_online_camera_opening else R.string.baby_online_camera_not_open)
                    )
                    .setTextColor(
                        R.id.tvStatus,
                        getColor(if (accessTime) R.color.FF697089 else R.color.ff999999)
                    )
                    .setShapeSolidColor(
                        R.id.stvStatus,
                        getColor(if (accessTime) R.color.colorPrimary else R.color.FFCECECE)
                    )
                    .setOnClick(R.id.tvWatchParents) {
                        navigation(
                            "app/babyOnline/parentsWatchList", arrayOf(
                                Pair("platform", item.platform),
                                Pair("liveID", item.liveID)
                            )
                        )
                        EventReport.SUNSHINEBABY_HOMEGE_WATCHING.report()
                    }
                    .setOnClick(R.id.sllPlayBack) {
                        navigation(
                            "app/babyOnline/watchPlaybackHistory", arrayOf(
                                Pair("liveId", item.liveID),
                                Pair("cameraNo", item.liveMode?.toInt() ?: 1),
                                Pair("cameraName", item.cameraName),
                                Pair("platform", item.platform)
                            )
                        )
                    }
                    .setOnClick(R.id.tvOpeningHours) {
                        navigation(
                            "app/babyOnline/checkCameraTimes", arrayOf(
                                Pair("accessTimeInfo", item.accessTimeInfo),
                                Pair("cameraName", item.cameraName)
                            )
                        )
                    }
                    .setOnItemClick {
                        // Only switch cameras when this one isn't already playing
                        (lifecycleActivity as? BabyOnlineActivity).apply {
                            this?.let {
                                // If any of the page, row or player status differs, the tap is
                                // forwarded. For example, tapping the playing row while its status
                                // is no longer NORMAL still calls back with the same (classIndex,
                                // index).
                                if (it.getPlayingPageIndex() != classIndex
                                    || it.getPlayingIndex() != index
                                    || it.mBind.player.status != BabyOnlineVideoPlayer.Status.NORMAL
                                ) {
                                    mOnCameraClickCallback?.onCameraClick(classIndex, index)
                                }
                            }
                        }
                    }
            }
        }
        // Removing the animator stops the full rebinds from refresh from running change animations
        // on every row.
        mBind.recyclerView.itemAnimator = null
        mBind.recyclerView.adapter = mAdapter
    }
}
