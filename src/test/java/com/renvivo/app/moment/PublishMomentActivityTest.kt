/*
 * Drives the moment-publishing screen under Robolectric against the shared test back end and
 * object storage, signed in as the sample parent before each test. open builds the activity and
 * returns only once the tag list is filled and the embedded picture picker is attached, because
 * pick and tapTag both rely on them. The outcome of publishing is read from MMKV:
 * KEY_PUBLISH_MOMENT holds the queued moment with its WorkManager id, and the tests wait for it to
 * become null, while KEY_PUBLISH_MOMENT_DRAFT holds the draft saved on back. The server's moment
 * list and the files in its media bucket then show what was sent.
 */
package com.renvivo.app.moment

import com.renvivo.app.waitFor
import com.renvivo.app.latestToastText
import android.Manifest
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.renvivo.app.R
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.data.model.bean.PublishMomentData
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.app.ui.home.parent.campus.ParentCampusFragment
import com.renvivo.app.ui.moment.PublishMomentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PublishMomentActivityTest {

    /**
     * Runs before each test. It grants the media permissions in advance, so no permission request
     * interrupts the screen, and then signs in, which also clears WorkManager's delegate.
     */
    @Before
    fun signIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        MomentTestServer.signInParent()
    }

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle itself,
     * as the draft test does with pause, stop and destroy.
     */
    private fun open(): ActivityController<PublishMomentActivity> {
        val controller = Robolectric.buildActivity(PublishMomentActivity::class.java).setup()
        // Both parts load after setup returns. pick dereferences mPictureSelectorFragment with !!,
        // so both must be ready before any test uses the activity.
        waitFor { controller.get().mBind.rvTag.adapter!!.itemCount > 0 && controller.get().mPictureSelectorFragment?.isAdded == true }
        return controller
    }

    /** Ticks pictures in the embedded grid, as a tap on each grid cell does. */
    private fun PublishMomentActivity.pick(vararg names: String) {
        // Each name becomes a new 40x30 JPEG in the cache's gallery folder. The view model wraps
        // it as an image LocalMedia, and the result is handed to the picker fragment.
        names.forEach { mPictureSelectorFragment!!.confirmSelect(mViewModel.buildLocalMedia(this, SelectMimeType.ofImage(), pictureFile(it).path), false) }
        // Idling the main looper delivers the selections to mHorAdapter before the caller reads
        // its data.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun PublishMomentActivity.tapTag(index: Int) {
        // A RecyclerView creates view holders only after measure and layout. Without this step,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        mBind.rvTag.measure(0, 0)
        mBind.rvTag.layout(0, 0, 2000, 200)
        (mBind.rvTag as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    @Test
    fun publishingSendsThePicturesAndTheMoment() {
        // Home is opened first so that its campus tab, under fragment tag "f0", exists. Its
        // upload-state bar is where the background publish reports progress.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { home.supportFragmentManager.findFragmentByTag("f0") != null }
        val bar = (home.supportFragmentManager.findFragmentByTag("f0") as ParentCampusFragment).mBind.uploadMomentStateView
        val activity = open().get()
        activity.mBind.etContent.setText("春游真开心")
        activity.tapTag(0)
        activity.tapTag(2)
        activity.pick("a", "b")
        // Two picks give two entries in the horizontal list.
        assertEquals(2, activity.mHorAdapter.data.size)

        // The count is taken before publishing, so the later check expects exactly two new files
        // whatever earlier tests left in the bucket.
        val stored = MomentTestServer.storedMedia().size
        activity.mBind.titleBar.bar.rightView.performClick()

        // The campus tab's publish bar shows the progress while the work runs, and goes when it is done.
        waitFor { bar.llUploadMomentState.visibility == View.VISIBLE && bar.tvUploadProgressState.visibility == View.VISIBLE }
        assertEquals("动态发布中...", bar.tvUploadProgressState.text.toString())
        // Uploading and posting run as WorkManager work, which is why the timeout is long. The
        // record turning null is taken as the sign that the work has finished.
        waitFor(60_000) { getMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT, PublishMomentData::class.java) == null }
        waitFor { bar.llUploadMomentState.visibility == View.GONE }
        // first() is taken as the newest moment. Its label ids l1 and l3 come from the tags tapped
        // at positions 0 and 2.
        val first = runBlocking { apiService.getMomentList(null, null, null) }.data.first()
        assertEquals("春游真开心", first.content)
        assertEquals(listOf("l1", "l3"), first.label!!.map { it.labelId })
        assertEquals(2, first.media!!.size)
        assertEquals(stored + 2, MomentTestServer.storedMedia().size)
        // Each media URL must end with the path of a file in the bucket, taken after "/media/".
        first.media!!.forEach { media ->
            assert(MomentTestServer.storedMedia().any { media.url.endsWith(it.path.substringAfter("/media/")) })
        }
    }

    @Test
    fun backSavesTheDraftReopeningRestoresItAndPublishingEndsIt() {
        val controller = open()
        controller.get().mBind.etTitle.setText("周末")
        controller.get().mBind.etContent.setText("写了一半")
        controller.get().pick("c")

        // The back key opens a popup. Idling lets it show before latestPopupWindow is read.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<TextView>(R.id.tvSaveDraft).performClick()
        assert(controller.get().isFinishing)
        // The first instance is torn down so that the reopened screen restores from the saved
        // draft and not from a live activity.
        controller.pause().stop().destroy()

        val reopened = open().get()
        // The restored picture arrives asynchronously, so the test waits for it before checking
        // the text fields.
        waitFor { reopened.mHorAdapter.data.size == 1 }
        assertEquals("周末", reopened.mBind.etTitle.text.toString())
        assertEquals("写了一半", reopened.mBind.etContent.text.toString())

        // Handed to the publish work, the moment is no longer a draft.
        reopened.mBind.titleBar.bar.rightView.performClick()
        // The draft key is already empty right after the click, before the work has run.
        assertNull(getMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT_DRAFT, PublishMomentData::class.java))
        val work = getMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT, PublishMomentData::class.java)!!.workId!!
        // The work is left to finish, and the looper is idled, so that its completion is handled
        // inside this test.
        waitFor(30_000) { WorkManager.getInstance(reopened).getWorkInfoById(work).get().state.isFinished }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun atMostThreeTagsAndAHundredPictures() {
        val activity = open().get()
        (0..3).forEach { activity.tapTag(it) }
        assertEquals(activity.getString(R.string.tips_only_sel_up_tags), latestToastText())
        assertEquals(3, activity.mBind.flexTags.childCount)

        // The picker is configured for 100 items, so 101 picks leave exactly 100 in the list.
        assertEquals(100, SelectorProviders.getInstance().selectorConfig.maxSelectNum)
        activity.pick(*Array(101) { "p$it" })
        assertEquals(100, activity.mHorAdapter.data.size)
    }

    @Test
    fun aParentPublishesWithoutAViewingRangeButNotWithNothing() {
        // The viewing range is asked of teachers only (isTeacher); in the parent app no one is one.
        val activity = open().get()
        // With no text, tags or pictures, the click queues nothing and the screen stays open.
        activity.mBind.titleBar.bar.rightView.performClick()
        assertNull(getMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT, PublishMomentData::class.java))
        assert(!activity.isFinishing)

        activity.mBind.etContent.setText("只有文字")
        activity.mBind.titleBar.bar.rightView.performClick()
        assert(activity.isFinishing)
        // Until the work has ended and its last event is delivered (the app's event LiveData outlives this test).
        val work = getMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT, PublishMomentData::class.java)!!.workId!!
        waitFor(30_000) { WorkManager.getInstance(activity).getWorkInfoById(work).get().state.isFinished }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("只有文字", runBlocking { apiService.getMomentList(null, null, null) }.data.first().content)
    }
}
