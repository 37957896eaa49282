/*
 * UI tests for the cloud screens, each on a session from startCloud. They cover the video player
 * route, the local file chooser, the upload picker with and without the mobile-data question, and
 * the space description. clickFile waits for a name to appear in the screen's RecyclerView adapter
 * and lays the list out so rows exist. It then calls the adapter's item click listener directly at
 * that row's index. Files are written to Robolectric's external storage before the screen is
 * built, so its listing finds them.
 */
package com.renvivo.app.cloud

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.isCloudMobileDataTips
import com.renvivo.app.data.model.bean.cloud.CloudSpaceType
import com.renvivo.app.ui.cloud.activity.ChooseFileActivity
import com.renvivo.app.ui.cloud.activity.CloudSpaceDescriptionActivity
import com.renvivo.app.ui.cloud.activity.CloudVideoPlayActivity
import com.renvivo.app.ui.cloud.vm.LocalSelectFileActivity
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudScreensTest {

    @Before
    fun setUp() = startCloud()

    /** Clicks the row of [name] in the file list of [activity]. */
    private fun clickFile(activity: Activity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseAdapter<File>
        waitFor { adapter.data.any { it.name == name } }
        // A fixed 1080 by 2000 layout makes the list create its row views, which the next
        // assertion requires.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertTrue(list.childCount > 0) // the rows are laid out
        // The click goes through the adapter's listener, not a row view, at the index looked up by
        // name.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, adapter.data.indexOfFirst { it.name == name })
    }

    @Test
    fun the_video_route_plays_the_signed_url_and_back_closes_it() {
        val url = storage.baseUrl + "/cloud-disk/cloud/100/20240501/1.mp4"
        // The route carries the url and an empty cover, and the started intent must target
        // CloudVideoPlayActivity.
        navigation("app/cloud/videoPlayer", "videoUrl" to url, "coverUrl" to "")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CloudVideoPlayActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(CloudVideoPlayActivity::class.java, intent).setup().get()
        // Idling lets the player start, so its state reads as playing when checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, activity.videoUrl)
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, activity.mBind.gsyPlayer.currentState)
        activity.mBind.gsyPlayer.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun choose_file_browses_folders_and_answers_the_picked_file() {
        // The file holds 4096 bytes, so the size returned by the chooser can be compared exactly.
        val doc = File(Environment.getExternalStorageDirectory(), "Documents/周计划.docx").apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(4096) { 1 })
        }
        val activity = Robolectric.buildActivity(ChooseFileActivity::class.java).setup().get()
        assertEquals("选择文件", activity.titleBar!!.title.toString())
        // The folder opens in the same list, so the file inside it is clicked there next.
        clickFile(activity, "Documents")
        clickFile(activity, "周计划.docx")

        // The chooser answers with RESULT_OK, the absolute path under FILE_PATH and the byte size
        // under FILE_SIZE, then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(doc.absolutePath, result.getStringExtra(ChooseFileActivity.FILE_PATH))
        assertEquals(4096L, result.getLongExtra(ChooseFileActivity.FILE_SIZE, 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun a_file_picked_for_upload_is_queued_for_its_space_and_folder() {
        // With isCloudMobileDataTips true, the picker does not stop for the mobile-data question,
        // unlike the null case further down.
        isCloudMobileDataTips = true
        File(Environment.getExternalStorageDirectory(), "食谱.pdf").writeBytes(ByteArray(2048) { 2 })
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalSelectFileActivity::class.java)
            .putExtra("spaceType", CloudSpaceType.SCHOOL_DATABASE).putExtra("parentId", "src1")
        val activity = Robolectric.buildActivity(LocalSelectFileActivity::class.java, intent).setup().get()
        clickFile(activity, "食谱.pdf")
        // Work runs synchronously while the looper idles, so waitFor drives the upload through to
        // completion.
        waitFor { CloudUploadFileWorker.findAllUploadTask().completeList.isNotEmpty() }
        val done = CloudUploadFileWorker.findAllUploadTask().completeList.values.single()
        assertEquals(CloudSpaceType.SCHOOL_DATABASE.type to "src1", done.spaceType to done.parentId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun on_mobile_data_the_upload_picker_stays_for_the_question_and_closes_once_answered() {
        // A null tips flag together with a mobile-data connection makes the picker ask before
        // uploading.
        isCloudMobileDataTips = null
        onMobileData()
        File(Environment.getExternalStorageDirectory(), "食谱.pdf").writeBytes(ByteArray(2048) { 2 })
        val activity = Robolectric.buildActivity(LocalSelectFileActivity::class.java).setup().get()
        clickFile(activity, "食谱.pdf")
        shadowOf(Looper.getMainLooper()).idle()
        // The picker stays open while the popup asks, and clicking its positive button finishes
        // it.
        assertFalse(activity.isFinishing)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(R.id.tvPositive).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun the_space_description_shows_both_capacities() {
        val activity = Robolectric.buildActivity(CloudSpaceDescriptionActivity::class.java).setup().get()
        // Both capacities come from the server, so the test waits until the my-space text is
        // filled.
        waitFor { activity.mBind.tvMySpace.text.isNotEmpty() }
        assertEquals("空间说明", activity.titleBar!!.title.toString())
        // The school space shows no limit, and used sizes are formatted with two decimals and a
        // unit.
        assertEquals("已用 200.00KB / 共 不限", activity.mBind.tvSchoolSpace.text.toString())
        assertEquals("已用 500.00KB / 共 1.00GB", activity.mBind.tvMySpace.text.toString())
    }
}
