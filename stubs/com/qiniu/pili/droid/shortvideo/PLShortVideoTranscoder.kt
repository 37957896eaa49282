// Stand-in for PLShortVideoTranscoder (com.qiniu.pili.droid.shortvideo, Qiniu short video): a plain stand-in written from the app's callers.
package com.qiniu.pili.droid.shortvideo

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * "Transcodes" by copying the source to the destination on a worker thread, reporting
 * progress and then success, failure or cancellation to the listener from that thread.
 * The size, bitrate and frame-rate settings are kept but not applied.
 */
class PLShortVideoTranscoder(context: Context, private val srcFilePath: String, private val dstFilePath: String) {
    var maxFrameRate: Int = 0

    @Volatile
    private var canceled = false

    /** false when the source is missing (the listener then hears the failure at once). */
    fun transcode(width: Int, height: Int, bitrate: Int, listener: PLVideoSaveListener): Boolean {
        val src = File(srcFilePath)
        if (!src.isFile) {
            listener.onSaveVideoFailed(ERROR_NO_SOURCE)
            return false
        }
        canceled = false
        Thread({ copy(src, File(dstFilePath), listener) }, "PLShortVideoTranscoder").start()
        return true
    }

    fun cancelTranscode() {
        canceled = true
    }

    private fun copy(src: File, dst: File, listener: PLVideoSaveListener) {
        try {
            dst.parentFile?.mkdirs()
            val total = src.length().coerceAtLeast(1)
            var done = 0L
            src.inputStream().use { input ->
                dst.outputStream().use { output ->
                    val buffer = ByteArray(256 * 1024)
                    while (true) {
                        if (canceled) {
                            output.close()
                            dst.delete()
                            listener.onSaveVideoCanceled()
                            return
                        }
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        listener.onProgressUpdate(done.toFloat() / total)
                    }
                }
            }
            listener.onSaveVideoSuccess(dst.absolutePath)
        } catch (e: IOException) {
            listener.onSaveVideoFailed(ERROR_IO)
        }
    }

    private companion object {
        const val ERROR_NO_SOURCE = 1
        const val ERROR_IO = 2
    }
}
