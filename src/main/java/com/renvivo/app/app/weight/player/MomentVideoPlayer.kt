package com.renvivo.app.app.weight.player

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The full-screen video player of a moment or a cloud file: GSY's standard player with [ivThumb],
 * the cover shown until playback starts; with [startAfterPrepared] it plays as soon as it is set up.
 */
class MomentVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    val ivThumb: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    // GSY's own setStartAfterPrepared holds the flag; this setter needs another JVM name.
    @set:JvmName("startAfterPrepared")
    var startAfterPrepared: Boolean
        get() = isStartAfterPrepared
        set(value) {
            isStartAfterPrepared = value
        }

    init {
        thumbImageViewLayout.addView(ivThumb, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        val set = super.setUp(url, cacheWithPlay, title)
        if (startAfterPrepared && !url.isNullOrEmpty()) startPlayLogic()
        return set
    }
}
