/*
 * Shows a campus feed of MomentInfo rows in a RecyclerView, with a different layout for each kind
 * of row. The delegate built in initAdapter picks a view type for each item from adView,
 * momentCategory, the first media entry or the image count in the parsed abstract, and links each
 * type to a layout. convert then binds the shared header, the footer used only by moments and the
 * long-press copy menu, and hands type-specific work to private helpers. Most helpers parse
 * item.abstract JSON with Gson and wire clicks to routes, JumpUtils or React Native screens.
 * likeAnim works directly on a row's views to refresh its like state.
 */
package com.renvivo.app.ui.home.parent.campus.adapter

import android.animation.Animator
import android.content.ClipData
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseDelegateMultiAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.getColorForRes
import com.renvivo.app.app.ext.getGson
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.getTimeSpanByNow
import com.renvivo.app.app.ext.getUserData
import com.renvivo.app.app.ext.getUserID
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.second2String
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.getAppViewModel
import com.renvivo.app.app.isNotPalmBabyApp
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.image.WatermarkUtils
import com.renvivo.app.app.weight.popu.BottomMenuPopup
import com.renvivo.app.data.model.bean.moment.CommBookAbstract
import com.renvivo.app.data.model.bean.moment.DiscoverAbstract
import com.renvivo.app.data.model.bean.moment.MomentAbstract
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.data.model.bean.moment.WeekPlanAbstract
import com.renvivo.app.ui.ReactNativeActivity
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.base.ext.util.getClipboardManager
import com.renvivo.base.ext.util.toFormattedString
import com.renvivo.base.ext.view.invisible
import com.renvivo.base.ext.view.visible
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.shuyu.gsyvideoplayer.utils.CommonUtil

/**
 * View types come from the companion constants; initAdapter must run at construction so every type
 * the delegate returns has a layout before the first view holder is created.
 */
class ParentCampusMultiAdapter : BaseDelegateMultiAdapter<MomentInfo>() {

    /**
     * Takes an adapter position, looks up the item at that position when the click happens and
     * opens the moment details route with its momentID.
     */
    private val onMomentItemClick: (Int) -> Unit = {
        navigation("app/moment/details", "momentId" to getItem(it).momentID)
    }

    /**
     * Two groups of numbers share one space: momentCategory values from the data (1 to 8) and the
     * view types the delegate returns. Categories 2, 3, 4, 5 and 8 are used as view types
     * unchanged, while 1, 6 and 7 are split into the sub-types 10 to 13, 61/62 and 71/72.
     */
    companion object {
        //AD
        const val AD = -2

        /**
         * 11：带有单张图片的动状
         * 12：带有多张图片的动状
         * 13：带视频的动状
         * 10：带文本的动状
         */
        const val MOMENT_IMAGE_SINGLE = 11
        const val MOMENT_IMAGE_MULTI = 12
        const val MOMENT_VIDEO = 13
        const val MOMENT_TEXT = 10
        const val MOMENT_AUDIO = 14  // 音频（语音）
        //未知类型
        const val UNKNOWN = -1
        //动状
        const val MOMENT_TYPE = 1
        //亲子任务
        const val CAMPUS_PARENT_CHILD_TASK = 2
        //园区通知
        const val CAMPUS_NOTICE = 3
        //食谱
        const val CAMPUS_RECIPES = 4
        //宝贝之星
        const val CAMPUS_BABY_STAR = 5
        //常规绘本
        const val CAMPUS_COMM_BOOK = 6
        //教学发现
        const val CAMPUS_DISCOVER = 7
        //园区作息
        const val CAMPUS_WEEK_PLAN = 8

        //常规绘本单张图片
        const val CAMPUS_COMM_BOOK_IMAGE_SINGLE = 61

        //常规绘本多张图片
        const val CAMPUS_COMM_BOOK_IMAGE_MULTI = 62

        //发现单张图片
        const val CAMPUS_DISCOVER_IMAGE_SINGLE = 71

        //发现视频
        const val CAMPUS_DISCOVER_VIDEO = 72

    }

    init {
        // Registers the type delegate and layouts before the adapter is used, so the layout
        // lookups in onCreateViewHolder succeed.
        initAdapter()
    }

    /**
     * Binding runs in a fixed order: ad rows stop early, then header, content, VIP badge, moment
     * footer, the per-type helper and finally the long-press menu. index is captured for the
     * details click.
     */
    override fun convert(holder: CustomViewHolder, item: MomentInfo, index: Int) {
        //设置广告位置
        if (item.adView != null) {
            // An Android View can have only one parent. The ad view is detached from any earlier
            // container, for example a recycled holder that showed it before, or addView would
            // throw IllegalStateException.
            val layoutAd = holder.getView<FrameLayout>(R.id.layoutAd)
            layoutAd.removeAllViews()
            (item.adView?.parent as? ViewGroup)?.removeView(item.adView)
            layoutAd.addView(item.adView)
            // The ad layout has none of the ids bound below, so binding ends here.
            return
        }
        // Baby-star rows get the school logo here and their name from setBabyStar. Notice and
        // discover rows set both avatar and name in their helpers. All other rows use the item's
        // own avatar and userName.
        if (item.momentCategory == CAMPUS_BABY_STAR) {
            holder.setImageResource(R.id.ivAvatar, R.drawable.icon_school_logo)
        } else if (item.momentCategory == CAMPUS_NOTICE || item.momentCategory == CAMPUS_DISCOVER) {
            //头像与名称在 setNotice / setDiscover 中设置
        } else {
            holder.setImageUrl(R.id.ivAvatar, item.avatar, R.drawable.icon_def_avatar)
                .setText(R.id.tvName, item.userName)
        }
        // createTime is in seconds and is turned into milliseconds before getTimeSpanByNow, so
        // createTime 60 becomes 60000.
        holder.setStrokeWidth(R.id.tvName, 2.5f)
            .setText(R.id.tvTime, item.createTime.times(1000).getTimeSpanByNow())

        // tvContent is hidden when content is empty; the pure-text branch below passes true in the
        // same way to hide the image.
        val tvContent = holder.setGoneOrVisible(R.id.tvContent, item.content.isEmpty())
            .getView<TextView>(R.id.tvContent)
        // Layouts may declare tvContent as an ExpandableTextView or as a plain TextView. The
        // expandable one is bound to the item before its content is assigned.
        if (tvContent is ExpandableTextView) {
            tvContent.bind(item)
            tvContent.content = item.content
        } else {
            tvContent.text = item.content
        }

        // The badge is gone unless isVip == 1, and the same test switches the name colour. Tapping
        // the badge calls JumpUtils.rnZxVip.
        holder.setGone(R.id.ivVipBadge, item.isVip != 1)
            .setTextColor(
                R.id.tvName,
                getColorForRes(if (item.isVip == 1) R.color.EBA34B else R.color.ff333333)
            )
            .setOnClick(R.id.ivVipBadge) {
                JumpUtils.rnZxVip(context)
            }

        //动状的底部部分
        if (item.momentCategory == MOMENT_TYPE) {
            // Only moments (category 1) have this footer. The comment count is hidden at zero or
            // below, and the delete button shows only when the moment's userID equals the current
            // user's. Tapping the card opens details for this index.
            holder.setText(R.id.tvLike, item.likeCount.toString())
                .setText(R.id.tvComment, item.commentCount.toFormattedString())
                .setGoneOrVisible(R.id.tvComment, item.commentCount <= 0)
                .setVisibleOrGone(item.userID == getUserID(), R.id.tvDel)
                .setOnClick(R.id.mShadowLayout) { onMomentItemClick.invoke(index) }

            val ivLike = holder.getView<ImageView>(R.id.ivLike)
            val lav = holder.getView<LottieAnimationView>(R.id.lav)
            // The Lottie overlay plays only when all three hold: isNotPalmBabyApp(), the item's
            // likeAnim flag and isLike == 1. Otherwise it is hidden and the tint is cleared, so a
            // recycled holder never keeps an old animation.
            if (!isNotPalmBabyApp() || !item.likeAnim || item.isLike != 1) {
                lav.invisible()
                ivLike.imageTintList = null
            } else {
                // The flag is cleared before playing, so a later rebind of the same item does not
                // play it again.
                item.likeAnim = false
                lav.visible()
                lav.playAnimation()
                // The recycled view keeps its listeners, so they are removed before adding one;
                // otherwise they would pile up across binds.
                lav.removeAllAnimatorListeners()
                lav.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        lav.invisible()
                        ivLike.imageTintList = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }

            // Set after both branches so the icon's selected state always follows isLike.
            ivLike.isSelected = item.isLike == 1
        }

        // Dispatch uses itemViewType rather than momentCategory because the delegate split
        // categories into sub-types. UNKNOWN matches no branch and keeps only the shared bindings.
        when (holder.itemViewType) {
            CAMPUS_RECIPES -> {
                setRecipes(holder, item)
            }
            CAMPUS_PARENT_CHILD_TASK -> {
                setParentChildTask(holder, item)
            }
            CAMPUS_NOTICE -> {
                setNotice(holder, item)
            }
            CAMPUS_BABY_STAR -> {
                setBabyStar(holder, item)
            }
            CAMPUS_COMM_BOOK_IMAGE_SINGLE,
            CAMPUS_COMM_BOOK_IMAGE_MULTI -> {
                setCommBook(holder, item)
            }
            CAMPUS_DISCOVER_IMAGE_SINGLE,
            CAMPUS_DISCOVER_VIDEO -> {
                setDiscover(holder, item)
            }
            CAMPUS_WEEK_PLAN -> {
                setWeekPlan(holder, item)
            }
            MOMENT_TEXT -> {
                //纯文本动态
                holder.setGoneOrVisible(R.id.ivBigImage, true)
            }
            // The thumbnail comes from the first media URL. A tap opens the photo browser on all
            // media URLs at index 0.
            MOMENT_IMAGE_SINGLE -> {
                //单张图片动态
                val mediaUrl = if (!item.media.isNullOrEmpty()) item.media!![0].url else ""
                holder.setImageUrl(
                    R.id.ivBigImage,
                    WatermarkUtils.getThumbnailUrl(mediaUrl),
                    R.drawable.bg_error_image
                )
                    .setOnClick(
                        R.id.ivBigImage
                    ) {
                        // The URL list is built at tap time from the item's current media.
                        val urls = ArrayList<String>()
                        item.media?.let {
                            it.forEach {

                                    urls.add(it.url)

                            }
                        }
                        navigation(
                            "app/moment/browsePhotos",
                            "urls" to urls,
                            "index" to 0
                        )
                    }
            }
            // This overload takes MomentInfo media, not an abstract's image strings.
            MOMENT_IMAGE_MULTI -> {
                //多张图片动态
                setMultiImageView(holder, item)
            }
            // Only the first media entry is shown. The default listener of setVideoView plays its
            // URL.
            MOMENT_VIDEO -> {
                item.media?.let {
                    if (it.isNotEmpty()) {
                        val media = it[0]
                        setVideoView(
                            holder,
                            media.url,
                            media.cover,
                            media.duration,
                            media.videoPlayType
                        )
                    }
                }
            }
        }

        //拷贝动状文本
        holder.setOnLongClick(R.id.mShadowLayout) {
            // Returning false leaves the long press unconsumed when there is nothing to copy.
            // Otherwise a one-entry menu copies the content to the clipboard as plain text
            // labelled momentContent and shows a toast.
            if (item.content.isEmpty()) return@setOnLongClick false
            BottomMenuPopup(
                context,
                arrayListOf<String>().apply {
                    add(getString(R.string.moment_menu_item_copy))
                },
                confirm = { _, _ ->
                    val data = ClipData.newPlainText(
                        "momentContent",
                        item.content
                    )
                    context.getClipboardManager()?.setPrimaryClip(data)
                    showToast(R.string.error_details_copied)
                }).showPopupWindow()
            // Consumes the long press, so no click fires after it.
            true
        }
    }

    //播放点赞动画
    fun likeAnim(item: MomentInfo, ivLike: ImageView) {
        // The Lottie view and the count label are found among ivLike's siblings. ivLike must sit
        // directly in a ViewGroup that also holds R.id.lav and R.id.tvLike, and the unchecked cast
        // fails if it has no ViewGroup parent.
        val lav = (ivLike.parent as ViewGroup).findViewById<LottieAnimationView>(R.id.lav)
        val tvLike = (ivLike.parent as ViewGroup).findViewById<TextView>(R.id.tvLike)
        // The count is read from item, so the caller must update likeCount before calling.
        tvLike?.text = item.likeCount.toString()
        // Unlike convert, this does not check isLike; the likeAnim flag and a present Lottie view
        // are enough to play.
        if (isNotPalmBabyApp() && lav != null && item.likeAnim) {
            item.likeAnim = false
            lav.visible()
            lav.playAnimation()
            lav.removeAllAnimatorListeners()
            lav.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    lav.invisible()
                    ivLike.imageTintList = null
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        } else {
            // When no animation should play, for example on unlike, a running animation is
            // cancelled and hidden.
            lav?.cancelAnimation()
            lav?.invisible()
        }

        // The selected state is set in every case, after the animation choice.
        ivLike.isSelected = item.isLike == 1
    }

    //亲子小任务
    private fun setParentChildTask(holder: CustomViewHolder, item: MomentInfo) {
        // item.abstract holds JSON. Gson returns null for null or empty input, which is why every
        // use below is null-safe; malformed JSON throws JsonSyntaxException.
        val ma = getGson().fromJson<MomentAbstract>(
            item.abstract,
            MomentAbstract::class.java
        )

        // Only the first image is shown. With no images, ivPic is not touched.
        ma?.imgs?.let {
            if (it.isNotEmpty()) holder.setImageUrl(R.id.ivPic, it[0])
        }
        // The card opens a React Native route whose query carries sourceId as taskId.
        holder.setOnClick(R.id.mShadowLayout) {
            ReactNativeActivity.start(
                context,
                "BabyTaskStack?initialRoute=SubmitListScreen&taskId=${item.sourceId}"
            )
        }
    }

    //园区通知
    private fun setNotice(holder: CustomViewHolder, item: MomentInfo) {
        val ma = getGson().fromJson<MomentAbstract>(
            item.abstract,
            MomentAbstract::class.java
        )

        // publishUserType 2 shows the school logo with the institution name from the current
        // user's studentInfo. Any other value, or a null abstract, falls back to the item's avatar
        // and userName. This completes the header that convert skipped.
        if (ma != null && ma.publishUserType == 2) {
            val instName = getUserData()?.studentInfo?.instName
            holder.setImageResource(R.id.ivAvatar, R.drawable.icon_school_logo)
                .setText(R.id.tvName, instName)
        } else {
            holder.setImageUrl(R.id.ivAvatar, item.avatar, R.drawable.icon_def_avatar)
                .setText(R.id.tvName, item.userName)

        }

        //设置图片
        ma?.imgs?.let {
            if (it.isNotEmpty()) holder.setImageUrl(R.id.ivPic, it[0])
        }
        // The card opens the notice-detail React Native route for sourceId.
        holder.setOnClick(R.id.mShadowLayout) {
            ReactNativeActivity.start(
                context,
                "NoticeStack?initialRoute=NoticeDetailScreen&noticeId=${item.sourceId}"
            )
        }
    }

    //园区，食谱
    private fun setRecipes(holder: CustomViewHolder, item: MomentInfo) {
        // Recipes reuse the notice layout, so its type label is replaced with the recipe string.
        holder.setText(R.id.tvType, getString(R.string.recipe))

        val ma = getGson().fromJson<MomentAbstract>(
            item.abstract,
            MomentAbstract::class.java
        )
        //设置图片
        ma?.imgs?.let {
            if (it.isNotEmpty()) holder.setImageUrl(R.id.ivPic, it[0])
        }
        holder.setOnClick(R.id.mShadowLayout) {
            // createTime in seconds is formatted as yyyy-MM-dd and passed to reactRecipes.
            JumpUtils.reactRecipes(context, item.createTime.second2String("yyyy-MM-dd"))
        }

    }

    //宝贝之星
    private fun setBabyStar(holder: CustomViewHolder, item: MomentInfo) {
        val ma = getGson().fromJson<MomentAbstract>(
            item.abstract,
            MomentAbstract::class.java
        )
        // The header name is the abstract's className; the avatar was set to the school logo in
        // convert.
        holder.setText(R.id.tvName, ma?.className)

        ma?.imgs?.let {
            // The first abstract image goes into civAvatar, with the default avatar as fallback.
            if (it.isNotEmpty()) holder.setAvatar(R.id.civAvatar, it[0], R.drawable.icon_def_avatar)
        }

        holder.setOnClick(R.id.mShadowLayout) {
            JumpUtils.rnBabyStar(context)
            // A tap also reports the baby-star feed event.
            EventReport.CAMPUS_FLOW_BABYSTAR.report()
        }
    }

    //自定议绘本详情
    private fun setCommBook(holder: CustomViewHolder, item: MomentInfo) {
        //解析具体内容
        val cba = getGson().fromJson<CommBookAbstract>(
            item.abstract,
            CommBookAbstract::class.java
        )

        // The same split as the delegate: more than one image uses the multi helper on the multi
        // layout. For example, 1 image, or 0 images (which hides ivBigImage), uses the single
        // helper.
        val count = cba?.imgs?.size ?: 0
        if (count > 1) {
            setMultiImageView(
                holder,
                cba?.imgs
            )
        } else {
            setSingleImageView(
                holder,
                cba?.imgs
            )
        }

        holder.setOnClick(R.id.mShadowLayout) {
            // With a null abstract, taps do nothing.
            if (cba != null) {
                JumpUtils.jump(cba.url)
            }
        }
    }

    //设置教学发现
    private fun setDiscover(holder: CustomViewHolder, item: MomentInfo) {
        val da = getGson().fromJson<DiscoverAbstract>(
            item.abstract,
            DiscoverAbstract::class.java
        )

        // One listener serves both the card and the video thumbnail. It jumps to the abstract URL,
        // or an empty string, and switches the home page to PARENT_DISCOVER through the app view
        // model.
        val listenerVideo = View.OnClickListener {
            JumpUtils.jump(da?.url ?: "")
            getAppViewModel().homePageChange.value = HomeActivity.PageType.PARENT_DISCOVER
        }
        // Discover rows take avatar and author from the abstract, completing the header convert
        // skipped.
        holder.setImageUrl(R.id.ivAvatar, da?.avatar ?: "", R.drawable.icon_def_avatar)
            .setText(R.id.tvName, da?.author)
            .setOnClick(R.id.mShadowLayout, listener = listenerVideo)

        item.media?.let {
            // Only the first media entry counts. Type 1 shows its cover as an image, which matches
            // the delegate's image sub-type. Any other type is drawn as a video, with cover passed
            // as both url and cover and the discover listener replacing the default play action.
            // If media is null, nothing is bound.
            val mi = if (it.isNullOrEmpty()) null else it[0]
            mi?.let {
                if (it.type == 1) {
                    holder.setImageUrl(
                        R.id.ivBigImage,
                        WatermarkUtils.getThumbnailUrl(it.cover),
                        R.drawable.bg_error_image
                    )
                } else {
                    setVideoView(
                        holder,
                        it.cover,
                        it.cover,
                        it.duration,
                        it.videoPlayType,
                        listenerVideo
                    )
                }
            }
        }
    }

    //设置园区，周计划的详情
    private fun setWeekPlan(holder: CustomViewHolder, item: MomentInfo) {
        //解析具体内容
        val wpa = getGson().fromJson<WeekPlanAbstract>(
            item.abstract,
            WeekPlanAbstract::class.java
        )

        // The week-plan abstract's imgs is passed as is to getThumbnailUrl. A tap jumps to its
        // URL, or an empty string.
        holder.setImageUrl(R.id.ivPic, WatermarkUtils.getThumbnailUrl(wpa?.imgs))
            .setOnClick(R.id.mShadowLayout) { JumpUtils.jump(wpa?.url ?: "") }
    }

    //设置常规绘本单图
    private fun setSingleImageView(holder: CustomViewHolder, imgs: ArrayList<String>?) {
        // A null or empty list gives an empty URL, which hides ivBigImage. A tap browses just that
        // one URL.
        val url = if (imgs.isNullOrEmpty()) "" else imgs[0]
        holder.setImageUrl(
            R.id.ivBigImage, WatermarkUtils.getThumbnailUrl(url),
            R.drawable.bg_error_image
        )
            .setVisibleOrGone(url.isNotEmpty(), R.id.ivBigImage)
            .setOnClick(R.id.ivBigImage) {
                navigation(
                    "app/moment/browsePhotos",
                    "urls" to mutableListOf(url),
                    "index" to 0
                )
            }
    }

    //设置常规绘本多图
    private fun setMultiImageView(holder: CustomViewHolder, imgs: ArrayList<String>?) {
        // Shows up to three tiles plus an overflow label, visible only when count > 3. For
        // example, 5 images show "+2". For 3 or fewer the text would be "+0" or negative, but it
        // stays hidden. Missing second and third tiles are made invisible, not gone, so the grid
        // keeps its spacing; the first tile is gone when there are no images.
        val count = imgs?.size ?: 0
        holder.setText(R.id.tvImageCount, "+${count - 3}")
            .setVisibleOrGone(count > 0, R.id.ivFirstImage)
            .setVisibleOrInvisible(count > 1, R.id.ivSecondImage)
            .setVisibleOrInvisible(count > 2, R.id.ivThirdImage)
            .setVisibleOrInvisible(count > 3, R.id.tvImageCount)
            .setOnClick(
                R.id.ivFirstImage,
                R.id.ivSecondImage,
                R.id.ivThirdImage
            ) {
                // The tile's id picks the action. With more than three images the third tile opens
                // the full photo list; otherwise the browser opens at 0, 1 or 2. For example, 5
                // images and a tap on the third tile gives photoList, while 3 images gives the
                // browser at index 2.
                val list = mutableListOf<String>()
                imgs?.forEach { list.add(it) }
                if (it.id == R.id.ivThirdImage && count > 3) {
                    navigation("app/moment/photoList", "urls" to list)
                } else {
                    navigation(
                        "app/moment/browsePhotos",
                        "urls" to list,
                        "index" to if (it.id == R.id.ivFirstImage) {
                            0
                        } else {
                            if (it.id == R.id.ivSecondImage) {
                                1
                            } else 2
                        }
                    )
                }
            }

        // Thumbnails load only into tiles that have an image, so indexes 0 to 2 stay within the
        // list.
        if (count > 0) {
            val url = if (imgs.isNullOrEmpty()) "" else imgs[0]
            holder.setImageUrl(
                R.id.ivFirstImage,
                WatermarkUtils.getThumbnailUrl(url),
                R.drawable.bg_error_image
            )
        }

        if (count > 1) {
            val url = if (imgs.isNullOrEmpty()) "" else imgs[1]
            holder.setImageUrl(
                R.id.ivSecondImage,
                WatermarkUtils.getThumbnailUrl(url),
                R.drawable.bg_error_image
            )
        }

        if (count > 2) {
            val url = if (imgs.isNullOrEmpty()) "" else imgs[2]
            holder.setImageUrl(
                R.id.ivThirdImage,
                WatermarkUtils.getThumbnailUrl(url),
                R.drawable.bg_error_image
            )
        }
    }

    //标签
    private fun setTagView(holder: CustomViewHolder, item: MomentInfo) {
        // Up to three tags are shown; tvTagN is gone when there are fewer than N labels. Labels
        // past the third are ignored.
        val count = item.label?.size ?: 0
        holder.setGoneOrVisible(R.id.tvTag1, count < 1)
            .setGoneOrVisible(R.id.tvTag2, count < 2)
            .setGoneOrVisible(R.id.tvTag3, count < 3)
            .setOnClick(R.id.tvTag1, R.id.tvTag2, R.id.tvTag3) {
                // Any other view id ends the click. A visible tag always has a label at its index,
                // so get(index) stays within the list.
                val index = when (it?.id) {
                    R.id.tvTag1 -> 0
                    R.id.tvTag2 -> 1
                    R.id.tvTag3 -> 2
                    else -> return@setOnClick
                }
                val labelId = item.label?.get(index)?.labelId ?: ""
                val name = item.label?.get(index)?.name ?: ""
                // The search route gets the tag's labelId and name, with empty strings for null
                // values.
                navigation(
                    "app/moment/search",
                    "labelId" to labelId,
                    "labelName" to name
                )
            }

        item.label?.forEachIndexed { index, tag ->
            when (index) {
                0 -> holder.setText(R.id.tvTag1, tag.name)
                1 -> holder.setText(R.id.tvTag2, tag.name)
                2 -> holder.setText(R.id.tvTag3, tag.name)
            }
        }
    }

    //设置视频图
    private fun setVideoView(
        holder: CustomViewHolder,
        url: String,
        cover: String,
        duration: Long?,
        videoPlayType: Int,
        onClickListener: View.OnClickListener = View.OnClickListener {
            // The default action plays the given URL. setDiscover replaces it with its own
            // listener.
            navigation("app/moment/videoPlay", "videoUrl" to url)
        }
    ) {
        // The cover thumbnail is loaded into both the vertical and horizontal views. videoPlayType
        // 2 shows the vertical set and any other value the horizontal one. Duration is in seconds
        // and is multiplied into milliseconds for stringForTime, so 75 becomes 75000. A null
        // duration counts as 0, and the duration label shows only when it is above 0.
        holder.setImageUrl(
            WatermarkUtils.getThumbnailUrl(cover), intArrayOf(
                R.id.ivVerticalVideo,
                R.id.ivHorizontalVideo
            ), R.drawable.bg_error_image
        )
            .setText(
                R.id.tvHorizontalVideo,
                CommonUtil.stringForTime((duration ?: 0L) * 1000)
            )
            .setText(
                R.id.tvVerticalVideo,
                CommonUtil.stringForTime((duration ?: 0L) * 1000)
            )
            .setVisibleOrGone(
                videoPlayType != 2,
                R.id.ivHorizontalVideo,
                R.id.ivHorizontalVideoStart
            )
            .setVisibleOrGone(
                videoPlayType == 2,
                R.id.ivVerticalVideo,
                R.id.ivVerticalVideoStart
            )
            .setVisibleOrGone(
                videoPlayType != 2 && (duration
                    ?: 0L) > 0L, R.id.tvHorizontalVideo
            )
            .setVisibleOrGone(
                videoPlayType == 2 && (duration
                    ?: 0L) > 0L, R.id.tvVerticalVideo
            )
            .setOnClick(
                R.id.ivHorizontalVideo,
                R.id.ivVerticalVideo,
                listener = onClickListener
            )
    }

    /**
     * Reached only for MOMENT_IMAGE_MULTI, where the delegate has already ensured at least two
     * media entries. So the first tile's visibility is left to the layout, and only the second,
     * third and overflow label are toggled. Overflow text and click rules match the string-list
     * overload.
     */
    private fun setMultiImageView(holder: CustomViewHolder, item: MomentInfo) {
        val count = item.media?.size ?: 0
        holder.setText(R.id.tvImageCount, "+${count - 3}")
            .setVisibleOrInvisible(count > 1, R.id.ivSecondImage)
            .setVisibleOrInvisible(count > 2, R.id.ivThirdImage)
            .setVisibleOrInvisible(count > 3, R.id.tvImageCount)
            .setOnClick(
                R.id.ivFirstImage,
                R.id.ivSecondImage,
                R.id.ivThirdImage
            ) {
                // The URL of every media entry is collected at tap time.
                val list = mutableListOf<String>()
                item.media?.forEach {
                    list.add(it.url)
                }
                if (it.id == R.id.ivThirdImage && count > 3) {
                    navigation("app/moment/photoList", "urls" to list)
                } else {
                    navigation(
                        "app/moment/browsePhotos",
                        "urls" to list,
                        "index" to if (it.id == R.id.ivFirstImage) {
                            0
                        } else {
                            if (it.id == R.id.ivSecondImage) {
                                1
                            } else 2
                        }
                    )
                }
            }

        // Each tile loads only when its index exists in media.
        if (count > 0) {
            val url = if (!item.media.isNullOrEmpty()) item.media!![0].url else ""
            holder.setImageUrl(
                R.id.ivFirstImage,
                WatermarkUtils.getThumbnailUrl(url),
                R.drawable.bg_error_image
            )
        }

        if (count > 1) {
            val url = if (!item.media.isNullOrEmpty()) item.media!![1].url else ""
            holder.setImageUrl(
                R.id.ivSecondImage,
                WatermarkUtils.getThumbnailUrl(url),
                R.drawable.bg_error_image
            )
        }

        if (count > 2) {
            val mediaUrl = if (!item.media.isNullOrEmpty()) item.media!![2].url else ""
            holder.setImageUrl(
                R.id.ivThirdImage,
                WatermarkUtils.getThumbnailUrl(mediaUrl),
                R.drawable.bg_error_image
            )
        }
    }

    /**
     * Must run before any binding: it installs the type delegate and then the layout for each
     * type.
     */
    private fun initAdapter() {
        //按动状类别及内容确定条目类型
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MomentInfo>() {
            override fun getItemType(data: List<MomentInfo>, position: Int): Int {
                val item = data[position]
                // Ad rows win over every category check.
                if (item.adView != null) return AD
                return when (item.momentCategory) {
                    MOMENT_TYPE -> {
                        val media = item.media
                        // The checks run in order: no media gives text; a first entry that is not
                        // type 1 gives video, even if images follow; more than one entry gives
                        // multi-image; otherwise single image. For example, [] gives 10, [video,
                        // image] gives 13, [image, image] gives 12 and [image] gives 11.
                        when {
                            media.isNullOrEmpty() -> MOMENT_TEXT
                            media[0].type != 1 -> MOMENT_VIDEO
                            media.size > 1 -> MOMENT_IMAGE_MULTI
                            else -> MOMENT_IMAGE_SINGLE
                        }
                    }
                    // These categories need no split and are returned as their own values, which
                    // are also their view types.
                    CAMPUS_PARENT_CHILD_TASK,
                    CAMPUS_NOTICE,
                    CAMPUS_RECIPES,
                    CAMPUS_BABY_STAR,
                    CAMPUS_WEEK_PLAN -> item.momentCategory
                    // The abstract is parsed on each type lookup to count images: more than one
                    // gives 62, while null, 0 or 1 gives 61.
                    CAMPUS_COMM_BOOK -> {
                        val cba = getGson().fromJson<CommBookAbstract>(
                            item.abstract,
                            CommBookAbstract::class.java
                        )
                        if ((cba?.imgs?.size ?: 0) > 1) CAMPUS_COMM_BOOK_IMAGE_MULTI else CAMPUS_COMM_BOOK_IMAGE_SINGLE
                    }
                    CAMPUS_DISCOVER -> {
                        // Null or empty media, or a first entry that is not type 1, gives the
                        // video sub-type.
                        if (item.media?.firstOrNull()?.type == 1) CAMPUS_DISCOVER_IMAGE_SINGLE else CAMPUS_DISCOVER_VIDEO
                    }
                    else -> UNKNOWN
                }
            }
        })
        // Every type the delegate can return is registered here. Text and single-image moments
        // share one layout, and recipes and week plans share the notice layout, so their helpers
        // must hide or relabel views.
        multiTypeDelegate?.addItemType(
            AD,
            R.layout.item_parent_campus_moment_ad
        )?.addItemType(
            MOMENT_TEXT,
            R.layout.item_parent_campus_moment_single_image
        )?.addItemType(
            MOMENT_IMAGE_SINGLE,
            R.layout.item_parent_campus_moment_single_image
        )?.addItemType(
            MOMENT_IMAGE_MULTI,
            R.layout.item_parent_campus_moment_multi_image
        )?.addItemType(
            MOMENT_VIDEO,
            R.layout.item_parent_campus_moment_video
        )?.addItemType(
            UNKNOWN,
            R.layout.item_parent_campus_moment_unknown
        )
            ?.addItemType(
                CAMPUS_PARENT_CHILD_TASK,
                R.layout.item_parent_campus_child_task
            )
            ?.addItemType(
                CAMPUS_NOTICE,
                R.layout.item_parent_campus_notice
            )
            ?.addItemType(
                CAMPUS_RECIPES,
                R.layout.item_parent_campus_notice
            )
            ?.addItemType(
                CAMPUS_BABY_STAR,
                R.layout.item_parent_campus_baby_star
            )
            ?.addItemType(
                CAMPUS_COMM_BOOK_IMAGE_SINGLE,
                R.layout.item_parent_campus_comm_book_single_image
            )
            ?.addItemType(
                CAMPUS_COMM_BOOK_IMAGE_MULTI,
                R.layout.item_parent_campus_comm_book_multi_image
            )
            ?.addItemType(
                CAMPUS_DISCOVER_IMAGE_SINGLE,
                R.layout.item_parent_campus_discover_single_image
            )
            ?.addItemType(
                CAMPUS_DISCOVER_VIDEO,
                R.layout.item_parent_campus_discover_video
            )
            ?.addItemType(
                CAMPUS_WEEK_PLAN,
                R.layout.item_parent_campus_notice
            )
    }
}
