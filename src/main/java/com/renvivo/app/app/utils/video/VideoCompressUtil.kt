/*
 * Prepares a video for upload by picking a readable source file, the cache copy first and the
 * original as fallback, probing it with PLMediaFile, and then either transcoding it with
 * PLShortVideoTranscoder or copying it unchanged into momentCacheDir under a "compress_" prefix.
 * The File, String, PublishMomentFile and CloudFile overloads each build a VideoFileData and hand
 * it to the VideoFileData overload. That overload overwrites fileSize, duration and videoPlayType
 * on the object it receives as it probes files, and it sets compressFilePath on success. Outcomes
 * go to the optional VideoSaveListener; a non-null return means transcoding has started and is
 * still running.
 */
package com.renvivo.app.app.utils.video

import android.text.TextUtils
import android.util.Log
import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.ext.momentCacheDir
import com.renvivo.app.data.model.bean.PublishMomentFile
import com.renvivo.app.data.model.bean.VideoFileData
import com.renvivo.app.data.model.bean.cloud.CloudFile
import com.renvivo.app.ui.moment.impl.VideoSaveListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import java.io.File

object VideoCompressUtil {
    private const val TAG = "VideoCompressUtil"

    /**
     * 压缩视频
     * @param videoFile 要压缩的文件
     * @param saveListener 压缩回调
     */
    fun compress(videoFile: File, saveListener: VideoSaveListener?): PLShortVideoTranscoder? {
        val path = videoFile.absolutePath
        // Only filePath is named here, so every other field keeps VideoFileData's defaults.
        val videoFileData = VideoFileData(filePath = path)
        return compress(videoFileData, saveListener)
    }

    /**
     * 压缩视频（文件路径，网页调用）
     */
    fun compress(videoPath: String, saveListener: VideoSaveListener?): PLShortVideoTranscoder? =
        compress(VideoFileData(filePath = videoPath), saveListener)

    /**
     * 压缩视频
     * @param publishMoment 要压缩的文件数据
     * @param saveListener 压缩回调
     */
    fun compress(
        publishMoment: PublishMomentFile, saveListener: VideoSaveListener?
    ): PLShortVideoTranscoder? {
        // These arguments are positional, so their order must match the order of VideoFileData's
        // constructor parameters.
        val videoFileData = VideoFileData(
            publishMoment.filePath,
            publishMoment.cacheFilePath,
            publishMoment.fileSize,
            publishMoment.videoPlayType,
            publishMoment.duration
        )
        return compress(videoFileData, saveListener)
    }

    /**
     * 压缩视频
     * @param cloudFile 要压缩的文件数据
     * @param saveListener 压缩回调
     */
    fun compress(
        cloudFile: CloudFile, saveListener: VideoSaveListener?
    ): PLShortVideoTranscoder? {
        val videoFileData = VideoFileData(
            cloudFile.filePath,
            cloudFile.cacheFilePath,
            cloudFile.fileSize,
            cloudFile.videoPlayType,
            cloudFile.duration
        )
        return compress(videoFileData, saveListener)
    }

    /**
     * 视频压缩，优先使用缓存文件，缓存文件异常时使用原始文件
     * @param videoFileData 要压缩的文件数据
     * @param saveListener 压缩回调
     */
    fun compress(
        videoFileData: VideoFileData, saveListener: VideoSaveListener?
    ): PLShortVideoTranscoder? {
        // fileSize stays 0 and plMediaFile stays null until a source is probed; the later validity
        // checks use these values to mean "no usable source".
        var fileSize = 0L
        var plMediaFile: PLMediaFile? = null
        val cacheFile = videoFileData.cacheFilePath
        val filePath = videoFileData.filePath
        // Whichever source wins supplies the name that is appended, so a cache file "abc.mp4"
        // becomes "<momentCacheDir>/compress_abc.mp4".
        var targetFile = "${momentCacheDir}${File.separator}compress_"
        if (!TextUtils.isEmpty(cacheFile) && FileUtils.isFileExists(cacheFile)) {
            fileSize = File(cacheFile).length()
            plMediaFile = PLMediaFile(cacheFile)
            targetFile += File(cacheFile).name
            Log.d(TAG, ">>>>>>>>压缩前")
            Log.d(TAG, "缓存视频信息 文件路径：$cacheFile")
            Log.d(TAG, "缓存视频信息 文件大小：${ConvertUtils.byte2FitMemorySize(fileSize)}")
            Log.d(TAG, "缓存视频信息 文件时长：${plMediaFile.durationMs}毫秒")
            Log.d(
                TAG, "缓存视频信息 分辨率：${plMediaFile.videoWidth}*${plMediaFile.videoHeight}"
            )
            Log.d(TAG, "缓存视频信息 旋转角度：${plMediaFile.videoRotation}")
            Log.d(TAG, "缓存视频信息 长宽比例：${plMediaFile.videoWidth.toFloat() / plMediaFile.videoHeight}")
            Log.d(TAG, "缓存视频信息 码率：${plMediaFile.videoBitrate / 1000f / 1000f}K")
            Log.d(TAG, "缓存视频信息 帧率：${plMediaFile.videoFrameRate}FPS")

            // Size is stored in thousands of bytes and duration in whole seconds, so 5,000,000
            // bytes becomes 5000 and 12,345 ms becomes 12. Type 1 means wider than tall; 2 covers
            // portrait and square.
            videoFileData.fileSize = (fileSize / 1000L)
            videoFileData.duration = (plMediaFile.durationMs / 1000L)
            videoFileData.videoPlayType = (if (plMediaFile.videoWidth > plMediaFile.videoHeight) {
                1 // 横屏视频
            } else {
                2 // 竖屏视频
            })

        }
        // Falls back to the original when the cache path is empty or missing, the cache file is
        // empty, or its probed duration is not positive. A cache PLMediaFile that was already
        // opened is released before it is replaced.
        if (plMediaFile == null || plMediaFile.durationMs <= 0 || fileSize <= 0) {
            Log.w(TAG, "缓存视频信息文件异常")
            if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
                Log.d(TAG, ">>>>>>>>压缩前")
                Log.d(TAG, "使用原始视频文件来压缩")
                fileSize = File(filePath).length()
                plMediaFile?.release()
                plMediaFile = PLMediaFile(filePath)
                // The whole path is reassigned rather than appended, because the cache branch may
                // already have added a file name.
                targetFile = "${momentCacheDir}${File.separator}compress_${File(filePath).name}"
                Log.d(TAG, "原始视频信息 文件路径：$filePath")
                Log.d(TAG, "原始视频信息 文件大小：${ConvertUtils.byte2FitMemorySize(fileSize)}")
                Log.d(TAG, "原始视频信息 文件时长：${plMediaFile.durationMs}毫秒")
                Log.d(
                    TAG, "原始视频信息 分辨率：${plMediaFile.videoWidth}*${plMediaFile.videoHeight}"
                )
                Log.d(TAG, "原始视频信息 旋转角度：${plMediaFile.videoRotation}")
                Log.d(TAG, "原始视频信息 长宽比例：${plMediaFile.videoWidth.toFloat() / plMediaFile.videoHeight}")
                Log.d(TAG, "原始视频信息 码率：${plMediaFile.videoBitrate / 1000f / 1000f}K")
                Log.d(TAG, "原始视频信息 帧率：${plMediaFile.videoFrameRate}FPS")

                videoFileData.fileSize = (fileSize / 1000L)
                videoFileData.duration = (plMediaFile.durationMs / 1000L)
                videoFileData.videoPlayType =
                    (if (plMediaFile.videoWidth > plMediaFile.videoHeight) {
                        1 // 横屏视频
                    } else {
                        2 // 竖屏视频
                    })
            }
        }

        // Reached when neither source gave a positive duration and size. The listener gets
        // progress 1 and then failure code -1, and null is returned.
        if (plMediaFile == null || plMediaFile.durationMs <= 0 || fileSize <= 0) {
            Log.e(TAG, ">>>>>>>>压缩失败")
            Log.e(TAG, "缓存文件、原视频文件都不存在!!!!!")
            plMediaFile?.release()
            saveListener?.onProgressUpdate(1F)
            saveListener?.onSaveVideoFailed(-1)
            return null
        } else {
            val defaultFrameRate = 30
            val fpsOrigin = plMediaFile.videoFrameRate
            // max starts as the width and min as the height, whatever their sizes, and they are
            // passed to transcode in that order.
            var max = plMediaFile.videoWidth.toFloat()
            var min = plMediaFile.videoHeight.toFloat()
            val shortSide = max.coerceAtMost(min)
            val isLandscape = max > min
            val videoBitrate = plMediaFile.videoBitrate
            // 码率上限 2000000
            val bitRate = if (videoBitrate > 0) 2000000.coerceAtMost(videoBitrate) else 2000000
            // A bitrate of 0 is not treated as small, and neither is 1,500,000 or more. A file
            // counts as small below 10,485,760 bytes.
            val isSmallBitRate = videoBitrate in 1 until 1500000
            val isSmallFile = fileSize < 10485760L

            // 短边超过720时按比例缩放到720
            if (shortSide > 720f) {
                if (isLandscape) { // 横屏
                    max = max / min * 720
                    min = 720f
                } else {
                    min = min / max * 720
                    max = 720f
                }
            }
            // The frame rate is capped at 30, so 60 becomes 30 and 24 stays 24.
            val maxFps = fpsOrigin.coerceAtMost(defaultFrameRate)

            Log.d(TAG, "视频压缩参数 分辨率：$max*$min")
            Log.d(TAG, "视频压缩参数 码率：${bitRate / 1000f / 1000f}K")
            Log.d(TAG, "视频压缩参数 最大帧率：${maxFps}FPS")
            // Transcoding runs only for a file of at least 10,485,760 bytes whose bitrate is not
            // in the small range; all other cases are copied.
            if (!isSmallFile && !isSmallBitRate) {
                Log.d(TAG, ">>>>>>>>开始视频转码")
                val transcoder = PLShortVideoTranscoder(
                    RenvivoApplication.instance, plMediaFile.filepath, targetFile
                )
                // maxFrameRate is set before transcode starts, so the cap applies to this run.
                transcoder.maxFrameRate = (maxFps)
                val time = System.currentTimeMillis()
                transcoder.transcode(max.toInt(),
                    min.toInt(),
                    bitRate,
                    object : PLVideoSaveListener {
                        // Probes the written output and overwrites the size, duration and type
                        // with the compressed values. compressFilePath takes the path reported by
                        // the SDK.
                        override fun onSaveVideoSuccess(path: String) {
                            Log.d(TAG, ">>>>>>>>压缩成功")
                            Log.d(TAG, "压缩耗时：${(System.currentTimeMillis() - time)}毫秒")
                            val outputFileSize = File(targetFile).length()
                            val outputPlMediaFile = PLMediaFile(targetFile)
                            Log.d(TAG, "压缩后视频信息 文件路径：$targetFile")
                            Log.d(
                                TAG,
                                "压缩后视频信息 文件大小：${
                                    ConvertUtils.byte2FitMemorySize(
                                        outputFileSize
                                    )
                                }"
                            )
                            Log.d(TAG, "压缩后视频信息 文件时长：${outputPlMediaFile.durationMs}毫秒")
                            Log.d(
                                TAG,
                                "压缩后视频信息 分辨率：${outputPlMediaFile.videoWidth}*${outputPlMediaFile.videoHeight}"
                            )
                            Log.d(TAG, "压缩后视频信息 旋转角度：${outputPlMediaFile.videoRotation}")
                            Log.d(
                                TAG,
                                "压缩后视频信息 长宽比例：${outputPlMediaFile.videoWidth.toFloat() / outputPlMediaFile.videoHeight}"
                            )
                            Log.d(
                                TAG,
                                "压缩后视频信息 码率：${outputPlMediaFile.videoBitrate / 1000f / 1000f}K"
                            )
                            Log.d(TAG, "压缩后视频信息 帧率：${outputPlMediaFile.videoFrameRate}FPS")

                            videoFileData.fileSize = (outputFileSize / 1000L)
                            videoFileData.duration = (outputPlMediaFile.durationMs / 1000L)
                            videoFileData.videoPlayType =
                                (if (outputPlMediaFile.videoWidth > outputPlMediaFile.videoHeight) {
                                    1 // 横屏视频
                                } else {
                                    2 // 竖屏视频
                                })
                            outputPlMediaFile.release()
                            videoFileData.compressFilePath = path
                            saveListener?.onSaveVideoSuccess(videoFileData)
                        }

                        // Progress is forced to 1 before the failure is reported, so a progress
                        // indicator can close.
                        override fun onSaveVideoFailed(code: Int) {
                            Log.e(TAG, "onSaveVideoFailed: code=$code")
                            saveListener?.onProgressUpdate(1f)
                            saveListener?.onSaveVideoFailed(code)
                        }

                        // A cancel also ends progress at 1 before it is forwarded.
                        override fun onSaveVideoCanceled() {
                            Log.e(TAG, "onSaveVideoCanceled()")
                            saveListener?.onProgressUpdate(1f)
                            saveListener?.onSaveVideoCanceled()
                        }

                        override fun onProgressUpdate(percentage: Float) {
                            Log.d(TAG, "onProgressUpdate: percentage=$percentage")
                            saveListener?.onProgressUpdate(percentage)
                        }
                    })
                // The transcoder was given the file path, not this PLMediaFile, so the probe is
                // released once transcode has been called.
                plMediaFile.release()
                // The result arrives later through the listener. The returned transcoder lets the
                // caller control the running job.
                return transcoder
            } else {
                Log.d(TAG, ">>>>>>>>跳过压缩")
                Log.d(
                    TAG, "视频文件小于20M或码率小于1500，smallFile：$isSmallFile，smallBitrate：$isSmallBitRate"
                )
                // The copy result is logged, and a failed copy is reported as failure code -1.
                // Success is reported with targetFile as the compressed path.
                val copied = FileUtils.copy(plMediaFile.filepath, targetFile)
                // The probe is released whether or not the copy succeeded.
                plMediaFile.release()
                Log.d(
                    TAG, "拷贝视频文件结果：$copied"
                )
                if (!copied) {
                    saveListener?.onProgressUpdate(1F)
                    saveListener?.onSaveVideoFailed(-1)
                    return null
                }
                videoFileData.compressFilePath = targetFile
                saveListener?.onProgressUpdate(1F)
                saveListener?.onSaveVideoSuccess(videoFileData)
                // This returns null even after a successful copy, so a null return does not mean
                // failure; only the listener callbacks tell the outcome.
                return null
            }
        }
    }
}
