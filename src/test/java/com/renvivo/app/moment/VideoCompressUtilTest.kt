/*
 * Checks VideoCompressUtil.compress on fake videos. These are zero-filled files whose metadata
 * Robolectric's ShadowMediaMetadataRetriever reports, registered both for the source and for the
 * compress_<name> copy in momentCacheDir. The compress helper turns the listener callbacks into a
 * blocking call with a latch. It returns whether compress handed back a transcoder, together with
 * the data passed to onSaveVideoSuccess. An 11 MiB file is expected to go through the transcoder,
 * while 1 MiB files and a missing file get none.
 */
package com.renvivo.app.moment

import android.media.MediaMetadataRetriever
import com.renvivo.app.app.ext.momentCacheDir
import com.renvivo.app.app.utils.video.VideoCompressUtil
import com.renvivo.app.data.model.bean.VideoFileData
import com.renvivo.app.ui.moment.impl.VideoSaveListener
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class VideoCompressUtilTest {

    /**
     * The file holds only zero bytes. Its reported metadata is 8000 ms long, 1920x1080 at 60 fps,
     * with the given bitrate.
     */
    private fun video(name: String, bytes: Int, bitrate: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(ByteArray(bytes))
        mapOf(
            MediaMetadataRetriever.METADATA_KEY_DURATION to "8000",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1920",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1080",
            MediaMetadataRetriever.METADATA_KEY_BITRATE to bitrate.toString(),
            MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE to "60",
        ).forEach { (key, value) ->
            // The source, and the compressed copy the transcoder writes.
            ShadowMediaMetadataRetriever.addMetadata(file.path, key, value)
            // The copy's metadata is registered too, because the result describing the compressed
            // file is read from that path.
            ShadowMediaMetadataRetriever.addMetadata(File(momentCacheDir, "compress_$name").path, key, value)
        }
        return file
    }

    private fun compress(file: File, cache: File? = null): Pair<Boolean, VideoFileData?> {
        val done = CountDownLatch(1)
        var result: VideoFileData? = null
        val transcoder = VideoCompressUtil.compress(VideoFileData(file.path, cache?.path.orEmpty()), object : VideoSaveListener {
            override fun onSaveVideoSuccess(data: VideoFileData) {
                result = data
                done.countDown()
            }

            // Failure and cancellation also release the latch, leaving result null, so the caller
            // sees either one as null data.
            override fun onSaveVideoFailed(code: Int) = done.countDown()
            override fun onSaveVideoCanceled() = done.countDown()
            override fun onProgressUpdate(percentage: Float) {}
        })
        // Waits at most 20 seconds. On timeout, whatever result holds is returned, which may be
        // null.
        done.await(20, TimeUnit.SECONDS)
        return (transcoder != null) to result
    }

    @Test
    fun largeVideosAreTranscodedSmallOnesCopied() {
        val (transcoded, big) = compress(video("big.mp4", 11 * 1024 * 1024, 8_000_000))
        assert(transcoded)
        assertNotNull(big)
        assertEquals(1, big!!.videoPlayType)
        // The metadata duration of 8000 ms comes back as 8, so duration is in whole seconds.
        assertEquals(8L, big.duration)
        // The copy keeps the source's size of 11 * 1024 * 1024 = 11534336 bytes.
        assert(File(big.compressFilePath).name == "compress_big.mp4" && File(big.compressFilePath).length() == 11L * 1024 * 1024)

        val (copiedByTranscoder, small) = compress(video("small.mp4", 1024 * 1024, 8_000_000))
        assert(!copiedByTranscoder)
        // 1048576 bytes / 1000 gives 1048 by integer division, so fileSize counts units of 1000
        // bytes.
        assertEquals(1024L * 1024 / 1000, small!!.fileSize)
        assert(File(small.compressFilePath).exists())

        // A cache file that cannot be read falls back to the original, named after it alone.
        val unreadable = File(RuntimeEnvironment.getApplication().cacheDir, "cache.mp4").apply { writeBytes(ByteArray(0)) }
        val (_, fallback) = compress(video("clip.mp4", 1024 * 1024, 8_000_000), unreadable)
        assertEquals("compress_clip.mp4", File(fallback!!.compressFilePath).name)

        val missing = VideoFileData(filePath = "/nowhere.mp4")
        // A path that does not exist gets no transcoder, and no listener is needed for that case.
        assertNull(VideoCompressUtil.compress(missing, null))
    }
}
