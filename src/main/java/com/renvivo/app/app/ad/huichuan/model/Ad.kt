/*
 * Holds one ad parsed from the HuiChuan ad service. Ad carries the style string and its content,
 * with properties that classify the style; AdContent carries texts, images, video size and the
 * landing URL. Every constructor parameter has a default, so both classes also have a no-argument
 * constructor.
 */
package com.renvivo.app.app.ad.huichuan.model

/**
 * 汇川广告服务返回的一条广告
 * adStyle: image_vertical / image_horizontal / video_vertical / video_horizontal
 */
data class Ad(
    val slotId: String? = null,
    val adStyle: String? = null,
    val adContent: AdContent = AdContent()
) {
    /**
     * A prefix match: "video_vertical" and "video_horizontal" both count as video, and null counts
     * as neither.
     */
    val isVideoStyle: Boolean get() = adStyle?.startsWith(VIDEO) == true
    val isImageStyle: Boolean get() = adStyle?.startsWith(IMAGE) == true
    val isImageVertical: Boolean get() = adStyle == IMAGE_VERTICAL
    val isVideoVertical: Boolean get() = adStyle == VIDEO_VERTICAL

    /**
     * Any value other than exactly image_vertical, including null or a video style, maps to
     * image_horizontal.
     */
    fun verticalStyleType(): String = if (isImageVertical) IMAGE_VERTICAL else IMAGE_HORIZONTAL

    fun videoStyleType(): String = if (isVideoVertical) VIDEO_VERTICAL else VIDEO_HORIZONTAL

    companion object {
        const val IMAGE = "image"
        const val VIDEO = "video"
        const val IMAGE_VERTICAL = "image_vertical"
        const val IMAGE_HORIZONTAL = "image_horizontal"
        const val VIDEO_VERTICAL = "video_vertical"
        const val VIDEO_HORIZONTAL = "video_horizontal"
    }
}

/**
 * 广告素材：图片、视频（videoFlush 2 表示任何网络都自动播放，1 仅 Wi-Fi）、落地页
 */
data class AdContent(
    val style: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val imgs: List<String>? = null,
    val video: String? = null,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    val videoFlush: Int = 1,
    val landingUrl: String? = null
) {
    /**
     * Skips empty entries: ["", "a.jpg"] gives "a.jpg", and a null or all-empty list gives null.
     */
    val firstImg: String? get() = imgs?.firstOrNull { it.isNotEmpty() }

    fun hasImageOrVideo(): Boolean = !firstImg.isNullOrEmpty() || !video.isNullOrEmpty()
}
