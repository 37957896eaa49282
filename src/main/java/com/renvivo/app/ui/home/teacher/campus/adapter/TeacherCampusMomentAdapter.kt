/*
 * Turns a mixed campus feed of MomentInfo records into RecyclerView rows, choosing a layout for
 * each record and then filling it. initAdapter runs from the init block and registers a delegate.
 * The delegate maps each record's momentCategory to a view-type code, refined for moments by
 * momentType and media count and for discover items by the first media entry's type, and ties each
 * code to a layout. convert fills the header, content, avatar and like fields, then dispatches on
 * holder.itemViewType to a per-category helper; most helpers parse the record's abstract JSON with
 * Gson. likeAnim replays the like animation on a row that is already bound, and it shares the
 * item's one-shot likeAnim flag with convert.
 */
package com.renvivo.app.ui.home.teacher.campus.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ClipData
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseDelegateMultiAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.getGson
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.getTimeSpanByNow
import com.renvivo.app.app.ext.getUserData
import com.renvivo.app.app.ext.isAdminOrPrincipal
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.isNotPalmBabyApp
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.image.WatermarkUtils
import com.renvivo.app.app.weight.popu.BottomMenuPopup
import com.renvivo.app.data.model.bean.moment.DiscoverAbstract
import com.renvivo.app.data.model.bean.moment.MomentAbstract
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.data.model.bean.moment.WeekPlanAbstract
import com.renvivo.base.ext.util.getClipboardManager
import com.renvivo.base.ext.util.toFormattedString
import com.renvivo.base.ext.view.invisible
import com.renvivo.base.ext.view.visible
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.shuyu.gsyvideoplayer.utils.CommonUtil

/**
 * Each row's layout comes from the view-type code chosen in initAdapter, so convert and the
 * per-type helpers can assume the views of that layout exist.
 */
class TeacherCampusMomentAdapter : BaseDelegateMultiAdapter<MomentInfo>() {

    init {
        // The multi-type delegate and every layout must be registered before the first row is
        // created, so this runs during construction.
        initAdapter()
    }

    /**
     * MOMENT_TYPE is a momentCategory value, while the codes 10 to 14 are view types derived from
     * it. Category codes 2, 3, 4, 5 and 8 double as their own view types. CAMPUS_DISCOVER is never
     * a view type itself; getItemType replaces it with 71 or 72.
     */
    companion object {
        //校圈
        const val MOMENT_TYPE = 1
        const val MOMENT_TEXT = 10
        const val MOMENT_IMAGE_ONE = 11
        const val MOMENT_IMAGE_MULTI = 12
        const val MOMENT_VIDEO = 13
        const val MOMENT_AUDIO = 14
        // 未知
        const val UNKNOWN = -1

        const val CAMPUS_PARENT_CHILD_TASK = 2 //家园任务
        const val CAMPUS_NOTICE = 3 //通知
        const val CAMPUS_RECIPES = 4 //食谱
        const val CAMPUS_BABY_STAR = 5 //宝贝之星
        const val CAMPUS_DISCOVER = 7 //发现
        const val CAMPUS_DISCOVER_IMAGE_SINGLE = 71 //发现-单图
        const val CAMPUS_DISCOVER_VIDEO = 72 //发现-视频
        const val CAMPUS_WEEK_PLAN = 8 //周计划


    }

    override fun convert(holder: CustomViewHolder, item: MomentInfo, index: Int) {
        // createTime is multiplied by 1000 before getTimeSpanByNow, so a createTime of 120 is
        // passed on as 120000. The same isAdminOrPrincipal() result drives two helpers with
        // opposite names, switching between the llHead/bottom-time header set and the
        // clHead/avatar header set. Both sets are filled either way. tvContent is hidden when the
        // content is empty.
        holder.setText(R.id.tvAuthor, item.userName)
            .setText(R.id.tvTitle, getTitle(item.momentCategory))
            .setText(R.id.tvType, getTitle(item.momentCategory))
            .setText(R.id.tvBottomTime, item.createTime.times(1000).getTimeSpanByNow())
            .setVisibleOrGone(isAdminOrPrincipal(), R.id.llHead, R.id.tvAuthor, R.id.tvBottomTime, R.id.ivBottomMore)
            .setGoneOrVisible(isAdminOrPrincipal(), R.id.clHead, R.id.tvType, R.id.tvName, R.id.tvTime, R.id.ivAvatar)
            .setStrokeWidth(2.5f, R.id.tvName, R.id.tvTitle)
            .setText(R.id.tvTime, (item.createTime * 1000).getTimeSpanByNow())
            .setGoneOrVisible(R.id.tvContent, item.content.isEmpty())
            .getView<TextView>(R.id.tvContent).run {//单独处理一下展开、缩回按钮的点击事件
            // Only an ExpandableTextView gets the bound-state treatment and the expand or collapse
            // listener; a plain TextView just receives the full content.
            if (this is ExpandableTextView) {
                // MomentInfo implements ExpandableStatusFix. Binding the item lets the view read
                // its expand state from the data instead of from the recycled view.
                bind(item)
                setContent(item.content)
                // The listener only logs the toggle type; the view performs the expansion itself.
                setExpandOrContractClickListener { type ->
                    Log.i("HttpLog", "convert: $type")
                }
            } else {
                text = item.content
            }
        }
        // Baby-star rows always show the school logo. Notice and discover rows skip the poster
        // avatar here because setNotice and setDiscover set their own avatar and name later in the
        // same bind.
        if (item.momentCategory == CAMPUS_BABY_STAR) {//宝贝之星
            holder.setImageResource(R.id.ivAvatar, R.drawable.icon_school_logo)
                .setStrokeWidth(2.5f, R.id.tvName)
        } else if (item.momentCategory != CAMPUS_NOTICE && item.momentCategory != CAMPUS_DISCOVER) {
            holder.setImageUrl(
                R.id.ivAvatar,
                item.avatar,
                R.drawable.icon_def_avatar
            ).setText(R.id.tvName, item.userName)
        }
        // Like and comment views are bound only for moment rows; other categories never touch
        // tvLike, ivLike or lav.
        if (item.momentCategory == MOMENT_TYPE) {
            // likeCount is shown as a raw number, while commentCount goes through
            // toFormattedString and its view is hidden when the count is zero or below.
            val viewLike = holder.setText(
                R.id.tvLike,
                item.likeCount.toString()
            )
                .setText(R.id.tvComment, item.commentCount.toFormattedString())
                .setGoneOrVisible(R.id.tvComment, item.commentCount <= 0)
                .getView<ImageView>(R.id.ivLike)
            val viewLav = holder.getView<LottieAnimationView>(R.id.lav)
            // likeAnim is cleared before the animation plays, so the animation runs at most once
            // per like. A later rebind of the same item falls through to the hide branches. When
            // isLike is not 1, the flag is left set and the animation view is only hidden.
            if (isNotPalmBabyApp() && item.likeAnim) {
                if (item.isLike == 1) {
                    item.likeAnim = false
                    viewLav.visible()
                    viewLav.playAnimation()
                    // Removing earlier listeners first keeps a reused animation view to a single
                    // end callback, the one for this bind.
                    viewLav.removeAllAnimatorListeners()
                    viewLav.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            viewLav.invisible()
                            viewLike.imageTintList = null
                        }
                    })
                } else {
                    viewLav.invisible()
                    viewLike.imageTintList = null
                }
            } else {
                viewLav.invisible()
                viewLike.imageTintList = null
            }
            // The selected state follows isLike on every bind, whether or not the animation
            // played.
            viewLike.isSelected = item.isLike == 1
        }
        // Dispatch uses the view type from getItemType, not momentCategory, so discover rows
        // arrive here as 71 or 72.
        when (holder.itemViewType) {
            MOMENT_TEXT -> {
                holder.setGoneOrVisible(R.id.ivBigImage, true)
            }
            MOMENT_IMAGE_ONE -> {
                // Only the first media URL is shown as a thumbnail, with an empty string when
                // there is no media. The click still opens the browser with every media URL,
                // starting at index 0.
                val url = if (item.media.isNullOrEmpty()) "" else item.media!![0].url
                holder.setImageUrl(
                    R.id.ivBigImage,
                    WatermarkUtils.getThumbnailUrl(url),
                    R.drawable.load_moment_image_error
                ).setOnClick(intArrayOf(R.id.ivBigImage)) {
                    // URLs are collected when the click happens, from the same item captured at
                    // bind time.
                    val urls = arrayListOf<String>()
                    item.media?.let {
                        for (media in it) {
                            urls.add(media.url)
                        }
                    }
                    navigation(
                        "app/moment/browsePhotos",
                        "urls" to urls, "index" to 0
                    )
                }
            }
            // This calls the MomentInfo overload, which reads URLs from item.media.
            MOMENT_IMAGE_MULTI -> setMultiImageView(holder, item)
            MOMENT_VIDEO -> {
                // Only the first media entry is used. When media is null or empty, no video view
                // is set.
                item.media?.firstOrNull()?.let { video ->
                    setVideoView(holder, video.url, video.cover, video.duration, video.videoPlayType)
                }
            }
            MOMENT_AUDIO -> {
            }
            CAMPUS_PARENT_CHILD_TASK -> setParentChildTask(holder, item)
            CAMPUS_NOTICE -> setNotice(holder, item)
            CAMPUS_WEEK_PLAN -> setWeekPlan(holder, item)
            CAMPUS_RECIPES -> setRecipes(holder, item)
            CAMPUS_BABY_STAR -> setBabyStar(holder, item)
            // Both discover view types share one helper, which checks the media type again to
            // choose between an image and a video.
            CAMPUS_DISCOVER_IMAGE_SINGLE -> setDiscover(holder, item)
            CAMPUS_DISCOVER_VIDEO -> setDiscover(holder, item)
        }
        // A long press on the card offers a single copy item. Returning false when the content is
        // empty leaves the long press unconsumed.
        holder.setOnLongClick(intArrayOf(R.id.mShadowLayout)) {
            if (item.content.isEmpty()) return@setOnLongClick false
            // The copy action reads the item captured at bind time when the menu item is tapped.
            BottomMenuPopup(
                context,
                arrayListOf(getString(R.string.moment_menu_item_copy))
            ) { _, _ ->
                val data =
                    ClipData.newPlainText("momentContent", item.content)
                // When no clipboard manager is returned, the copy is skipped; the toast on the
                // next line is still shown.
                context.getClipboardManager()?.setPrimaryClip(data)
                showToast(R.string.error_details_copied)
            }.showPopupWindow()
            return@setOnLongClick true
        }
    }

    /**
     * Unlisted values, including view-type codes such as 71, give an empty title. convert passes
     * momentCategory, so discover rows receive the discover title.
     */
    private fun getTitle(momentCategory: Int): String = when (momentCategory) {
        MOMENT_TYPE -> getString(R.string.moment)
        CAMPUS_PARENT_CHILD_TASK -> getString(R.string.parent_child_task)
        CAMPUS_NOTICE -> getString(R.string.notice)
        CAMPUS_RECIPES -> getString(R.string.recipe)
        CAMPUS_BABY_STAR -> getString(R.string.campus_baby_star)
        CAMPUS_WEEK_PLAN -> getString(R.string.campus_week_plan)
        CAMPUS_DISCOVER -> getString(R.string.campus_discover)
        else -> ""
    }

    /**
     * Updates a bound row after a like toggle, starting from the tapped ivLike. lav and tvLike are
     * looked up among ivLike's siblings, so all three must share the same direct parent. The
     * animation plays only when the item's likeAnim flag is set, and the flag is consumed just as
     * in convert. Otherwise a running animation is cancelled and hidden.
     */
    fun likeAnim(item: MomentInfo, ivLike: ImageView) {
        // The cast requires ivLike to be attached to a ViewGroup parent.
        val parentView = ivLike.parent as ViewGroup
        val viewLav = parentView.findViewById<LottieAnimationView>(R.id.lav)
        val tvLike = parentView.findViewById<TextView>(R.id.tvLike)
        tvLike?.text = item.likeCount.toString()
        // 播放动画
        if (isNotPalmBabyApp() && viewLav != null && item.likeAnim) {
            item.likeAnim = false
            viewLav.visible()
            viewLav.playAnimation()
            viewLav.removeAllAnimatorListeners()
            viewLav.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewLav.invisible()
                    ivLike.imageTintList = null
                }
            })
        } else {
            // The lookups above may return null, hence the safe calls in this branch.
            viewLav?.cancelAnimation()
            viewLav?.invisible()
        }
        ivLike.isSelected = item.isLike == 1
    }

    /**
     * 家园任务
     */
    private fun setParentChildTask(holder: CustomViewHolder, item: MomentInfo) {
        holder.setText(R.id.tvAuthor, item.userName)
        // Gson returns null for a null or empty abstract, so every use below is null-guarded. Only
        // the first image is shown.
        val momentAbstract: MomentAbstract? =
            getGson().fromJson(item.abstract, MomentAbstract::class.java)
        momentAbstract?.imgs?.takeIf { it.isNotEmpty() }?.let {
            holder.setImageUrl(R.id.ivPic, it[0])
        }
    }

    /**
     * 园区-通知
     */
    private fun setNotice(holder: CustomViewHolder, item: MomentInfo) {
        holder.setText(R.id.tvAuthor, item.userName)
        val momentAbstract: MomentAbstract? =
            getGson().fromJson(item.abstract, MomentAbstract::class.java)
        // When publishUserType is 2, the school logo and the instName from the current user's
        // studentInfo replace the poster's avatar and name. The name is null when no user data is
        // present.
        if (momentAbstract != null && momentAbstract.publishUserType == 2) {
            val ivAvatar = getUserData()?.studentInfo?.instName
            holder.setImageResource(R.id.ivAvatar, R.drawable.icon_school_logo)
                .setText(R.id.tvName, ivAvatar)
        } else {
            holder.setImageUrl(
                R.id.ivAvatar,
                item.avatar,
                R.drawable.icon_def_avatar
            ).setText(R.id.tvName, item.userName)
        }
        momentAbstract?.imgs?.takeIf { it.isNotEmpty() }?.let {
            holder.setImageUrl(R.id.ivPic, it[0])
        }

    }

    /**
     * 食谱
     */
    private fun setRecipes(holder: CustomViewHolder, item: MomentInfo) {
        holder.setText(R.id.tvTitle, getString(R.string.recipe))
        holder.setText(R.id.tvAuthor, item.userName)
        // Only the first image of the abstract is shown; with no images, ivPic is not set.
        val momentAbstract: MomentAbstract? =
            getGson().fromJson(item.abstract, MomentAbstract::class.java)
        momentAbstract?.imgs?.takeIf { it.isNotEmpty() }?.let { holder.setImageUrl(R.id.ivPic, it[0]) }
    }

    /**
     * 宝贝之星
     */
    private fun setBabyStar(holder: CustomViewHolder, item: MomentInfo) {
        // The abstract's className fills both the name and the author field, and its first image
        // becomes the avatar in civAvatar.
        val bodyAbstract = getGson().fromJson(item.abstract, MomentAbstract::class.java)
        holder.setText(R.id.tvName, bodyAbstract?.className).setText(R.id.tvAuthor, bodyAbstract?.className)
        bodyAbstract?.imgs?.takeIf { it.isNotEmpty() }?.let {
            holder.setAvatar(R.id.civAvatar, it[0], R.drawable.icon_def_avatar)
        }
        // A tap anywhere on the card opens the leaderboard and reports the baby-star event. The
        // long-press handler set later in convert applies to the same card view.
        holder.setOnClick(intArrayOf(R.id.mShadowLayout)) {
            JumpUtils.rnLeaderboard(context)
            EventReport.CAMPUS_FLOW_BABYSTAR.report()
        }

    }

    /**
     * 发现
     */
    private fun setDiscover(holder: CustomViewHolder, item: MomentInfo) {
        // The avatar and author come from the parsed DiscoverAbstract rather than from the
        // MomentInfo poster fields. A missing avatar becomes an empty string, so the default
        // avatar drawable applies.
        val momentAbstract: DiscoverAbstract? =
            getGson().fromJson(item.abstract, DiscoverAbstract::class.java)
        holder.setImageUrl(
            R.id.ivAvatar,
            momentAbstract?.avatar ?: "",
            R.drawable.icon_def_avatar
        ).setText(R.id.tvName, momentAbstract?.author)
            .setText(R.id.tvAuthor, momentAbstract?.author)
        val media = item.media?.firstOrNull()
        media?.let {
            // A media type of 1 shows the cover as a static image. Any other type uses the video
            // views, passing the cover as both the URL and the cover.
            if (it.type == 1) {
                holder.setImageUrl(R.id.ivBigImage, WatermarkUtils.getThumbnailUrl(it.cover), R.drawable.bg_error_image)
            } else {
                setVideoView(
                    holder,
                    it.cover,
                    it.cover,
                    it.duration,
                    it.videoPlayType
                ) {
                    // For discover videos, the click overrides setVideoView's default player
                    // navigation and opens the abstract URL instead.
                    JumpUtils.jump(momentAbstract?.url ?: "")
                }
            }
        }
        // The whole card opens the abstract URL, with an empty string when the abstract or its url
        // is missing.
        holder.setOnClick(intArrayOf(R.id.mShadowLayout)) {
            JumpUtils.jump(momentAbstract?.url ?: "")
        }
    }

    /**
     * 周计划
     */
    private fun setWeekPlan(holder: CustomViewHolder, item: MomentInfo) {
        // imgs from the week-plan abstract goes straight to getThumbnailUrl as a single value; the
        // card click opens the abstract URL.
        val weekPlan = getGson().fromJson(item.abstract, WeekPlanAbstract::class.java)
        holder.setImageUrl(R.id.ivPic, WatermarkUtils.getThumbnailUrl(weekPlan?.imgs))
            .setOnClick(intArrayOf(R.id.mShadowLayout)) {
                JumpUtils.jump(weekPlan?.url ?: "")
            }

    }


    /**
     * 校圈下只有一张图片
     */
    private fun setSingleImageView(
        holder: CustomViewHolder,
        imgs: ArrayList<String>?
    ) {
        // With a null or empty list, the URL is empty and ivBigImage is hidden; otherwise the
        // first entry is shown and opens alone in the photo browser.
        val accessorytUrl =  if (imgs.isNullOrEmpty()) "" else imgs[0]

        holder.setImageUrl(
            R.id.ivBigImage,
            WatermarkUtils.getThumbnailUrl(accessorytUrl),
            R.drawable.bg_error_image
        )
            .setVisibleOrGone(accessorytUrl.isNotEmpty(), R.id.ivBigImage)
            .setOnClick(intArrayOf(R.id.ivBigImage)) {
                navigation(
                    "app/moment/browsePhotos",
                    "urls" to mutableListOf(accessorytUrl),
                    "index" to 0
                )
            }
    }


    /**
     * 有多张图片，显示前三张
     */
    private fun setMultiImageView(
        holder: CustomViewHolder,
        imgs: ArrayList<String>?
    ) {
        // The counter text is num minus 3, so 5 images give "+2". It is visible only when there
        // are more than three images, so the negative text produced for smaller counts stays
        // hidden. The first image is set to gone, while the second and third are set to invisible.
        val num = imgs?.size ?: 0
        holder.setText(R.id.tvImageCount, "+${num - 3}")
            .setVisibleOrGone(num > 0, R.id.ivFirstImage)
            .setVisibleOrInvisible(num > 1, R.id.ivSecondImage)
            .setVisibleOrInvisible(num > 2, R.id.ivThirdImage)
            .setVisibleOrInvisible(num > 3, R.id.tvImageCount)
            .setOnClick(
                intArrayOf(
                    R.id.ivFirstImage, R.id.ivSecondImage, R.id.ivThirdImage
                )
            ) {
                val urls = arrayListOf<String>()
                if (imgs != null) {
                    for (url in imgs) {
                        urls.add(url)
                    }
                }
                // Tapping the third image when more than three exist opens the full photo list;
                // any other tap opens the browser at 0, 1 or 2.
                if (it.id == R.id.ivThirdImage && num > 3) {//点击全部
                    navigation(
                        "app/moment/photoList",
                        "urls" to urls
                    )

                } else {//点击某一张图片
                    val index = when {
                        it.id == R.id.ivFirstImage -> {
                            0
                        }
                        it.id == R.id.ivSecondImage -> {
                            1
                        }
                        else -> {
                            2
                        }
                    }
                    navigation(
                        "app/moment/browsePhotos",
                        "urls" to urls, "index" to index
                    )
                }

            }
        // Each num > k guard ensures index k exists before it is read.
        if (num > 0) {
            val firstUrl =  if (imgs.isNullOrEmpty()) "" else imgs[0]
            holder.setImageUrl(R.id.ivFirstImage, WatermarkUtils.getThumbnailUrl(firstUrl), R.drawable.bg_error_image)
        }
        if (num > 1) {
            val secondUrl =  if (imgs.isNullOrEmpty()) "" else imgs[1]
            holder.setImageUrl(R.id.ivSecondImage, WatermarkUtils.getThumbnailUrl(secondUrl), R.drawable.bg_error_image)
        }
        if (num > 2) {
            val thirdUrl =  if (imgs.isNullOrEmpty()) "" else imgs[2]
            holder.setImageUrl(R.id.ivThirdImage, WatermarkUtils.getThumbnailUrl(thirdUrl), R.drawable.bg_error_image)
        }
    }

    /**
     * 设置视频界面
     * @param videoPlayType 视频播放类型(2:竖屏 其他:横屏)
     */
    private fun setVideoView(
        holder: CustomViewHolder,
        url: String?,
        cover: String?,
        duration: Long?,
        videoPlayType: Int,
        onClick: (() -> Unit)? = {
            navigation("app/moment/videoPlay", "videoUrl" to url)
        }
    ) {
        // The same cover is loaded into both the vertical and horizontal image views. Only one
        // pair, with its start icon, is made visible: the vertical pair when videoPlayType is 2,
        // the horizontal pair otherwise. duration is multiplied by 1000 before stringForTime, so
        // 75 becomes 75000. The duration label is hidden when duration is null or 0.
        holder.setImageUrl(
            WatermarkUtils.getThumbnailUrl(cover),
            intArrayOf(R.id.ivVerticalVideo, R.id.ivHorizontalVideo),
            R.drawable.bg_error_image
        )
            .setText(R.id.tvHorizontalVideo, (CommonUtil.stringForTime((duration ?: 0) * 1000)))
            .setText(R.id.tvVerticalVideo, (CommonUtil.stringForTime((duration ?: 0) * 1000)))
            .setVisibleOrGone(videoPlayType != 2, R.id.ivHorizontalVideo)
            .setVisibleOrGone(videoPlayType != 2, R.id.ivHorizontalVideoStart)
            .setVisibleOrGone(videoPlayType == 2, R.id.ivVerticalVideo)
            .setVisibleOrGone(videoPlayType == 2, R.id.ivVerticalVideoStart)
            .setVisibleOrGone(videoPlayType != 2 && (duration ?: 0) > 0, R.id.tvHorizontalVideo)
            .setVisibleOrGone(videoPlayType == 2 && (duration ?: 0) > 0, R.id.tvVerticalVideo)
            .setOnClick(intArrayOf(R.id.ivHorizontalVideo, R.id.ivVerticalVideo)) {
                // A null onClick makes the video taps do nothing; the default lambda opens the
                // video player with url.
                onClick?.invoke()
            }
    }

    /**
     * 设置多张图片
     */
    private fun setMultiImageView(holder: CustomViewHolder, item: MomentInfo) {
        // Same counting and visibility rules as the list overload above. Here the URLs come from
        // item.media, and failed loads use load_moment_image_error. With 4 media entries,
        // tvImageCount shows "+1", and a tap on the third image opens photoList.
        val num = item.media?.size ?: 0
        holder.setText(R.id.tvImageCount, "+${num - 3}")
            .setVisibleOrGone(num > 0, R.id.ivFirstImage)
            .setVisibleOrInvisible(num > 1, R.id.ivSecondImage)
            .setVisibleOrInvisible(num > 2, R.id.ivThirdImage)
            .setVisibleOrInvisible(num > 3, R.id.tvImageCount)
            .setOnClick(
                intArrayOf(
                    R.id.ivFirstImage, R.id.ivSecondImage, R.id.ivThirdImage
                )
            ) {
                val urls = arrayListOf<String>()
                item.media?.let {
                    for (media in it) {
                        urls.add(media.url)
                    }
                }
                if (it.id == R.id.ivThirdImage && num > 3) {//点击全部
                    navigation(
                        "app/moment/photoList",
                        "urls" to urls
                    )

                } else {//点击某一张图片
                    val index = when {
                        it.id == R.id.ivFirstImage -> 0
                        it.id == R.id.ivSecondImage -> 1
                        else -> 2
                    }
                    navigation(
                        "app/moment/browsePhotos",
                        "urls" to urls, "index" to index
                    )
                }
            }
        if (num > 0) {
            // item.media is read again at this point; the num guard ensures there are at least k +
            // 1 entries before index k is used.
            val  firstUrl =  if (item.media.isNullOrEmpty()) "" else  item.media!![0].url
            holder.setImageUrl(
                R.id.ivFirstImage,
                WatermarkUtils.getThumbnailUrl(firstUrl),
                R.drawable.load_moment_image_error
            )
        }
        if (num > 1) {
            val  secondUrl =  if (item.media.isNullOrEmpty()) "" else  item.media!![1].url
            holder.setImageUrl(
                R.id.ivSecondImage,
                WatermarkUtils.getThumbnailUrl(secondUrl),
                R.drawable.load_moment_image_error
            )
        }
        if (num > 2) {
            val  thirdUrl =  if (item.media.isNullOrEmpty()) "" else  item.media!![2].url
            holder.setImageUrl(
                R.id.ivThirdImage,
                WatermarkUtils.getThumbnailUrl(thirdUrl),
                R.drawable.load_moment_image_error
            )
        }
    }

    /**
     * 校圈 -- 标签
     */
    private fun setTagView(holder: CustomViewHolder, item: MomentInfo) {
        // At most three tags are shown; tvTagN is hidden when fewer than N labels exist.
        val size = item.label?.size ?: 0
        //处理标签
        holder.setGoneOrVisible(R.id.tvTag1, size < 1)
            .setGoneOrVisible(R.id.tvTag2, size < 2)
            .setGoneOrVisible(R.id.tvTag3, size < 3)
            .setOnClick(
                intArrayOf(
                    R.id.tvTag1,
                    R.id.tvTag2,
                    R.id.tvTag3
                )
            ) {
                // Views other than the three tags return without navigating. The search receives
                // the tapped label's id and name, falling back to empty strings.
                val index = when (it.id) {
                    R.id.tvTag1 -> {
                        0
                    }
                    R.id.tvTag2 -> {
                        1
                    }
                    R.id.tvTag3 -> {
                        2
                    }
                    else -> {
                        return@setOnClick
                    }
                }
                //按标签搜索
                navigation(
                    "app/moment/search",
                    "labelId" to (item.label?.get(index)?.labelId?:""),
                    "labelName" to  (item.label?.get(index)?.name ?:""))
            }
            // Labels after the third have no view and are skipped.
            item.label?.forEachIndexed { index, it ->
                when (index) {
                    0 -> {
                        holder.setText(R.id.tvTag1, it.name)
                    }
                    1 -> {
                        holder.setText(R.id.tvTag2, it.name)
                    }
                    2 -> {
                        holder.setText(R.id.tvTag3, it.name)
                    }
                }
            }
    }

    private fun initAdapter() {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MomentInfo>() {
            // Returns a view-type code, and every code it can return has a layout registered
            // below.
            override fun getItemType(data: List<MomentInfo>, position: Int): Int {
                return when (data[position].momentCategory) {
                    MOMENT_TYPE -> {
                        when (data[position].momentType) {
                            // A momentType of 1 with exactly one media entry gives a single image.
                            // Any other count, including null or empty media, gives the
                            // multi-image type; for example, 3 entries give MOMENT_IMAGE_MULTI.
                            1 ->
                                if (data[position].media?.size == 1) //单张图片
                                    MOMENT_IMAGE_ONE
                                else //多张图
                                    MOMENT_IMAGE_MULTI

                            2 -> MOMENT_VIDEO //视频
                            4 -> MOMENT_TEXT //纯文本
                            else -> UNKNOWN
                        }
                    }
                    //家园任务、通知、食谱、宝贝之星、周计划
                    CAMPUS_PARENT_CHILD_TASK,
                    CAMPUS_BABY_STAR,
                    CAMPUS_RECIPES,
                    CAMPUS_NOTICE,
                    CAMPUS_WEEK_PLAN -> {
                        // These categories pass through unchanged as their own view types.
                        data[position].momentCategory
                    }
                    //发现
                    CAMPUS_DISCOVER -> {
                        // A first media entry of type 2 selects the video layout. Any other type,
                        // and missing media, fall back to the single-image layout.
                        data[position].media?.firstOrNull()?.let {
                            when (it.type) {
                                1 -> CAMPUS_DISCOVER_IMAGE_SINGLE
                                2 -> CAMPUS_DISCOVER_VIDEO
                                else -> CAMPUS_DISCOVER_IMAGE_SINGLE
                            }
                        } ?: CAMPUS_DISCOVER_IMAGE_SINGLE
                    }
                    else -> UNKNOWN
                }
            }
        })
        // Text and single-image moments share one layout, and convert hides ivBigImage for text
        // rows. Notice, recipes and week plan share the notice layout and differ only in the
        // helper that fills them.
        getMultiTypeDelegate()
            ?.addItemType(MOMENT_TEXT, R.layout.item_teacher_campus_moment_single_image)
            ?.addItemType(MOMENT_IMAGE_ONE, R.layout.item_teacher_campus_moment_single_image)
            ?.addItemType(MOMENT_IMAGE_MULTI, R.layout.item_teacher_moment_multi_image)
            ?.addItemType(MOMENT_VIDEO, R.layout.item_teacher_campus_moment_video)
            ?.addItemType(UNKNOWN, R.layout.item_teacher_campus_moment_unknown)
            ?.addItemType(CAMPUS_PARENT_CHILD_TASK, R.layout.item_teacher_campus_child_task)
            ?.addItemType(CAMPUS_NOTICE, R.layout.item_teacher_campus_notice)
            ?.addItemType(CAMPUS_RECIPES, R.layout.item_teacher_campus_notice)
            ?.addItemType(CAMPUS_BABY_STAR, R.layout.item_teacher_campus_baby_star)
            ?.addItemType(CAMPUS_DISCOVER_IMAGE_SINGLE, R.layout.item_teacher_campus_discover_single_image)
            ?.addItemType(CAMPUS_DISCOVER_VIDEO, R.layout.item_teacher_campus_discover_video)
            ?.addItemType(CAMPUS_WEEK_PLAN, R.layout.item_teacher_campus_notice)
    }

}
