// Stand-in for AdInfo (bwt "JinDong" banner SDK, com.bwt.top): a plain stand-in written from the app's callers.
package com.bwt.top.ad.bean

/** The received ad: its platform, and whether it was released (closed). */
class AdInfo(val platform: String?, val platformIcon: String?) {
    var isReleased: Boolean = false

    override fun toString() = "AdInfo(platform=$platform, platformIcon=$platformIcon, isReleased=$isReleased)"
}
