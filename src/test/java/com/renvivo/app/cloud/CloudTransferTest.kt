/*
 * Tests cloud uploads and downloads through the workers against the test storage server. Queued
 * files run one after another, land byte for byte under their returned keys, and are listed by
 * CloudRepository. A paused upload stays unstored until reUploadFileWork completes it. A download
 * is written into the Download folder under the given name. A cached TOS token that the server
 * refuses is replaced. Each test starts from startCloud, which clears earlier queues.
 */
package com.renvivo.app.cloud

import com.luck.picture.lib.entity.LocalMedia
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.VolcengineUploadToken
import com.renvivo.app.data.model.bean.cloud.CloudSpaceType
import com.renvivo.app.data.model.bean.cloud.CloudTaskState
import com.renvivo.app.ui.cloud.vm.CloudRepository
import com.renvivo.app.ui.cloud.worker.CloudDownloadFileWorker
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudTransferTest {

    @Before
    fun setUp() = startCloud()

    /**
     * Looks up an object by key in the cloud-disk bucket of the storage server, giving null when
     * nothing is stored there.
     */
    private fun stored(key: String) = storage.file("cloud-disk", key)

    @Test
    fun picked_image_and_video_upload_one_after_another_and_are_listed() {
        val image = localFile("sports.jpg", 300_000)
        // The size is 12 MiB plus 777 bytes, so it does not divide evenly and the last part of the
        // transfer is short.
        val video = localFile("party.mp4", 12 * 1024 * 1024 + 777)
        val media = listOf(image to "image/jpeg", video to "video/mp4").map { (f, mime) ->
            LocalMedia().apply { realPath = f.path; mimeType = mime; size = f.length(); fileName = f.name; width = 1280; height = 720 }
        }
        // The school database's bucket is a TOS one; my space's is the OBS one.
        CloudUploadFileWorker.addUploadFileTask(true, media, CloudSpaceType.SCHOOL_DATABASE, "src1")
        // The same video is queued again for my space, and that copy is checked under hwKey rather
        // than key.
        CloudUploadFileWorker.addUploadFileTask(true, video.path, CloudSpaceType.MY_SPACE, "0", video.length())
        waitFor { CloudUploadFileWorker.findAllTaskCount() == 0 }

        val done = CloudUploadFileWorker.findAllUploadTask().completeList.values.toList()
        // Completions follow the queueing order: the image, then the video for the school
        // database, then the video for my space.
        assertEquals(listOf("sports.jpg", "party.mp4", "party.mp4"), done.map { it.name })
        assertArrayEquals(image.readBytes(), stored(done[0].key)!!.readBytes())
        assertArrayEquals(video.readBytes(), stored(done[1].key)!!.readBytes())
        assertArrayEquals(video.readBytes(), stored(done[2].hwKey)!!.readBytes())
        // The returned url is the storage base url, then the bucket, then the key.
        assertEquals(storage.baseUrl + "/cloud-disk/" + done[1].key, done[1].url)

        // Both listings must now include the uploaded files, matched by key and, for the image, by
        // size.
        val school = runBlocking { CloudRepository.fetchCloudSources(2, "src1", null) }.data
        assertTrue(school.any { it.name == "sports.jpg" && it.file?.key == done[0].key && it.file?.size == image.length() })
        assertTrue(school.any { it.name == "party.mp4" && it.file?.ext == "mp4" })
        val mine = runBlocking { CloudRepository.fetchCloudSources(1, "0", null) }.data
        assertTrue(mine.any { it.file?.key == done[2].hwKey })
    }

    @Test
    fun a_paused_upload_goes_on_when_resumed() {
        val video = localFile("long.mp4", 12 * 1024 * 1024)
        // A 200 ms delay per part keeps the upload running long enough for the pause to land
        // mid-transfer.
        storage.partDelayMillis = 200
        // A background thread polls every 2 ms until the running task reports progress, then
        // pauses it. Meanwhile waitFor keeps the synchronous work running on the test thread.
        thread {
            while (CloudUploadFileWorker.findUploadingTask()?.let { it.progress > 0 } != true) Thread.sleep(2)
            CloudUploadFileWorker.pauseUploadWork(CloudUploadFileWorker.findUploadingTask()!!.id)
        }
        CloudUploadFileWorker.addUploadFileTask(true, video.path, CloudSpaceType.MY_SPACE, "0", video.length())
        val task = CloudUploadFileWorker.findAllUploadTask().uploadList.values.single()
        // Both conditions are needed, since the paused state alone could be seen before the
        // running work has stopped.
        waitFor { task.state == CloudTaskState.PAUSED && !CloudUploadFileWorker.isTaskUploading() }
        // No object exists yet, so the pause leaves nothing partly stored under hwKey.
        assertNull(stored(task.hwKey))

        // Without the delay, the resumed upload runs at full speed to success.
        storage.partDelayMillis = 0
        CloudUploadFileWorker.reUploadFileWork(task)
        waitFor { task.state == CloudTaskState.SUCCESS }
        assertArrayEquals(video.readBytes(), stored(task.hwKey)!!.readBytes())
        assertEquals(0, CloudUploadFileWorker.findAllTaskCount())
    }

    @Test
    fun a_stored_file_downloads_byte_for_byte() {
        val bytes = localFile("plan.pdf", 5 * 1024 * 1024 + 3).readBytes()
        // The object is written straight into storage under prod/cloud/plan.pdf, the same key the
        // download task is given.
        File(storage.root, "cloud-disk/prod/cloud/plan.pdf").apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        CloudDownloadFileWorker.addDownloadFileTask(true, "file1", "prod/cloud/plan.pdf", "春季教案.pdf", "", bytes.size.toLong())
        waitFor { CloudDownloadFileWorker.findAllTaskCount() == 0 }
        val file = CloudDownloadFileWorker.findAllDownloadTask().completeList.values.single()
        // The file is saved under Download/renvivo with the display name, not the name from the
        // key.
        assertTrue(file.filePath.endsWith("/Download/renvivo/春季教案.pdf"))
        assertArrayEquals(bytes, File(file.filePath).readBytes())
    }

    @Test
    fun an_expired_tos_token_is_dropped_under_its_bucket_key_and_fetched_again() {
        // The storage server now accepts only st-test, so the cached token, whose security token
        // is the string expired, is refused.
        storage.acceptedToken = "st-test"
        val stale = VolcengineUploadToken("cloud-disk", storage.baseUrl + "/cloud-disk", storage.baseUrl, "cn-beijing", "ak", "sk", "expired",
            (System.currentTimeMillis() / 1000 + 3600).toString())
        // The token is cached under volcengineCloudUploadToken_cloud, the key checked again after
        // the upload.
        putMmkvObject("volcengineCloudUploadToken_cloud", stale)
        val image = localFile("notice.png", 40_000)
        CloudUploadFileWorker.addUploadFileTask(true, image.path, CloudSpaceType.SCHOOL_DATABASE, "0", image.length())
        waitFor { CloudUploadFileWorker.findAllTaskCount() == 0 }
        val done = CloudUploadFileWorker.findAllUploadTask().completeList.values.single()
        assertEquals(CloudTaskState.SUCCESS, done.state)
        assertArrayEquals(image.readBytes(), stored(done.key)!!.readBytes())
        // The refetched token, carrying st-test, is cached back under the same key.
        assertEquals("st-test", getMmkvObject("volcengineCloudUploadToken_cloud", VolcengineUploadToken::class.java)!!.securityToken)
    }
}
