package com.renvivo.app.app.weight.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.databinding.LayoutBabyOnlineVideoPlayBinding
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The baby-online live player (layout `layout_baby_online_video_play`): the GSY player with the
 * camera states laid over the picture. [setVideoStatus] shows the offline or not-open panel; the
 * loading panel follows the player's preparing state; the error panel and the full-screen button
 * are left to the screens.
 */
class BabyOnlineVideoPlayer : StandardGSYVideoPlayer {

    enum class Status { NORMAL, OFFLINE, UNOPENED }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var boundViews: LayoutBabyOnlineVideoPlayBinding? = null
    private val views: LayoutBabyOnlineVideoPlayBinding
        get() = boundViews ?: LayoutBabyOnlineVideoPlayBinding.bind(getChildAt(0)).also { boundViews = it }

    val llError get() = views.llError
    val ivFullScreen get() = views.ivFullScreen
    val llNotOpen get() = views.llNotOpen
    val llOffLine get() = views.llOffLine
    val llUnDocking get() = views.llUnDocking
    val loading get() = views.loading

    var status: Status = Status.NORMAL
        private set

    override fun getLayoutId(): Int = R.layout.layout_baby_online_video_play

    fun setVideoStatus(status: Status) {
        this.status = status
        llOffLine.visibility = if (status == Status.OFFLINE) View.VISIBLE else View.GONE
        llNotOpen.visibility = if (status == Status.UNOPENED) View.VISIBLE else View.GONE
        if (status != Status.NORMAL) {
            llError.visibility = View.GONE
            loading.visibility = View.GONE
        }
    }

    /** Taps on the picture itself (not on the panels) go to [listener]. */
    fun setVideoClickListener(listener: OnClickListener?) {
        views.surfaceContainer.setOnClickListener(listener)
        views.textureView.setOnClickListener(listener)
        setOnClickListener(listener)
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // The views are not there yet while the super constructor sets the first state.
        if (childCount > 0) loading.visibility = if (state == CURRENT_STATE_PREPAREING) View.VISIBLE else View.GONE
    }
}
