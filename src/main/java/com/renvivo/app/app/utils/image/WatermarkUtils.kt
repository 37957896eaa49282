package com.renvivo.app.app.utils.image

/**
 * Thumbnail addresses of pictures kept in object storage: the storage scales the picture when the
 * URL asks for it, so lists load small images. Empty or local paths are returned as given.
 */
object WatermarkUtils {

    private const val THUMBNAIL = "x-image-process=image/resize,m_lfit,w_400"
    private const val BANNER = "x-image-process=image/resize,m_lfit,w_1080"

    fun getThumbnailUrl(url: String?): String = process(url, THUMBNAIL)

    fun getBannerThumbnailUrl(url: String?): String = process(url, BANNER)

    private fun process(url: String?, param: String): String {
        if (url.isNullOrEmpty() || !url.startsWith("http") || url.contains("x-image-process")) return url.orEmpty()
        return url + (if (url.contains("?")) "&" else "?") + param
    }
}
