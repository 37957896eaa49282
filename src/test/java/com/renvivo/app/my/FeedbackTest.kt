/*
 * Checks the feedback screen while signed in through this package's signIn, which destroys the
 * previous test's screens first. The submit test counts the server's feedback list before and
 * after. It then follows each returned image URL to a file under the storage's media folder. The
 * second test checks that the submit button and the character counter follow the text.
 */
package com.renvivo.app.my

import com.renvivo.app.waitFor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.renvivo.app.TestServer
import com.renvivo.app.app.network.apiService
import com.renvivo.app.home.PARENT
import com.renvivo.app.home.TEACHER
import com.renvivo.app.ui.my.activity.FeedbackActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * Reads page 1 of the feedback list from the test back end.
     */
    private fun feedback() = runBlocking { apiService.getFeedbackList(1) }.data

    @Test
    fun textAndTwoPicturesAreUploadedAndSubmitted() {
        signIn(PARENT)
        val before = feedback().size
        val activity = start(FeedbackActivity::class.java)
        activity.mBind.et.setText("相册打不开")
        // What the picker hands back: the camera tile first, then the pictures.
        @Suppress("UNCHECKED_CAST")
        (activity.mBind.rv.adapter as BaseQuickAdapter<LocalMedia, *>).setList(listOf(LocalMedia(), media("a"), media("b")))
        activity.mBind.btnSubmit.performClick()

        // The screen finishing is taken as the sign that uploading and submitting are done.
        waitFor { activity.isFinishing }
        val sent = feedback()
        assertEquals(before + 1, sent.size)
        assertEquals("相册打不开", sent.first().content)
        val urls = sent.first().images!!
        // Three items were listed, but only the two pictures give URLs.
        assertEquals(2, urls.size)
        // The part of each URL after "/media/" is mapped back onto the storage root to find the
        // stored file.
        urls.forEach { assertTrue(File(TestServer.storage.root, "media/" + it.substringAfter("/media/")).isFile) }
    }

    @Test
    fun emptyTextIsRefused() {
        signIn(PARENT)
        val activity = start(FeedbackActivity::class.java)
        assertFalse(activity.mBind.btnSubmit.isEnabled)
        activity.mBind.et.setText("x")
        assertTrue(activity.mBind.btnSubmit.isEnabled)
        activity.mBind.et.setText("")
        assertFalse(activity.mBind.btnSubmit.isEnabled)
        // After the text is cleared, the counter reads 0 out of a limit of 300.
        assertEquals("0/300", activity.mBind.tvCount.text.toString())
    }

    /**
     * Both path and realPath point at the generated JPEG.
     */
    private fun media(name: String) = LocalMedia().apply {
        val file = picture(name)
        path = file.path
        realPath = file.path
    }
}
