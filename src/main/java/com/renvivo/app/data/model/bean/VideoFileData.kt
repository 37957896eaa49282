package com.renvivo.app.data.model.bean

/**
 * A video handed to VideoCompressUtil: the original and cached paths in, and out the compressed
 * path with its size (KB), duration (s) and play type (1 landscape, 2 portrait).
 */
data class VideoFileData(
    var filePath: String = "",
    var cacheFilePath: String = "",
    var fileSize: Long = 0L,
    var videoPlayType: Int = 0,
    var duration: Long = 0L,
    var compressFilePath: String = ""
)
