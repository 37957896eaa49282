/*
 * Hosts the screen for composing a moment: a title and text, a strip of chosen photos or a single
 * video, tags, a visibility scope and an optional growth-record link, and hands the finished data
 * to PublishMomentWorker. Media picking runs in an embedded PictureSelectorFragment inside a
 * bottom sheet. Its per-item select events flow into handleSelectResults, which adds or removes
 * entries in mHorAdapter. mHorAdapter.data then drives getMomentType, the tab icons, the publish
 * icon and the upload file list. The sheet's peek height and the scroll area's bottom margin move
 * together between mSoftInputHeight, 240dp once media is chosen and 410dp once the strip empties,
 * and closing the keyboard drops the margin to 0. Trimming, recording, templates, tags and visible
 * range return through onActivityResult by request code, and content is restored from an injected
 * pageData or an MMKV draft, whose key is cleared once publishing starts.
 */
package com.renvivo.app.ui.moment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.getUserID
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.isAdminOrPrincipal
import com.renvivo.app.app.ext.isGrowthRecordOpened
import com.renvivo.app.app.ext.isTeacher
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showErrorToast
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.weight.popu.permission.RequestPermissionPopup
import com.renvivo.app.app.weight.recyclerview.SpaceItemDecoration
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.ContactStudent
import com.renvivo.app.data.model.bean.DepartmentsResponse
import com.renvivo.app.data.model.bean.PublishMomentData
import com.renvivo.app.data.model.bean.PublishMomentFile
import com.renvivo.app.data.model.bean.PublishMomentType
import com.renvivo.app.data.model.bean.Teacher
import com.renvivo.app.data.model.bean.TextTemplate
import com.renvivo.app.databinding.ActivityPublishMomentBinding
import com.renvivo.app.ui.moment.adapter.HorPhotoAdapter
import com.renvivo.app.ui.moment.adapter.MomentTagAdapter
import com.renvivo.app.ui.moment.viewmodel.PublishMomentViewModel
import com.renvivo.app.ui.moment.worker.PublishMomentWorker
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.afterTextChange
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionUtil
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * Implements View.OnClickListener so that one onClick, registered through setOnClick in initView,
 * serves the seven tappable views listed there.
 */
class PublishMomentActivity :
    BaseActivity<PublishMomentViewModel, ActivityPublishMomentBinding>(),
    View.OnClickListener {

    /**
     * Moment to edit. When it is null at initData, the saved draft is loaded into it instead, and
     * its labelId list is read again in createObserver to pre-select tags once they arrive.
     */
    @JvmField
    var pageData: PublishMomentData? = null
    /**
     * Assigned in setupBottomSheet. The keyboard listener, the footer add button, the media delete
     * handler and the selector callbacks all read or change its peek height, state or
     * draggability.
     */
    internal lateinit var mBehavior: BottomSheetBehavior<ViewGroup>
    /**
     * Holds the chosen media in order. It is the single source for the moment type, the upload
     * file list, the selector's pre-selection and the publish icon state, and it is internal so
     * other classes of the module can reach it.
     */
    internal val mHorAdapter: HorPhotoAdapter by lazy { HorPhotoAdapter() }
    /**
     * Holds the tag list delivered by the view model; selection lives in each item's isSelected
     * flag.
     */
    private val mTagAdapter: MomentTagAdapter by lazy { MomentTagAdapter() }

    /**
     * Replaced on every openPictureSelector call, so it always refers to the selector opened last;
     * the null-safe calls cover the time before the first one exists.
     */
    internal var mPictureSelectorFragment: PictureSelectorFragment? = null

    private var requestPermissionPopup: RequestPermissionPopup? = null
    /**
     * Holds the first height reported by the soft input listener; while it is 0, a callback only
     * records the value and changes no layout.
     */
    private var mWindowHeight = 0
    /**
     * Fixed at 423dp and never reassigned in this class, so every margin and peek height described
     * as the keyboard height uses this value rather than a measured one.
     */
    private var mSoftInputHeight = getDp(423)

    /**
     * 从哪里主动打开
     */
    @JvmField
    var pageSource: String = ""

    /**
     * Id of the last applied text template, or the one from the restored moment; it is sent with
     * both the draft and the publish request.
     */
    private var mTextTemplateId: String = ""
    /**
     * Non-empty only when the restored moment carried one. It blocks changing the visible range in
     * onClick and is passed as momentId when publishing.
     */
    private var mMomentId: String = ""

    /**
     * 图片是否不存在标记
     */
    private var mLocalImageNotExistFlag = false

    /**
     * 当前是否为视频的tab
     */
    private var mIsVideoTab: Boolean = false

    /**
     * 是否刚经历了视频裁剪
     */
    private var mTrimVideoFlag: Boolean = false

    /**
     * 可见范围选择的数据
     */
    private var mViewScopeData: FilterData? = null


    /**
     * Wires the title bar, click targets and content watcher, then restores data and sets up the
     * sheet, strip and selector, and finally asks the view model for tags, whose result arrives in
     * createObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {

        mBind.titleBar.bar.title = getString(R.string.publish_moment)
        // The publish button starts with the disabled icon; refreshUI and the content watcher
        // switch it afterwards.
        mBind.titleBar.bar.setRightIcon(R.drawable.ic_publish_btn_disable)
        // A publish tap must pass three checks in order before reqPublishMoment runs: there is
        // something to post, tags are chosen when a growth record is requested, and teachers have
        // a scope.
        mBind.titleBar.bar.setOnTitleBarListener(DefaultTitleBarListener(
            // 有内容时先询问是否保存草稿再退出
            TitleBarBackHandler(mBind.titleBar.bar, this),
            onRightClick = {
                val contact = mBind.etContent.text
                val lmList = mHorAdapter.data
                if (contact.isEmpty() && lmList.isEmpty()) {
                    // A title alone does not count: with empty text and no media, the tap is
                    // ignored without any message.
                    return@DefaultTitleBarListener
                }
                //选中了成长记录，但是没选择标签
                if (mBind.llGrowth.isVisible && mBind.sbGrowth.isChecked && getTagList().isEmpty()) {
                    // A growth record is only sent when llGrowth is shown and checked, so tags are
                    // demanded only in that case.
                    showToast(R.string.publish_moment_tag_empty)
                    return@DefaultTitleBarListener
                }
                if (mViewScopeData == null && isTeacher()) {
                    // Teachers must choose a visible range first; initData shows the same prompt
                    // in tvViewRange.
                    showToast(R.string.tips_sel_publish_range)
                    return@DefaultTitleBarListener
                }
                reqPublishMoment()
            }
        ))

        setOnClick(
            this,
            mBind.ivPicture,
            mBind.ivVideo,
            mBind.stvAddTag,
            mBind.tvTextTemplate,
            mBind.tvGoSettings,
            mBind.llViewingRange,
            mBind.llVipPicture
        )

        // Registered once here and unregistered in onDestroy.
        onSoftInputChanged()

        // In the parent app the range, template and tag controls are hidden. The high-quality
        // picture option is shown only when the value in appViewModel.mZxVipData reports isOpened;
        // a null value leaves its visibility untouched.
        if (isParentApp()) {
            //家长端不显示该布局
            mBind.llViewingRange.visibility = View.GONE
            mBind.tvTextTemplate.visibility = View.GONE
            mBind.stvAddTag.visibility = View.GONE
            mBind.spaceTag.visibility = View.GONE
            appViewModel.mZxVipData.value?.let {
                if (it.isOpened) {
                    mBind.llVipPicture.visibility = View.VISIBLE
                }
            }

        }

        // Runs on every edit to the content. It updates the publish icon and shows the template
        // entry only while the text is empty (never in the parent app). It also recomputes
        // growth-record visibility, which for a text moment depends on the content being
        // non-empty.
        mBind.etContent.afterTextChange {
            val contact = mBind.etContent.text
            // Same icon rule as refreshUI: the disabled icon needs empty text, no media, and
            // either a chosen scope or an admin or principal user; every other case shows the
            // enabled icon.
            if (contact.isEmpty() && mHorAdapter.data.isEmpty() && (mViewScopeData != null || isAdminOrPrincipal())) {
                mBind.titleBar.bar.setRightIcon(R.drawable.ic_publish_btn_disable)
            } else {
                mBind.titleBar.bar.setRightIcon(R.drawable.ic_publish_btn)
            }
            mBind.tvTextTemplate.visibility = if (it.isEmpty() && !isParentApp()) View.VISIBLE else View.GONE
            mBind.llGrowth.visibility =
                if (isGrowthRecordOpened() && (
                            getMomentType() == PublishMomentType.IMAGE.type || (
                                    getMomentType() == PublishMomentType.TEXT.type && mBind.etContent.text.isNotEmpty()
                                    )
                            )
                ) View.VISIBLE else View.GONE
        }


        // Restores content before the selector is built, so setupPictureSelector sees the restored
        // mIsVideoTab and media as its starting tab and pre-selection.
        initData()

        // Assigns mBehavior, which the keyboard listener, the strip handlers and the selector
        // callbacks rely on.
        setupBottomSheet()

        setupRecyclerView()

        setupPictureSelector()

        // The tag list comes back through tagData in createObserver, where tags named in pageData
        // are pre-selected.
        mViewModel.getTagList()
    }

    /**
     * If the read permissions for all media types are now held, the no-permission panel is
     * replaced by the sheet and the scroll area gets the mSoftInputHeight margin; if they are
     * still missing, nothing changes here.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()")
        if (PermissionChecker.isCheckSelfPermission(
                this,
                PermissionConfig.getReadPermissionArray(this, SelectMimeType.ofAll())
            )
        ) {
            mBind.clNotPermission.visibility = View.GONE
            mBind.llBottomSheet.visibility = View.VISIBLE
            mBind.sclBottom.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // 设置底部边距为软键盘高度
                params.bottomMargin = mSoftInputHeight
                layoutParams = params
            }

        }
        // 从设置界面返回的时候，可能会重新获取到权限
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key leaves as the title bar's back does (asking about the draft).
            TitleBarBackHandler(mBind.titleBar.bar, this).invoke(mBind.titleBar.bar)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消监听，避免内存泄漏
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * 监听软键盘
     */
    private fun onSoftInputChanged() {
        // The first reported height is kept in mWindowHeight as a baseline. Later reports count as
        // the keyboard showing when greater than 0 and as hidden otherwise.
        KeyboardUtils.registerSoftInputChangedListener(window) {
            Log.i(TAG, "onSoftInputChanged: height=$it")
            if (mWindowHeight == 0) {
                mWindowHeight = it
            } else {
                //获取软键盘高度
                if (it > 0) {
                    //弹出软键盘
                    mBind.etContent.maxHeight = getDp(150)

                    // Keyboard shown: the content box is capped at 150dp, the scroll area is
                    // pushed up by mSoftInputHeight, and the sheet is made visible, peeking at
                    // that same height.
                    mBind.sclBottom.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        // 设置底部边距为软键盘高度
                        params.bottomMargin = mSoftInputHeight
                        layoutParams = params
                    }

                    mBehavior.peekHeight = mSoftInputHeight
                    mBind.llBottomSheet.visibility = View.VISIBLE

                } else {
                    //关闭软键盘
                    mBind.etContent.maxHeight = getDp(400)

                    // Keyboard hidden: the content box may grow to 400dp and the sheet is hidden,
                    // so the margin drops to 0 and the content can use the freed space.
                    mBind.llBottomSheet.visibility = View.GONE
                    //设置底部边距为0
                    mBind.sclBottom.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        // 设置底部边距为 0
                        params.bottomMargin = 0
                        layoutParams = params
                    }

                }
            }
        }
    }

    /**
     * Attaches the state callback and applies the initial mSoftInputHeight peek height and margin.
     */
    private fun setupBottomSheet() {
        mBehavior = BottomSheetBehavior.from(mBind.llBottomSheet)
        mBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded shows the selector's complete button. Collapsed hides it and resets the
                // margin and peek to mSoftInputHeight, even when chosen media had set them to
                // 240dp.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mPictureSelectorFragment?.setCompleteViewVisible(true)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mPictureSelectorFragment?.setCompleteViewVisible(false)
                        mBind.sclBottom.apply {
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            // 设置底部边距为软键盘高度
                            params.bottomMargin = mSoftInputHeight
                            layoutParams = params
                        }
                        mBehavior.peekHeight = mSoftInputHeight
                    }
                }
            }

            // The selector's title bar grows with the drag: at slideOffset 0.5 it is 24dp tall
            // (half of 48dp) with alpha 0.5, and at 1.0 it reaches 48dp at full opacity.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                mPictureSelectorFragment?.setTitleBarHeight((slideOffset * getDp(48)).toInt())
                mPictureSelectorFragment?.setTitleBarAlpha(slideOffset)
            }
        })
        mBind.sclBottom.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // 设置底部边距为软键盘高度
            params.bottomMargin = mSoftInputHeight
            layoutParams = params
        }
        mBehavior.peekHeight = mSoftInputHeight
    }

    /**
     * Sets up the horizontal media strip with delete, preview and a trailing add button, then the
     * tag chooser row.
     */
    private fun setupRecyclerView() {
        mBind.rvHor.init(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), mHorAdapter)
        mHorAdapter.addChildClickViewIds(R.id.ivDel)
        mHorAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDel) {
                mHorAdapter.removeAt(position)
                // Deleting the last item restores the 410dp peek height and margin used when
                // nothing is chosen.
                if (mHorAdapter.data.isEmpty()) {
                    mBehavior.peekHeight = getDp(410)

                    mBind.sclBottom.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.bottomMargin = getDp(410)
                        layoutParams = params
                    }
                }
                // 将对应有效的媒体文件的预览序号进行更新
                var index = 0
                // Renumbers the remaining items from 1, so deleting the second of three leaves
                // numbers 1 and 2. The same list is then pushed to the selector so its numbered
                // marks match the strip.
                mHorAdapter.data.forEach {
                    it.num = ++index
                }
                mPictureSelectorFragment?.updateSelectedData(mHorAdapter.data as ArrayList<LocalMedia>)
                mPictureSelectorFragment?.getCompleteSelectView()?.setSelectedChange(false)
                refreshUI()
            }
        }
        // Tapping an item opens the library's external preview at that position over the whole
        // strip; its events go to a PreviewDeleteListener built with this activity.
        mHorAdapter.setOnItemClickListener { _, _, position ->
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(PreviewDeleteListener(this))
                .setSelectorUIStyle(getSelectorUIStyle())
                .startActivityPreview(position, true, mHorAdapter.data as ArrayList<LocalMedia>)
        }

        //添加底部item
        val addPicView = getAddPicView(View.OnClickListener {
            // The add button does nothing while the no-permission panel is shown; otherwise it
            // shows the picker sheet and fully expands it.
            if (mBind.clNotPermission.isVisible) {
                //没有权限
                return@OnClickListener
            }
            mBind.llBottomSheet.visibility = View.VISIBLE
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        })
        // The footer starts hidden; refreshUI shows it only while the strip holds at least one
        // item.
        mHorAdapter.addFooterView(addPicView, 0, 0)
        mHorAdapter.footerLayout?.visibility = View.GONE

        mBind.rvTag.init(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), mTagAdapter)
        mBind.rvTag.addItemDecoration(SpaceItemDecoration(getDp(8), 0))
        // Tags toggle on tap. A new selection is refused once three are selected, because then the
        // filtered count is 3, which is above 2; deselecting is always allowed.
        mTagAdapter.setOnItemClickListener { _, _, position ->
            //选中时限制已选标签的数量
            if (!mTagAdapter.data[position].isSelected) {
                if (mTagAdapter.data.filter { it.isSelected }.size > 2) {
                    showToast(getString(R.string.tips_only_sel_up_tags))
                    return@setOnItemClickListener
                }
            }
            mTagAdapter.data[position].isSelected = !mTagAdapter.data[position].isSelected
            mTagAdapter.notifyItemChanged(position)
            setTagView()
        }

    }

    /**
     * Rebuilds the selected-tag chips from scratch each time, one TextView per selected tag shown
     * as "#" plus its name, in adapter order.
     */
    private fun setTagView() {
        mBind.flexTags.removeAllViews()
        mTagAdapter.data.filter { it.isSelected }.forEach {
            //添加已选标签view
            val tvTag = TextView(this)
            tvTag.textSize = 13f
            tvTag.setTextColor(getColor(R.color.colorPrimary))
            tvTag.text = "#" + it.name
            mBind.flexTags.addView(tvTag)
        }
    }

    /**
     * Reuses the media item layout for the add button. The delete icon is made INVISIBLE rather
     * than GONE, so it keeps its space in the layout.
     */
    private fun getAddPicView(onClick: View.OnClickListener): View {
        val view =
            layoutInflater.inflate(R.layout.item_moment_hor_image, mBind.rvHor, false)
        view.findViewById<View>(R.id.ivDel).visibility = View.INVISIBLE
        val ivAddPic = view.findViewById<ImageView>(R.id.ivPic)
        ivAddPic.setImageResource(R.drawable.shape_add_pic)
        ivAddPic.setOnClickListener(onClick)
        return view
    }

    /**
     * Both tab icons start selected, meaning either tab may be chosen. The selector opens on the
     * tab given by mIsVideoTab, which initData may have set from the restored moment.
     */
    private fun setupPictureSelector() {
        mBind.ivPicture.isSelected = true
        mBind.ivVideo.isSelected = true
        openPictureSelector(mIsVideoTab)
    }

    /**
     * 处理选择结果
     */
    private fun handleSelectResults(isAddRemove: Boolean, curLocalMedia: LocalMedia) {
        Log.d(TAG, "handleSelectResults: isAddRemove=$isAddRemove")
        // Adding: images are appended at once. A video of at most 10 s (10 * 1000 ms) is appended
        // too, and a longer one is sent to trimming unless mTrimVideoFlag is set. For example, a
        // 15000 ms clip goes to trimming with trimMaxDuration 10, while an 8000 ms clip is
        // appended directly. Each append sets the 240dp peek height and margin.
        if (isAddRemove) {
            // 选中
            if (curLocalMedia.chooseModel == SelectMimeType.ofVideo()) {
                // 视频超过10秒也走裁剪
                if (curLocalMedia.duration > 10 * 1000) {
                    // The selector's selection is cleared while trimming runs; the trimmed clip
                    // comes back through REQUEST_CODE_TRIM in onActivityResult.
                    if (!mTrimVideoFlag) {
                        // 未裁剪过视频则打开裁剪
                        navigation(
                            "app/moment/videoTrim",
                            REQUEST_CODE_TRIM,
                            "videoPath" to curLocalMedia.realPath,
                            "trimMaxDuration" to 10
                        )
                        // 取消当前选中
                        mPictureSelectorFragment?.updateSelectedData(arrayListOf())
                    } else {
                        // 已经裁剪回调过，清除标识，正常选中
                        mHorAdapter.addData(curLocalMedia)
                        // The flag is consumed here, so the next long video picked from the grid
                        // is sent to trimming again.
                        mTrimVideoFlag = false
                        mBehavior.peekHeight = getDp(240)
                        mBind.sclBottom.apply {
                            // 设置底部边距为 240dp
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.bottomMargin = getDp(240)
                            layoutParams = params
                        }
                    }
                } else {
                    mHorAdapter.addData(curLocalMedia)
                    mTrimVideoFlag = false
                    mBehavior.peekHeight = getDp(240)
                    mBind.sclBottom.apply {
                        // 设置底部边距为 240dp
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.bottomMargin = getDp(240)
                        layoutParams = params
                    }
                }
            } else {
                mHorAdapter.addData(curLocalMedia)
                mBehavior.peekHeight = getDp(240)
                mBind.sclBottom.apply {
                    // 设置底部边距为 240dp
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = getDp(240)
                    layoutParams = params
                }
            }
        } else {
            // 取消选中
            if (mHorAdapter.data.size != 0) {
                // 取消选中
                mHorAdapter.remove(curLocalMedia)
                if (mHorAdapter.data.isEmpty()) {
                    // 全部取消选中时，则将 BottomSheetBehavior 的高度和底部边距修改为410dp
                    mBehavior.peekHeight = getDp(410)
                    mBind.sclBottom.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.bottomMargin = getDp(410)
                        layoutParams = params
                    }
                }
            }
        }
        // Scrolls to the index equal to the item count, the position just after the last item
        // where the footer sits, then refreshes the icons and the footer.
        mBind.rvHor.smoothScrollToPosition(mHorAdapter.data.size)
        refreshUI()
    }

    /**
     * 刷新视图显示
     */
    internal fun refreshUI() {
        // The growth record is offered only when the feature is open and the moment is an image
        // moment, or a text moment with content; a video moment never shows it.
        mBind.llGrowth.visibility =
            if (isGrowthRecordOpened() && (
                        getMomentType() == PublishMomentType.IMAGE.type || (
                                getMomentType() == PublishMomentType.TEXT.type && mBind.etContent.text.isNotEmpty()
                                )
                        )
            ) View.VISIBLE else View.GONE

        // With nothing chosen, both tab icons are selected. Once media exists, only the current
        // tab's icon stays selected, and onClick refuses taps on the other with a toast: after
        // picking a photo, ivVideo stays unselected until every photo is removed.
        if (mHorAdapter.data.isEmpty()) {
            mBind.ivPicture.isSelected = true
        } else {
            mBind.ivPicture.isSelected = !mIsVideoTab
        }

        if (mHorAdapter.data.isEmpty()) {
            mBind.ivVideo.isSelected = true
        } else {
            mBind.ivVideo.isSelected = mIsVideoTab
        }

        mHorAdapter.footerLayout?.visibility = if (mHorAdapter.data.isEmpty()) View.GONE else View.VISIBLE

        val contact = mBind.etContent.text
        if (contact.isEmpty() && mHorAdapter.data.isEmpty() && (mViewScopeData != null || isAdminOrPrincipal())) {
            mBind.titleBar.bar.setRightIcon(R.drawable.ic_publish_btn_disable)
        } else {
            mBind.titleBar.bar.setRightIcon(R.drawable.ic_publish_btn)
        }
    }

    /**
     * Returns true if any of title, content, a selected tag or a chosen media item is present; the
     * scope and template alone do not count.
     */
    internal fun checkHasData(): Boolean {
        if (mBind.etTitle.text.toString().isNotEmpty()) {
            return true
        }
        if (mBind.etContent.text.toString().isNotEmpty()) {
            return true
        }
        if (mTagAdapter.data.any { it.isSelected }) {
            return true
        }
        if (mHorAdapter.data.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * An injected pageData wins over the stored draft. The MMKV draft is read only when none was
     * supplied, and nothing is restored when neither exists.
     */
    private fun initData() {
        if (pageData != null) {
            initPageData()
        } else {
            pageData = getMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT_DRAFT, PublishMomentData::class.java)
            if (pageData != null) {
                initPageData()
            }
        }
        // Prompts teachers to choose a range when neither source supplied one.
        if (mViewScopeData == null && isTeacher()) {
            mBind.tvViewRange.text = getString(R.string.tips_sel_publish_range)
        }
    }

    /**
     * Rebuilds LocalMedia objects from the saved files. path prefers the remote url and falls back
     * to the local file, while realPath always keeps the local file; the thumbnail follows the
     * same rule with cover and coverFilePath.
     */
    private fun initPageData() {
        pageData?.let {
            ALog.dToFile(TAG, "pageData=$pageData")
            mBind.etTitle.setText(it.title)
            mBind.etContent.setText(it.content)
            mTextTemplateId = it.tempId
            mMomentId = it.momentId
            mBind.ivChooseVipPicture.isSelected = it.enableHighQualityPic
            it.media.forEach { media ->
                val localMedia = LocalMedia()
                localMedia.path = media.url.ifEmpty { media.filePath }
                localMedia.realPath = media.filePath
                localMedia.videoThumbnailPath = media.cover.ifEmpty { media.coverFilePath }
                localMedia.duration = media.duration
                localMedia.size = media.fileSize
                // Encodes videoPlayType as an aspect ratio that getMediaFileList decodes back:
                // type 2 becomes 1.2 and then 2 again (above 1), and any other type becomes 0.1
                // and then 1.
                localMedia.cropResultAspectRatio = if (media.videoPlayType == 2) 1.2f else 0.1f
                localMedia.id = media.fileId
                mHorAdapter.addData(localMedia)
            }
            // Only IMAGE and VIDEO change the tab; a text moment leaves mIsVideoTab at its current
            // value.
            when (it.momentType) {
                PublishMomentType.IMAGE.type -> {
                    // 图片
                    mIsVideoTab = false
                }

                PublishMomentType.VIDEO.type -> {
                    // 视频
                    mIsVideoTab = true
                }
            }
            // Because refreshUI is posted, it runs after mViewScopeData is assigned below, so the
            // publish icon rule sees the restored scope.
            mBind.ivPicture.post {
                // tab的选中状态在数据添加之后再刷新
                refreshUI()
            }
            //设置可见范围
            mViewScopeData = it.viewScopeData
        }
    }

    /**
     * 保存草稿
     */
    internal fun saveDraft() {
        // Unlike reqPublishMoment, the content is kept untrimmed and no momentId or pageSource is
        // stored. The growth link counts only when the feature is open, the switch is on and its
        // row is visible.
        val title = mBind.etTitle.text.toString().trim()
        val content = mBind.etContent.text.toString()
        val isChooseVipPicture = mBind.ivChooseVipPicture.isSelected
        val isSelectedAssociatedGrowthRecord = if (isGrowthRecordOpened() && mBind.sbGrowth.isChecked && mBind.llGrowth.isVisible) {
            1
        } else {
            0
        }
        val data = PublishMomentData(
            getUserID(),
            title,
            content,
            mTextTemplateId,
            getMomentType(),
            getTagList(),
            mViewScopeData,
            getMediaFileList(),
            enableHighQualityPic = isChooseVipPicture,
            isSelectedAssociatedGrowthRecord = isSelectedAssociatedGrowthRecord,
        )
        mViewModel.saveDraft(data)
    }

    /**
     * 请求发布
     */
    private fun reqPublishMoment() {
        // Title and content are trimmed here, so whitespace-only text is sent as empty.
        val title = mBind.etTitle.text.toString().trim()
        val content = mBind.etContent.text.toString().trim()
        val isSelectedHighQuality = mBind.ivChooseVipPicture.isSelected
        val isSelectedAssociatedGrowthRecord = if (isGrowthRecordOpened() && mBind.sbGrowth.isChecked && mBind.llGrowth.isVisible) {
            1
        } else {
            0
        }
        // Must run before the flag check, because building this list is what sets
        // mLocalImageNotExistFlag when a local file is gone and has no url.
        val mediaList = getMediaFileList()

        // The toast only warns; publishing continues with the missing items left out of mediaList.
        if (mLocalImageNotExistFlag) {
            showToast(getString(R.string.some_images_do_not_exist))
        }

        val data = PublishMomentData(
            getUserID(),
            title,
            content,
            mTextTemplateId,
            getMomentType(),
            getTagList(),
            mViewScopeData,
            mediaList,
            momentId = mMomentId,
            extraData = pageSource,
            enableHighQualityPic = isSelectedHighQuality,
            isSelectedAssociatedGrowthRecord = isSelectedAssociatedGrowthRecord,
        )

        // 开始发布异步任务
        PublishMomentWorker.start(data)
        // The moment handed to the publish work is no longer a draft.
        putMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT_DRAFT, null)

        // The screen closes right after the work is queued; the upload's outcome is not observed
        // here.
        finish()

    }

    /**
     * Any media makes the moment VIDEO or IMAGE according to mIsVideoTab; an empty strip makes it
     * TEXT whatever the tab.
     */
    private fun getMomentType(): Int {
        return if (mHorAdapter.data.size != 0) {
            if (mIsVideoTab) {
                PublishMomentType.VIDEO.type
            } else {
                PublishMomentType.IMAGE.type
            }
        } else {
            PublishMomentType.TEXT.type
        }
    }

    /**
     * Returns the labelIds of the selected tags in adapter order, or an empty list when none are
     * selected.
     */
    private fun getTagList(): ArrayList<String> {
        val list = ArrayList<String>()
        mTagAdapter.data.filter { it.isSelected }.forEach {
            list.add(it.labelId)
        }
        return list
    }

    /**
     * Every file gets the same type from getMomentType. An item whose local file is missing and
     * that has no url is skipped and raises mLocalImageNotExistFlag.
     */
    private fun getMediaFileList(): ArrayList<PublishMomentFile> {
        val list = ArrayList<PublishMomentFile>()
        mHorAdapter.data.forEach {
            val mediaFile = PublishMomentFile()
            mediaFile.type = getMomentType()
            // A url is kept only when path starts with http. For example, an item restored with a
            // url and an empty filePath fails the file check but is still kept, because its url is
            // non-empty.
            if (it.path.startsWith("http")) {
                mediaFile.url = it.path
            }
            mediaFile.filePath = it.realPath
            if (!FileUtils.isFileExists(mediaFile.filePath)) {
                if (mediaFile.url.isEmpty()) {
                    // 本地图片不存在
                    mLocalImageNotExistFlag = true
                    return@forEach
                }
            }
            mediaFile.fileId = it.id
            // Thumbnails starting with http are sent as cover and others as coverFilePath; a null
            // thumbnail sets neither.
            if (it.videoThumbnailPath != null) {
                if ((it.videoThumbnailPath ?: "").startsWith("http")) {
                    mediaFile.cover = it.videoThumbnailPath
                } else {
                    mediaFile.coverFilePath = it.videoThumbnailPath
                }
            }
            // A ratio of 0 or less leaves videoPlayType untouched.
            if (it.cropResultAspectRatio > 0) {
                // 宽高比大于1，说明是横屏视频
                mediaFile.videoPlayType = if (it.cropResultAspectRatio > 1) 2 else 1
            }
            mediaFile.duration = it.duration
            mediaFile.fileSize = it.size
            list.add(mediaFile)
        }
        return list
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTextTemplate -> {
                EventReport.MOMENTS_RELEASE_TEMPLATE.report()
                //文字模版
                navigation("app/moment/textTemplateList", REQUEST_CODE_TEXT_TEMPLATE)
            }

            R.id.stvAddTag -> {
                //添加标签
                navigation("app/moment/addTag", REQUEST_CODE_ADD_TAG, "tagData" to mTagAdapter.data)
            }

            // Picture tab: blocked without permission, or when chosen videos have unselected its
            // icon. Tapping the tab that is already active only hides the keyboard and reveals the
            // sheet; switching reopens the selector for images, replacing the old fragment.
            R.id.ivPicture -> {
                if (mBind.clNotPermission.isVisible) {
                    //没有权限
                    return
                }
                if (!mBind.ivPicture.isSelected) {
                    showToast(getString(R.string.tips_image_and_video_not_selected))
                    return
                }
                if (!mIsVideoTab) {
                    KeyboardUtils.hideSoftInput(window)
                    mBind.llBottomSheet.visibility = View.VISIBLE
                    mBind.sclBottom.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        // 设置底部边距为软键盘高度
                        params.bottomMargin = mSoftInputHeight
                        layoutParams = params
                    }
                    return
                }
                mIsVideoTab = false
                openPictureSelector()
            }

            // Mirror of the picture branch; switching reopens the selector in video mode, which
            // allows one item.
            R.id.ivVideo -> {
                if (mBind.clNotPermission.isVisible) {
                    //没有权限
                    return
                }
                if (!mBind.ivVideo.isSelected) {
                    showToast(getString(R.string.tips_image_and_video_not_selected))
                    return
                }
                if (mIsVideoTab) {
                    KeyboardUtils.hideSoftInput(window)
                    mBind.llBottomSheet.visibility = View.VISIBLE
                    mBind.sclBottom.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        // 设置底部边距为软键盘高度
                        params.bottomMargin = mSoftInputHeight
                        layoutParams = params
                    }
                    return
                }
                mIsVideoTab = true
                openPictureSelector(true)
            }

            // Opens the settings page from the current selector fragment with request code 1102; a
            // permission granted there is picked up by the check in onResume.
            R.id.tvGoSettings -> {
                //前往设置
                PermissionUtil.goIntentSetting(mPictureSelectorFragment, 1102)
            }

            R.id.llViewingRange -> {
                //已有动态id时，不允许修改可见范围
                if (mMomentId.isNotEmpty()) {
                    showToast("不支持修改可见范围")
                    return
                }
                //可见范围
                navigation("app/moment/visibleRange", REQUEST_CODE_VISIBLE_RANGE, "filterData" to mViewScopeData)
            }

            // Toggles the high-quality flag; this selected state is what saveDraft and
            // reqPublishMoment send as enableHighQualityPic.
            R.id.llVipPicture -> {
                //是否高级图片
                mBind.ivChooseVipPicture.isSelected = !mBind.ivChooseVipPicture.isSelected
            }
        }
    }

    /**
     * Builds a new selector fragment into R.id.fragment_container on each call. Video mode allows
     * one item and image mode up to 100, and the current strip is handed over as the
     * pre-selection.
     */
    private fun openPictureSelector(isVideoType: Boolean = false) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(window)
        }
        mPictureSelectorFragment = PictureSelector.create(this)
            .openGallery(if (isVideoType) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setMaxSelectNum(if (isVideoType) 1 else 100)
            .setSelectedData(mHorAdapter.data)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(getSelectorUIStyle())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .isPageStrategy(true)
            .isDisplayTimeAxis(false)
            .isFastSlidingSelect(true)
            .isPreviewVideo(true)
            .isPreviewFullScreenMode(false)
            .setInjectLayoutResourceListener { _, resourceSource ->
                // 1 为选择器主界面的布局
                if (resourceSource == 1)
                    R.layout.ps_custom_fragment_selector else 0
            }.setPermissionDeniedListener { fragment, permissionArray, requestCode, listener ->
                Log.w(TAG, "permission onDenied: ${permissionArray[0]}")
                // On any denial, the no-permission panel replaces the sheet, which turns INVISIBLE
                // and so still takes its space. A camera denial also shows an error toast and
                // opens the app's permission page through XXPermissions.
                mBind.clNotPermission.visibility = View.VISIBLE
                mBind.llBottomSheet.visibility = View.INVISIBLE
                if (permissionArray.isNotEmpty() && permissionArray[0] == Permission.CAMERA) {
                    //相机权限被拒绝
                    showErrorToast("你已关闭相机权限，请手动打开权限")
                    XXPermissions.startPermissionActivity(this, permissionArray)
                }
            }
            .setPreviewInterceptListener { context, position, currentPage, pageSize,
                                           bucketId, title, isBottomPreview, previewData, isExternalPreview ->
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // Expands the sheet and injects the library preview fragment into this activity,
                // only when none with that tag is attached, so repeated taps do not stack
                // previews. Sheet dragging is turned off while it is injected and turned back on
                // from the fragment's lifecycle listener.
                if (ActivityCompatHelper.checkFragmentNonExits(
                        this@PublishMomentActivity,
                        PictureSelectorPreviewFragment.TAG
                    )
                ) {
                    val fragment = PictureSelectorPreviewFragment.newInstance()
                    fragment.setInternalPreviewData(
                        isExternalPreview,
                        title,
                        isBottomPreview,
                        position,
                        currentPage,
                        pageSize,
                        bucketId,
                        previewData
                    )
                    fragment.setOnLifecycleEventListener {
                        mBehavior.isDraggable = true
                    }
                    FragmentInjectManager.injectFragment(
                        this@PublishMomentActivity,
                        PictureSelectorPreviewFragment.TAG, fragment
                    )
                    mBehavior.isDraggable = false
                }
            }
            .setGridItemSelectChangeListener { isAddRemove, curLocalMedia ->
                handleSelectResults(isAddRemove, curLocalMedia)
            }.setOnClickCompleteViewListener {
                // Tapping complete collapses the sheet; the state callback then hides the complete
                // view and restores the keyboard-height layout.
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
            .setCameraInterceptListener { fragment, cameraMode, requestCode ->
                openCustomCamera(fragment, cameraMode, requestCode)
            }
            .setPermissionDescriptionListener(RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA))
            .buildLaunch(R.id.fragment_container, object : OnResultCallbackListener<LocalMedia> {
                // 选择结果由 setGridItemSelectChangeListener 处理
                override fun onResult(result: ArrayList<LocalMedia>?) {
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 自定义UI风格
     */
    private fun getSelectorUIStyle(): PictureSelectorStyle {
        // Builds a fresh style for each selector or preview. The title bar, cancel, back, bottom
        // bar and complete view are hidden, numbered selection marks use the custom background and
        // colors, and items are spaced 4dp including the edges.
        val selectMainStyle: PictureSelectorStyle
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.setHideTitleBar(true)
        titleBarStyle.setHideCancelButton(true)
        titleBarStyle.setTitleBackgroundColor(getColor(R.color.white))
        titleBarStyle.setTitleTextColor(getColor(R.color.ff333333))
        titleBarStyle.setHideLeftBack(true)

        val selectMainStyle1 = SelectMainStyle()
        selectMainStyle1.setSelectNumberStyle(true)
        selectMainStyle1.setPreviewSelectNumberStyle(true)
        selectMainStyle1.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.dialogButtonNegative))
        selectMainStyle1.setSelectTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        // 自定义勾选背景
        selectMainStyle1.setSelectBackground(R.drawable.ps_num_selector)
        // 自定义确定文案
        selectMainStyle1.setSelectText(R.string.completed)
        // 设置item间距
        selectMainStyle1.setAdapterItemIncludeEdge(true)
        selectMainStyle1.setAdapterItemSpacingSize(getDp(4))
        selectMainStyle1.setHideCompleteSelectView(true)
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setHideBottomNavBar(true)

        selectMainStyle = PictureSelectorStyle()
        selectMainStyle.setTitleBarStyle(titleBarStyle)
        selectMainStyle.setBottomBarStyle(bottomNavBarStyle)
        selectMainStyle.setSelectMainStyle(selectMainStyle1)
        return selectMainStyle
    }

    /**
     * cameraMode 2 goes to the in-app video recording route, requesting RECORD_AUDIO first when it
     * is not granted. After a request, the route opens only when allGranted; otherwise nothing
     * happens. Other modes use SimpleCameraX, started from the selector's fragment with the given
     * requestCode.
     */
    private fun openCustomCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
        if (cameraMode == 2) {
            //录像
            if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
                navigation("app/moment/videoRecord", requestCode)
            } else {
                XXPermissions
                    .with(this)
                    .permission(Permission.RECORD_AUDIO)
                    .interceptor(RequestPermissionInterceptor(PermissionScene.RECORD_AUDIO))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                navigation("app/moment/videoRecord", requestCode)
                            }
                        }
                    })
            }
        } else {
            val cameraFeatureConfig = SimpleCameraX.of()
            // 开启自动旋转角度
            cameraFeatureConfig.isAutoRotation(true)
            // 相机模式
            cameraFeatureConfig.setCameraMode(cameraMode)
            // 录制视频需要显示录制时间
            cameraFeatureConfig.isDisplayRecordChangeTime(true)
            // 开启手动对焦
            cameraFeatureConfig.isManualFocusCameraPreview(true)
            // 开启缩放相机预览
            cameraFeatureConfig.isZoomCameraPreview(true)
            cameraFeatureConfig.setImageEngine { context, url, imageView ->
                //拍摄后在预览界面加载图片
                Glide.with(context).load(url).into(imageView)
            }
            cameraFeatureConfig.start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * Every branch requires RESULT_OK; a return with any other result code changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: $requestCode")
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                // 拍摄视频的回调
                909 -> {
                    // A missing videoPath becomes an empty string and is still passed to
                    // buildLocalMedia. The flag is raised before the media goes to the selector,
                    // so if the selector reports it back through handleSelectResults, a long clip
                    // is added rather than sent to trimming again.
                    val path = data?.getStringExtra("videoPath") ?: ""
                    ALog.dToFile(TAG, "拍完视频的回调: $path")
                    mTrimVideoFlag = true
                    val localMedia = mViewModel.buildLocalMedia(this, SelectMimeType.ofVideo(), path)
                    mPictureSelectorFragment?.onScannerScanFile(localMedia)
                    mPictureSelectorFragment?.dispatchCameraMediaResult(localMedia)
                    mIsVideoTab = true
                    refreshUI()
                }

                REQUEST_CODE_TRIM -> {
                    //视频裁剪的回调
                    val path = data?.getStringExtra("videoPath") ?: ""
                    ALog.dToFile(TAG, "视频裁剪后的回调: $path")
                    mTrimVideoFlag = true
                    val isTrim = data?.getBooleanExtra("isTrim", false) ?: false
                    val localMedia = mViewModel.buildLocalMedia(this, SelectMimeType.ofVideo(), path)
                    // When isTrim is true, the clip goes through the selector as a camera result,
                    // like a recording. When it is false, the selector gets just this clip
                    // numbered 1, the clip is added to the strip directly, and the flag is lowered
                    // because handleSelectResults is bypassed.
                    if (isTrim) {
                        //已经裁剪过
                        mPictureSelectorFragment?.onScannerScanFile(localMedia)
                        mPictureSelectorFragment?.dispatchCameraMediaResult(localMedia)
                    } else {
                        val localMediaList = ArrayList<LocalMedia>()
                        localMedia.setNum(1)
                        localMediaList.add(localMedia)
                        mPictureSelectorFragment?.updateSelectedData(localMediaList)
                        mHorAdapter.addData(localMedia)
                        mTrimVideoFlag = false
                    }
                    mIsVideoTab = true
                    refreshUI()
                }

                REQUEST_CODE_TEXT_TEMPLATE -> {
                    //选择文字模版回调
                    val textTemplate = data?.getParcelableExtra<TextTemplate>("textTemplate")
                    mTextTemplateId = textTemplate?.templateId ?: ""
                    mBind.etContent.setText(textTemplate?.content)
                }

                // Reads nothing from the result intent; it only redraws the tag row and chips from
                // mTagAdapter.data as it currently stands.
                REQUEST_CODE_ADD_TAG -> {
                    //添加标签
                    mTagAdapter.notifyDataSetChanged()
                    setTagView()
                }

                REQUEST_CODE_VISIBLE_RANGE -> {
                    // A missing extra sets mViewScopeData to null and leaves the label text
                    // unchanged.
                    val visibleRange = data?.getParcelableExtra<FilterData>("visibleRange")
                    mViewScopeData = visibleRange
                    visibleRange?.let {
                        // The label lists at most two names joined by "、" and appends "..." when a
                        // third exists: classes A, B, C give "A、B...", while A, B give "A、B".
                        // Choice types without a branch keep the current label text.
                        val sb = StringBuilder()
                        when (it.chooseType) {
                            MomentFilterActivity.Type.TYPE_CHOOSE_CLASSES -> {
                                //班级
                                for ((index, item) in it.classes.withIndex()) {
                                    val departments = item as DepartmentsResponse
                                    if (index < 2) {
                                        if (sb.isNotEmpty()) {
                                            sb.append("、" + departments.name)
                                        } else {
                                            sb.append(departments.name)
                                        }
                                    } else {
                                        sb.append("...")
                                        break
                                    }
                                }
                            }

                            MomentFilterActivity.Type.TYPE_CHOOSE_STUDENT -> {
                                //学生
                                for ((index, item) in it.students.withIndex()) {
                                    val student = item as ContactStudent
                                    if (index < 2) {
                                        if (sb.isNotEmpty()) {
                                            sb.append("、" + student.name)
                                        } else {
                                            sb.append(student.name)
                                        }
                                    } else {
                                        sb.append("...")
                                        break
                                    }
                                }
                            }

                            MomentFilterActivity.Type.TYPE_CHOOSE_PUBLISH_TEACHER -> {
                                //老师
                                for ((index, item) in it.publisherTeacher.withIndex()) {
                                    val teacher = item as Teacher
                                    if (index < 2) {
                                        if (sb.isNotEmpty()) {
                                            sb.append("、" + teacher.name)
                                        } else {
                                            sb.append(teacher.name)
                                        }
                                    } else {
                                        sb.append("...")
                                        break
                                    }
                                }
                            }

                            else -> {
                                //默认
                                sb.append(mBind.tvViewRange.text.toString())
                            }
                        }
                        mBind.tvViewRange.text = sb.toString()
                    }
                }
            }
        }
    }

    /**
     * On each tag list delivery, the tags whose labelId appears in pageData.labelId are marked
     * selected before the adapter list is replaced; without pageData, nothing is pre-selected.
     */
    override fun createObserver() {
        mViewModel.tagData.observe(this) {
            pageData?.labelId?.let { labelIds ->
                labelIds.forEach { labelId ->
                    it.forEach { tag ->
                        if (labelId == tag.labelId) {
                            tag.isSelected = true
                        }
                    }
                }
            }
            mTagAdapter.setList(it)
        }
    }

    /**
     * Request codes passed to navigation and matched again in onActivityResult.
     */
    companion object {
        const val TAG = "PublishMomentActivity"
        const val REQUEST_CODE_TRIM = 1000
        const val REQUEST_CODE_ADD_TAG = 1001
        const val REQUEST_CODE_TEXT_TEMPLATE = 1002
        const val REQUEST_CODE_VISIBLE_RANGE = 1003
    }

}
