/*
 * Exercises VolcengineFileUploader against the stub object storage, whose acceptedToken decides
 * which security token it takes. upload builds a PublishFile for a fresh JPEG with dir type h5 and
 * records the listener's outcome in result. The assertions read result right after startUpload
 * returns, so they rely on the callbacks having run by then. The token is cached in MMKV under
 * volcengineUploadToken, and the test checks that a refused cached token is replaced.
 */
package com.renvivo.app.moment

import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.PublishFile
import com.renvivo.app.data.model.bean.VolcengineUploadToken
import com.renvivo.app.ui.moment.worker.VolcengineFileUploader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VolcengineFileUploaderTest {

    /**
     * Holds the last outcome reported. The second upload in the test overwrites it.
     */
    private var result = ""

    @Before
    fun signIn() = MomentTestServer.signInParent()

    @After
    fun acceptAnyToken() {
        // The storage object is shared through TestServer, so the token check is reset to keep it
        // from affecting other tests.
        MomentTestServer.storage.acceptedToken = null
    }

    private fun upload(): PublishFile {
        val file = PublishFile(filePath = pictureFile("h5").path).apply { dirType = "h5"; compressFilePath = filePath }
        VolcengineFileUploader().apply {
            setUploadResultListener(object : VolcengineFileUploader.UploadResultListener {
                override fun onUploadCancel() { result = "cancel" }
                override fun onUploadFileSuccess() { result = "success" }
                override fun onUploadFileFailed(error: String) { result = "failed" }
            })
        }.startUpload(file)
        return file
    }

    @Test
    fun aRefusedCachedTokenIsRenewedOnceAndARefusedNewOneFailsInTheEnd() {
        // A cached token the storage no longer takes: the 403 drops it and the upload goes on with a new one.
        val fresh = (System.currentTimeMillis() / 1000 + 3600).toString()
        putMmkvObject("volcengineUploadToken", VolcengineUploadToken(
            bucket = "media", domain = MomentTestServer.storage.baseUrl + "/media", endpoint = MomentTestServer.storage.baseUrl,
            region = "cn-beijing", accessKey = "ak-test", secretKey = "sk-test", securityToken = "st-old", expiresAt = fresh))
        MomentTestServer.storage.acceptedToken = "st-test"
        val file = upload()
        assertEquals("success", result)
        // After the refusal, the cache holds the token that the storage accepted.
        assertEquals("st-test", getMmkvObject("volcengineUploadToken", VolcengineUploadToken::class.java)!!.securityToken)
        // The url the uploader set on the file must end with the path of a stored object.
        assert(MomentTestServer.storedMedia().any { file.url.endsWith(it.path.substringAfter("/media/")) })

        // A storage that refuses every token: a few renewals, then the failure is reported.
        MomentTestServer.storage.acceptedToken = "never"
        upload()
        assertEquals("failed", result)
    }
}
