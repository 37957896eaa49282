package com.renvivo.app.app.weight.player

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The list and replay player of the playback screens: the standard GSY player, whose cover the
 * screens lay over it themselves. [mCurrentIsFullscreen] is set by a screen that opens the
 * full-screen copy.
 */
class SampleCoverVideo : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var mCurrentIsFullscreen: Boolean = false
}
