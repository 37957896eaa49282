package com.renvivo.app.data.model.bean

/**
 * The floating red-packet ball's settings: shown when [isVisible] is 1; the lottery opens after
 * [interval] seconds; before that a tap opens [jumpLink]. Taps count when [enableClickAd] is 1,
 * the end of a drag when [enableDragClick] is 1.
 */
data class FloatingBallConfig(
    val isVisible: Int? = null,
    val interval: Long? = null,
    val jumpLink: String? = null,
    val enableClickAd: Int? = null,
    val enableDragClick: Int? = null,
)
