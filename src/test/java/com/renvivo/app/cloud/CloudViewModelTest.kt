/*
 * Drives CloudViewModel against the test back end under Robolectric. It covers listing, adding,
 * renaming, starring and deleting a folder; uploading and downloading through the upload and
 * download workers; opening a video or a document; and the plain space and file-type rules. The
 * view model answers through callbacks or LiveData, so each step polls with waitFor until the
 * awaited value shows, and only then does the next call use it. setUp starts the cloud
 * environment, sets the mobile-data answer and builds the host activity that the calls needing a
 * context or a starter receive.
 */
package com.renvivo.app.cloud

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvivo.app.R
import com.renvivo.app.latestToastText
import com.renvivo.app.app.isCloudMobileDataTips
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.cloud.AddFolderRequest
import com.renvivo.app.data.model.bean.cloud.CapacityInfo
import com.renvivo.app.data.model.bean.cloud.CapacityInfoResponse
import com.renvivo.app.data.model.bean.cloud.CloudSpaceType
import com.renvivo.app.data.model.bean.cloud.CloudTaskState
import com.renvivo.app.data.model.bean.cloud.FileType
import com.renvivo.app.data.model.bean.cloud.FolderInfoResponse
import com.renvivo.app.ui.cloud.activity.CloudVideoPlayActivity
import com.renvivo.app.ui.cloud.vm.CloudViewModel
import com.renvivo.app.ui.cloud.worker.CloudDownloadFileWorker
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * JUnit makes a new instance for each test, so vm and activity are fresh every time.
 * isCloudMobileDataTips is a shared top-level value that setUp sets again before each test.
 */
@RunWith(RobolectricTestRunner::class)
class CloudViewModelTest {

    /**
     * Host passed to the calls that start activities or show popups, so shadowOf(activity) can see
     * what they started.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Created with the test instance, which is before setUp runs startCloud.
     */
    private val vm = CloudViewModel()

    @Before
    fun setUp() {
        // Called first in setUp, before the mobile-data answer is set and the activity is built.
        startCloud()
        // The mobile-data question answered "go on".
        isCloudMobileDataTips = true
        // setup() takes the activity through create, start and resume, so it can host popups and
        // start other screens.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Turns the callback-based getCloudFolderInfo into a blocking call: the callback stores the
     * response and waitFor polls until it is set, which is what lets the !! below hold.
     */
    private fun folderInfo(sourceId: String): FolderInfoResponse {
        var info: FolderInfoResponse? = null
        vm.getCloudFolderInfo(sourceId) { info = it }
        waitFor { info != null }
        return info!!
    }

    @Test
    fun browse_add_rename_star_and_delete() {
        // The trailing lambda ignores the callback, so the result is read from mSources; page 2 of
        // src1 must hold exactly the one PDF.
        vm.getCloudSources(2, "src1", null) {}
        waitFor { vm.mSources.value != null }
        assertEquals(listOf("春季教案.pdf"), vm.mSources.value!!.map { it.name })

        var added: String? = null
        // The new folder's sourceId, taken from the callback, is the handle for the rename, star
        // and delete that follow, each waiting on its own callback before the next starts.
        vm.addCloudFolder(AddFolderRequest(1, "0", "班级相册")) { added = it.sourceId }
        waitFor { added != null }
        var renamed = false
        vm.reNameCloudFolder(added!!, "毕业相册") { renamed = true }
        waitFor { renamed }
        var starred = false
        vm.collectionCloudFile(added!!, starred = true, isFolder = true) { starred = true }
        waitFor { starred }
        // The starred folder is looked for under its new name, so this also checks that the rename
        // reached the back end.
        vm.getCloudCollectionList(1, 20)
        waitFor { vm.mCollection.value?.any { it.name == "毕业相册" } == true }

        var deleted = false
        vm.delCloudFile(added!!) { deleted = true }
        waitFor { deleted }
        // Root page 1 is listed again; the wait ends only when the deleted id is gone, so a stale
        // list keeps it polling.
        vm.getCloudSources(1, "0", null) {}
        waitFor { vm.mSources.value?.none { it.sourceId == added } == true }
    }

    @Test
    fun a_chosen_file_is_uploaded_and_listed_and_a_full_space_refuses() {
        // A 70 000-byte local file; its length is passed as the size and later compared with the
        // size the listing reports.
        val doc = localFile("周计划.docx", 70_000)
        vm.addUploadFileTask(activity, doc.path, CloudSpaceType.MY_SPACE, "0", doc.length())
        // A task count of zero is the sign that the upload worker has finished the task.
        waitFor { CloudUploadFileWorker.findAllTaskCount() == 0 }
        vm.getCloudSources(1, "0", null) {}
        waitFor { vm.mSources.value?.any { it.name == "周计划.docx" && it.file?.size == doc.length() } == true }

        // Lowers userTotalSize in the recorded capacity answer to 1 so the space reads as full and
        // chooseUploadFile must refuse with a toast.
        apiServer.record("cloudCapacity").addProperty("userTotalSize", 1)
        vm.chooseUploadFile(activity, isFile = true, spaceType = CloudSpaceType.MY_SPACE)
        waitFor { latestToastText() == activity.getString(R.string.cloud_warn_not_space) }
        // No activity was started, so the file chooser never opened.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun on_mobile_data_the_answer_wait_for_wifi_is_asked_once_and_kept() {
        // Clears the answer set in setUp so the first upload has to ask.
        isCloudMobileDataTips = null
        val app = RuntimeEnvironment.getApplication()
        onMobileData()
        val first = localFile("a.jpg", 1000)
        val second = localFile("b.jpg", 1000)
        vm.addUploadFileTask(activity, first.path, CloudSpaceType.MY_SPACE, "0", first.length())
        // Idling the main looper lets the question popup show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<View>(R.id.tvPositive).performClick()
        assertEquals(false, isCloudMobileDataTips)
        // With the answer now stored as false, this upload shows no popup.
        vm.addUploadFileTask(activity, second.path, CloudSpaceType.MY_SPACE, "0", second.length())
        shadowOf(Looper.getMainLooper()).idle()

        // Both wait for Wi-Fi; the second was not asked again.
        val tasks = CloudUploadFileWorker.findAllUploadTask().uploadList.values
        assertEquals(listOf("a.jpg", "b.jpg"), tasks.map { it.name })
        assertTrue(tasks.all { it.wifiOnly && it.state == CloudTaskState.WAITING })
    }

    @Test
    fun a_cloud_file_downloads_to_the_download_folder() {
        // The bytes are placed in the storage replacement at the path the download of src2 reads,
        // so the result can be compared byte for byte.
        val bytes = localFile("plan.pdf", 300_000).readBytes()
        File(storage.root, "cloud-disk/prod/cloud/plan.pdf").apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        // Granted up front so the download does not stop at the storage-permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        vm.getFileInfoAndDownload(activity, "src2", "春季教案.pdf")
        // A task lands in completeList when it is done; single() also asserts that exactly one
        // task completed.
        waitFor { CloudDownloadFileWorker.findAllDownloadTask().completeList.isNotEmpty() }
        val file = CloudDownloadFileWorker.findAllDownloadTask().completeList.values.single()
        assertArrayEquals(bytes, File(file.filePath).readBytes())
    }

    @Test
    fun a_video_opens_the_player_with_its_signed_url_and_a_document_a_viewer() {
        val video = localFile("运动会.mp4", 50_000)
        vm.addUploadFileTask(activity, video.path, CloudSpaceType.MY_SPACE, "0", video.length())
        waitFor { CloudUploadFileWorker.findAllTaskCount() == 0 }
        vm.getCloudSources(1, "0", null) {}
        waitFor { vm.mSources.value?.any { it.name == "运动会.mp4" } == true }
        // The uploaded video's sourceId is taken from the listing and used to fetch its full info,
        // including signUrl.
        val info = folderInfo(vm.mSources.value!!.first { it.name == "运动会.mp4" }.sourceId)

        // For the video the player is started without a wait, so nextStartedActivity is read at
        // once.
        vm.navigationForFileType(activity, info)
        val player = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CloudVideoPlayActivity::class.java.name, player.component!!.className)
        assertTrue(info.signUrl.startsWith(storage.baseUrl))
        // The back end marks the file visited; the mark is sent on its own, so it is waited for.
        waitFor { runBlocking { apiService.getCloudRecentVisits(1, 20) }.data.any { it.name == "运动会.mp4" } }
        vm.getCloudRecentVisits(1, 20)
        waitFor { vm.mRecentVisits.value?.any { it.name == "运动会.mp4" } == true }

        // A 1000-byte file is placed for src2 so the document can be fetched; the viewer is
        // started only after that, hence the wait below.
        File(storage.root, "cloud-disk/prod/cloud/plan.pdf").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1000) { 7 })
        vm.navigationForFileType(activity, folderInfo("src2"))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The viewer receives a content URI under the app's provider authority, not a file path.
        assertEquals("com.renvivo.app.parents.provider", viewer.data!!.authority)

        // With no app for the document, a toast says so.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With the check on, a start with no activity to handle the intent fails, which is what
        // brings the unsupported-type toast.
        app.checkActivities(true)
        try {
            vm.navigationForFileType(activity, folderInfo("src2"))
            waitFor { latestToastText() == "文件类型不支持打开" }
        } finally {
            // The check is the instrumentation's, which outlives this test.
            app.checkActivities(false)
        }
    }

    @Test
    fun space_and_file_type_rules() {
        // Builds a capacity answer in which total, used and the unlimited flag go to CapacityInfo;
        // the management right is always false.
        fun capacity(isEnd: Boolean, total: Long, used: Long, unlimited: Int) =
            CapacityInfoResponse(isEnd, hasCloudDiskMgrPerm = false, userCapacityInfo = CapacityInfo(total, used, unlimited))
        // 2048 total with 1000 used leaves room; 1024 of 1024 is full; with unlimited set to 1, a
        // zero total with 5000 used is not full while the service runs.
        assertFalse(vm.checkSpaceIsFull(capacity(false, 2048, 1000, 0), CloudSpaceType.MY_SPACE))
        assertTrue(vm.checkSpaceIsFull(capacity(false, 1024, 1024, 0), CloudSpaceType.MY_SPACE))
        assertFalse(vm.checkSpaceIsFull(capacity(false, 0, 5000, 1), CloudSpaceType.MY_SPACE))
        // A space whose service has ended counts its limit even when unlimited.
        assertTrue(vm.checkSpaceIsFull(capacity(true, 0, 5000, 1), CloudSpaceType.MY_SPACE))
        // The school space needs the management right.
        assertTrue(vm.checkPermission(capacity(false, 0, 0, 1), CloudSpaceType.SCHOOL_DATABASE))
        // The same capacity gives true for SCHOOL_DATABASE and false for MY_SPACE, so the result
        // depends on the space type.
        assertFalse(vm.checkPermission(capacity(false, 0, 0, 1), CloudSpaceType.MY_SPACE))

        // An empty name is a folder. "MOV" matches as a bare extension and "Report.PDF" by its
        // upper-case suffix. apk is unknown, and jar gets the zip icon.
        assertEquals(FileType.FOLDER, CloudViewModel.getFileType(""))
        assertEquals(FileType.VIDEO, CloudViewModel.getFileType("MOV"))
        assertEquals(FileType.PDF, CloudViewModel.getFileType("Report.PDF"))
        assertEquals(FileType.UNKNOWN, CloudViewModel.getFileType("apk"))
        assertEquals(R.drawable.icon_cloud_file_zip, CloudViewModel.getFileIcon("lib.jar"))
    }
}
