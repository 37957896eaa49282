/*
 * Collects feedback text, up to nine images and a log checkbox, then hands them to
 * FeedbackViewModel for sending. A four-column grid shows the chosen images, and an empty
 * LocalMedia with no available path stands for the add slot at position 0 while fewer than nine
 * images are chosen. Tapping position 0 opens the picture selector, preloaded with the current
 * images, and its result replaces the whole list. Submit picks one of three view-model calls by
 * whether images exist and the box is ticked; success toasts and finishes, failure toasts and
 * posts a dialog dismissal.
 */
package com.renvivo.app.ui.my.activity

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.databinding.ActivityMyFeedbackBinding
import com.renvivo.app.ui.my.viewmodel.FeedbackViewModel
import com.renvivo.base.ext.util.getAppScreenWidth
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle

class FeedbackActivity : BaseActivity<FeedbackViewModel, ActivityMyFeedbackBinding>() {

    /**
     * Side in pixels of each square grid cell; set in initData, which runs after
     * setupRecyclerView.
     */
    private var mItemWidth: Int = 0
    private lateinit var mAdapter: BaseQuickAdapter<LocalMedia, BaseViewHolder>

    override fun initView(savedInstanceState: Bundle?) {
        mBind.titleBar.bar.title = getString(R.string.feedback)
        mBind.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Shows typed length against 300, e.g. 12 characters gives "12/300".
                mBind.tvCount.text = "${s?.length}/300"
                // Submit is enabled only while the text field holds at least one character.
                mBind.btnSubmit.isEnabled = mBind.et.text.isNotEmpty()
            }
        })
        mBind.btnSubmit.setOnClickListener { submit() }
        setupRecyclerView()
        initData()
    }

    private fun initData() {
        // Screen width less 32dp, split over four columns; e.g. 1080 px wide at 3x density gives
        // (1080 - 96) / 4 = 246 px.
        mItemWidth = (getAppScreenWidth() - getDp(32)) / 4
    }

    private fun setupRecyclerView() {
        mAdapter = object : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_feedback_img) {
            override fun convert(holder: BaseViewHolder, item: LocalMedia) {
                val itemView = holder.itemView
                // Resizes the cell to mItemWidth so every cell is square.
                val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = mItemWidth
                layoutParams.height = mItemWidth
                itemView.layoutParams = layoutParams
                // An empty path marks the add slot, which shows the camera drawable and no delete
                // button.
                if (item.availablePath.isNullOrEmpty()) {
                    holder.setVisible(R.id.ivDel, false)
                    holder.setImageResource(R.id.ivPic, R.drawable.shape_item_grid_camera)
                } else {
                    holder.setVisible(R.id.ivDel, true)
                    // Unedited content-scheme paths are loaded as a Uri; cut or compressed images
                    // load by their path string.
                    Glide.with(context)
                        .load(
                            if (PictureMimeType.isContent(item.availablePath) && !(item.isCut || item.isCompressed)) Uri.parse(item.availablePath)
                            else item.availablePath
                        )
                        .placeholder(R.color.F3F3F3)
                        .transform(CenterCrop(), RoundedCorners(getDp(4)))
                        .into(holder.getView<ImageView>(R.id.ivPic))
                }
            }
        }
        mBind.rv.init(GridLayoutManager(this, 4), mAdapter)
        // Only position 0 opens the selector; with nine images there is no add slot, so position 0
        // is the first image.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> openPictureSelector()
            }
        }
        mAdapter.addChildClickViewIds(R.id.ivDel)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDel -> {
                    mAdapter.removeAt(position)
                    // Restores the add slot only when the list was full: nine images, remove one,
                    // eight left, first has a path, so an empty item goes to index 0. If the slot
                    // already exists, data[0] has no path and nothing is added.
                    if (mAdapter.data.size < 9 && !mAdapter.data[0].availablePath.isNullOrEmpty()) mAdapter.addData(0, LocalMedia())
                }

                else -> Unit
            }
        }
        // Seeds the grid with the add slot alone.
        mAdapter.addData(LocalMedia())
    }

    private fun submit() {
        mViewModel.setContent(mBind.et.text.toString())
        val isSubmitLog = mBind.cb.isChecked
        // More than one item means at least one real image besides the add slot.
        if (mAdapter.data.size > 1) {
            val list = mutableListOf<String>()
            // Drops the add slot and sends each image's realPath.
            mAdapter.data.filter { !it.availablePath.isNullOrEmpty() }.forEach { list.add(it.realPath) }
            mViewModel.uploadImg(isSubmitLog, list, { showToast(R.string.submit_success);finish() }, { showToast(R.string.submit_failed);mViewModel.loadingChange.dismissDialog.postValue(true) })
        } else {
            // With no images, image URLs held in imgUrlData are cleared before the log or plain
            // call.
            mViewModel.imgUrlData.clear()
            if (isSubmitLog) mViewModel.uploadLogFile({ showToast(R.string.submit_success);finish() }, { showToast(R.string.submit_failed);mViewModel.loadingChange.dismissDialog.postValue(true) })
            else mViewModel.submitFeedback({ showToast(R.string.submit_success);finish() }, { showToast(R.string.submit_failed);mViewModel.loadingChange.dismissDialog.postValue(true) })
        }
    }

    private fun openPictureSelector() {
        // Current real images are passed in so the selector opens with them ticked.
        val list = mutableListOf<LocalMedia>()
        // 不包括相机占位项
        mAdapter.data.filter { !it.availablePath.isNullOrEmpty() }.forEach { list.add(it) }

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(9)
            .setImageSpanCount(4)
            .setSelectedData(list)
            .isDirectReturnSingle(true)
            .isSelectZoomAnim(true)
            .isPageStrategy(true, 50)
            .isMaxSelectEnabledMask(true)
            .setSelectorUIStyle(getStyle())
            .isPreviewImage(true)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setPermissionDescriptionListener(RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The add slot goes back in front only below the nine-image limit; e.g. 3
                    // picks give 4 items, 9 picks give 9.
                    if (result.size < 9) result.add(0, LocalMedia())
                    // Replaces the list wholesale, so images unticked in the selector drop from
                    // the grid.
                    mAdapter.setList(result)
                }

                // Cancelling leaves the grid as it was.
                override fun onCancel() {

                }
            })
    }

    /**
     * Builds the selector look: numbered ticks in grid and preview, colours from app resources, a
     * "completed" button label and 4dp spacing with edges included.
     */
    private fun getStyle(): PictureSelectorStyle {
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setSelectNumberStyle(true)
        selectMainStyle.setPreviewSelectNumberStyle(true)
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.dialogButtonNegative))
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        selectMainStyle.setSelectBackground(R.drawable.ps_num_selector)
        selectMainStyle.setSelectText(R.string.completed)
        selectMainStyle.setAdapterItemIncludeEdge(true)
        selectMainStyle.setAdapterItemSpacingSize(getDp(4))
        val pictureSelectorStyle = PictureSelectorStyle()
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle)
        return pictureSelectorStyle
    }
}
