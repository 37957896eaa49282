// Stand-in for PLMediaFile (com.qiniu.pili.droid.shortvideo, Qiniu short video): a small working replacement written from the app's callers.
package com.qiniu.pili.droid.shortvideo

import android.media.MediaMetadataRetriever

/** A video file's properties, read through Android's MediaMetadataRetriever; 0 where unknown. */
class PLMediaFile(filepath: String?) {
    val filepath: String = filepath.orEmpty()
    val durationMs: Long
    val videoWidth: Int
    val videoHeight: Int
    val videoRotation: Int
    val videoBitrate: Int
    val videoFrameRate: Int

    init {
        val meta = mutableMapOf<Int, String?>()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(this.filepath)
            for (key in KEYS) meta[key] = retriever.extractMetadata(key)
        } catch (e: RuntimeException) {
            // Not a readable media file: every value stays 0.
        } finally {
            retriever.release()
        }
        fun number(key: Int) = meta[key]?.trim()?.toDoubleOrNull() ?: 0.0
        durationMs = number(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
        videoWidth = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
        videoHeight = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
        videoRotation = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
        videoBitrate = number(MediaMetadataRetriever.METADATA_KEY_BITRATE).toInt()
        videoFrameRate = number(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE).toInt()
    }

    /** Nothing stays open: the retriever is released as soon as the values are read. */
    fun release() {}

    private companion object {
        val KEYS = intArrayOf(
            MediaMetadataRetriever.METADATA_KEY_DURATION,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION,
            MediaMetadataRetriever.METADATA_KEY_BITRATE,
            MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE,
        )
    }
}
